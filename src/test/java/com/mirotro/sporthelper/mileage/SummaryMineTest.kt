/*
 * Covers the summary and mine tabs and the list pages reached from them. Tests seed runs and
 * favourites through the repository, open MainActivity on a tab, and wait for the figures that
 * load asynchronously. Started activities are followed with launchNext or by reading the next
 * started intent. Deletions go through the entry detail page via deleteInDetail, after which the
 * calling list page is stepped through its lifecycle so it reloads.
 */
package com.mirotro.sporthelper.mileage

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.clickText
import com.mirotro.sporthelper.find
import com.mirotro.sporthelper.itemCount
import com.mirotro.sporthelper.lastToast
import com.mirotro.sporthelper.latestDialog
import com.mirotro.sporthelper.launch
import com.mirotro.sporthelper.launchNext
import com.mirotro.sporthelper.mileage.data.MileageRepository
import com.mirotro.sporthelper.mileage.ui.GoalRingProgressView
import com.mirotro.sporthelper.mileage.ui.MileAllEntriesActivity
import com.mirotro.sporthelper.mileage.ui.MileEntryDetailActivity
import com.mirotro.sporthelper.mileage.ui.MileFavListActivity
import com.mirotro.sporthelper.mileage.ui.MileMonthDetailActivity
import com.mirotro.sporthelper.mileage.ui.ReadLibraryActivity
import com.mirotro.sporthelper.settle
import com.mirotro.sporthelper.str
import com.mirotro.sporthelper.texts
import com.mirotro.sporthelper.ui.main.MainActivity
import com.mirotro.sporthelper.ui.webview.WebViewActivity
import com.mirotro.sporthelper.waitUntil
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SummaryMineTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val repo get() = MileageRepository.get(app)

    /**
     * Seeds two runs, 5 km in 30 minutes and 10 km in 55, which total 15 km and 85 minutes.
     */
    private fun twoRuns() = runBlocking {
        repo.saveEntry("r01", "滨江晨跑环线", 5.0, 30, "刚好", "")
        repo.saveEntry("r02", "森林公园绿道", 10.0, 55, "吃力", "")
    }

    /**
     * Opens MainActivity and switches tabs by clicking the given tab view, then idles once so the
     * fragment attaches.
     */
    private fun tab(id: Int): MainActivity {
        val main = launch(MainActivity::class.java).get()
        main.find<View>(id).performClick()
        settle(0)
        return main
    }

    /**
     * Reads the class of the next started activity; Robolectric takes it off the queue, so each
     * call sees a later start.
     */
    private fun startedClass(from: android.app.Activity) = shadowOf(from).nextStartedActivity?.component?.className

    @Test
    fun theSummaryShowsThisMonthsTotalsAndTheRingAgainstTheTarget() {
        twoRuns()
        val main = tab(R.id.tab_stats)
        waitUntil(what = "totals") { main.find<TextView>(R.id.tv_total_count).str() == "2" }
        assertEquals("15.0", main.find<TextView>(R.id.tv_total_km).str())
        assertEquals("85", main.find<TextView>(R.id.tv_total_min).str())
        // 85 minutes over 15 km is about 5.667 min/km, and 0.667 of a minute is 40 seconds, hence
        // 05'40".
        assertEquals("05'40\"/km", main.find<TextView>(R.id.tv_avg_pace).str())
        // The default target is 50 km, and 15 of 50 is 30%.
        assertEquals("15.0 / 50 公里", main.find<TextView>(R.id.tv_goal_progress).str())
        val ring = main.find<GoalRingProgressView>(R.id.ring_monthly_goal)
        // The ring holds its percentage label in a private field, which is read here by
        // reflection.
        assertEquals("30%", GoalRingProgressView::class.java.getDeclaredField("centerPercent").apply { isAccessible = true }.get(ring))
        val recent = main.find<RecyclerView>(R.id.list_recent)
        assertEquals(2, itemCount(recent))
        assertEquals(View.GONE, main.find<View>(R.id.panel_empty).visibility)
    }

    @Test
    fun theTargetDialogRefuses3AndSaves80() {
        val main = tab(R.id.tab_stats)
        waitUntil(what = "summary") { main.find<TextView>(R.id.tv_goal_progress).text.isNotEmpty() }
        fun enter(value: String) {
            main.find<View>(R.id.btn_edit_target).performClick()
            val dialog = latestDialog()
            // The dialog's input field is found by searching its view tree for the first EditText.
            editIn(dialog.window!!.decorView)!!.setText(value)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            settle(0)
        }
        enter("3")
        // 3 km is below the allowed range, so the toast appears and the target stays at 50.
        assertEquals("月目标需在 5 ~ 500 公里之间", lastToast())
        assertEquals(50.0, repo.monthlyTargetKm, 0.0)
        enter("80")
        assertEquals(80.0, repo.monthlyTargetKm, 0.0)
        // There are no runs this month, so the progress reads 0.0 against the new 80 km target.
        waitUntil(what = "new target") { main.find<TextView>(R.id.tv_goal_progress).str() == "0.0 / 80 公里" }
    }

    /**
     * Depth-first search: returns the view itself if it is an EditText, else the first match among
     * its children, else null.
     */
    private fun editIn(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { editIn(group.getChildAt(it)) } }

    @Test
    fun monthDetailListsTheMonthsRunsAndTheEmptyStateOpensTheLogTab() {
        val empty = tab(R.id.tab_stats)
        // With no runs the summary shows the empty panel, and its button switches to the log tab.
        waitUntil(what = "empty state") { empty.find<View>(R.id.panel_empty).visibility == View.VISIBLE }
        empty.find<View>(R.id.btn_empty_action).performClick()
        settle(0)
        assertTrue(empty.find<View>(R.id.tab_record).isSelected)

        twoRuns()
        val main = tab(R.id.tab_stats)
        waitUntil(what = "totals") { main.find<TextView>(R.id.tv_total_count).str() == "2" }
        main.find<View>(R.id.btn_month_detail).performClick()
        val controller = launchNext(main, MileMonthDetailActivity::class.java)
        val detail = controller.get()
        // Calendar months count from zero, so one is added to match the number in the title.
        val month = Calendar.getInstance().get(Calendar.MONTH) + 1
        assertEquals("${month}月跑量明细", detail.title.toString())
        val list = detail.find<RecyclerView>(R.id.list_entries)
        waitUntil(what = "entries") { itemCount(list) == 2 }
        assertTrue(detail.supportActionBar!!.isShowing)
        settle(0)
        // Tapping the first row starts the entry detail page, where that entry is then deleted.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        deleteInDetail(launchNext(detail, MileEntryDetailActivity::class.java).get())
        // Stepping the month page back through restart to resume makes it reload, which drops the
        // deleted entry.
        controller.pause().stop().restart().start().resume()
        waitUntil(what = "the deleted entry gone") { itemCount(list) == 1 }
    }

    @Test
    fun theMineTabCountsEntriesAndFavouritesAndItsRowsOpenTheirPages() {
        twoRuns()
        // One route and two articles favourited give a favourites count of 3.
        repo.toggleRouteFavorite("r01")
        repo.toggleArticleFavorite("a01")
        repo.toggleArticleFavorite("a02")
        val main = tab(R.id.tab_settings)
        fun stat(cell: Int) = main.find<View>(cell).findViewById<TextView>(R.id.tv_mine_stat_value).str()
        waitUntil(what = "stats") { stat(R.id.mine_stat_count) == "2" }
        assertEquals("15.0", stat(R.id.mine_stat_km))
        assertEquals("3", stat(R.id.mine_stat_fav))
        val rows = mapOf(
            "全部跑量记录" to MileAllEntriesActivity::class.java, "阅读库" to ReadLibraryActivity::class.java,
            "收藏的路线" to MileFavListActivity::class.java, "隐私政策" to WebViewActivity::class.java,
        )
        // Each row starts its own page. startedClass takes that start off the queue, so every row
        // is checked against its own start.
        for ((title, cls) in rows) {
            clickText(main.find(R.id.fragment_container), title)
            assertEquals(cls.name, startedClass(main))
        }
        // With activity checks on, a mailto intent that no installed app handles fails as on a device.
        shadowOf(app).checkActivities(true)
        clickText(main.find(R.id.fragment_container), "联系我们")
        // The failed start ends in this toast rather than a crash.
        assertEquals("没有可发送邮件的应用", lastToast())
    }

    @Test
    fun eachFavouritesListShowsWhatWasFavouritedAndItsEmptyStateLeadsOn() {
        fun open(intent: android.content.Intent) = Robolectric.buildActivity(MileFavListActivity::class.java, intent).setup().get()
        // Before anything is favourited, each list shows its empty panel, and that panel's button
        // leads on to another page.
        val emptyRoutes = open(MileFavListActivity.intentRoutes(app))
        waitUntil(what = "empty routes") { emptyRoutes.find<View>(R.id.empty_panel).visibility == View.VISIBLE }
        emptyRoutes.find<View>(R.id.btn_empty_action).performClick()
        val toMain = shadowOf(emptyRoutes).nextStartedActivity
        // The empty routes list leads to MainActivity opened on the routes tab.
        assertEquals(MainActivity::class.java.name to "routes", toMain.component?.className to toMain.getStringExtra("open_tab"))
        val emptyArticles = open(MileFavListActivity.intentArticles(app))
        waitUntil(what = "empty articles") { emptyArticles.find<View>(R.id.empty_panel).visibility == View.VISIBLE }
        emptyArticles.find<View>(R.id.btn_empty_action).performClick()
        assertEquals(ReadLibraryActivity::class.java.name, startedClass(emptyArticles))

        // One favourite of each kind gives each list exactly one row.
        repo.toggleRouteFavorite("r03")
        repo.toggleArticleFavorite("a05")
        val routes = open(MileFavListActivity.intentRoutes(app))
        waitUntil(what = "favourite routes") { itemCount(routes.find(R.id.list_fav)) == 1 }
        val articles = open(MileFavListActivity.intentArticles(app))
        waitUntil(what = "favourite articles") { itemCount(articles.find(R.id.list_fav)) == 1 }
        // Idles once more so the rows are bound before their texts are read.
        settle(0)
        assertTrue(texts(routes.find(R.id.list_fav)).contains("体育场 400 米跑道"))
        assertTrue(texts(articles.find(R.id.list_fav)).contains("长距离跑的补水节奏"))
    }

    @Test
    fun allEntriesListsTheRunsOrLeadsToTheLogTab() {
        val empty = launch(MileAllEntriesActivity::class.java).get()
        waitUntil(what = "empty panel") { empty.find<View>(R.id.empty_panel).visibility == View.VISIBLE }
        empty.find<View>(R.id.btn_empty_action).performClick()
        // With no entries, the empty panel's button opens MainActivity on the log tab.
        assertEquals("log", shadowOf(empty).nextStartedActivity.getStringExtra("open_tab"))

        twoRuns()
        val controller = launch(MileAllEntriesActivity::class.java)
        val all = controller.get()
        val list = all.find<RecyclerView>(R.id.list_all)
        waitUntil(what = "entries") { itemCount(list) == 2 }
        settle(0)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        deleteInDetail(launchNext(all, MileEntryDetailActivity::class.java).get())
        // Restarting the page after the detail closes makes it reload the list without the deleted
        // entry.
        controller.pause().stop().restart().start().resume()
        waitUntil(what = "the deleted entry gone") { itemCount(list) == 1 }
    }

    /**
     * Waits for the entry to load, confirms the delete dialog, and waits for the detail page to
     * finish.
     */
    private fun deleteInDetail(detail: MileEntryDetailActivity) {
        waitUntil(what = "entry") { detail.find<TextView>(R.id.tv_time).text.isNotEmpty() }
        detail.find<View>(R.id.btn_delete).performClick()
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil(what = "closed detail") { detail.isFinishing }
    }

    @Test
    fun clearingDataEmptiesTheLogAndFavouritesAndKeepsTheTarget() {
        twoRuns()
        repo.toggleRouteFavorite("r01")
        // The target is set directly so the test can check that it survives the clear.
        repo.monthlyTargetKm = 80.0
        val main = tab(R.id.tab_settings)
        waitUntil(what = "stats") { main.find<View>(R.id.mine_stat_count).findViewById<TextView>(R.id.tv_mine_stat_value).str() == "2" }
        clickText(main.find(R.id.fragment_container), "清空跑量与收藏")
        // Clearing happens only after the confirmation dialog's positive button.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil(what = "cleared") { main.find<View>(R.id.mine_stat_count).findViewById<TextView>(R.id.tv_mine_stat_value).str() == "0" }
        // Favourites are cleared as well, so their count drops to 0.
        assertEquals("0", main.find<View>(R.id.mine_stat_fav).findViewById<TextView>(R.id.tv_mine_stat_value).str())
        assertTrue(runBlocking { repo.allEntries() }.isEmpty())
        // The monthly target is left untouched by the clear.
        assertEquals(80.0, repo.monthlyTargetKm, 0.0)
    }
}
