/*
 * Shows the details of one route passed in the launching intent. onCreate reads the route and sets
 * up the repository before any helper runs. It fills the text fields, builds the waypoint stepper,
 * sets up a collapsible guide panel and wires two buttons. The favorite button reads and toggles
 * the flag through MileageRepository. The record button hands the route id to MainActivity's log
 * tab. The guide panel starts collapsed on each creation because guideExpanded is held only in
 * memory.
 */
package com.mirotro.sporthelper.mileage.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowCompat
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.mileage.MileageCoverMapper
import com.mirotro.sporthelper.mileage.data.MileageRepository
import com.mirotro.sporthelper.mileage.data.RouteDto
import com.mirotro.sporthelper.ui.main.MainActivity
import com.mirotro.sporthelper.util.SystemBars

class RouteDetailActivity : AppCompatActivity() {

    private lateinit var repo: MileageRepository
    private lateinit var route: RouteDto
    /**
     * Single source for the guide panel's look; applyGuideState renders from it.
     */
    private var guideExpanded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBars.enableEdgeToEdge(this)
        // Asks for light status-bar icons, meaning the bar is drawn over a dark backdrop.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
        setContentView(R.layout.activity_route_detail)
        SystemBars.applySystemBarInsets(findViewById<View>(R.id.route_root), top = true, bottom = true)
        // A missing extra or one that is not a RouteDto ends the activity before the lateinit
        // fields are assigned, so no later code reads them uninitialized.
        val r = intent.getSerializableExtra(EXTRA_ROUTE) as? RouteDto ?: run {
            finish()
            return
        }
        route = r
        repo = MileageRepository.get(this)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = ""
        toolbar.setNavigationOnClickListener { finish() }
        findViewById<ImageView>(R.id.iv_cover).setImageResource(MileageCoverMapper.routeCover(route.coverKey))
        findViewById<TextView>(R.id.tv_name).text = route.name
        // ifEmpty only catches "", so a whitespace-only tagline is still shown instead of the
        // description.
        findViewById<TextView>(R.id.tv_tagline).text = route.tagline.ifEmpty { route.desc }
        findViewById<TextView>(R.id.tv_scene).text = getString(R.string.mile_route_scene_format, route.scene.ifEmpty { route.difficulty })
        // String.format uses the default locale and rounds half up: 5.25 becomes "5.3 km", or "5,3
        // km" in a comma-decimal locale.
        findViewById<TextView>(R.id.tv_param_distance).text = String.format("%.1f km", route.distanceKm)
        findViewById<TextView>(R.id.tv_param_difficulty).text = route.difficulty
        findViewById<TextView>(R.id.tv_param_duration).text = "${route.minutesHint} 分钟"
        findViewById<TextView>(R.id.tv_param_surface).text = route.surface
        findViewById<TextView>(R.id.tv_param_extra).text =
            getString(R.string.mile_route_param_extra, route.audience, route.supply)
        findViewById<TextView>(R.id.tv_intro).text = route.intro.ifEmpty { route.desc }
        val stepper = findViewById<LinearLayout>(R.id.container_waypoints_stepper)
        renderWaypointStepper(stepper)
        findViewById<TextView>(R.id.tv_highlights).text = bulletList(route.highlights)
        findViewById<TextView>(R.id.tv_how).text = numberedList(route.howTo)
        val caution = findViewById<TextView>(R.id.tv_caution)
        // isBlank also hides a caution made only of spaces, which the ifEmpty fallbacks above
        // would let through.
        if (route.caution.isBlank()) {
            caution.visibility = View.GONE
        } else {
            caution.visibility = View.VISIBLE
            caution.text = getString(R.string.mile_route_caution_format, route.caution)
        }
        setupGuideCollapsible()
        findViewById<Button>(R.id.btn_record).setOnClickListener {
            startActivity(
                Intent(this, MainActivity::class.java).apply {
                    putExtra(MainActivity.EXTRA_OPEN_TAB, MainActivity.TAB_LOG)
                    putExtra(MainActivity.EXTRA_ROUTE_ID, route.id)
                    // If MainActivity is already in the task, the activities above it are cleared
                    // and that instance gets this intent as a new intent instead of being
                    // recreated.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                },
            )
            finish()
        }
        val fav = findViewById<Button>(R.id.btn_favorite)
        refreshFav(fav)
        fav.setOnClickListener {
            // The label is re-read from the repository after toggling, so it shows the stored
            // state rather than a locally flipped guess.
            repo.toggleRouteFavorite(route.id)
            refreshFav(fav)
        }
    }

