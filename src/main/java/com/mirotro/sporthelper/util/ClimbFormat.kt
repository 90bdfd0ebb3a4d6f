/*
 * Converts climb heights stored in meters to the values shown for the user's chosen unit.
 */
package com.mirotro.sporthelper.util

object ClimbFormat {

    const val FEET_PER_METER = 3.28084

    /**
     * Zero or negative meters give 0; 100 m becomes 328 ft, since 328.084 rounds to 328.
     */
    fun metersToFeet(meters: Int): Int =
        if (meters <= 0) 0 else Math.round(meters * FEET_PER_METER).toInt()

    fun displayValue(meters: Int, usesFeet: Boolean): Int =
        if (usesFeet) metersToFeet(meters) else meters

    fun unitResId(usesFeet: Boolean, metersRes: Int, feetRes: Int): Int =
        if (usesFeet) feetRes else metersRes
}
