/*
 * Screen for creating or editing a pace plan. It holds the chosen distance, target duration,
 * strategy mode and split list as mutable state. Each input updates that state and then calls
 * regenerateSplitsAndRefresh, which rebuilds the splits, or renderPreviewAndSplits, which only
 * redraws them. The inputs are the distance and strategy segment rows, the minute buttons, the
 * time fields and the per-split buttons. suppressTextSync is raised around text the code sets
 * itself, so the text watchers ignore it. A positive plan id switches to edit mode: the plan is
 * loaded in a coroutine and saved with updatePlan, while create mode uses createPlan and then
 * opens the detail screen.
 */
package com.mirotro.sporthelper.pace.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope

import com.google.android.material.textfield.TextInputEditText
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.pace.data.MockPaceApi
import com.mirotro.sporthelper.pace.data.PaceCalculator
import com.mirotro.sporthelper.pace.data.PaceConstants
import com.mirotro.sporthelper.pace.data.SplitStrategyItem
import com.mirotro.sporthelper.util.SegmentFilters
import com.mirotro.sporthelper.util.SystemBars

import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * 创建 / 编辑配速计划：目标时间输入、预览联动、分段调速、保存。
 */
class PacePlanEditActivity : AppCompatActivity() {

    /**
     * Resolved lazily so MockPaceApi.get receives the activity after it exists; first touched in
     * loadExistingPlan or submitPlan.
     */
    private val api: MockPaceApi by lazy { MockPaceApi.get(this) }

    private lateinit var toolbar: Toolbar
    private lateinit var progressSaving: ProgressBar
    private lateinit var etPlanTitle: TextInputEditText
    private lateinit var rowDistancePicks: LinearLayout
    private lateinit var etMinutes: TextInputEditText
    private lateinit var etSeconds: TextInputEditText
    private lateinit var tvPreviewTargetPace: TextView
    private lateinit var tvPreviewTotalTime: TextView
    private lateinit var containerZonesPreview: LinearLayout
    private lateinit var rowStrategyPicks: LinearLayout
    private lateinit var containerSplitsEdit: LinearLayout
    private lateinit var etPlanNote: TextInputEditText
    private lateinit var btnSave: Button

    /**
     * Reads -1 when the extra is absent (createIntent); every check uses > 0, so zero or negative
     * ids mean create mode.
     */
    private val editPlanId by lazy { intent.getLongExtra(EXTRA_PLAN_ID, -1L) }

    private var selectedDistanceKm: Double = 5.0
    /**
     * Default 25 minutes equals what defaultSecondsForDistance returns for the default 5.0 km (5.0
     * <= 6.5 gives 1500 s).
     */
    private var targetDurationSec: Int = 25 * 60
    private var strategyMode: String = PaceConstants.STRATEGY_UNIFORM
    /**
     * Replaced wholesale whenever splits are regenerated; only adjustSplitPace edits entries in
     * place.
     */
    private var splits: MutableList<SplitStrategyItem> = mutableListOf()
    /**
     * True while code writes into the text fields, so the watchers skip that change instead of
     * feeding it back into the state or the title flag.
     */
    private var suppressTextSync = false
    /**
     * Once true, regenerateSplitsAndRefresh stops overwriting the title with the generated
     * default.
     */
    private var titleEditedManually = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBars.enableEdgeToEdge(this)
        setContentView(R.layout.activity_pace_plan_edit)

        val root = findViewById<View>(R.id.pace_edit_root)
        SystemBars.applySystemBarInsets(root, top = true, bottom = true)

        toolbar = findViewById(R.id.toolbar)
        progressSaving = findViewById(R.id.progress_saving)
        etPlanTitle = findViewById(R.id.et_plan_title)
        rowDistancePicks = findViewById(R.id.row_distance_picks)
        etMinutes = findViewById(R.id.et_minutes)
        etSeconds = findViewById(R.id.et_seconds)
        tvPreviewTargetPace = findViewById(R.id.tv_preview_target_pace)
        tvPreviewTotalTime = findViewById(R.id.tv_preview_total_time)
        containerZonesPreview = findViewById(R.id.container_zones_preview)
        rowStrategyPicks = findViewById(R.id.row_strategy_picks)
        containerSplitsEdit = findViewById(R.id.container_splits_edit)
        etPlanNote = findViewById(R.id.et_plan_note)
        btnSave = findViewById(R.id.btn_save_plan)