    private fun renderWaypointStepper(container: LinearLayout) {
        // Clearing first keeps a repeated call from adding duplicate steps; an empty waypoint list
        // leaves the container empty.
        container.removeAllViews()
        val points = route.waypoints
        if (points.isEmpty()) return
        val inflater = LayoutInflater.from(this)
        points.forEachIndexed { index, label ->
            val step = inflater.inflate(
                R.layout.item_route_waypoint_step,
                container,
                false,
            )
            step.findViewById<TextView>(R.id.tv_step_number).text = (index + 1).toString()
            step.findViewById<TextView>(R.id.tv_step_title).text = label
            // Index 0 is matched first, so a single-waypoint route gets the start caption. With
            // three waypoints the captions run start, checkpoint, end.
            step.findViewById<TextView>(R.id.tv_step_caption).text = when (index) {
                0 -> "起点 · 热身出发"
                points.lastIndex -> "终点 · 拉伸补水"
                else -> "途中检查点"
            }
            // The connector line is drawn under every step but the last.
            val line = step.findViewById<View>(R.id.view_step_line)
            line.visibility = if (index < points.lastIndex) View.VISIBLE else View.GONE
            container.addView(step)
        }
    }

    private fun setupGuideCollapsible() {
        val header = findViewById<View>(R.id.header_guide_toggle)
        val labelView = findViewById<TextView>(R.id.tv_guide_toggle_label)
        val chevron = findViewById<ImageView>(R.id.iv_guide_chevron)
        val panel = findViewById<View>(R.id.panel_guide_content)
        // Applied once before the listener is set, so the collapsed state shows from the start.
        applyGuideState(panel, labelView, chevron)
        header.setOnClickListener {
            guideExpanded = !guideExpanded
            applyGuideState(panel, labelView, chevron)
        }
    }

    private fun applyGuideState(panel: View, labelView: TextView, chevron: ImageView) {
        panel.visibility = if (guideExpanded) View.VISIBLE else View.GONE
        labelView.setText(
            if (guideExpanded) R.string.mile_route_guide_collapse else R.string.mile_route_guide_expand,
        )
        // A 180° turn flips the chevron to point the other way while the panel is open.
        chevron.rotation = if (guideExpanded) 180f else 0f
    }

    /**
     * For ["A", "B"] this gives "· A\n\n· B"; an empty list joins to "" and falls back to the
     * empty-section text.
     */
    private fun bulletList(items: List<String>): String =
        items.joinToString("\n\n") { "· $it" }.ifEmpty { getString(R.string.mile_route_section_empty) }

    /**
     * For ["Warm up", "Run"] this gives "1. Warm up\n\n2. Run"; an empty list shows the
     * empty-section text.
     */
    private fun numberedList(items: List<String>): String =
        items.mapIndexed { i, v -> "${i + 1}. $v" }.joinToString("\n\n").ifEmpty {
            getString(R.string.mile_route_section_empty)
        }

    private fun refreshFav(btn: Button) {
        btn.text = if (repo.isRouteFavorite(route.id)) {
            getString(R.string.mile_favorite_done)
        } else {
            getString(R.string.mile_favorite_add)
        }
    }

    companion object {
        /**
         * The same key is used to write the extra in intent() and to read it in onCreate.
         */
        private const val EXTRA_ROUTE = "route"

        /**
         * The route travels as a Serializable extra and is read back with getSerializableExtra in
         * onCreate.
         */
        fun intent(context: Context, route: RouteDto): Intent =
            Intent(context, RouteDetailActivity::class.java).putExtra(EXTRA_ROUTE, route)
    }
}
