/*
 * Shows one mileage log entry, loaded from MileageRepository by the id passed in the launching
 * Intent, and lets the user delete it or open it in MileLogEditActivity. loadEntry binds every
 * field and runs both at creation and on each resume, so edits made elsewhere show up on return.
 * If the entry can't be found, the screen closes itself. Deleting asks for confirmation first,
 * then removes the entry in a coroutine and finishes. Callers should build the Intent with the
 * companion's intent() so the extra key matches.
 */
package com.mirotro.sporthelper.mileage.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.mileage.data.MileageRepository
import com.mirotro.sporthelper.util.SystemBars
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/** 打卡详情 */
class MileEntryDetailActivity : AppCompatActivity() {

    /**
     * Lazy because the Intent is only readable once the activity exists. Falls back to -1 when the
     * extra is missing.
     */
    private val entryId: Long by lazy { intent.getLongExtra(EXTRA_ID, -1L) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBars.enableEdgeToEdge(this)
        setContentView(R.layout.activity_mile_entry_detail)
        SystemBars.applySystemBarInsets(findViewById(R.id.entry_root), true, true)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }

        findViewById<Button>(R.id.btn_delete).setOnClickListener {
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.mile_entry_delete_title)
                .setMessage(R.string.mile_entry_delete_msg)
                .setPositiveButton(R.string.common_confirm) { _, _ ->
                    lifecycleScope.launch {
                        val repo = MileageRepository.get(this@MileEntryDetailActivity)
                        repo.deleteEntry(entryId)
                        // finish() runs only after deleteEntry returns inside the coroutine, so
                        // the screen stays open until the delete call completes.
                        finish()
                    }
                }
                .setNegativeButton(R.string.common_cancel, null)
                .show()
        }

        loadEntry()
    }

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the fields after returning from the edit screen. On first
        // launch the entry is loaded twice, once from onCreate and once here.
        loadEntry()
    }

    private fun loadEntry() {
        lifecycleScope.launch {
            val repo = MileageRepository.get(this@MileEntryDetailActivity)
            // A missing entry, for example one deleted from another screen, closes the activity.
            // return@launch skips all binding below.
            val entry = repo.getEntry(entryId) ?: run {
                finish()
                return@launch
            }
            val routes = repo.fetchRoutes()
            // A null result means the entry's routeId is not in the fetched list. In that case the
            // comparison text below is left untouched.
            val route = routes.find { it.id == entry.routeId }

            findViewById<TextView>(R.id.tv_route).text = entry.routeName
            findViewById<TextView>(R.id.tv_km).text =
                getString(R.string.mile_entry_km, entry.distanceKm)
            findViewById<TextView>(R.id.tv_min).text =
                getString(R.string.mile_entry_min, entry.minutes)
            // A nullable lookup, so layouts without tv_pace skip the pace line instead of
            // crashing.
            findViewById<TextView?>(R.id.tv_pace)?.text = getString(
                R.string.mile_entry_pace,
                repo.formatPace(entry.minutes, entry.distanceKm),
            )
            findViewById<TextView>(R.id.tv_feeling).text =
                getString(R.string.mile_entry_feeling, entry.feeling)
            findViewById<TextView>(R.id.tv_note).text =
                entry.note.ifEmpty { getString(R.string.mile_entry_no_note) }

            // recordedAt is read as epoch milliseconds. It is shown in the device's default time
            // zone, with minute precision.
            val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            findViewById<TextView>(R.id.tv_time).text = fmt.format(Date(entry.recordedAt))

            // Compare against the route's reference pace when the route is known
            if (route != null) {
                val verdict = repo.paceVerdict(entry.minutes, entry.distanceKm, route.minutesHint, route.distanceKm)
                findViewById<TextView>(R.id.tv_compare).text =
                    getString(R.string.mile_entry_compare, verdict)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_mile_entry, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.action_edit -> {
                // Passes the same id so the editor opens this entry. onResume reloads the changes
                // afterwards.
                startActivity(MileLogEditActivity.intent(this, entryId))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    companion object {
        /**
         * Both the intent() builder and entryId use this key.
         */
        private const val EXTRA_ID = "id"

        fun intent(c: Context, id: Long): Intent =
            Intent(c, MileEntryDetailActivity::class.java).putExtra(EXTRA_ID, id)
    }
}
