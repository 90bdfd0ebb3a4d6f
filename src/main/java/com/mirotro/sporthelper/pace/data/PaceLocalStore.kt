/*
 * Persists pace plans and their benchmark logs as two JSON lists in a multi-process MMKV store,
 * reached through one lazily created instance. Every read decodes a whole list, and every write
 * re-encodes and replaces it. Inserts, updates and deletes therefore each read a full list, change
 * it and write it back through allPlans/savePlans or allBenchmarks/saveBenchmarks. Benchmarks
 * point to plans by planId, and deleting a plan also removes its benchmarks.
 */
package com.mirotro.sporthelper.pace.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

class PaceLocalStore private constructor(context: Context) {
    private val kv = MMKV.mmkvWithID(MMKV_ID, MMKV.MULTI_PROCESS_MODE)
    private val gson = Gson()

    fun allPlans(): List<PacePlan> {
        val json = kv.decodeString(KEY_PLANS) ?: return emptyList()
        val type = object : TypeToken<List<PacePlan>>() {}.type
        // orEmpty turns a null Gson result into an empty list, for example when the stored text is
        // the JSON literal null.
        return gson.fromJson<List<PacePlan>>(json, type).orEmpty()
    }

    fun savePlans(plans: List<PacePlan>) {
        kv.encode(KEY_PLANS, gson.toJson(plans))
    }

    fun getPlan(planId: Long): PacePlan? = allPlans().firstOrNull { it.id == planId }

    fun insertPlan(plan: PacePlan): PacePlan {
        val list = allPlans().toMutableList()
        // Each new id is one above the current maximum, so ids [3, 1] give 4 and an empty list
        // gives 1. If the highest id is deleted, the next insert gets that id again.
        val id = (list.maxOfOrNull { it.id } ?: 0L) + 1L
        val now = System.currentTimeMillis()
        // A positive createdAt from the caller is kept; otherwise the plan is stamped with now.
        // updatedAt is always set to now, and any id passed in is replaced.
        val created = plan.copy(id = id, createdAt = if (plan.createdAt > 0) plan.createdAt else now, updatedAt = now)
        // New plans go to the front, so the stored order is the reverse of insertion order.
        list.add(0, created)
        savePlans(list)
        return created
    }

    fun updatePlan(plan: PacePlan): PacePlan? {
        val updatedList = mutableListOf<PacePlan>()
        var updated: PacePlan? = null
        allPlans().forEach { item ->
            if (item.id == plan.id) {
                // The stored createdAt wins over the caller's value. Every other field comes from
                // the argument.
                updated = plan.copy(createdAt = item.createdAt, updatedAt = System.currentTimeMillis())
                updatedList.add(updated!!)
            } else {
                updatedList.add(item)
            }
        }
        // If no stored plan has the id, nothing is written and the caller gets null.
        if (updated != null) savePlans(updatedList)
        return updated
    }

    fun deletePlan(planId: Long): Boolean {
        val updatedPlans = removePlanById(allPlans(), planId) ?: return false
        savePlans(updatedPlans)
        // Benchmarks with a matching planId are removed as well, in a second, separate write.
        saveBenchmarks(allBenchmarks().filter { it.planId != planId })
        return true
    }

    fun allBenchmarks(): List<PaceBenchmarkLog> {
        val json = kv.decodeString(KEY_BENCHMARKS) ?: return emptyList()
        val type = object : TypeToken<List<PaceBenchmarkLog>>() {}.type
        return gson.fromJson<List<PaceBenchmarkLog>>(json, type).orEmpty()
    }

    fun saveBenchmarks(logs: List<PaceBenchmarkLog>) {
        kv.encode(KEY_BENCHMARKS, gson.toJson(logs))
    }

    /**
     * Sorted newest recordedAt first, whatever the stored order is.
     */
    fun benchmarksForPlan(planId: Long): List<PaceBenchmarkLog> = allBenchmarks()
        .filter { it.planId == planId }
        .sortedByDescending { it.recordedAt }

    fun getBenchmark(logId: Long): PaceBenchmarkLog? = allBenchmarks().firstOrNull { it.id == logId }

    fun insertBenchmark(log: PaceBenchmarkLog): PaceBenchmarkLog {
        val list = allBenchmarks().toMutableList()
        val id = (list.maxOfOrNull { it.id } ?: 0L) + 1L
        val now = System.currentTimeMillis()
        // Uses the same id rule as insertPlan. A positive recordedAt from the caller is kept, so
        // back-dated logs are allowed.
        val created = log.copy(id = id, recordedAt = if (log.recordedAt > 0) log.recordedAt else now, updatedAt = now)
        list.add(0, created)
        saveBenchmarks(list)
        return created
    }

    fun updateBenchmark(log: PaceBenchmarkLog): PaceBenchmarkLog? {
        val updatedList = mutableListOf<PaceBenchmarkLog>()
        var updated: PaceBenchmarkLog? = null
        allBenchmarks().forEach { item ->
            if (item.id == log.id) {
                // Keeps the stored recordedAt, just as updatePlan keeps createdAt.
                updated = log.copy(recordedAt = item.recordedAt, updatedAt = System.currentTimeMillis())
                updatedList.add(updated!!)
            } else {
                updatedList.add(item)
            }
        }
        if (updated != null) saveBenchmarks(updatedList)
        return updated
    }

    fun deleteBenchmark(logId: Long): Boolean {
        val updated = removeBenchmarkById(allBenchmarks(), logId) ?: return false
        saveBenchmarks(updated)
        return true
    }

    /**
     * Removes both keys, so both list readers then return empty lists.
     */
    fun clearAll() {
        kv.removeValueForKey(KEY_PLANS)
        kv.removeValueForKey(KEY_BENCHMARKS)
    }

    companion object {
        private const val KEY_PLANS = "pace_plans"
        private const val KEY_BENCHMARKS = "pace_benchmarks"
        const val MMKV_ID = "feilian_jinpaotong_pace_store"
        @Volatile private var INSTANCE: PaceLocalStore? = null

        /**
         * Double-checked locking on the volatile INSTANCE creates at most one store, even when
         * several threads call get at once.
         */
        fun get(context: Context): PaceLocalStore = INSTANCE ?: synchronized(this) {
            INSTANCE ?: PaceLocalStore(context.applicationContext).also { INSTANCE = it }
        }

        /**
         * Removes only the first element with a matching id. Returns null when none matches, which
         * lets deletePlan skip the write.
         */
        internal fun removePlanById(plans: List<PacePlan>, id: Long): List<PacePlan>? {
            val index = plans.indexOfFirst { it.id == id }
            return when {
                index < 0 -> null
                else -> plans.filterIndexed { i, _ -> i != index }
            }
        }

        /**
         * Works the same way as removePlanById, but for benchmark logs.
         */
        internal fun removeBenchmarkById(logs: List<PaceBenchmarkLog>, id: Long): List<PaceBenchmarkLog>? {
            val index = logs.indexOfFirst { it.id == id }
            return when {
                index < 0 -> null
                else -> logs.filterIndexed { i, _ -> i != index }
            }
        }
    }
}
