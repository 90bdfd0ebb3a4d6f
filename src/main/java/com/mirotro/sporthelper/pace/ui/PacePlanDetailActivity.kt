/*
 * Shows one pace plan, picked by the id in the launching intent: a strategy header, pace-zone
 * rows, a split ladder with running elapsed time, and post-run benchmark records compared split by
 * split with the plan. The plan and its benchmarks are fetched again from the api on every
 * onResume, so changes made in the edit screens opened from the menu or buttons show up on return.
 * Loading runs in lifecycleScope in a fixed order: fetch the plan, then its benchmarks, then
 * render both. A missing plan or a non-positive id closes the screen. Deleting the plan also
 * closes it, while deleting a benchmark reloads the detail.
 */
package com.mirotro.sporthelper.pace.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import android.graphics.drawable.GradientDrawable

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.pace.data.MockPaceApi
import com.mirotro.sporthelper.pace.data.PaceBenchmarkLog
import com.mirotro.sporthelper.pace.data.PaceCalculator
import com.mirotro.sporthelper.pace.data.PaceConstants
import com.mirotro.sporthelper.pace.data.PacePlan
import com.mirotro.sporthelper.util.SystemBars

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.roundToInt

import kotlinx.coroutines.launch

/** 配速计划详情：运行策略、分段配速阶梯、跑后对标记录 */
class PacePlanDetailActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_PLAN_ID = "plan_id"

        /**
         * Callers should build the launch intent here, so the id is stored under the same key that
         * planId reads back.
         */
        fun intent(context: Context, planId: Long): Intent =
            Intent(context, PacePlanDetailActivity::class.java).putExtra(EXTRA_PLAN_ID, planId)
    }

    private val api by lazy { MockPaceApi.get(this) }
    /**
     * Falls back to -1 when the extra is absent, and loadDetail treats any id of zero or below as
     * invalid and finishes.
     */
    private val planId by lazy { intent.getLongExtra(EXTRA_PLAN_ID, -1L) }

    /**
     * Bound in onCreate, so any use before onCreate throws because lateinit is not yet set.
     */
    private lateinit var progress: ProgressBar
    private lateinit var tvStrategyBadge: TextView
    private lateinit var tvPlanDistance: TextView
    private lateinit var tvPlanTitle: TextView
    private lateinit var tvTargetPace: TextView
    private lateinit var tvTargetDuration: TextView
    private lateinit var tvPlanNote: TextView
    private lateinit var containerZones: LinearLayout
    private lateinit var containerSplits: LinearLayout
    private lateinit var cardBenchmarksEmpty: View
    private lateinit var containerBenchmarks: LinearLayout

    /**
     * Set only after a plan has loaded and just before it is rendered.
     */
    private var currentPlan: PacePlan? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBars.enableEdgeToEdge(this)
        setContentView(R.layout.activity_pace_plan_detail)

        val root = findViewById<View>(R.id.pace_detail_root)
        SystemBars.applySystemBarInsets(root, true, true)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The toolbar's navigation icon simply closes this screen.
        toolbar.setNavigationOnClickListener { finish() }

        progress = findViewById(R.id.progress_detail)
        tvStrategyBadge = findViewById(R.id.tv_strategy_badge)
        tvPlanDistance = findViewById(R.id.tv_plan_distance)
        tvPlanTitle = findViewById(R.id.tv_plan_title)
        tvTargetPace = findViewById(R.id.tv_target_pace)
        tvTargetDuration = findViewById(R.id.tv_target_duration)
        tvPlanNote = findViewById(R.id.tv_plan_note)
        containerZones = findViewById(R.id.container_zones)
        containerSplits = findViewById(R.id.container_splits)
        cardBenchmarksEmpty = findViewById(R.id.card_benchmarks_empty)
        containerBenchmarks = findViewById(R.id.container_benchmarks)

        // A benchmark added here appears on return, because onResume calls loadDetail again.
        findViewById<Button>(R.id.btn_add_benchmark).setOnClickListener {
            startActivity(PaceBenchmarkEditActivity.createIntent(this, planId))
        }
    }

    /**
     * Reloading on each resume keeps the screen in sync with the edit and benchmark screens it
     * launches.
     */
    override fun onResume() {
        super.onResume()
        loadDetail()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_pace_plan, menu)
        return true
    }

    /**
     * Edit opens the plan editor for the same id. Delete asks for confirmation first, and any
     * other item goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_edit_plan -> {
            startActivity(PacePlanEditActivity.editIntent(this, planId))
            true
        }
        R.id.action_delete_plan -> {
            confirmDeletePlan()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    private fun loadDetail() {
        // An invalid id closes the screen before any request is made.
        if (planId <= 0) {
            finish()
            return
        }
        progress.visibility = View.VISIBLE
        // lifecycleScope cancels this load if the activity is destroyed, and its view updates run
        // on the main thread.
        lifecycleScope.launch {
            val plan = api.getPlan(planId)
            // A plan deleted elsewhere leaves nothing to show, so the user gets a short notice and
            // the screen closes.
            if (plan == null) {
                progress.visibility = View.GONE
                Toast.makeText(this@PacePlanDetailActivity, "配速计划已不存在", Toast.LENGTH_SHORT).show()
                finish()
                return@launch
            }
            // Benchmarks are requested only once the plan exists, and the progress bar stays up
            // until both have arrived.
            val benchmarks = api.fetchBenchmarks(planId)
            progress.visibility = View.GONE
            currentPlan = plan
            renderPlan(plan)
            renderBenchmarks(plan, benchmarks)
        }
    }

    private fun renderPlan(plan: PacePlan) {
        tvStrategyBadge.text = "${PaceCalculator.strategyLabel(plan.strategyMode)}策略"
        tvPlanDistance.text = PaceCalculator.distanceLabel(plan.targetDistanceKm)
        tvPlanTitle.text = plan.title
        tvTargetPace.text = PaceCalculator.formatPace(plan.targetPaceSecPerKm)
        tvTargetDuration.text = PaceCalculator.formatDuration(plan.targetDurationSec)
        // A blank note hides its view instead of showing an empty line.
        tvPlanNote.visibility = if (plan.note.isNotBlank()) View.VISIBLE else View.GONE
        tvPlanNote.text = plan.note

        val inflater = LayoutInflater.from(this)
        // The containers are cleared first because rendering runs on every resume; without this,
        // rows would pile up on each return.
        containerZones.removeAllViews()
        plan.zones.forEach { zone ->
            val row = inflater.inflate(R.layout.item_pace_zone_row, containerZones, false)
            row.findViewById<TextView>(R.id.tv_zone_name).text = zone.name
            row.findViewById<TextView>(R.id.tv_zone_range).text =
                "${PaceCalculator.formatPaceCompact(zone.minPaceSec)} ~ ${PaceCalculator.formatPace(zone.maxPaceSec)}"
            row.findViewById<TextView>(R.id.tv_zone_desc).text = zone.description
            containerZones.addView(row)
        }

        containerSplits.removeAllViews()
        // Running elapsed time in seconds. Each split adds its pace times its length, rounded. For
        // example, 300 s/km over 1.0 km adds 300, and 290 s/km over 0.195 km adds 56.55, which
        // rounds to 57.
        var cumulative = 0
        plan.splits.forEachIndexed { index, split ->
            cumulative += (split.targetPaceSec * split.segmentKm).roundToInt()
            val row = inflater.inflate(R.layout.item_pace_split_row, containerSplits, false)
            row.findViewById<TextView>(R.id.tv_split_km).text =
                if (split.segmentKm >= 0.99) "第 ${split.kmIndex} 公里" else "冲刺 ${split.segmentKm} km"
            row.findViewById<TextView>(R.id.tv_split_pace).text =
                PaceCalculator.formatPace(split.targetPaceSec)
            row.findViewById<TextView>(R.id.tv_split_cumulative).text =
                "累计 ${PaceCalculator.formatDuration(cumulative)}"
            containerSplits.addView(row)
            // Dividers go only between rows, never after the last one.
            if (index < plan.splits.lastIndex) {
                containerSplits.addView(createHairline())
            }
        }
    }

    private fun renderBenchmarks(plan: PacePlan, benchmarks: List<PaceBenchmarkLog>) {
        containerBenchmarks.removeAllViews()
        // The empty-state card shows only when there are no benchmarks. Rows are cleared either
        // way, so a deleted last benchmark leaves no stale row.
        cardBenchmarksEmpty.visibility = if (benchmarks.isEmpty()) View.VISIBLE else View.GONE
        if (benchmarks.isEmpty()) return

        val inflater = LayoutInflater.from(this)
        // One formatter is created per render and shared by every row, using the device locale.
        val dateFormat = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())

        benchmarks.forEach { bench ->
            val row = inflater.inflate(R.layout.item_pace_benchmark, containerBenchmarks, false)
            val tvVerdict = row.findViewById<TextView>(R.id.tv_bench_verdict)
            val tvDelta = row.findViewById<TextView>(R.id.tv_bench_delta)
            val tvTime = row.findViewById<TextView>(R.id.tv_bench_time)
            val tvSummary = row.findViewById<TextView>(R.id.tv_bench_summary)
            val tvSplitsDetail = row.findViewById<TextView>(R.id.tv_bench_splits_detail)
            val tvNote = row.findViewById<TextView>(R.id.tv_bench_note)

            tvVerdict.text = PaceCalculator.verdictLabel(bench.verdict)
            applyVerdictStyle(tvVerdict, bench.verdict)
            tvDelta.text = PaceCalculator.formatDelta(bench.deltaSec)
            tvTime.text = dateFormat.format(Date(bench.recordedAt))
            tvSummary.text =
                "实际 ${PaceCalculator.formatDuration(bench.actualTotalSec)} · " +
                    "均速 ${PaceCalculator.formatPace(bench.actualAvgPaceSec)} · 体感 ${bench.feeling}"

            // One entry per planned split. The actual pace minus the target gives delta, so slower
            // than planned comes out positive: an actual 312 s against a target of 300 s gives
            // +12.
            val detailParts = plan.splits.mapIndexed { index, split ->
                val actual = bench.actualSplitsSec.getOrElse(index) { bench.actualAvgPaceSec }
                val delta = actual - split.targetPaceSec
                val label = if (split.segmentKm >= 0.99) "${split.kmIndex}km" else "${split.segmentKm}km"
                "$label ${PaceCalculator.formatPaceCompact(actual)}(${PaceCalculator.formatSplitDeltaShort(delta)})"
            }
            tvSplitsDetail.text = detailParts.joinToString("  ·  ")

            if (bench.note.isNotBlank()) {
                tvNote.visibility = View.VISIBLE
                tvNote.text = "小结：${bench.note}"
            } else {
                tvNote.visibility = View.GONE
            }

            // The edit screen gets both the plan id and the log id, so it can reload this record
            // in the context of its plan.
            row.findViewById<Button>(R.id.btn_bench_edit).setOnClickListener {
                startActivity(PaceBenchmarkEditActivity.editIntent(this@PacePlanDetailActivity, plan.id, bench.id))
            }
            row.findViewById<Button>(R.id.btn_bench_delete).setOnClickListener {
                confirmDeleteBenchmark(bench.id)
            }
            containerBenchmarks.addView(row)
        }
    }

    /**
     * Fast and slow verdicts get their own colour pairs, and any other verdict string uses the
     * on-target colours.
     */
    private fun applyVerdictStyle(tv: TextView, verdict: String) {
        val (bg, fg) = when (verdict) {
            PaceConstants.VERDICT_FAST -> R.color.verdict_fast_bg to R.color.verdict_fast_text
            PaceConstants.VERDICT_SLOW -> R.color.verdict_slow_bg to R.color.verdict_slow_text
            else -> R.color.verdict_target_bg to R.color.verdict_target_text
        }
        tv.setTextColor(ContextCompat.getColor(this, fg))
        // Each label gets a new rounded background drawable, so the colour set for one row does
        // not affect another.
        tv.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = resources.getDimension(R.dimen.radius_sm)
            setColor(ContextCompat.getColor(this@PacePlanDetailActivity, bg))
        }
    }

    /**
     * After the deletion finishes, the screen closes without reloading, since the plan no longer
     * exists.
     */
    private fun confirmDeletePlan() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.pace_detail_delete_title)
            .setMessage(R.string.pace_detail_delete_msg)
            .setNegativeButton(R.string.common_cancel, null)
            .setPositiveButton(R.string.record_delete_confirm_action) { _, _ ->
                progress.visibility = View.VISIBLE
                // The progress bar stays visible until the delete call returns.
                lifecycleScope.launch {
                    api.deletePlan(planId)
                    progress.visibility = View.GONE
                    Toast.makeText(this@PacePlanDetailActivity, R.string.pace_detail_deleted, Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
            .show()
    }

    private fun confirmDeleteBenchmark(logId: Long) {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.pace_bench_delete_title)
            .setMessage(R.string.pace_bench_delete_msg)
            .setNegativeButton(R.string.common_cancel, null)
            .setPositiveButton(R.string.record_delete_confirm_action) { _, _ ->
                progress.visibility = View.VISIBLE
                // After the deletion, loadDetail fetches everything again, and that reload is what
                // hides the progress bar shown above.
                lifecycleScope.launch {
                    api.deleteBenchmark(logId)
                    Toast.makeText(this@PacePlanDetailActivity, R.string.pace_bench_deleted, Toast.LENGTH_SHORT).show()
                    loadDetail()
                }
            }
            .show()
    }

    /**
     * A thin full-width view used as a divider between split rows. Its height and colour come from
     * resources.
     */
    private fun createHairline(): View = View(this).apply {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(R.dimen.divider_height),
        )
        setBackgroundColor(ContextCompat.getColor(this@PacePlanDetailActivity, R.color.hairline_divider))
    }
}
