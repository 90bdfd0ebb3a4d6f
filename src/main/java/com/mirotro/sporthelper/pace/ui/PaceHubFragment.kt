/*
 * Shows the pace-training hub. Each time the view is created, resumed or unhidden, it fetches the
 * plan list from the pace API and switches between an empty panel and a plans panel. The first
 * plan fills a detail card, including its latest benchmark, and the remaining plans go to a
 * private RecyclerView adapter. All views are looked up once in onViewCreated and stored in
 * lateinit fields, so loadPlans may only run after that lookup. Buttons and rows open the plan
 * edit, plan detail, benchmark edit and reading library screens.
 */
package com.mirotro.sporthelper.pace.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.mileage.ui.MileageTabArt
import com.mirotro.sporthelper.mileage.ui.bindMileageTab
import com.mirotro.sporthelper.mileage.ui.ReadLibraryActivity
import com.mirotro.sporthelper.pace.data.MockPaceApi
import com.mirotro.sporthelper.pace.data.PaceCalculator
import com.mirotro.sporthelper.pace.data.PacePlan

import kotlinx.coroutines.launch

class PaceHubFragment : Fragment(R.layout.fragment_pace_hub) {

    /**
     * Created lazily because requireContext throws before the fragment is attached, and the first
     * access happens inside loadPlans.
     */
    private val api by lazy { MockPaceApi.get(requireContext()) }

    private lateinit var progress: ProgressBar
    private lateinit var emptyPanel: View
    private lateinit var plansPanel: View
    private lateinit var tvActiveTitle: TextView
    private lateinit var tvActiveStrategy: TextView
    private lateinit var tvActivePace: TextView
    private lateinit var tvActiveGoal: TextView
    private lateinit var tvActiveZonesSummary: TextView
    private lateinit var tvActiveBenchmarkStatus: TextView
    private lateinit var btnActiveDetail: Button
    private lateinit var btnActiveBenchmark: Button
    private lateinit var tvMorePlansTitle: TextView
    private lateinit var listPlans: RecyclerView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindMileageTab(MileageTabArt.Pace)
        progress = view.findViewById(R.id.progress_pace)
        emptyPanel = view.findViewById(R.id.panel_empty_pace)
        plansPanel = view.findViewById(R.id.panel_has_plans)
        tvActiveTitle = view.findViewById(R.id.tv_active_title)
        tvActiveStrategy = view.findViewById(R.id.tv_active_strategy)
        tvActivePace = view.findViewById(R.id.tv_active_pace)
        tvActiveGoal = view.findViewById(R.id.tv_active_goal)
        tvActiveZonesSummary = view.findViewById(R.id.tv_active_zones_summary)
        tvActiveBenchmarkStatus = view.findViewById(R.id.tv_active_benchmark_status)
        btnActiveDetail = view.findViewById(R.id.btn_active_detail)
        btnActiveBenchmark = view.findViewById(R.id.btn_active_benchmark)
        tvMorePlansTitle = view.findViewById(R.id.tv_more_plans_title)
        listPlans = view.findViewById(R.id.list_pace_plans)
        listPlans.layoutManager = LinearLayoutManager(requireContext())

        view.findViewById<View>(R.id.card_encyc_banner).setOnClickListener {
            startActivity(ReadLibraryActivity.intent(requireContext()))
        }
        view.findViewById<Button>(R.id.btn_create_first_plan).setOnClickListener {
            startActivity(PacePlanEditActivity.createIntent(requireContext()))
        }
        view.findViewById<Button>(R.id.btn_add_plan).setOnClickListener {
            startActivity(PacePlanEditActivity.createIntent(requireContext()))
        }

