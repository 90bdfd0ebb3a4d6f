/*
 * Checks the pace rules without any screen: split generation for uniform and negative strategies,
 * zones for a known pace, the edges of the verdict tolerance, the input checks of MockPaceApi's
 * create and update, and that PaceLocalStore removes a plan's benchmarks along with the plan.
 */
package com.mirotro.sporthelper.pace

import com.mirotro.sporthelper.pace.data.MockPaceApi
import com.mirotro.sporthelper.pace.data.PaceBenchmarkLog
import com.mirotro.sporthelper.pace.data.PaceCalculator
import com.mirotro.sporthelper.pace.data.PaceConstants
import com.mirotro.sporthelper.pace.data.PaceLocalStore
import com.mirotro.sporthelper.pace.data.PacePlan
import com.mirotro.sporthelper.pace.data.SplitStrategyItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PaceRulesTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun uniformSplitsGiveEveryKilometreTheTargetPace() {
        // 5 km in 1500 s is 300 s/km, so the result is five 1 km segments numbered 1 to 5, each at
        // 300 s.
        val splits = PaceCalculator.generateSplits(5.0, 1500, PaceConstants.STRATEGY_UNIFORM)
        assertEquals((1..5).map { SplitStrategyItem(it, 1.0, 300) }, splits)
    }

    @Test
    fun negativeSplitsWithATenthKilometreTailKeepTheTargetTotal() {
        // 21.1 km gives 21 whole kilometres plus a 0.1 km tail, so 22 segments. The durations
        // still add up to 7200 s, and the first kilometre takes more seconds than the last whole
        // one, since the tail comes last.
        val splits = PaceCalculator.generateSplits(21.1, 7200, PaceConstants.STRATEGY_NEGATIVE)
        assertEquals(22, splits.size)
        assertEquals(0.1, splits.last().segmentKm, 1e-9)
        assertEquals(7200, PaceCalculator.computeSplitsDurationSec(splits))
        assertTrue(splits.first().targetPaceSec > splits[splits.size - 2].targetPaceSec)
    }

    @Test
    fun zonesForAKnownPace() {
        // 10 km in 50:00 is 300 s/km, which is also the reference pace at that distance.
        val zones = PaceCalculator.computeZones(10.0, 3000)
        assertEquals(listOf("E", "M", "T", "I"), zones.map { it.code })
        // Each pair is min to max seconds per km, and fewer seconds is faster, so the bands run
        // from E, the slowest, to I, the fastest.
        assertEquals(listOf(354 to 390, 315 to 336, 291 to 306, 258 to 276), zones.map { it.minPaceSec to it.maxPaceSec })
    }

    @Test
    fun verdictToleranceEdges() {
        val fast = PaceConstants.VERDICT_FAST
        val on = PaceConstants.VERDICT_ON_TARGET
        val slow = PaceConstants.VERDICT_SLOW
        // 2% of 3000 s is 60 s; for 300 s the 10 s floor applies.
        assertEquals(listOf(fast, on, on, slow), listOf(2939, 2940, 3060, 3061).map { PaceCalculator.computeVerdict(it, 3000).first })
        assertEquals(listOf(fast, on, on, slow), listOf(289, 290, 310, 311).map { PaceCalculator.computeVerdict(it, 300).first })
        // The second value is actual minus target: 2939 − 3000 = −61, so it is negative when the
        // run is faster.
        assertEquals(-61, PaceCalculator.computeVerdict(2939, 3000).second)
    }

    @Test
    fun createAndUpdateRefuseBadInputAndCustomDurationsAreClamped() = runBlocking {
        val api = MockPaceApi.get(app)
        val splits = PaceCalculator.generateSplits(5.0, 1500, "UNIFORM")
        fun msg(r: Result<*>) = r.exceptionOrNull()?.message
        // Each call breaks one argument and keeps the rest valid: a blank title, 0.99 km, 179 s
        // (one second under three minutes) and an empty split list.
        assertEquals("请填写配速计划名称", msg(api.createPlan(" ", 5.0, 1500, "UNIFORM", splits)))
        assertEquals("目标距离需在 1.0 ~ 50.0 公里之间", msg(api.createPlan("a", 0.99, 1500, "UNIFORM", splits)))
        assertEquals("目标用时需在 3 分钟 ~ 10 小时之间", msg(api.createPlan("a", 5.0, 179, "UNIFORM", splits)))
        assertEquals("分段配速列表不能为空", msg(api.createPlan("a", 5.0, 1500, "UNIFORM", emptyList())))
        assertEquals("配速计划不存在或已被删除", msg(api.updatePlan(99, "a", 5.0, 1500, "UNIFORM", splits)))
        val custom = api.createPlan("a", 1.0, 1500, "CUSTOM", listOf(SplitStrategyItem(1, 1.0, 120))).getOrThrow()
        // The CUSTOM plan was asked for 1500 s but stores 180 s, the three-minute floor, because
        // its only split lasts 120 s.
        assertEquals(180, custom.targetDurationSec)
        // For a 51 km distance, update gives one general message rather than the distance-specific
        // message that create gives.
        assertEquals("请检查目标距离、用时与分段参数", msg(api.updatePlan(custom.id, "a", 51.0, 1500, "UNIFORM", splits)))
    }

    @Test
    fun deletingAPlanRemovesItsBenchmarks() {
        val store = PaceLocalStore.get(app)
        val keep = store.insertPlan(PacePlan(title = "a", targetDistanceKm = 5.0, targetDurationSec = 1500, targetPaceSecPerKm = 300))
        val gone = store.insertPlan(keep.copy(id = 0, title = "b"))
        fun log(planId: Long) = store.insertBenchmark(
            PaceBenchmarkLog(planId = planId, actualTotalSec = 1500, actualAvgPaceSec = 300, deltaSec = 0, verdict = "ON_TARGET")
        )
        log(keep.id)
        log(gone.id)
        log(gone.id)
        // keep has one benchmark and gone has two, so delete must remove only the deleted plan's
        // benchmarks.
        assertTrue(store.deletePlan(gone.id))
        assertTrue(store.benchmarksForPlan(gone.id).isEmpty())
        assertEquals(1, store.benchmarksForPlan(keep.id).size)
        assertEquals(listOf(keep.id), store.allPlans().map { it.id })
    }
}
