/*
 * Lets the user record or edit an actual run against a stored pace plan: an overall time,
 * per-split paces, a feeling and a note. onCreate binds the views and listeners, then
 * loadInitialData fetches the plan (and the existing log in edit mode) and seeds the shared state.
 * That state is plan, actualTotalSec, actualSplitsSec and feeling; the minute buttons, the time
 * fields and the per-split buttons all change it and then call the render helpers. submitBenchmark
 * validates the fields, then creates or updates the record through the api and closes the screen
 * on success.
 */
package com.mirotro.sporthelper.pace.ui

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.google.android.material.textfield.TextInputEditText
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.pace.data.MockPaceApi
import com.mirotro.sporthelper.pace.data.PaceCalculator
import com.mirotro.sporthelper.pace.data.PaceConstants
import com.mirotro.sporthelper.pace.data.PacePlan
import com.mirotro.sporthelper.util.QuickPicks
import com.mirotro.sporthelper.util.SystemBars

import kotlinx.coroutines.launch

/** 录入本次真实实跑数据。 */
class PaceBenchmarkEditActivity : AppCompatActivity() {

    /**
     * Obtained lazily, so MockPaceApi.get runs only on first use, which is inside loadInitialData
     * or submitBenchmark.
     */
    private val api by lazy { MockPaceApi.get(this) }
    /**
     * Defaults to -1 when the extra is absent, and loadInitialData closes the screen for any value
     * of 0 or below.
     */
    private val planId by lazy { intent.getLongExtra(EXTRA_PLAN_ID, -1L) }
    /**
     * A value above 0 switches the screen to edit mode: the title, the save button text, loading
     * the old log and calling update instead of create.
     */
    private val editLogId by lazy { intent.getLongExtra(EXTRA_LOG_ID, -1L) }

    private var plan: PacePlan? = null
    /**
     * Held in seconds; the buttons, the text watcher and adjustSplit clamp it to 60..40000.
     */
    private var actualTotalSec: Int = 0
    /**
     * Per-km paces in seconds, aligned by index with plan.splits; empty until the plan loads.
     */
    private var actualSplitsSec: MutableList<Int> = mutableListOf()
    /**
     * The default matches the middle quick pick, so a new entry can be saved without touching the
     * picks.
     */
    private var feeling: String = "刚好"

    private lateinit var progressSaving: ProgressBar
    private lateinit var tvPlanRef: TextView
    private lateinit var etMinutes: TextInputEditText
    private lateinit var etSeconds: TextInputEditText
    private lateinit var tvVerdictBadge: TextView
    private lateinit var tvVerdictDetail: TextView
    private lateinit var containerSplits: LinearLayout
    private lateinit var rowFeeling: LinearLayout
    private lateinit var etNote: TextInputEditText
    private lateinit var btnSave: Button

    /**
     * Set while syncTimeFields writes the fields, so the watcher does not re-parse its own output.
     */
    private var suppressSync = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBars.enableEdgeToEdge(this)
        setContentView(R.layout.activity_pace_benchmark_edit)
        SystemBars.applySystemBarInsets(findViewById<View>(R.id.pace_bench_root), true, true)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = getString(if (editLogId > 0) R.string.pace_bench_title_edit else R.string.pace_bench_title_create)
        toolbar.setNavigationOnClickListener { finish() }
        progressSaving = findViewById(R.id.progress_saving)
        tvPlanRef = findViewById(R.id.tv_plan_ref)
        etMinutes = findViewById(R.id.et_actual_minutes)
        etSeconds = findViewById(R.id.et_actual_seconds)
        tvVerdictBadge = findViewById(R.id.tv_verdict_badge)
        tvVerdictDetail = findViewById(R.id.tv_verdict_detail)
        containerSplits = findViewById(R.id.container_bench_splits)
        rowFeeling = findViewById(R.id.row_feeling_picks)
        etNote = findViewById(R.id.et_bench_note)
        btnSave = findViewById(R.id.btn_save_benchmark)
        btnSave.setText(if (editLogId > 0) R.string.pace_bench_save_update else R.string.pace_bench_save)