        // Runs only after every lateinit field above has been assigned; the loaded data is filled
        // straight into those fields.
        loadPlans()
    }

    override fun onResume() {
        super.onResume()
        // Reloads when returning from the edit or detail screens so that new or changed plans
        // appear. The null check skips the call when no view exists, because the view fields would
        // then be unset.
        if (view != null) loadPlans()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A fragment shown or hidden by a transaction does not get onResume, so it reloads here
        // when it becomes visible again.
        if (!hidden && view != null) {
            loadPlans()
        }
    }

    private fun loadPlans() {
        progress.visibility = View.VISIBLE
        // The coroutine belongs to the view lifecycle and is cancelled when the view is destroyed,
        // so it never writes to views that no longer exist.
        viewLifecycleOwner.lifecycleScope.launch {
            val plans = api.fetchPlans()
            // Hidden once the fetch returns, whether the list is empty or not.
            progress.visibility = View.GONE
            if (plans.isEmpty()) {
                emptyPanel.visibility = View.VISIBLE
                plansPanel.visibility = View.GONE
                return@launch
            }
            emptyPanel.visibility = View.GONE
            plansPanel.visibility = View.VISIBLE
            // The first plan is shown as the active one; the others go into the list below.
            val active = plans.first()
            // A second suspending call, made only for the active plan; if it returns null, the
            // card shows the no-benchmark text.
            val latest = api.latestBenchmark(active.id)
            tvActiveTitle.text = active.title
            tvActiveStrategy.text = PaceCalculator.strategyLabel(active.strategyMode)
            tvActivePace.text = PaceCalculator.formatPace(active.targetPaceSecPerKm)
            tvActiveGoal.text =
                PaceCalculator.distanceLabel(active.targetDistanceKm) + " · " +
                    PaceCalculator.formatDuration(active.targetDurationSec)
            // Builds one line per zone, with the minimum in compact format and the maximum in full
            // format; three zones give three lines.
            tvActiveZonesSummary.text =
                active.zones.joinToString("\n") { zone ->
                    "${zone.name}：${PaceCalculator.formatPaceCompact(zone.minPaceSec)} ~ " +
                        PaceCalculator.formatPace(zone.maxPaceSec)
                }
            tvActiveBenchmarkStatus.text =
                if (latest == null) {
                    getString(R.string.pace_hub_no_benchmark)
                } else {
                    getString(
                        R.string.pace_hub_latest_benchmark,
                        PaceCalculator.verdictLabel(latest.verdict),
                        PaceCalculator.formatDelta(latest.deltaSec),
                    )
                }
            // Listeners are replaced on every load and capture this load's first plan, so a tap
            // always opens the plan currently shown.
            btnActiveDetail.setOnClickListener {
                startActivity(PacePlanDetailActivity.intent(requireContext(), active.id))
            }
            btnActiveBenchmark.setOnClickListener {
                startActivity(PaceBenchmarkEditActivity.createIntent(requireContext(), active.id))
            }
            // With a single plan, drop(1) gives an empty list, which hides both the "more plans"
            // title and the list.
            val rest = plans.drop(1)
            tvMorePlansTitle.visibility = if (rest.isEmpty()) View.GONE else View.VISIBLE
            listPlans.visibility = if (rest.isEmpty()) View.GONE else View.VISIBLE
            // A new adapter is created on each load instead of updating the old one, so the list
            // always matches the latest fetch.
            listPlans.adapter = PlanAdapter(rest) { plan ->
                startActivity(PacePlanDetailActivity.intent(requireContext(), plan.id))
            }
        }
    }

    /**
     * Holds a fixed snapshot of plans and passes row taps to the callback supplied by the
     * fragment.
     */
    private class PlanAdapter(
        private val items: List<PacePlan>,
        private val onClick: (PacePlan) -> Unit,
    ) : RecyclerView.Adapter<PlanAdapter.VH>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_pace_plan, parent, false)
            return VH(v)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val plan = items[position]
            holder.title.text = plan.title
            // Combines distance, target duration and strategy into one meta line; the pace is
            // shown separately below.
            holder.meta.text =
                PaceCalculator.distanceLabel(plan.targetDistanceKm) +
                    " · 目标 " +
                    PaceCalculator.formatDuration(plan.targetDurationSec) +
                    " · " +
                    PaceCalculator.strategyLabel(plan.strategyMode)
            holder.pace.text = PaceCalculator.formatPace(plan.targetPaceSecPerKm)
            // Set again on every bind because holders are recycled, which ties each tap to the
            // plan at the current position.
            holder.itemView.setOnClickListener { onClick(plan) }
        }

        override fun getItemCount() = items.size

        /**
         * Looks up the three text views once, when the holder is created, so binding does not
         * repeat findViewById.
         */
        class VH(v: View) : RecyclerView.ViewHolder(v) {
            val title: TextView = v.findViewById(R.id.tv_plan_title)
            val meta: TextView = v.findViewById(R.id.tv_plan_meta)
            val pace: TextView = v.findViewById(R.id.tv_plan_pace)
        }
    }
}
