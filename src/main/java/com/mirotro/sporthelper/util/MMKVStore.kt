/*
 * Wraps one MMKV instance under a fixed ID with typed get and put calls, and each prefs object in
 * this code reads and writes through it. The instance opens lazily on first access, so MMKV must
 * be initialized before any of these calls.
 */
package com.mirotro.sporthelper.util

import com.tencent.mmkv.MMKV

/**
 * MMKV 封装工具类
 */
object MMKVStore {
    private const val MMAP_ID = "app_store"

    /**
     * Lazy, so MMKV is not touched until the first get, put, remove, clear or contains call.
     */
    private val mmkv: MMKV by lazy {
        MMKV.mmkvWithID(MMAP_ID)
    }

    fun putString(key: String, value: String?) {
        mmkv.encode(key, value)
    }

    /**
     * If decodeString returns null, the Elvis operator falls back to defaultValue, so callers
     * never receive null.
     */
    fun getString(key: String, defaultValue: String = ""): String =
        mmkv.decodeString(key, defaultValue) ?: defaultValue

    fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    fun getInt(key: String, defaultValue: Int = 0): Int =
        mmkv.decodeInt(key, defaultValue)

    fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    fun getLong(key: String, defaultValue: Long = 0L): Long =
        mmkv.decodeLong(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean =
        mmkv.decodeBool(key, defaultValue)

    fun putFloat(key: String, value: Float) {
        mmkv.encode(key, value)
    }

    fun getFloat(key: String, defaultValue: Float = 0f): Float =
        mmkv.decodeFloat(key, defaultValue)

    fun putDouble(key: String, value: Double) {
        mmkv.encode(key, value)
    }

    fun getDouble(key: String, defaultValue: Double = 0.0): Double =
        mmkv.decodeDouble(key, defaultValue)

    fun remove(key: String) {
        mmkv.removeValueForKey(key)
    }

    /**
     * Wipes every key in this store, including the app settings, onboarding flag and privacy flag
     * kept by the prefs objects.
     */
    fun clear() {
        mmkv.clearAll()
    }

    fun contains(key: String): Boolean = mmkv.containsKey(key)
}
