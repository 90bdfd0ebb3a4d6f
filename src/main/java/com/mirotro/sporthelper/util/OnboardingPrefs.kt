/*
 * Stores a one-way flag that onboarding has finished; it reads false until markCompleted runs.
 */
package com.mirotro.sporthelper.util

object OnboardingPrefs {

    private const val KEY = "feature_onboarding_completed"

    fun isCompleted(): Boolean = MMKVStore.getBoolean(KEY, false)

    fun markCompleted() {
        MMKVStore.putBoolean(KEY, true)
    }
}
