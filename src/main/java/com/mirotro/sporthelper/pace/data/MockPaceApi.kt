/*
 * Simulates a remote service for pace plans and benchmark logs on top of PaceLocalStore. Each
 * suspend method moves to the IO dispatcher, waits a fixed delay, validates its input, derives
 * computed fields through PaceCalculator and then reads or writes the store. Plans get their
 * target pace and zones recomputed from distance and duration on every create and update.
 * Benchmarks take their verdict, delta and average pace from the linked plan's stored target and
 * distance. Errors are not thrown: bad input returns Result.failure with IllegalArgumentException,
 * and missing records return IllegalStateException.
 */
package com.mirotro.sporthelper.pace.data

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The private constructor means instances come only from the companion's get, so every caller
 * shares one store reference.
 */
class MockPaceApi private constructor(context: Context) {

    /**
     * Only the application context is passed on, so no Activity or other short-lived context is
     * held through this field.
     */
    private val store = PaceLocalStore.get(context.applicationContext)

    /**
     * Plans are ordered newest first by the later of updatedAt and createdAt. For example, a plan
     * with createdAt 500 and updatedAt 0 sorts by 500, so a plan that was never updated still
     * ranks by its creation time.
     */
    suspend fun fetchPlans(): List<PacePlan> {
        return withContext(Dispatchers.IO) {
            delay(200)
            store.allPlans().sortedByDescending { it.updatedAt.coerceAtLeast(it.createdAt) }
        }
    }

    /**
     * A null result comes straight from the store lookup and means no plan has that id.
     */
    suspend fun getPlan(planId: Long): PacePlan? = withContext(Dispatchers.IO) {
        delay(180)
        store.getPlan(planId)
    }

    /**
     * The checks run in order and the first one that fails returns its own message. Every range is
     * inclusive, so 1.0 km and 36000 s are both accepted.
     */
    suspend fun createPlan(
        title: String,
        distanceKm: Double,
        targetDurationSec: Int,
        strategyMode: String,
        splits: List<SplitStrategyItem>,
        note: String = ""
    ): Result<PacePlan> {
        return withContext(Dispatchers.IO) {
            delay(240)
            val trimmed = title.trim()
            if (trimmed.isBlank()) {
                return@withContext Result.failure(
                    IllegalArgumentException("请填写配速计划名称")
                )
            }
            if (distanceKm !in 1.0..50.0) {
                return@withContext Result.failure(
                    IllegalArgumentException("目标距离需在 1.0 ~ 50.0 公里之间")
                )
            }
            if (targetDurationSec !in 180..36000) {
                return@withContext Result.failure(
                    IllegalArgumentException("目标用时需在 3 分钟 ~ 10 小时之间")
                )
            }
            if (splits.isEmpty()) {
                return@withContext Result.failure(
                    IllegalArgumentException("分段配速列表不能为空")
                )
            }
            // In custom mode the caller's targetDurationSec is ignored, and the sum of the splits
            // is clamped into 180..36000. For example, splits summing to 120 s are stored as 180.
            // In other modes the value that was already validated is kept.
            val durationSec = if (strategyMode == PaceConstants.STRATEGY_CUSTOM) {
                PaceCalculator.computeSplitsDurationSec(splits).coerceIn(180, 36000)
            } else {
                targetDurationSec
            }

            // The title is cut to 40 characters and the note is trimmed and cut to 120. The caller
            // gets back the entity returned by insertPlan, not the object built here.
            val entity = store.insertPlan(
                PacePlan(
                    title = trimmed.take(40),
                    targetDistanceKm = distanceKm,
                    targetDurationSec = durationSec,
                    targetPaceSecPerKm = PaceCalculator.computeTargetPaceSec(
                        distanceKm = distanceKm,
                        targetDurationSec = durationSec
                    ),
                    strategyMode = strategyMode,
                    zones = PaceCalculator.computeZones(
                        distanceKm = distanceKm,
                        targetDurationSec = durationSec
                    ),
                    splits = splits,
                    note = note.trim().take(120)
                )
            )
            Result.success(entity)
        }
    }

    /**
     * This applies the same rules and derivations as createPlan. The difference is that the
     * distance, duration and split checks share one combined failure message.
     */
    suspend fun updatePlan(
        planId: Long,
        title: String,
        distanceKm: Double,
        targetDurationSec: Int,
        strategyMode: String,
        splits: List<SplitStrategyItem>,
        note: String = ""
    ): Result<PacePlan> {
        return withContext(Dispatchers.IO) {
            delay(240)
            val trimmed = title.trim()
            if (trimmed.isBlank()) {
                return@withContext Result.failure(IllegalArgumentException("请填写配速计划名称"))
            }
            if (distanceKm !in 1.0..50.0
                || targetDurationSec !in 180..36000
                || splits.isEmpty()
            ) {
                return@withContext Result.failure(IllegalArgumentException("请检查目标距离、用时与分段参数"))
            }
            val durationSec = if (strategyMode == PaceConstants.STRATEGY_CUSTOM) {
                PaceCalculator.computeSplitsDurationSec(splits).coerceIn(
                    180,
                    36000
                )
            } else {
                targetDurationSec
            }
            // Every field is rebuilt from the arguments and nothing is read from the stored plan.
            // A null from the store means the id was not found, and this becomes a failure.
            val entity = store.updatePlan(
                PacePlan(
                    id = planId,
                    title = trimmed.take(40),
                    targetDistanceKm = distanceKm,
                    targetDurationSec = durationSec,
                    targetPaceSecPerKm = PaceCalculator.computeTargetPaceSec(
                        distanceKm = distanceKm,
                        targetDurationSec = durationSec
                    ),
                    strategyMode = strategyMode,
                    zones = PaceCalculator.computeZones(
                        distanceKm = distanceKm,
                        targetDurationSec = durationSec
                    ),
                    splits = splits,
                    note = note.trim().take(120)
                )
            ) ?: return@withContext Result.failure(IllegalStateException("配速计划不存在或已被删除"))
            Result.success(entity)
        }
    }

