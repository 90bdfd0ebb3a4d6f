/*
 * Keeps all mileage entries as one JSON array under a single MMKV key, so insert, update and
 * delete each read the whole list, change it and write it back. The companion get hands out one
 * shared store.
 */
package com.mirotro.sporthelper.mileage.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

class MileageLocalStore(context: Context) {

    /**
     * Multi-process mode lets other processes open this same MMKV storage.
     */
    private val kv: MMKV = MMKV.mmkvWithID("mileage_entries", MMKV.MULTI_PROCESS_MODE)
    private val gson = Gson()
    private val key = "entries"

    fun all(): List<MileageEntryEntity> {
        val raw = kv.decodeString(key) ?: return emptyList()
        val type = object : TypeToken<List<MileageEntryEntity>>() {}.type
        // orEmpty turns a null Gson result into an empty list.
        return gson.fromJson<List<MileageEntryEntity>>(raw, type).orEmpty()
    }

    fun saveAll(entries: List<MileageEntryEntity>) {
        kv.encode(key, gson.toJson(entries))
    }

    fun insert(entry: MileageEntryEntity): Long {
        val list = all().toMutableList()
        // New id is the current maximum plus one, so ids 3 and 7 give 8; an empty list gives 1.
        val nextId = (list.maxOfOrNull { it.id } ?: 0L) + 1L
        // Newest entry goes first.
        list.add(0, entry.copy(id = nextId))
        saveAll(list)
        return nextId
    }

    fun getById(id: Long): MileageEntryEntity? = all().firstOrNull { it.id == id }

    fun update(entry: MileageEntryEntity) {
        val list = all().map {
            if (it.id == entry.id) entry.copy(editedAt = System.currentTimeMillis()) else it
        }
        saveAll(list)
    }

    fun delete(id: Long) {
        saveAll(all().filterNot { it.id == id })
    }

    fun clear() = kv.removeValueForKey(key)

    companion object {
        @Volatile
        private var instance: MileageLocalStore? = null
        fun get(context: Context): MileageLocalStore =
            instance ?: synchronized(this) {
                instance ?: MileageLocalStore(context.applicationContext).also { instance = it }
            }
    }
}
