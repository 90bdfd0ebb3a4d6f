/*
 * Shows every mileage entry in a scrolling list, or an empty-state panel when there are none.
 * onCreate sets up the edge-to-edge layout and the toolbar. On every start a lifecycle-bound
 * coroutine loads all entries from MileageRepository, and the result decides whether the
 * list or the empty panel is shown. Tapping a row opens that entry's detail screen. The empty
 * panel's action returns to MainActivity and asks it to open the log tab.
 */
package com.mirotro.sporthelper.mileage.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.mileage.data.MileageRepository
import com.mirotro.sporthelper.ui.main.MainActivity
import com.mirotro.sporthelper.util.ListPageUi
import com.mirotro.sporthelper.util.SystemBars

import kotlinx.coroutines.launch

/** 历史里程全量记录列表 */
class MileAllEntriesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge is enabled before setContentView, and insets are applied after it because
        // findViewById needs the inflated root view.
        SystemBars.enableEdgeToEdge(this)
        setContentView(R.layout.activity_mile_all_entries)
        SystemBars.applySystemBarInsets(
            findViewById<View>(R.id.all_root),
            true,
            true
        )
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }

        val list = findViewById<RecyclerView>(R.id.list_all)
        val emptyPanel = findViewById<View>(R.id.empty_panel)
        list.layoutManager = LinearLayoutManager(this)
        // lifecycleScope cancels a load if the activity is destroyed first; until the first load
        // completes, the list has a layout manager but no adapter. The entries are loaded again on
        // every start, so returning from a detail screen shows what was changed or deleted there.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) lifecycleScope.launch {
                val items = MileageRepository.get(this@MileAllEntriesActivity).allEntries()
                ListPageUi.toggle(list, emptyPanel, items.isEmpty())
                if (items.isEmpty()) {
                    ListPageUi.bindEmpty(
                        emptyPanel,
                        getString(R.string.mile_empty_all_title),
                        getString(R.string.mile_empty_all_body),
                        getString(R.string.mile_empty_all_action)
                    ) {
                        // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the back stack
                        // instead of stacking a new one, and the "open_tab" extra reaches it. finish
                        // then drops this screen.
                        val i = Intent(this@MileAllEntriesActivity, MainActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            putExtra(MainActivity.EXTRA_OPEN_TAB, MainActivity.TAB_LOG)
                        }
                        startActivity(i)
                        finish()
                    }
                } else {
                    // The adapter captures the items of this load; the next start builds a new one.
                    list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_mile_entry, parent, false)
                            return object : RecyclerView.ViewHolder(v) {}
                        }
                        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                            // position indexes directly into items, which is valid because
                            // getItemCount reports items.size.
                            val e = items[position]
                            holder.itemView.findViewById<TextView>(R.id.tv_route).text = e.routeName
                            holder.itemView.findViewById<TextView>(R.id.tv_meta).text =
                                getString(R.string.mile_entry_meta_format, e.distanceKm, e.minutes, e.feeling)
                            // A new listener is set on every bind, so a recycled row opens the entry
                            // it currently shows.
                            holder.itemView.setOnClickListener {
                                startActivity(MileEntryDetailActivity.intent(this@MileAllEntriesActivity, e.id))
                            }
                        }
                        override fun getItemCount(): Int = items.size
                    }
                }
            }
        })
    }

    companion object {
        /**
         * Builds the explicit intent that opens this screen; it carries no extras.
         */
        fun intent(c: Context): Intent = Intent(c, MileAllEntriesActivity::class.java)
    }
}