    /**
     * A false result from the store turns into a failure, so deleting an id that is already gone
     * reports an error instead of succeeding.
     */
    suspend fun deletePlan(planId: Long): Result<Unit> {
        return withContext(Dispatchers.IO) {
            delay(200)
            if (store.deletePlan(planId)) Result.success(Unit)
            else Result.failure(IllegalStateException("配速计划不存在"))
        }
    }

    suspend fun fetchBenchmarks(planId: Long): List<PaceBenchmarkLog> {
        return withContext(Dispatchers.IO) {
            delay(190)
            store.benchmarksForPlan(planId)
        }
    }

    /**
     * Unlike the other reads, this has no delay. It takes the first entry of benchmarksForPlan, so
     * which log counts as latest depends on that list's order. An empty list gives null.
     */
    suspend fun latestBenchmark(planId: Long): PaceBenchmarkLog? = withContext(Dispatchers.IO) {
        store.benchmarksForPlan(planId).firstOrNull()
    }

    suspend fun getBenchmark(logId: Long): PaceBenchmarkLog? = withContext(Dispatchers.IO) {
        delay(180)
        store.getBenchmark(logId)
    }

    /**
     * The plan lookup comes before input validation, so a missing plan is reported even when the
     * time or feeling is also invalid. The 60..40000 s range is wider than the plan duration
     * range. actualSplitsSec is stored without any check.
     */
    suspend fun createBenchmark(
        planId: Long,
        actualTotalSec: Int,
        actualSplitsSec: List<Int>,
        feeling: String,
        note: String = ""
    ): Result<PaceBenchmarkLog> {
        return withContext(Dispatchers.IO) {
            delay(240)
            val plan = store.getPlan(planId) ?: return@withContext Result.failure(
                IllegalStateException("关联的配速计划不存在")
            )
            if (actualTotalSec !in 60..40000) {
                return@withContext Result.failure(
                    IllegalArgumentException("请输入有效的实跑总用时")
                )
            }
            if (feeling.isBlank()) {
                return@withContext Result.failure(
                    IllegalArgumentException("请选择本次实跑体感")
                )
            }
            // The verdict and delta compare the actual time against the plan's stored target
            // duration. That stored value may be the clamped sum of the splits rather than the
            // duration the user typed.
            val (verdict, deltaSec) = PaceCalculator.computeVerdict(
                actualTotalSec = actualTotalSec,
                targetDurationSec = plan.targetDurationSec
            )
            // The average pace reuses the target-pace formula, with the actual total time over the
            // plan's distance.
            val log = store.insertBenchmark(
                PaceBenchmarkLog(
                    planId = planId,
                    actualTotalSec = actualTotalSec,
                    actualSplitsSec = actualSplitsSec,
                    actualAvgPaceSec = PaceCalculator.computeTargetPaceSec(
                        distanceKm = plan.targetDistanceKm,
                        targetDurationSec = actualTotalSec
                    ),
                    deltaSec = deltaSec,
                    verdict = verdict,
                    feeling = feeling,
                    note = note.trim().take(120)
                )
            )
            Result.success(log)
        }
    }

    /**
     * This follows createBenchmark's steps in the same order. The time and feeling checks share
     * one failure message.
     */
    suspend fun updateBenchmark(
        logId: Long,
        planId: Long,
        actualTotalSec: Int,
        actualSplitsSec: List<Int>,
        feeling: String,
        note: String = ""
    ): Result<PaceBenchmarkLog> {
        return withContext(Dispatchers.IO) {
            delay(240)
            val plan = store.getPlan(planId) ?: return@withContext Result.failure(
                IllegalStateException("关联的配速计划不存在")
            )
            if (actualTotalSec !in 60..40000
                || feeling.isBlank()
            ) {
                return@withContext Result.failure(IllegalArgumentException("请填写有效的实跑用时与体感"))
            }
            val (verdict, deltaSec) = PaceCalculator.computeVerdict(actualTotalSec, plan.targetDurationSec)
            // The log is rebuilt entirely from the arguments, and its verdict is re-derived
            // against the plan's current target. A null from the store means logId was not found.
            val updated = store.updateBenchmark(
                PaceBenchmarkLog(
                    id = logId,
                    planId = planId,
                    actualTotalSec = actualTotalSec,
                    actualSplitsSec = actualSplitsSec,
                    actualAvgPaceSec = PaceCalculator.computeTargetPaceSec(
                        plan.targetDistanceKm, actualTotalSec
                    ),
                    deltaSec = deltaSec,
                    verdict = verdict,
                    feeling = feeling,
                    note = note.trim().take(120)
                )
            ) ?: return@withContext Result.failure(IllegalStateException("对标记录不存在或已被删除"))
            Result.success(updated)
        }
    }

    /**
     * A false result from the store becomes a failure, in the same way as deletePlan.
     */
    suspend fun deleteBenchmark(logId: Long): Result<Unit> {
        return withContext(Dispatchers.IO) {
            delay(190)
            if (store.deleteBenchmark(logId)) Result.success(Unit)
            else Result.failure(IllegalStateException("对标记录不存在"))
        }
    }

    companion object {
        @Volatile
        private var instance: MockPaceApi? = null

        /**
         * This uses double-checked locking. The second null check inside synchronized stops two
         * threads that both missed the first check from each building an instance.
         */
        fun get(context: Context): MockPaceApi {
            return instance ?: synchronized(this) {
                instance ?: MockPaceApi(context.applicationContext).also { instance = it }
            }
        }
    }
}
