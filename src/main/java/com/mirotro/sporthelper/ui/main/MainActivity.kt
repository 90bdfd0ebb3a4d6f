/*
 * Hosts five bottom-navigation tabs, each backed by one fragment found by its tag; tab fragments
 * are hidden and shown rather than replaced, so each stays alive once added. Every tab change goes
 * through switchTab, which hides the other tagged fragments, adds or shows the target, records
 * currentTabId and refreshes the highlighted tab view. Intents received at creation or through
 * onNewIntent are read for a tab extra and a route id, and both extras are then removed. The
 * current tab id survives recreation through the saved-state bundle. At the task root, a back
 * press asks for confirmation before leaving.
 */
package com.mirotro.sporthelper.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.mileage.ui.LogFragment
import com.mirotro.sporthelper.mileage.ui.MileMineFragment
import com.mirotro.sporthelper.mileage.ui.ReadLibraryActivity
import com.mirotro.sporthelper.mileage.ui.RoutesFragment
import com.mirotro.sporthelper.mileage.ui.SummaryFragment
import com.mirotro.sporthelper.pace.ui.PaceHubFragment
import com.mirotro.sporthelper.ui.widget.BottomNavTabView
import com.mirotro.sporthelper.util.SystemBars

class MainActivity : AppCompatActivity() {

    /**
     * Links a tab view id to its fragment tag and to the icon and label bound onto that view.
     */
    private data class Tab(
        val id: Int,
        val tag: String,
        @DrawableRes val iconRes: Int,
        @StringRes val labelRes: Int
    )

    private var exitCallback: OnBackPressedCallback? = null
    /**
     * Route id waiting for a LogFragment to be created; createFragment moves it into that
     * fragment's arguments and clears it, but it stays set when the log fragment already exists.
     */
    private var pendingRouteId: String? = null
    /**
     * Id of the tab last passed to switchTab, saved in onSaveInstanceState and compared in
     * switchTab to skip repeat switches.
     */
    private var currentTabId: Int = R.id.tab_home

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBars.enableEdgeToEdge(this)
        setContentView(R.layout.activity_main)
        val container = findViewById<View>(R.id.fragment_container)
        SystemBars.applySystemBarInsets(container, top = true, sides = true)
        val bottomNav = findViewById<View>(R.id.bottom_nav_bar)
        SystemBars.applySystemBarInsets(bottomNav, bottom = true, sides = true)