        toolbar.setNavigationOnClickListener { finish() }
        toolbar.title = getString(
            if (editPlanId > 0L) R.string.pace_edit_title_update else R.string.pace_edit_title_create
        )
        btnSave.setText(
            if (editPlanId > 0L) R.string.pace_edit_save_update else R.string.pace_edit_save
        )

        // Watchers are attached first; in create mode the fields are then filled with 25 and "00",
        // and the default title and preview are produced.
        setupInputs()
        if (editPlanId > 0L) {
            loadExistingPlan()
        } else {
            syncTimeFieldsFromDuration()
            regenerateSplitsAndRefresh()
        }
    }

    private fun setupInputs() {
        val distanceLabels = PaceCalculator.PRESET_DISTANCES.map { PaceCalculator.distanceLabel(it) }
        // The callback maps the tapped label back to a preset distance by comparing labels; an
        // unmatched label leaves the state untouched.
        SegmentFilters.bind(
            rowDistancePicks,
            distanceLabels,
            PaceCalculator.distanceLabel(selectedDistanceKm)
        ) { label ->
            val d = PaceCalculator.PRESET_DISTANCES.firstOrNull { PaceCalculator.distanceLabel(it) == label }
                ?: return@bind
            selectedDistanceKm = d
            // Only in create mode does a new distance reset the duration to that distance's
            // default; when editing, the duration stays, so the pace changes instead.
            if (editPlanId <= 0L) {
                targetDurationSec = defaultSecondsForDistance(d)
                syncTimeFieldsFromDuration()
            }
            // Custom-edited splits are dropped on a distance change: the mode reverts to uniform
            // and the highlighted segment follows before the splits are regenerated.
            if (strategyMode == PaceConstants.STRATEGY_CUSTOM) {
                strategyMode = PaceConstants.STRATEGY_UNIFORM
                SegmentFilters.select(rowStrategyPicks, PaceCalculator.strategyLabel(strategyMode))
            }
            regenerateSplitsAndRefresh()
        }

        val strategyModes = listOf(PaceConstants.STRATEGY_UNIFORM, PaceConstants.STRATEGY_NEGATIVE, PaceConstants.STRATEGY_CUSTOM)
        val strategyLabels = strategyModes.map { PaceCalculator.strategyLabel(it) }
        SegmentFilters.bind(
            rowStrategyPicks,
            strategyLabels,
            PaceCalculator.strategyLabel(strategyMode)
        ) { label ->
            val mode = strategyModes.firstOrNull { PaceCalculator.strategyLabel(it) == label } ?: PaceConstants.STRATEGY_UNIFORM
            strategyMode = mode
            // Picking custom keeps the current splits as the editable starting point; this path
            // does not touch the title.
            if (mode != PaceConstants.STRATEGY_CUSTOM) {
                splits = PaceCalculator.generateSplits(
                    selectedDistanceKm, targetDurationSec, mode
                ).toMutableList()
            }
            renderPreviewAndSplits()
        }

        findViewById<Button>(R.id.btn_min_minus).setOnClickListener {
            // Steps by one minute, clamped to 3 min..10 h; at 180 s a minus tap stays at 180.
            targetDurationSec = (targetDurationSec - 60).coerceIn(3 * 60, 10 * 3600)
            syncTimeFieldsFromDuration()
            // Both branches regenerate; in custom mode the strategy is first switched back to
            // uniform so the new splits are generated evenly.
            if (strategyMode != PaceConstants.STRATEGY_CUSTOM) {
                regenerateSplitsAndRefresh()
            } else {
                strategyMode = PaceConstants.STRATEGY_UNIFORM
                SegmentFilters.select(rowStrategyPicks, PaceCalculator.strategyLabel(strategyMode))
                regenerateSplitsAndRefresh()
            }
        }
        findViewById<Button>(R.id.btn_min_plus).setOnClickListener {
            targetDurationSec = (targetDurationSec + 60).coerceIn(3 * 60, 10 * 3600)
            syncTimeFieldsFromDuration()
            if (strategyMode != PaceConstants.STRATEGY_CUSTOM) {
                regenerateSplitsAndRefresh()
            } else {
                strategyMode = PaceConstants.STRATEGY_UNIFORM
                SegmentFilters.select(rowStrategyPicks, PaceCalculator.strategyLabel(strategyMode))
                regenerateSplitsAndRefresh()
            }
        }

        // One watcher serves both time fields and always reads both of them.
        val timeWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (suppressTextSync) return
                // A blank or non-numeric field counts as 0, and seconds are not capped at 59 here:
                // 1 min and 90 s gives 150 s.
                val minutes = etMinutes.text.toString().trim().toIntOrNull() ?: 0
                val seconds = etSeconds.text.toString().trim().toIntOrNull() ?: 0
                val total = (minutes * 60 + seconds).coerceIn(0, 10 * 3600)
                // Totals under 60 s are ignored, keeping the previous duration while a field is
                // cleared mid-typing; 60..179 s is accepted here, but submitPlan rejects it.
                if (total >= 60) {
                    targetDurationSec = total
                    if (strategyMode == PaceConstants.STRATEGY_CUSTOM) {
                        strategyMode = PaceConstants.STRATEGY_UNIFORM
                        SegmentFilters.select(rowStrategyPicks, PaceCalculator.strategyLabel(strategyMode))
                    }
                    regenerateSplitsAndRefresh()
                }
            }
        }
        etMinutes.addTextChangedListener(timeWatcher)
        etSeconds.addTextChangedListener(timeWatcher)

        etPlanTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!suppressTextSync) {
                    // Clearing the title to blank lets the automatic default title take over
                    // again.
                    titleEditedManually = !s.isNullOrBlank()
                }
            }
        })

        btnSave.setOnClickListener { submitPlan() }
    }

    private fun loadExistingPlan() {
        // Save is not disabled while loading; only the progress bar shows.
        progressSaving.visibility = View.VISIBLE
        lifecycleScope.launch {
            val plan = api.getPlan(editPlanId)
            progressSaving.visibility = View.GONE
            // A missing plan closes the screen after a toast.
            if (plan == null) {
                Toast.makeText(this@PacePlanEditActivity, "未找到该配速计划", Toast.LENGTH_SHORT).show()
                finish()
                return@launch
            }
            selectedDistanceKm = plan.targetDistanceKm
            targetDurationSec = plan.targetDurationSec
            strategyMode = plan.strategyMode
            splits = plan.splits.toMutableList()
            // Marks the loaded title as user-owned; the editPlanId check in
            // regenerateSplitsAndRefresh also prevents it from being overwritten.
            titleEditedManually = true
            // syncTimeFieldsFromDuration resets suppressTextSync to false itself, so the title and
            // note must be set before that call; otherwise the time watcher could regenerate
            // splits and discard the loaded ones.
            suppressTextSync = true
            etPlanTitle.setText(plan.title)
            etPlanNote.setText(plan.note)
            syncTimeFieldsFromDuration()
            suppressTextSync = false
            SegmentFilters.select(rowDistancePicks, PaceCalculator.distanceLabel(selectedDistanceKm))
            SegmentFilters.select(rowStrategyPicks, PaceCalculator.strategyLabel(strategyMode))
            // Renders without regenerating, so the saved splits, custom ones included, are shown
            // exactly as loaded.
            renderPreviewAndSplits()
        }
    }

    private fun syncTimeFieldsFromDuration() {
        suppressTextSync = true
        // Minutes are not capped at 59: 3725 s shows as "62" and "05".
        val m = targetDurationSec / 60
        val s = targetDurationSec % 60
        etMinutes.setText(m.toString())
        etSeconds.setText("%02d".format(s))
        suppressTextSync = false
    }

    private fun regenerateSplitsAndRefresh() {
        // Splits are always rebuilt from distance, duration and mode; the title is replaced only
        // in create mode while the user has not typed one.
        splits = PaceCalculator.generateSplits(selectedDistanceKm, targetDurationSec, strategyMode).toMutableList()
        if (!titleEditedManually && editPlanId <= 0L) {
            suppressTextSync = true
            etPlanTitle.setText(PaceCalculator.defaultPlanTitle(selectedDistanceKm, targetDurationSec))
            suppressTextSync = false
        }
        renderPreviewAndSplits()
    }

    private fun renderPreviewAndSplits() {
        // In custom mode the shown total is the sum of the edited splits, not the typed target.
        val totalSec = if (strategyMode == PaceConstants.STRATEGY_CUSTOM && splits.isNotEmpty()) {
            PaceCalculator.computeSplitsDurationSec(splits)
        } else {
            targetDurationSec
        }
        val targetPaceSec = PaceCalculator.computeTargetPaceSec(selectedDistanceKm, totalSec)
        tvPreviewTargetPace.text = PaceCalculator.formatPace(targetPaceSec)
        tvPreviewTotalTime.text = PaceCalculator.formatDuration(totalSec)

        // Both containers are cleared and reinflated on every render, so rows never accumulate.
        val zones = PaceCalculator.computeZones(selectedDistanceKm, totalSec)
        containerZonesPreview.removeAllViews()
        val inflater = LayoutInflater.from(this)
        for (zone in zones) {
            val row = inflater.inflate(R.layout.item_pace_zone_row, containerZonesPreview, false)
            row.findViewById<TextView>(R.id.tv_zone_name).text = zone.name
            row.findViewById<TextView>(R.id.tv_zone_range).text =
                "${PaceCalculator.formatPaceCompact(zone.minPaceSec)} ~ ${PaceCalculator.formatPace(zone.maxPaceSec)}"
            row.findViewById<TextView>(R.id.tv_zone_desc).text = zone.description
            containerZonesPreview.addView(row)
        }

        containerSplitsEdit.removeAllViews()
        var cumulative = 0
        // Segment time is pace (s/km) times length, rounded: a 0.0975 km final piece at 300 s/km
        // gives 29.25, so 29 s; cumulative sums these rounded values.
        splits.forEachIndexed { index, item ->
            val segSec = (item.targetPaceSec * item.segmentKm).roundToInt()
            cumulative += segSec
            val row = inflater.inflate(R.layout.item_pace_split_edit, containerSplitsEdit, false)
            // Segments of at least 0.99 km are labelled by kilometre index; shorter ones are shown
            // as a sprint with their length.
            val label = if (item.segmentKm >= 0.99) "第 ${item.kmIndex} 公里" else "冲刺 ${item.segmentKm} km"
            row.findViewById<TextView>(R.id.tv_split_km).text = label
            row.findViewById<TextView>(R.id.tv_split_cumulative).text =
                "本段 ${PaceCalculator.formatDuration(segSec)} · 累计 ${PaceCalculator.formatDuration(cumulative)}"
            row.findViewById<TextView>(R.id.tv_split_pace).text =
                PaceCalculator.formatPaceCompact(item.targetPaceSec)
            // Each row captures its list index; since rows are rebuilt on every render, the
            // indexes stay aligned with splits.
            row.findViewById<Button>(R.id.btn_split_faster).setOnClickListener {
                adjustSplitPace(index, -5)
            }
            row.findViewById<Button>(R.id.btn_split_slower).setOnClickListener {
                adjustSplitPace(index, 5)
            }
            containerSplitsEdit.addView(row)
        }
    }

    private fun adjustSplitPace(index: Int, deltaSec: Int) {
        // Ignores taps whose index no longer exists.
        if (index !in splits.indices) return
        val item = splits[index]
        // Moves the pace by 5 s/km, clamped to 150..1200 s/km.
        splits[index] = item.copy(targetPaceSec = (item.targetPaceSec + deltaSec).coerceIn(150, 1200))
        // Any manual tweak switches the plan to custom and highlights that segment.
        strategyMode = PaceConstants.STRATEGY_CUSTOM
        SegmentFilters.select(rowStrategyPicks, PaceCalculator.strategyLabel(strategyMode))
        // The target follows the edited splits: five 1 km splits at 300 s/km give 1500 s, clamped
        // to 3 min..10 h before the fields are refreshed.
        targetDurationSec = PaceCalculator.computeSplitsDurationSec(splits).coerceIn(3 * 60, 10 * 3600)
        syncTimeFieldsFromDuration()
        renderPreviewAndSplits()
    }

    private fun submitPlan() {
        // Minutes must parse; blank seconds count as 0, but typed seconds must be 0..59.
        val minutes = etMinutes.text.toString().trim().toIntOrNull()
        val seconds = etSeconds.text.toString().trim().toIntOrNull() ?: 0
        if (minutes == null || seconds !in 0..59) {
            Toast.makeText(this, "请输入有效的时间（分钟和 0~59 秒）", Toast.LENGTH_SHORT).show()
            return
        }
        val totalSec = minutes * 60 + seconds
        // Inclusive range 180..36000 s, the same bounds the minute buttons use.
        if (totalSec !in 3 * 60..10 * 3600) {
            Toast.makeText(this, "目标完赛时间需在 3 分钟 ~ 10 小时之间", Toast.LENGTH_SHORT).show()
            return
        }
        // A blank title is replaced by the default built from the submitted duration.
        val title = etPlanTitle.text?.toString()?.trim().orEmpty()
            .ifEmpty { PaceCalculator.defaultPlanTitle(selectedDistanceKm, totalSec) }
        val note = etPlanNote.text?.toString()?.trim().orEmpty()

        // Save stays disabled until the request returns, so repeated taps cannot start a second
        // save.
        progressSaving.visibility = View.VISIBLE
        btnSave.isEnabled = false
        lifecycleScope.launch {
            // The duration sent comes from the validated fields, not targetDurationSec; the splits
            // and mode are sent as currently held.
            val result = if (editPlanId > 0L) {
                api.updatePlan(
                    planId = editPlanId,
                    title = title,
                    distanceKm = selectedDistanceKm,
                    targetDurationSec = totalSec,
                    strategyMode = strategyMode,
                    splits = splits,
                    note = note
                )
            } else {
                api.createPlan(
                    title = title,
                    distanceKm = selectedDistanceKm,
                    targetDurationSec = totalSec,
                    strategyMode = strategyMode,
                    splits = splits,
                    note = note
                )
            }
            progressSaving.visibility = View.GONE
            btnSave.isEnabled = true
            // Only a newly created plan opens its detail screen, using the returned id; both modes
            // then close this screen.
            result.onSuccess { plan ->
                Toast.makeText(this@PacePlanEditActivity, R.string.pace_edit_saved, Toast.LENGTH_SHORT).show()
                if (editPlanId <= 0L) {
                    startActivity(PacePlanDetailActivity.intent(this@PacePlanEditActivity, plan.id))
                }
                finish()
            }
            // The screen stays open with the button re-enabled, so the user can retry; a null
            // message falls back to a generic text.
            result.onFailure { e ->
                Toast.makeText(
                    this@PacePlanEditActivity,
                    e.message ?: "保存失败，请检查输入",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Picks a default finish time by distance band: 3 km gives 15 min, 10 km gives 52 min and 21.1
     * km gives 1 h 55 min.
     */
    private fun defaultSecondsForDistance(distanceKm: Double): Int {
        return when {
            distanceKm <= 3.5 -> 15 * 60
            distanceKm <= 6.5 -> 25 * 60
            distanceKm <= 12.0 -> 52 * 60
            else -> 1 * 3600 + 55 * 60
        }
    }

    companion object {
        /**
         * The same key is written by editIntent and read by editPlanId.
         */
        private const val EXTRA_PLAN_ID = "plan_id"

        /** 创建新计划（无预填）。 */
        fun createIntent(context: Context): Intent {
            return Intent(context, PacePlanEditActivity::class.java)
        }

        /** 编辑已有计划。 */
        fun editIntent(context: Context, planId: Long): Intent {
            return Intent(context, PacePlanEditActivity::class.java)
                .putExtra(EXTRA_PLAN_ID, planId)
        }
    }
}
