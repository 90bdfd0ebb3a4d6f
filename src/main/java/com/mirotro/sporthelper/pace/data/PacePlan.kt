/*
 * Holds one pace plan with its targets, zones and splits. id and both timestamps default to 0
 * until PaceLocalStore assigns them on insert.
 */
package com.mirotro.sporthelper.pace.data

data class PacePlan(
    val id: Long = 0,
    val title: String,
    val targetDistanceKm: Double,
    val targetDurationSec: Int,
    val targetPaceSecPerKm: Int,
    val strategyMode: String = PaceConstants.STRATEGY_UNIFORM,
    val zones: List<PaceZone> = emptyList(),
    val splits: List<SplitStrategyItem> = emptyList(),
    val note: String = "",
    val createdAt: Long = 0,
    val updatedAt: Long = 0
)