        // Deselecting yields null, which is stored as an empty string and then blocks
        // submitBenchmark.
        QuickPicks.bindExclusive(rowFeeling, listOf("轻松", "刚好", "吃力"), feeling) { picked ->
            feeling = picked ?: ""
        }

        // Listeners are attached before the plan loads; until then every helper that needs plan
        // returns early.
        setupListeners()
        loadInitialData()
    }

    private fun setupListeners() {
        findViewById<Button>(R.id.btn_min_minus).setOnClickListener {
            // Steps by one minute, e.g. 125 s becomes 65 s, while 100 s would clamp to 60 s.
            // Re-scaling the splits afterwards discards any per-split adjustments.
            actualTotalSec = (actualTotalSec - 60).coerceIn(60, 40000)
            syncTimeFields()
            syncSplitsFromTotal()
        }
        findViewById<Button>(R.id.btn_min_plus).setOnClickListener {
            actualTotalSec = (actualTotalSec + 60).coerceIn(60, 40000)
            syncTimeFields()
            syncSplitsFromTotal()
        }
        findViewById<Button>(R.id.btn_sync_splits).setOnClickListener {
            syncSplitsFromTotal()
            Toast.makeText(this, "已按实跑总用时分配逐公里配速", Toast.LENGTH_SHORT).show()
        }

        // Typing updates only the total and the verdict, not the splits, which stay as they were
        // until the sync button is pressed.
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (suppressSync) return
                val min = etMinutes.text?.toString()?.trim()?.toIntOrNull() ?: 0
                val sec = etSeconds.text?.toString()?.trim()?.toIntOrNull() ?: 0
                val total = min * 60 + sec
                // Totals under a minute are ignored while typing, e.g. a lone "0" in the minutes
                // field. Seconds are not limited here, so 1 min plus 75 s counts as 135 s.
                if (total >= 60) {
                    actualTotalSec = total.coerceIn(60, 40000)
                    renderVerdictPreview()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        etMinutes.addTextChangedListener(watcher)
        etSeconds.addTextChangedListener(watcher)

        btnSave.setOnClickListener { submitBenchmark() }
    }

    private fun loadInitialData() {
        // Without a plan there is nothing to compare against, so the screen closes at once.
        if (planId <= 0) {
            finish()
            return
        }
        progressSaving.visibility = View.VISIBLE
        // Runs in lifecycleScope, so the load is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            val p = api.getPlan(planId)
            if (p == null) {
                progressSaving.visibility = View.GONE
                Toast.makeText(this@PaceBenchmarkEditActivity, "未找到关联配速计划", Toast.LENGTH_SHORT).show()
                finish()
                return@launch
            }
            plan = p
            tvPlanRef.text = getString(
                R.string.pace_bench_ref_format,
                PaceCalculator.distanceLabel(p.targetDistanceKm),
                PaceCalculator.formatDuration(p.targetDurationSec),
                PaceCalculator.formatPace(p.targetPaceSecPerKm)
            )

            if (editLogId > 0) {
                val log = api.getBenchmark(editLogId)
                if (log != null) {
                    actualTotalSec = log.actualTotalSec
                    // Saved splits are reused only if their count still matches the plan's.
                    // Otherwise the plan's splits are scaled to the saved total.
                    actualSplitsSec = if (log.actualSplitsSec.size == p.splits.size) {
                        log.actualSplitsSec.toMutableList()
                    } else {
                        PaceCalculator.scaleSplitsToTotal(p.splits, log.actualTotalSec).toMutableList()
                    }
                    feeling = log.feeling
                    QuickPicks.select(rowFeeling, feeling)
                    etNote.setText(log.note)
                } else {
                    actualTotalSec = p.targetDurationSec
                    actualSplitsSec = p.splits.map { it.targetPaceSec }.toMutableList()
                }
            } else {
                actualTotalSec = p.targetDurationSec
                actualSplitsSec = p.splits.map { it.targetPaceSec }.toMutableList()
            }
            progressSaving.visibility = View.GONE
            syncTimeFields()
            renderVerdictPreview()
            renderSplitsEditor()
        }
    }

    /**
     * Writes the total back to the fields, e.g. 1505 s becomes "25" and "05".
     */
    private fun syncTimeFields() {
        suppressSync = true
        etMinutes.setText((actualTotalSec / 60).toString())
        etSeconds.setText(String.format("%02d", actualTotalSec % 60))
        suppressSync = false
    }

    /**
     * Redistributes the current total across the plan's splits, then redraws both the verdict and
     * the split rows.
     */
    private fun syncSplitsFromTotal() {
        val p = plan ?: return
        actualSplitsSec = PaceCalculator.scaleSplitsToTotal(p.splits, actualTotalSec).toMutableList()
        renderVerdictPreview()
        renderSplitsEditor()
    }

    private fun renderVerdictPreview() {
        val p = plan ?: return
        // The verdict and the signed difference come from comparing the actual total with the
        // plan's target duration.
        val (verdict, deltaSec) = PaceCalculator.computeVerdict(actualTotalSec, p.targetDurationSec)
        // The average pace is derived from the plan distance and the actual total, not from the
        // split values.
        val paceSec = PaceCalculator.computeTargetPaceSec(p.targetDistanceKm, actualTotalSec)
        tvVerdictBadge.text = PaceCalculator.verdictLabel(verdict)
        applyVerdictStyle(tvVerdictBadge, verdict)
        tvVerdictDetail.text = "均速 ${PaceCalculator.formatPace(paceSec)} · ${PaceCalculator.formatDelta(deltaSec)}"
    }

    /**
     * Rebuilds every row from scratch on each change. Each button's listener captures its row
     * index for adjustSplit.
     */
    private fun renderSplitsEditor() {
        val p = plan ?: return
        containerSplits.removeAllViews()
        val inflater = LayoutInflater.from(this)
        p.splits.forEachIndexed { index, item ->
            val actualSec = actualSplitsSec.getOrElse(index) { item.targetPaceSec }
            // Positive means slower than target. A missing actual entry falls back to the target,
            // giving zero.
            val diffSec = actualSec - item.targetPaceSec
            val row = inflater.inflate(R.layout.item_pace_benchmark_split_edit, containerSplits, false)
            // Splits of about a full kilometre show their index; a shorter final segment is
            // labelled as a sprint with its length.
            row.findViewById<TextView>(R.id.tv_split_km).text = if (item.segmentKm >= 0.99) "第 ${item.kmIndex} 公里" else "冲刺 ${item.segmentKm} km"
            row.findViewById<TextView>(R.id.tv_split_target_delta).text = "目标 ${PaceCalculator.formatPaceCompact(item.targetPaceSec)} · ${PaceCalculator.formatSplitDeltaShort(diffSec)}"
            row.findViewById<TextView>(R.id.tv_split_actual_pace).text = PaceCalculator.formatPaceCompact(actualSec)

            row.findViewById<Button>(R.id.btn_split_faster).setOnClickListener {
                adjustSplit(index, -5)
            }
            row.findViewById<Button>(R.id.btn_split_slower).setOnClickListener {
                adjustSplit(index, 5)
            }
            containerSplits.addView(row)
        }
    }

    /**
     * Each tap moves one split by 5 s, clamped to 150..1200 s/km, e.g. 300 becomes 295 on
     * "faster".
     */
    private fun adjustSplit(index: Int, deltaSec: Int) {
        val p = plan ?: return
        if (index < 0 || index >= actualSplitsSec.size) return
        actualSplitsSec[index] = (actualSplitsSec[index] + deltaSec).coerceIn(150, 1200)
        // The total is recomputed from all splits, replacing any typed total. The fields are then
        // rewritten under suppressSync.
        actualTotalSec = PaceCalculator.computeActualSplitsDurationSec(p.splits, actualSplitsSec)
            .coerceIn(60, 40000)
        syncTimeFields()
        renderVerdictPreview()
        renderSplitsEditor()
    }

    /**
     * Only the fast and slow verdicts get their own colours; any other value uses the on-target
     * pair.
     */
    private fun applyVerdictStyle(badge: TextView, verdict: String) {
        val (bgRes, textRes) = when (verdict) {
            PaceConstants.VERDICT_FAST -> R.color.verdict_fast_bg to R.color.verdict_fast_text
            PaceConstants.VERDICT_SLOW -> R.color.verdict_slow_bg to R.color.verdict_slow_text
            else -> R.color.verdict_target_bg to R.color.verdict_target_text
        }
        badge.setTextColor(ContextCompat.getColor(this, textRes))
        // A fresh rounded background is built on each call, so the colour always matches the
        // current verdict.
        badge.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = resources.getDimension(R.dimen.radius_sm)
            setColor(ContextCompat.getColor(this@PaceBenchmarkEditActivity, bgRes))
        }
    }

    private fun submitBenchmark() {
        // Minutes are required, while blank seconds count as 0. This check is stricter than the
        // watcher, requiring 0..59 seconds.
        val min = etMinutes.text?.toString()?.trim()?.toIntOrNull()
        val sec = etSeconds.text?.toString()?.trim()?.toIntOrNull() ?: 0
        if (min == null || sec !in 0..59) {
            Toast.makeText(this, "请输入有效的分钟与 0~59 秒", Toast.LENGTH_SHORT).show()
            return
        }
        val total = min * 60 + sec
        // Repeats the watcher's 60..40000 s range, because the fields may hold text the watcher
        // ignored.
        if (total !in 60..40000) {
            Toast.makeText(this, "实跑总用时需在 1 分钟 ~ 11 小时之间", Toast.LENGTH_SHORT).show()
            return
        }
        // Blank only when the user has deselected every feeling pick.
        if (feeling.isBlank()) {
            Toast.makeText(this, "请选择本次实跑体感", Toast.LENGTH_SHORT).show()
            return
        }
        // The splits sent are whatever actualSplitsSec holds; they are not rescaled to the typed
        // total here.
        val note = etNote.text?.toString()?.trim().orEmpty()
        progressSaving.visibility = View.VISIBLE
        // Disabled while the request runs to stop a second submission, then re-enabled whatever
        // the result.
        btnSave.isEnabled = false
        lifecycleScope.launch {
            val result = if (editLogId > 0) {
                api.updateBenchmark(editLogId, planId, total, actualSplitsSec, feeling, note)
            } else {
                api.createBenchmark(planId, total, actualSplitsSec, feeling, note)
            }
            progressSaving.visibility = View.GONE
            btnSave.isEnabled = true
            result.onSuccess {
                Toast.makeText(this@PaceBenchmarkEditActivity, R.string.pace_bench_saved, Toast.LENGTH_SHORT).show()
                finish()
            }.onFailure { e ->
                Toast.makeText(this@PaceBenchmarkEditActivity, e.message ?: "保存失败，请检查输入", Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        private const val EXTRA_PLAN_ID = "plan_id"
        private const val EXTRA_LOG_ID = "log_id"

        /**
         * Leaves out the log id, so editLogId reads -1 and the screen opens in create mode.
         */
        fun createIntent(context: Context, planId: Long): Intent =
            Intent(context, PaceBenchmarkEditActivity::class.java)
                .putExtra(EXTRA_PLAN_ID, planId)

        /**
         * Passing a log id above 0 opens the screen in edit mode for that record.
         */
        fun editIntent(context: Context, planId: Long, logId: Long): Intent =
            Intent(context, PaceBenchmarkEditActivity::class.java)
                .putExtra(EXTRA_PLAN_ID, planId)
                .putExtra(EXTRA_LOG_ID, logId)
    }
}
