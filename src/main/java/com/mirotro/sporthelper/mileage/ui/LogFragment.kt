/*
 * Lets the user log a new run or edit a stored one: route, distance, minutes, feeling and note,
 * all written through MileageRepository. Distance and minutes each have a text field, a seek bar
 * and minus/plus buttons that are kept in step. setKm and setMinutes write both widgets with
 * suppressSync raised, while typed text moves the seek bar through the text watchers. Every change
 * ends in refreshPreview, which shows the pace and a comparison with the chosen route. Routes load
 * asynchronously; after that an edit id fills the form, and a route id that arrived too early is
 * applied from pendingRouteId.
 */
package com.mirotro.sporthelper.mileage.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.mileage.data.MileageEntryEntity
import com.mirotro.sporthelper.mileage.data.MileageRepository
import com.mirotro.sporthelper.mileage.data.RouteDto
import com.mirotro.sporthelper.ui.main.MainActivity
import com.mirotro.sporthelper.util.QuickPicks
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/** 记录一次跑量：路线、距离、用时、体感与备注；编辑模式下改写已有记录。 */
class LogFragment : Fragment(R.layout.fragment_mile_log) {

    /**
     * Resolved on first use, which needs the fragment attached because requireContext throws
     * otherwise.
     */
    private val repo by lazy { MileageRepository.get(requireContext()) }
    /**
     * Is -1 without arguments or without an edit id; only values above zero put the screen in edit
     * mode, for both the save label and the load after routes.
     */
    private val editId by lazy { arguments?.getLong(ARG_EDIT_ID, -1L) ?: -1L }

    /**
     * Filled once fetchRoutes returns; until then selectRoute can only park the id, and dropdown
     * clicks look their position up in this list.
     */
    private var routes: List<RouteDto> = emptyList()
    /**
     * Null hides the comparison card and saves a new entry without a route, or keeps the old route
     * when editing.
     */
    private var route: RouteDto? = null
    /**
     * A route id requested before routes or the view were ready; it is applied at the end of the
     * load in onViewCreated.
     */
    private var pendingRouteId: String? = null
    /**
     * Set only after getEntry finds the stored entry; while it is non-null, save updates that
     * entry instead of inserting a new one.
     */
    private var editing: MileageEntryEntity? = null
    /**
     * Null when the user clears the pick; a new entry passes null on, but an edit stores an empty
     * string instead.
     */
    private var feeling: String? = DEFAULT_FEELING
    /**
     * True while the form writes the text fields itself, so the text watchers don't push the
     * written text back into the seek bar a second time.
     */
    private var suppressSync = false

    private lateinit var actRoute: MaterialAutoCompleteTextView
    private lateinit var etKm: EditText
    private lateinit var etMinutes: EditText
    private lateinit var seekKm: SeekBar
    private lateinit var seekMin: SeekBar
    private lateinit var etNote: EditText
    private lateinit var rowFeeling: LinearLayout
    private lateinit var tvPacePreview: TextView
    private lateinit var cardCompare: View
    private lateinit var tvCompare: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindMileageTab(MileageTabArt.Log)
        actRoute = view.findViewById(R.id.act_route)
        etKm = view.findViewById(R.id.et_km)
        etMinutes = view.findViewById(R.id.et_minutes)
        seekKm = view.findViewById(R.id.seek_km)
        seekMin = view.findViewById(R.id.seek_min)
        etNote = view.findViewById(R.id.et_note)
        rowFeeling = view.findViewById(R.id.row_feeling_picks)
        tvPacePreview = view.findViewById(R.id.tv_pace_preview)
        cardCompare = view.findViewById(R.id.card_compare)
        tvCompare = view.findViewById(R.id.tv_compare)
        // Read before resetForm; the reset clears route but leaves pendingRouteId intact for the
        // load below.
        pendingRouteId = arguments?.getString(MainActivity.EXTRA_ROUTE_ID)

        // The distance bar counts tenths of a kilometre (500 means 50.0 km), and the minutes bar
        // counts whole minutes up to 300.
        seekKm.max = SEEK_KM_MAX_TENTHS
        seekMin.max = SEEK_MIN_MAX
        QuickPicks.bindExclusive(rowFeeling, FEELINGS, feeling) { feeling = it }
        setupSteppers(view)
        val btnSave = view.findViewById<Button>(R.id.btn_save)
        if (editId > 0) btnSave.setText(R.string.mile_log_save_edit)
        btnSave.setOnClickListener { save() }
        // The adapter is built from routes in order; getOrNull turns a position outside that list
        // into no route.
        actRoute.setOnItemClickListener { _, _, position, _ ->
            route = routes.getOrNull(position)
            refreshPreview()
        }
        // Shows the defaults (5.0 km, 30 min, the middle feeling) at once; an edit overwrites them
        // later in fillFrom.
        resetForm()

