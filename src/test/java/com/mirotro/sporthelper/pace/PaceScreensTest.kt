/*
 * Drives the pace screens end to end under Robolectric: the hub in MainActivity, the plan editor,
 * the plan detail and the benchmark editor. Data is either seeded through MockPaceApi or typed
 * into a screen, and the test then reads what another screen shows. Results show up after a delay,
 * so each step waits with waitUntil for a visible change before the next action. Screens that are
 * already open are refreshed with pause().resume(), and launchNext picks up the activity that the
 * current one started.
 */
package com.mirotro.sporthelper.pace

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.clickText
import com.mirotro.sporthelper.find
import com.mirotro.sporthelper.lastToast
import com.mirotro.sporthelper.latestDialog
import com.mirotro.sporthelper.launch
import com.mirotro.sporthelper.launchNext
import com.mirotro.sporthelper.pace.data.MockPaceApi
import com.mirotro.sporthelper.pace.data.PaceCalculator
import com.mirotro.sporthelper.pace.data.PacePlan
import com.mirotro.sporthelper.pace.ui.PaceBenchmarkEditActivity
import com.mirotro.sporthelper.pace.ui.PacePlanDetailActivity
import com.mirotro.sporthelper.pace.ui.PacePlanEditActivity
import com.mirotro.sporthelper.settle
import com.mirotro.sporthelper.str
import com.mirotro.sporthelper.ui.main.MainActivity
import com.mirotro.sporthelper.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaceScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val api get() = MockPaceApi.get(app)

    /**
     * Seeds one plan through the API: 5 km in 1500 s with uniform splits, which is 300 s/km.
     */
    private fun plan(): PacePlan = runBlocking {
        api.createPlan("周末 5 公里", 5.0, 1500, "UNIFORM", PaceCalculator.generateSplits(5.0, 1500, "UNIFORM"))
    }.getOrThrow()

    /**
     * Returns the controller only after the title text is filled, which the test takes as the sign
     * that the plan has loaded.
     */
    private fun openDetail(id: Long) =
        launch(PacePlanDetailActivity::class.java, PacePlanDetailActivity.intent(app, id)).also { c ->
            waitUntil(what = "plan detail") { c.get().find<TextView>(R.id.tv_plan_title).text.isNotEmpty() }
        }

    /**
     * Both editors use this helper, each passing its own minute and second field ids.
     */
    private fun setTime(activity: android.app.Activity, minutesId: Int, secondsId: Int, minutes: String, seconds: String) {
        activity.find<EditText>(minutesId).setText(minutes)
        activity.find<EditText>(secondsId).setText(seconds)
    }

    @Test
    fun createAPlanFromTheHubAndSeeItActiveWithFourZones() {
        val main = launch(MainActivity::class.java)
        waitUntil(what = "empty hub") { main.get().find<View>(R.id.panel_empty_pace).visibility == View.VISIBLE }
        main.get().find<View>(R.id.btn_create_first_plan).performClick()
        val edit = launchNext(main.get(), PacePlanEditActivity::class.java).get()
        clickText(edit.find(R.id.row_strategy_picks), "负分段")
        // The editor opens with 25 minutes, and with 5 km that is the 25:00 the hub shows later.
        assertEquals("25", edit.find<EditText>(R.id.et_minutes).str())
        edit.find<View>(R.id.btn_save_plan).performClick()
        waitUntil(what = "saved plan") { edit.isFinishing }
        // Saving a new plan finishes the editor and starts that plan's detail screen.
        launchNext(edit, PacePlanDetailActivity::class.java)

        // Resuming the hub makes it read the plans again, so it now shows the saved plan.
        main.pause().resume()
        val hub = main.get()
        waitUntil(what = "active plan") { hub.find<TextView>(R.id.tv_active_title).text.isNotEmpty() }
        assertEquals("5km · 25:00 配速计划", hub.find<TextView>(R.id.tv_active_title).str())
        assertEquals("负分段", hub.find<TextView>(R.id.tv_active_strategy).str())
        // 1500 s over 5 km is 300 s/km, shown as 05'00"/km.
        assertEquals("05'00\"/km", hub.find<TextView>(R.id.tv_active_pace).str())
        assertEquals(4, hub.find<TextView>(R.id.tv_active_zones_summary).str().lines().size)
        // With only one plan, the section for further plans stays hidden.
        assertEquals(View.GONE, hub.find<View>(R.id.tv_more_plans_title).visibility)
    }

    @Test
    fun theEditScreenRefusesEmptyMinutesBadSecondsAndTimesOutOfRange() {
        val edit = launch(PacePlanEditActivity::class.java, PacePlanEditActivity.createIntent(app)).get()
        val save = edit.find<View>(R.id.btn_save_plan)
        val badTime = "请输入有效的时间（分钟和 0~59 秒）"
        val outOfRange = "目标完赛时间需在 3 分钟 ~ 10 小时之间"
        // Empty minutes and 60 seconds are malformed. 2:59 is 179 s, one under three minutes, and
        // 600:01 is 36001 s, one over ten hours. Each case sets both fields, so no value carries
        // over from the previous case.
        for ((minutes, seconds, message) in listOf(
            Triple("", "00", badTime), Triple("25", "60", badTime),
            Triple("2", "59", outOfRange), Triple("600", "01", outOfRange),
        )) {
            setTime(edit, R.id.et_minutes, R.id.et_seconds, minutes, seconds)
            save.performClick()
            assertEquals(message, lastToast())
        }
        // Gives any save time to finish before checking that the editor is still open and that
        // nothing was stored.
        settle(400)
        assertFalse(edit.isFinishing)
        assertTrue(runBlocking { api.fetchPlans() }.isEmpty())
    }

    @Test
    fun editThePlanTimeFromTheDetailMenu() {
        val detail = openDetail(plan().id)
        assertEquals("25:00", detail.get().find<TextView>(R.id.tv_target_duration).str())
        shadowOf(detail.get()).clickMenuItem(R.id.action_edit_plan)
        val edit = launchNext(detail.get(), PacePlanEditActivity::class.java).get()
        // The plan loads after the editor opens, so the test waits for its title before typing a
        // new time.
        waitUntil(what = "loaded plan") { edit.find<EditText>(R.id.et_plan_title).str() == "周末 5 公里" }
        setTime(edit, R.id.et_minutes, R.id.et_seconds, "30", "00")
        edit.find<View>(R.id.btn_save_plan).performClick()
        waitUntil(what = "saved edit") { edit.isFinishing }
        detail.pause().resume()
        waitUntil(what = "new time") { detail.get().find<TextView>(R.id.tv_target_duration).str() == "30:00" }
        // 30:00 over 5 km is 1800 / 5 = 360 s/km, so the pace follows the new time.
        assertEquals("06'00\"/km", detail.get().find<TextView>(R.id.tv_target_pace).str())
    }

    @Test
    fun logABenchmarkAndSeeItsVerdictOnTheDetailAndTheHub() {
        val id = plan().id
        val bench = launch(PaceBenchmarkEditActivity::class.java, PaceBenchmarkEditActivity.createIntent(app, id)).get()
        waitUntil(what = "plan reference") { bench.find<TextView>(R.id.tv_plan_ref).text.isNotEmpty() }
        setTime(bench, R.id.et_actual_minutes, R.id.et_actual_seconds, "24", "00")
        // 24:00 is 1440 s, 60 s under the 1500 s target and beyond 2% of 1500 (30 s). The badge
        // already shows the verdict before saving.
        assertEquals("快于目标", bench.find<TextView>(R.id.tv_verdict_badge).str())
        bench.find<View>(R.id.btn_save_benchmark).performClick()
        waitUntil(what = "saved benchmark") { bench.isFinishing }

        val detail = openDetail(id).get()
        waitUntil(what = "benchmark row") { detail.find<LinearLayout>(R.id.container_benchmarks).childCount == 1 }
        assertEquals("快于目标", detail.find<TextView>(R.id.tv_bench_verdict).str())
        assertEquals("快 60 秒", detail.find<TextView>(R.id.tv_bench_delta).str())
        val hub = launch(MainActivity::class.java).get()
        waitUntil(what = "hub status") {
            // The hub shows the latest benchmark's verdict together with its 60 s gap.
            hub.find<TextView>(R.id.tv_active_benchmark_status).str() == "最近对标：快于目标（快 60 秒）"
        }
    }

    @Test
    fun editAndThenDeleteABenchmark() {
        val id = plan().id
        // Seeds a 1440 s benchmark, which is 24:00, so the test can check that the editor loads
        // it.
        runBlocking { api.createBenchmark(id, 1440, emptyList(), "刚好") }.getOrThrow()
        val detail = openDetail(id)
        waitUntil(what = "benchmark row") { detail.get().find<LinearLayout>(R.id.container_benchmarks).childCount == 1 }
        detail.get().find<View>(R.id.btn_bench_edit).performClick()
        val edit = launchNext(detail.get(), PaceBenchmarkEditActivity::class.java).get()
        waitUntil(what = "loaded benchmark") { edit.find<EditText>(R.id.et_actual_minutes).str() == "24" }
        // 26:00 is 1560 s, 60 s over the 1500 s target, so the verdict becomes slow.
        setTime(edit, R.id.et_actual_minutes, R.id.et_actual_seconds, "26", "00")
        edit.find<View>(R.id.btn_save_benchmark).performClick()
        waitUntil(what = "saved edit") { edit.isFinishing }
        detail.pause().resume()
        waitUntil(what = "new verdict") { detail.get().find<TextView>(R.id.tv_bench_verdict).str() == "偏慢" }

        detail.get().find<View>(R.id.btn_bench_delete).performClick()
        // Delete asks for confirmation first, and the positive button of the newest dialog
        // confirms it.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil(what = "empty benchmarks") {
            detail.get().find<View>(R.id.card_benchmarks_empty).visibility == View.VISIBLE
        }
        assertEquals(0, detail.get().find<LinearLayout>(R.id.container_benchmarks).childCount)
    }

    @Test
    fun deleteThePlanAndSeeTheHubsEmptyPanel() {
        val detail = openDetail(plan().id).get()
        // Deleting the plan from the menu is confirmed the same way and closes the detail screen.
        shadowOf(detail).clickMenuItem(R.id.action_delete_plan)
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil(what = "closed detail") { detail.isFinishing }
        val hub = launch(MainActivity::class.java).get()
        waitUntil(what = "empty hub") { hub.find<View>(R.id.panel_empty_pace).visibility == View.VISIBLE }
        // With no plans left, the hub shows the empty panel and hides the plans panel.
        assertEquals(View.GONE, hub.find<View>(R.id.panel_has_plans).visibility)
    }
}
