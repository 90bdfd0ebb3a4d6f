/*
 * A coded, named pace band with minimum and maximum pace seconds.
 */
package com.mirotro.sporthelper.pace.data

data class PaceZone(
    val code: String,
    val name: String,
    val minPaceSec: Int,
    val maxPaceSec: Int,
    val description: String
)
