/*
 * Holds one split's kmIndex, segmentKm and targetPaceSec as an immutable value with value-based
 * equality.
 */
package com.mirotro.sporthelper.pace.data

data class SplitStrategyItem(
    val kmIndex: Int,
    val segmentKm: Double,
    val targetPaceSec: Int
)
