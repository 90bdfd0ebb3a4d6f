/*
 * Holds one recorded attempt against a pace plan, referenced by planId, with times in whole
 * seconds.
 */
package com.mirotro.sporthelper.pace.data

/**
 * Splits and note default to empty, and id and both timestamps default to zero.
 */
data class PaceBenchmarkLog(
    val id: Long = 0,
    val planId: Long,
    val actualTotalSec: Int,
    val actualSplitsSec: List<Int> = emptyList(),
    val actualAvgPaceSec: Int,
    val deltaSec: Int,
    val verdict: String,
    val feeling: String = "刚好",
    val note: String = "",
    val recordedAt: Long = 0L,
    val updatedAt: Long = 0L,
)
