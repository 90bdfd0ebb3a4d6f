/*
 * Shows one month's mileage entries as a tappable list, for a year and month passed in through the
 * intent built by the companion's intent function. The onCreate method reads those extras, sets
 * the title, and attaches a lifecycle observer that fetches the month's entries from the
 * repository on each start. It then installs a fresh EntryAdapter. Each row hands its entry id
 * back through a callback, which opens MileEntryDetailActivity for that id.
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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.mileage.data.MileageEntryEntity
import com.mirotro.sporthelper.mileage.data.MileageRepository
import com.mirotro.sporthelper.util.SystemBars

import kotlinx.coroutines.launch

/** 单月里程明细列表 */
class MileMonthDetailActivity : AppCompatActivity() {

    /**
     * Lazy, so the repository is looked up on first use, which happens inside the start-time
     * coroutine after onCreate has run.
     */
    private val repo by lazy { MileageRepository.get(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBars.enableEdgeToEdge(this)
        setContentView(R.layout.activity_mile_month_detail)
        SystemBars.applySystemBarInsets(findViewById<View>(android.R.id.content), true, true)
        // Missing extras fall back to 0 for both year and month, and that pair is then queried as
        // is.
        val year = intent.getIntExtra(EXTRA_YEAR, 0)
        val month = intent.getIntExtra(EXTRA_MONTH, 0)
        // The month extra is shown plus one, so it is zero-based: an extra of 0 gives a title with
        // 1, and 11 gives 12.
        title = getString(R.string.mile_month_detail_title, month + 1)
        val list = findViewById<RecyclerView>(R.id.list_entries)
        list.layoutManager = LinearLayoutManager(this)
        // The list has no adapter until monthEntries first returns. The rows are loaded again on
        // every start, so returning from a detail screen shows what was changed or deleted there.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) lifecycleScope.launch {
                val entries = repo.monthEntries(year, month)
                // Each load builds a new adapter over the returned list instead of updating the
                // existing one.
                list.adapter = EntryAdapter(entries) { id ->
                    startActivity(MileEntryDetailActivity.intent(this@MileMonthDetailActivity, id))
                }
            }
        })
    }

    /**
     * Holds a fixed list for its whole life, so new data needs a new adapter instance rather than
     * a change notification.
     */
    private class EntryAdapter(
        private val items: List<MileageEntryEntity>,
        private val onClick: (Long) -> Unit
    ) : RecyclerView.Adapter<EntryAdapter.VH>() {

        class VH(view: View) : RecyclerView.ViewHolder(view) {
            val route: TextView = view.findViewById(R.id.tv_route)
            val meta: TextView = view.findViewById(R.id.tv_meta)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_mile_entry, parent, false)
            return VH(v)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val e = items[position]
            holder.route.text = e.routeName
            // The arguments go in as distance, minutes, then feeling, and must match the
            // placeholder order and types in mile_entry_meta_format.
            holder.meta.text = holder.itemView.context.getString(
                R.string.mile_entry_meta_format, e.distanceKm, e.minutes, e.feeling
            )
            // The listener is set again on every bind, so a recycled row always reports the id of
            // the entry it now shows.
            holder.itemView.setOnClickListener { onClick(e.id) }
        }

        override fun getItemCount() = items.size
    }

    companion object {
        private const val EXTRA_YEAR = "year"
        private const val EXTRA_MONTH = "month"

        /**
         * The extra keys are private, so other screens should open this activity through this
         * builder. The month must use the same zero-based numbering as the title.
         */
        fun intent(context: Context, year: Int, month: Int) =
            Intent(context, MileMonthDetailActivity::class.java).apply {
                putExtra(EXTRA_YEAR, year)
                putExtra(EXTRA_MONTH, month)
            }
    }
}
