/*
 * Drives the run log end to end under Robolectric: entering a run on MainActivity's log tab,
 * refusing zero values, and editing and deleting an entry from its detail page. Each test either
 * fills the form through its views or seeds the repository directly. Because the app loads and
 * saves off the main thread, each test then waits on visible text or on a page finishing. Finally
 * it reads the stored entries back through the repository.
 */
package com.mirotro.sporthelper.mileage

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.find
import com.mirotro.sporthelper.lastToast
import com.mirotro.sporthelper.latestDialog
import com.mirotro.sporthelper.launch
import com.mirotro.sporthelper.launchNext
import com.mirotro.sporthelper.mileage.data.MileageRepository
import com.mirotro.sporthelper.mileage.ui.MileEntryDetailActivity
import com.mirotro.sporthelper.mileage.ui.MileLogEditActivity
import com.mirotro.sporthelper.settle
import com.mirotro.sporthelper.str
import com.mirotro.sporthelper.ui.main.MainActivity
import com.mirotro.sporthelper.viewWithText
import com.mirotro.sporthelper.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LogTest {

    /**
     * Getters rather than stored values, so each use reads the application of the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val repo get() = MileageRepository.get(app)

    /**
     * Opens MainActivity on the log tab, optionally with a route preselected through the extra;
     * settle(0) idles the main looper just once, so the tab can attach.
     */
    private fun logTab(routeId: String? = null): MainActivity {
        val intent = Intent(app, MainActivity::class.java).putExtra(MainActivity.EXTRA_OPEN_TAB, "log")
        routeId?.let { intent.putExtra(MainActivity.EXTRA_ROUTE_ID, it) }
        val main = launch(MainActivity::class.java, intent).get()
        settle(0)
        return main
    }

    private fun entries() = runBlocking { repo.allEntries() }

    /**
     * Opens an entry's detail page and waits until the time field is filled, which marks the entry
     * as loaded from storage.
     */
    private fun openDetail(id: Long) =
        launch(MileEntryDetailActivity::class.java, MileEntryDetailActivity.intent(app, id)).also { c ->
            waitUntil(what = "entry") { c.get().find<TextView>(R.id.tv_time).text.isNotEmpty() }
        }

    @Test
    fun logARunOnARouteAndFindItInTheEntryDetail() {
        val main = logTab("r01")
        // The route name for r01 appears only after an asynchronous lookup, so the test waits for
        // it before typing.
        waitUntil(what = "route") { main.find<MaterialAutoCompleteTextView>(R.id.act_route).str() == "滨江晨跑环线" }
        main.find<EditText>(R.id.et_km).setText("5")
        main.find<EditText>(R.id.et_minutes).setText("28")
        // Typing 5 km moves the slider to 50. 28 minutes over 5 km is 5.6 min/km, which shows as
        // 05'36".
        assertEquals(50, main.find<SeekBar>(R.id.seek_km).progress)
        assertEquals("05'36\"/km", main.find<TextView>(R.id.tv_pace_preview).str())
        // The verdict against r01's reference already shows before saving.
        assertEquals("对比路线参考：比参考快", main.find<TextView>(R.id.tv_compare).str())
        val easy = viewWithText(main.find(R.id.row_feeling_picks), "轻松") as Chip
        easy.performClick()
        // The choice-chip style marks the pick by colour, without the action chip's check icon.
        assertTrue(easy.isChecked && !easy.isCheckedIconVisible)
        main.find<EditText>(R.id.et_note).setText("顺风")
        main.find<View>(R.id.btn_save).performClick()
        waitUntil(what = "saved") { lastToast() == "已保存" }
        // After a save the form is reset: minutes return to 30 and the comparison card hides.
        assertEquals("30", main.find<EditText>(R.id.et_minutes).str())
        assertEquals(View.GONE, main.find<View>(R.id.card_compare).visibility)

        // single() also checks that exactly one entry was stored.
        val entry = entries().single()
        assertEquals("r01" to "轻松", entry.routeId to entry.feeling)
        val detail = openDetail(entry.id).get()
        assertEquals("滨江晨跑环线", detail.find<TextView>(R.id.tv_route).str())
        assertEquals("配速 05'36\"/km", detail.find<TextView>(R.id.tv_pace).str())
        assertEquals("对比路线参考：比参考快", detail.find<TextView>(R.id.tv_compare).str())
        assertEquals("顺风", detail.find<TextView>(R.id.tv_note).str())
    }

    @Test
    fun theSaveIsRefusedWithZeroKmOrZeroMinutes() {
        val main = logTab()
        // Each pair zeroes one of the two values. The preview falls back to its prompt, and the
        // save is refused with a toast.
        for ((km, minutes) in listOf("0" to "30", "5" to "0")) {
            main.find<EditText>(R.id.et_km).setText(km)
            main.find<EditText>(R.id.et_minutes).setText(minutes)
            assertEquals("填写距离与用时后显示", main.find<TextView>(R.id.tv_pace_preview).str())
            main.find<View>(R.id.btn_save).performClick()
            assertEquals("距离和用时都需大于 0", lastToast())
        }
        // Gives any stray background save time to finish, so a save that slipped past the check
        // would show up below.
        settle(500)
        assertTrue(entries().isEmpty())
    }

    @Test
    fun editTheEntryFromTheDetailMenu() {
        // saveEntry returns the new id, which is used to open that entry directly.
        val id = runBlocking { repo.saveEntry("r03", "体育场 400 米跑道", 4.0, 24, "刚好", "") }
        val detail = openDetail(id)
        shadowOf(detail.get()).clickMenuItem(R.id.action_edit)
        val edit = launchNext(detail.get(), MileLogEditActivity::class.java).get()
        val minutes = edit.find<EditText>(R.id.et_minutes)
        // The edit page fills its form asynchronously, so the minutes field is awaited before it
        // is changed.
        waitUntil(what = "loaded entry") { minutes.str() == "24" }
        // The button label and the km field show the page is editing this same entry.
        assertEquals("保存修改", edit.find<Button>(R.id.btn_save).str())
        assertEquals("4.0", edit.find<EditText>(R.id.et_km).str())
        minutes.setText("20")
        edit.find<View>(R.id.btn_save).performClick()
        // The edit page finishes itself once the save completes.
        waitUntil(what = "saved edit") { edit.isFinishing }
        // Pausing and resuming makes the detail page reload, so it shows the new 20 minutes.
        detail.pause().resume()
        waitUntil(what = "new minutes") { detail.get().find<TextView>(R.id.tv_min).str() == "20 分钟" }
        // A nonzero editedAt marks the stored entry as edited.
        assertTrue(entries().single().editedAt > 0)
    }

    @Test
    fun deleteTheEntryFromTheDetailPageAfterConfirming() {
        // An entry with no route, feeling or note can still be opened and deleted.
        val id = runBlocking { repo.saveEntry(null, null, 3.0, 20, null, null) }
        val detail = openDetail(id).get()
        detail.find<View>(R.id.btn_delete).performClick()
        // The delete goes ahead only through the positive button of the confirmation dialog.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil(what = "closed detail") { detail.isFinishing }
        // getEntry returns null once the row is gone.
        assertNull(runBlocking { repo.getEntry(id) })
    }
}