        TABS.forEach { tab ->
            findViewById<BottomNavTabView>(tab.id).apply {
                bind(tab.iconRes, getString(tab.labelRes))
                setOnClickListener { switchTab(tab.id) }
            }
        }
        // On first creation, home is shown before the intent is read, so an intent naming another
        // tab switches away from home. On recreation the fragment manager restores the fragments,
        // so only the id and the highlight are restored here.
        if (savedInstanceState == null) {
            switchTab(R.id.tab_home)
            handleIntent(intent)
        } else {
            // Falls back to the home tab when the bundle has no saved id.
            currentTabId = savedInstanceState.getInt(KEY_TAB_ID, R.id.tab_home)
            updateNavSelection(currentTabId)
        }
        setupExitConfirm()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so a later getIntent returns this one and not the launch
        // intent.
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        // A missing or unknown value matches no branch, so the visible tab stays as it is;
        // TAB_READ opens a separate activity without changing the tab.
        when (intent?.getStringExtra(EXTRA_OPEN_TAB)) {
            TAB_ROUTES -> switchTab(R.id.tab_training)
            TAB_MILEAGE -> switchTab(R.id.tab_stats)
            TAB_READ -> startActivity(ReadLibraryActivity.intent(this))
            TAB_LOG -> openLogTab(intent?.getStringExtra(EXTRA_ROUTE_ID))
            TAB_PACE -> switchTab(R.id.tab_home)
        }
        // Removing the extras keeps a later read of the same intent from repeating the navigation.
        intent?.removeExtra(EXTRA_OPEN_TAB)
        intent?.removeExtra(EXTRA_ROUTE_ID)
    }

    private fun setupExitConfirm() {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Only the task root asks for confirmation; any other instance simply finishes and
                // returns to the activity below it.
                if (!isTaskRoot) {
                    finish()
                    return
                }
                showExitConfirm()
            }
        }
        exitCallback = callback
        onBackPressedDispatcher.addCallback(this, callback)
    }

    private fun showExitConfirm() {
        // Disabled while the dialog is up so further back presses cannot stack dialogs.
        exitCallback?.isEnabled = false
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.exit_confirm_title)
            .setMessage(getString(R.string.exit_confirm_message, getString(R.string.app_name)))
            .setNegativeButton(R.string.common_cancel, null)
            .setPositiveButton(R.string.exit_confirm_action) { _, _ ->
                finishAffinity()
            }
            .setOnDismissListener {
                // Runs after cancel, the positive action or an outside tap alike, so the callback
                // is always re-armed once the dialog closes.
                exitCallback?.isEnabled = true
            }
            .show()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_TAB_ID, currentTabId)
    }

    /**
     * The route id is stored before switching so a newly created LogFragment gets it through its
     * arguments. An already existing log fragment is found by tag and told directly with
     * selectRoute; a fragment added by this same switch is usually not found yet, because commit
     * runs asynchronously.
     */
    fun openLogTab(routeId: String? = null) {
        pendingRouteId = routeId
        switchTab(R.id.tab_record)
        if (routeId != null) {
            (supportFragmentManager.findFragmentByTag(TAG_LOG) as? LogFragment)
                ?.selectRoute(routeId)
        }
    }

    fun openRoutesTab() {
        switchTab(R.id.tab_training)
    }

    fun openMileageTab() {
        switchTab(R.id.tab_stats)
    }

    fun openTrainingTab() {
        switchTab(R.id.tab_training)
    }

    fun openRecordTab() {
        switchTab(R.id.tab_record)
    }

    fun openSettingsTab(scrollToGeneral: Boolean = false) {
        switchTab(R.id.tab_settings)
    }

    fun openTrainingWithTarget(floors: Int) {
        // Zero or negative floor counts leave the current tab unchanged.
        if (floors > 0) {
            openTrainingTab()
        }
    }

    private fun switchTab(tabId: Int) {
        // Ids not listed in TABS are ignored.
        val tag = tagFor(tabId) ?: return
        val currentFragment = supportFragmentManager.findFragmentByTag(tag)
        // Tapping the tab that is already current and visible does nothing.
        if (currentFragment?.isVisible == true && currentTabId == tabId) return

        supportFragmentManager.beginTransaction().apply {
            // Hides every other tagged fragment, whichever one was visible, so only the target
            // remains shown.
            ALL_TAGS.forEach { existingTag ->
                supportFragmentManager.findFragmentByTag(existingTag)?.takeIf { it !== currentFragment }?.also { hide(it) }
            }
            // The first visit to a tab creates its fragment; later visits only show it.
            if (currentFragment == null) {
                add(R.id.fragment_container, createFragment(tabId), tag)
            } else {
                show(currentFragment)
            }
        }.commit()
        currentTabId = tabId
        updateNavSelection(tabId)
    }

    private fun updateNavSelection(selectedTabId: Int) {
        TABS.forEach { tab ->
            findViewById<BottomNavTabView>(tab.id).isSelected = tab.id == selectedTabId
        }
    }

    /**
     * Must have a branch for every id in TABS; any other id throws an IllegalStateException.
     */
    private fun createFragment(tabId: Int): Fragment = when (tabId) {
        R.id.tab_home -> PaceHubFragment()
        R.id.tab_training -> RoutesFragment()
        R.id.tab_record -> LogFragment().also { log ->
            val routeId = pendingRouteId
            if (routeId != null) {
                log.arguments = Bundle().apply { putString(EXTRA_ROUTE_ID, routeId) }
                pendingRouteId = null
            }
        }
        R.id.tab_stats -> SummaryFragment()
        R.id.tab_settings -> MileMineFragment()
        else -> error("Unknown tab")
    }

    private fun tagFor(tabId: Int): String? = TABS.find { it.id == tabId }?.tag

    companion object {
        const val EXTRA_OPEN_TAB = "open_tab"
        const val EXTRA_ROUTE_ID = "route_id"
        const val EXTRA_TARGET_FLOORS = "extra_target_floors"
        const val TAB_ROUTES = "routes"
        const val TAB_LOG = "log"
        const val TAB_MILEAGE = "mileage"
        const val TAB_PACE = "pace"
        const val TAB_READ = "read"

        private const val TAG_PACE = "tag_pace"
        private const val TAG_ROUTES = "tag_routes"
        private const val TAG_LOG = "tag_log"
        private const val TAG_MILEAGE = "tag_mileage"
        private const val TAG_MINE = "tag_mine"
        private const val KEY_TAB_ID = "key_tab_id"

        /**
         * This list sets which views are bound and which tags switchTab hides; a new entry also
         * needs a branch in createFragment.
         */
        private val TABS = listOf(
            Tab(R.id.tab_home, TAG_PACE, R.drawable.ic_tab_pace, R.string.tab_home),
            Tab(R.id.tab_training, TAG_ROUTES, R.drawable.ic_tab_routes, R.string.tab_training),
            Tab(R.id.tab_record, TAG_LOG, R.drawable.ic_tab_log, R.string.tab_record),
            Tab(R.id.tab_stats, TAG_MILEAGE, R.drawable.ic_tab_stats, R.string.tab_stats),
            Tab(R.id.tab_settings, TAG_MINE, R.drawable.ic_tab_mine, R.string.tab_settings)
        )
        private val ALL_TAGS = TABS.map { it.tag }
    }
}
