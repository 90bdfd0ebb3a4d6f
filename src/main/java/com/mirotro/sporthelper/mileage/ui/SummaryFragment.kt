/*
 * Shows a monthly mileage summary for the current month or one of the five before it, picked from
 * a row of chips. Every pick, resume or unhide reloads that month's entries from the repository in
 * a coroutine tied to the view lifecycle. The totals, goal ring, pace, empty or data panel and a
 * list of the five newest entries are then filled in. selectedYear and selectedMonth are the state
 * shared by the chips, the month-detail button and refreshSummary, and the target dialog writes to
 * the repository before it reloads.
 */
package com.mirotro.sporthelper.mileage.ui

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.mileage.data.MileageEntryEntity
import com.mirotro.sporthelper.mileage.data.MileageRepository
import com.mirotro.sporthelper.ui.main.MainActivity
import com.mirotro.sporthelper.util.SegmentFilters
import java.util.Calendar
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SummaryFragment : Fragment(R.layout.fragment_mile_summary) {

    /**
     * Lazy, so requireContext is not called before the fragment is attached; the first use is in
     * onViewCreated or later.
     */
    private val repo by lazy { MileageRepository.get(requireContext()) }
    private var selectedYear: Int = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * Calendar.MONTH is zero-based (January is 0), so this holds 0..11 and is passed that way to
     * the repository and the detail intent.
     */
    private var selectedMonth: Int = Calendar.getInstance().get(Calendar.MONTH)
    private var loadJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindMileageTab(MileageTabArt.Mileage)

        val chips = view.findViewById<LinearLayout>(R.id.month_chips)
        view.findViewById<RecyclerView>(R.id.list_recent).layoutManager = LinearLayoutManager(requireContext())

        view.findViewById<Button>(R.id.btn_empty_action).setOnClickListener {
            (requireActivity() as MainActivity).openLogTab()
        }
        view.findViewById<View>(R.id.btn_edit_target).setOnClickListener {
            showEditMonthlyTargetDialog()
        }
        view.findViewById<Button>(R.id.btn_month_detail).setOnClickListener {
            startActivity(MileMonthDetailActivity.intent(requireContext(), selectedYear, selectedMonth))
        }
        // buildMonthChips calls this callback once right away, so a refresh already starts here;
        // the call below then cancels that job and starts another.
        buildMonthChips(chips) { y, m ->
            selectedYear = y
            selectedMonth = m
            refreshSummary()
        }

        refreshSummary()
    }

    /**
     * Reloads after returning from the log, entry detail or month detail screens, so edits made
     * there show up.
     */
    override fun onResume() {
        super.onResume()
        refreshSummary()
    }

    /**
     * Hide and show transactions do not call onResume, so the summary is reloaded here when the
     * fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) refreshSummary()
    }

    private fun buildMonthChips(container: LinearLayout, onPick: (Int, Int) -> Unit) {
        val now = Calendar.getInstance()
        val opts = buildList {
            for (i in 0 until 6) {
                // The clone keeps now unchanged, and add rolls across year ends: in February, i =
                // 3 gives November with the previous year's number and month index 10.
                val cal = (now.clone() as Calendar).apply { add(Calendar.MONTH, -i) }
                add(
                    getString(R.string.mile_month_chip_format, cal.get(Calendar.MONTH) + 1) to
                        (cal.get(Calendar.YEAR) to cal.get(Calendar.MONTH)),
                )
            }
        }
        // Lets the chip callback map the label it reports back to its year and month pair.
        val labelToYm = opts.associate { it.first to it.second }
        val labels = opts.map { it.first }
        // The chip of the stored month is highlighted, so a recreated view keeps the earlier pick.
        val selectedLabel = opts.firstOrNull { it.second == (selectedYear to selectedMonth) }?.first
        // If the stored month is not among the six chips, the first label, which is the current
        // month, is highlighted.
        SegmentFilters.bind(container, labels, selectedLabel ?: labels.first()) { sel ->
            labelToYm[sel]?.let { (y, m) -> onPick(y, m) }
        }
        // Fires once with the initial selection, which matches the highlighted chip, so the
        // summary loads before any chip is tapped.
        onPick(selectedYear, selectedMonth)
    }

    private fun showEditMonthlyTargetDialog() {
        val current = repo.monthlyTargetKm
        val input = EditText(requireContext()).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            hint = getString(R.string.mile_summary_goal_dialog_hint)
            // The current target is rounded for display, so 120.6 km appears as 121.
            setText(current.roundToInt().toString())
            val p = resources.getDimensionPixelSize(R.dimen.spacing_lg)
            setPadding(p, p / 2, p, p / 2)
        }
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.mile_summary_goal_dialog_title)
            .setView(input)
            .setNegativeButton(R.string.common_cancel, null)
            .setPositiveButton(R.string.common_save) { _, _ ->
                val km = input.text?.toString()?.trim()?.toDoubleOrNull()
                // Empty or non-numeric text gives null, so the toast shows and the target stays as
                // it was; 4.5 is rejected and 500 is accepted, because both bounds are inclusive.
                if (km == null || km !in 5.0..500.0) {
                    Toast.makeText(requireContext(), R.string.mile_summary_goal_invalid, Toast.LENGTH_SHORT).show()
                } else {
                    repo.monthlyTargetKm = km
                    refreshSummary()
                }
            }
            .show()
    }

    /** view 未创建时直接返回；否则按所选年月异步加载并刷新汇总。 */
    private fun refreshSummary() {
        val root = view ?: return
        // The views are looked up before the launch, and the coroutine captures them.
        val ring = root.findViewById<GoalRingProgressView>(R.id.ring_monthly_goal)
        val tvGoalProgress = root.findViewById<TextView>(R.id.tv_goal_progress)
        val tvAvgPace = root.findViewById<TextView>(R.id.tv_avg_pace)
        val tvKm = root.findViewById<TextView>(R.id.tv_total_km)
        val tvMin = root.findViewById<TextView>(R.id.tv_total_min)
        val tvCount = root.findViewById<TextView>(R.id.tv_total_count)
        val panelHasData = root.findViewById<View>(R.id.panel_has_data)
        val panelEmpty = root.findViewById<View>(R.id.panel_empty)
        val list = root.findViewById<RecyclerView>(R.id.list_recent)
        // Scoped to the view lifecycle, so the load is cancelled if the view is destroyed before
        // it finishes; a newer refresh cancels an older one, so only the last pick is shown.
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            val entries = repo.monthEntries(selectedYear, selectedMonth)
            val km = entries.sumOf { it.distanceKm }
            val min = entries.sumOf { it.minutes }
            val target = repo.monthlyTargetKm
            // With 45 km against a 150 km target, progress is 0.3, so the ring shows 30%; 180 km
            // is clamped to 1, which gives 100%; a target of 0 or less gives 0 and avoids dividing
            // by zero.
            val progress = if (target > 0) (km / target).toFloat().coerceIn(0f, 1f) else 0f
            val pct = (progress * 100).roundToInt()
            ring.setProgress(progress, "$pct%", "目标达成")
            tvGoalProgress.text = getString(R.string.mile_summary_goal_progress, km, target)
            tvAvgPace.text = repo.formatPace(min, km)
            // Uses the default locale and one decimal place, so 12.345 is shown as 12.3.
            tvKm.text = String.format("%.1f", km)
            tvMin.text = min.toString()
            tvCount.text = entries.size.toString()
            val hasData = entries.isNotEmpty()
            panelHasData.visibility = if (hasData) View.VISIBLE else View.GONE
            panelEmpty.visibility = if (hasData) View.GONE else View.VISIBLE
            // Newest first by recordedAt, capped at five; a month with fewer entries shows them
            // all.
            val recent = entries.sortedByDescending { it.recordedAt }.take(5)
            // A new adapter is made on every refresh and captures this recent list, so the list
            // always shows the latest load.
            list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                    val v = LayoutInflater.from(parent.context).inflate(R.layout.item_mile_entry, parent, false)
                    return object : RecyclerView.ViewHolder(v) {}
                }

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val e = recent[position]
                    bindRow(holder.itemView, e)
                    // The click opens the detail screen for the entry bound to that row, found by
                    // its id.
                    holder.itemView.setOnClickListener {
                        startActivity(MileEntryDetailActivity.intent(requireContext(), e.id))
                    }
                }

                override fun getItemCount(): Int = recent.size
            }
        }
    }

    /**
     * Fills one list row; the pace is computed from this entry's own minutes and distance through
     * the same repository formatter used for the monthly average.
     */
    private fun bindRow(view: View, e: MileageEntryEntity) {
        view.findViewById<TextView>(R.id.tv_route).text = e.routeName
        view.findViewById<TextView>(R.id.tv_meta).text =
            getString(
                R.string.mile_entry_meta_pace_format,
                e.distanceKm,
                e.minutes,
                repo.formatPace(e.minutes, e.distanceKm),
                e.feeling,
            )
    }
}
