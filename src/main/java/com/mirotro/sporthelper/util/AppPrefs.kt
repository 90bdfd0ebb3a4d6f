/*
 * Keeps app-wide settings for climb unit and night mode in MMKVStore as plain ints and maps them
 * to typed values.
 */
package com.mirotro.sporthelper.util

import androidx.appcompat.app.AppCompatDelegate

object AppPrefs {

    enum class ClimbUnit(val storageValue: Int) {
        METERS(0),
        FEET(1);

        companion object {
            /**
             * Any stored number that matches no entry, for example 5, reads back as METERS.
             */
            fun fromStorage(value: Int): ClimbUnit =
                values().find { it.storageValue == value } ?: METERS
        }
    }

    private const val KEY_CLIMB_UNIT = "app_climb_unit"
    private const val KEY_NIGHT_MODE = "app_night_mode"

    var climbUnit: ClimbUnit
        get() = ClimbUnit.fromStorage(
            MMKVStore.getInt(KEY_CLIMB_UNIT, ClimbUnit.METERS.storageValue)
        )
        set(value) = MMKVStore.putInt(KEY_CLIMB_UNIT, value.storageValue)

    val usesFeet: Boolean
        get() = climbUnit == ClimbUnit.FEET

    /**
     * Holds an AppCompatDelegate night-mode constant and defaults to following the system; writes
     * store the value unchecked.
     */
    var nightMode: Int
        get() = MMKVStore.getInt(KEY_NIGHT_MODE, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        set(value) = MMKVStore.putInt(KEY_NIGHT_MODE, value)

    /**
     * Writing nightMode alone only persists it; this call hands the stored mode to
     * AppCompatDelegate.
     */
    fun applyNightMode() {
        AppCompatDelegate.setDefaultNightMode(nightMode)
    }
}
