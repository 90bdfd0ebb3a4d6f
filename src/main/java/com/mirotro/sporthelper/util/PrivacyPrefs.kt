/*
 * Stores whether the user agreed to the privacy terms; reset removes the key, so isAgreed reads
 * false again.
 */
package com.mirotro.sporthelper.util

object PrivacyPrefs {

    private const val KEY_PRIVACY_AGREED = "is_privacy_agreed"

    fun isAgreed(): Boolean = MMKVStore.getBoolean(KEY_PRIVACY_AGREED, false)

    fun markAgreed() {
        MMKVStore.putBoolean(KEY_PRIVACY_AGREED, true)
    }

    fun reset() {
        MMKVStore.remove(KEY_PRIVACY_AGREED)
    }
}