        // Runs on the view's lifecycle, so it stops if the view is destroyed first. Routes must be
        // in place before fillFrom, which matches the entry's routeId against them, and before the
        // pending route is applied.
        viewLifecycleOwner.lifecycleScope.launch {
            routes = repo.fetchRoutes()
            actRoute.setAdapter(
                ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, routes.map { it.name })
            )
            if (editId > 0) {
                // A missing entry ends the coroutine here, so the form keeps the values resetForm
                // gave it and any pending route id is not applied.
                val entry = repo.getEntry(editId) ?: return@launch
                editing = entry
                fillFrom(entry)
            }
            pendingRouteId?.let { selectRoute(it) }
        }
    }

    /** Chooses the route with this id, or keeps it for when the routes have loaded. */
    fun selectRoute(routeId: String) {
        // Also callable from outside; without a match or a view, the id waits in pendingRouteId
        // for the load to retry it.
        val found = routes.firstOrNull { it.id == routeId }
        if (found == null || view == null) {
            pendingRouteId = routeId
            return
        }
        pendingRouteId = null
        route = found
        // The false argument fills the field without filtering, so the suggestion dropdown does
        // not open.
        actRoute.setText(found.name, false)
        refreshPreview()
    }

    private fun setupSteppers(view: View) {
        // The buttons step from the current text, and the setters clamp, so minus at 0.0 km stays
        // at 0.0 and plus at 50.0 stays at 50.0.
        view.findViewById<Button>(R.id.btn_km_minus).setOnClickListener { setKm(readKm() - KM_STEP) }
        view.findViewById<Button>(R.id.btn_km_plus).setOnClickListener { setKm(readKm() + KM_STEP) }
        view.findViewById<Button>(R.id.btn_min_minus).setOnClickListener { setMinutes(readMinutes() - 1) }
        view.findViewById<Button>(R.id.btn_min_plus).setOnClickListener { setMinutes(readMinutes() + 1) }
        // Progress arrives in tenths, so 73 becomes 7.3 km; fromSeek skips writing the bar back,
        // since it already shows that value.
        seekKm.setOnSeekBarChangeListener(seekListener { setKm(it / 10.0, fromSeek = true) })
        seekMin.setOnSeekBarChangeListener(seekListener { setMinutes(it, fromSeek = true) })
        // Typed "7.26" gives round(72.6) = 73 on the bar, and anything above 50 km pins the bar at
        // 500.
        etKm.addTextChangedListener(textWatcher {
            seekKm.progress = (readKm() * 10).roundToInt().coerceIn(0, SEEK_KM_MAX_TENTHS)
        })
        etMinutes.addTextChangedListener(textWatcher {
            seekMin.progress = readMinutes().coerceIn(0, SEEK_MIN_MAX)
        })
    }

    /**
     * Only user drags reach the form; progress set from code reports fromUser false, so the
     * setters' own progress writes do not loop back.
     */
    private fun seekListener(onUserChange: (Int) -> Unit) = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) onUserChange(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    /** Typed text moves the matching seek bar, unless the text was written by the form itself. */
    private fun textWatcher(onUserText: () -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // The preview refreshes even for text the form wrote, so pace and comparison follow every
        // change of distance or minutes.
        override fun afterTextChanged(s: Editable?) {
            if (!suppressSync) onUserText()
            refreshPreview()
        }
    }

    /**
     * Blank or unparsable text reads as 0.0, which the preview shows as empty and save rejects.
     */
    private fun readKm(): Double = etKm.text?.toString()?.trim()?.toDoubleOrNull() ?: 0.0

    private fun readMinutes(): Int = etMinutes.text?.toString()?.trim()?.toIntOrNull() ?: 0

    private fun setKm(km: Double, fromSeek: Boolean = false) {
        // Clamps to 0..50 km and rounds to one decimal, so 7.26 becomes 7.3 and 62 becomes 50.0.
        val value = (km.coerceIn(0.0, SEEK_KM_MAX_TENTHS / 10.0) * 10).roundToInt() / 10.0
        // setText fires afterTextChanged immediately, while the flag is still up, so the watcher
        // refreshes the preview but leaves the bar alone.
        suppressSync = true
        etKm.setText(String.format("%.1f", value))
        if (!fromSeek) seekKm.progress = (value * 10).roundToInt()
        suppressSync = false
    }

    private fun setMinutes(minutes: Int, fromSeek: Boolean = false) {
        // Clamped to 0..300, the minutes bar's range.
        val value = minutes.coerceIn(0, SEEK_MIN_MAX)
        suppressSync = true
        etMinutes.setText(value.toString())
        if (!fromSeek) seekMin.progress = value
        suppressSync = false
    }

    private fun refreshPreview() {
        val km = readKm()
        val minutes = readMinutes()
        // Pace needs both values above zero; otherwise the placeholder text is shown.
        tvPacePreview.text = if (km > 0 && minutes > 0) {
            repo.formatPace(minutes, km)
        } else {
            getString(R.string.mile_log_pace_empty)
        }
        val r = route
        cardCompare.visibility = if (r == null) View.GONE else View.VISIBLE
        if (r != null) {
            tvCompare.text = getString(
                R.string.mile_entry_compare,
                repo.paceVerdict(minutes, km, r.minutesHint, r.distanceKm)
            )
        }
    }

    private fun fillFrom(entry: MileageEntryEntity) {
        // A route missing from the loaded list leaves route null, but the field still shows the
        // stored name, and save then keeps the entry's old routeId and routeName.
        route = routes.firstOrNull { it.id == entry.routeId }
        actRoute.setText(route?.name ?: entry.routeName, false)
        setKm(entry.distanceKm)
        setMinutes(entry.minutes)
        feeling = entry.feeling
        // select does not call the bind callback, which is why feeling is set by hand on the line
        // above.
        QuickPicks.select(rowFeeling, entry.feeling)
        etNote.setText(entry.note)
        refreshPreview()
    }

    /**
     * Used on start and after each new entry is saved; it leaves editing and pendingRouteId
     * untouched.
     */
    private fun resetForm() {
        route = null
        actRoute.setText("", false)
        setKm(DEFAULT_KM)
        setMinutes(DEFAULT_MINUTES)
        feeling = DEFAULT_FEELING
        QuickPicks.select(rowFeeling, DEFAULT_FEELING)
        etNote.setText("")
        refreshPreview()
    }

    private fun save() {
        val km = readKm()
        val minutes = readMinutes()
        // Checked before launching, so a rejected tap writes nothing; unparsable text counts as
        // zero here.
        if (km <= 0 || minutes <= 0) {
            Toast.makeText(requireContext(), R.string.mile_log_invalid, Toast.LENGTH_SHORT).show()
            return
        }
        // Note and route are captured at the tap, before the coroutine suspends.
        val note = etNote.text?.toString()?.trim().orEmpty()
        val r = route
        viewLifecycleOwner.lifecycleScope.launch {
            val old = editing
            if (old != null) {
                // Copying the stored entity keeps every field not named here, including its id, so
                // the update rewrites the same record.
                repo.updateEntry(
                    old.copy(
                        routeId = r?.id ?: old.routeId,
                        routeName = r?.name ?: old.routeName,
                        distanceKm = km,
                        minutes = minutes,
                        feeling = feeling.orEmpty(),
                        note = note
                    )
                )
                Toast.makeText(requireContext(), R.string.mile_log_saved, Toast.LENGTH_SHORT).show()
                // Edit mode closes the hosting activity after updating, while create mode instead
                // resets the form for the next run.
                requireActivity().finish()
            } else {
                repo.saveEntry(r?.id, r?.name, km, minutes, feeling, note)
                Toast.makeText(requireContext(), R.string.mile_log_saved, Toast.LENGTH_SHORT).show()
                resetForm()
            }
        }
    }

    companion object {
        private const val ARG_EDIT_ID = "edit_id"
        private const val DEFAULT_FEELING = "刚好"
        private const val DEFAULT_KM = 5.0
        private const val DEFAULT_MINUTES = 30
        private const val KM_STEP = 0.5
        private const val SEEK_KM_MAX_TENTHS = 500
        private const val SEEK_MIN_MAX = 300
        private val FEELINGS = listOf("轻松", "刚好", "吃力")

        /**
         * The id goes into arguments, where editId reads it back; ids of zero or below leave the
         * screen in create mode.
         */
        fun forEdit(id: Long): LogFragment = LogFragment().apply {
            arguments = Bundle().apply { putLong(ARG_EDIT_ID, id) }
        }
    }
}
