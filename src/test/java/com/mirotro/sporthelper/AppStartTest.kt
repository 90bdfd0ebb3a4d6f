/*
 * Robolectric tests of startup and the main screen's shell: splash countdown and skip, privacy
 * consent, onboarding, tab switching, open-tab extras, back at the task root and the web page
 * screen. Each test drives real activities and dialogs through clicks. It then checks the stored
 * consent and onboarding flags, the finishing state and the next activity the shadows recorded.
 * Results from onboarding are fed back to the splash with receiveResult, because the shadow only
 * records the launched intent.
 */
package com.mirotro.sporthelper

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import com.mirotro.sporthelper.mileage.ui.LogFragment
import com.mirotro.sporthelper.mileage.ui.MileMineFragment
import com.mirotro.sporthelper.mileage.ui.ReadLibraryActivity
import com.mirotro.sporthelper.mileage.ui.RoutesFragment
import com.mirotro.sporthelper.mileage.ui.SummaryFragment
import com.mirotro.sporthelper.pace.ui.PaceHubFragment
import com.mirotro.sporthelper.ui.main.MainActivity
import com.mirotro.sporthelper.ui.onboarding.OnboardingActivity
import com.mirotro.sporthelper.ui.splash.SplashActivity
import com.mirotro.sporthelper.ui.webview.WebViewActivity
import com.mirotro.sporthelper.util.OnboardingPrefs
import com.mirotro.sporthelper.util.PrivacyPrefs
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun firstStartWalksThroughConsentAndOnboardingToMain() {
        // The test expects no stored consent yet, so skipping leads straight to the privacy
        // dialog.
        val splash = launch(SplashActivity::class.java).get()
        splash.find<View>(R.id.tv_skip).performClick()
        val dialog = latestDialog()
        assertTrue(dialog.isShowing)
        val agree = dialog.findViewById<Button>(R.id.btn_agree)!!
        // The agree button must stay disabled until the checkbox is ticked.
        assertFalse(agree.isEnabled)
        dialog.findViewById<CheckBox>(R.id.cb_agree)!!.performClick()
        assertTrue(agree.isEnabled)
        agree.performClick()
        assertTrue(PrivacyPrefs.isAgreed())

        val onboarding = launchNext(splash, OnboardingActivity::class.java).get()
        val pager = onboarding.find<ViewPager2>(R.id.pager)
        val next = onboarding.find<Button>(R.id.btn_next)
        // Onboarding has three pages: two taps reach the last page, whose button reads the enter
        // label, and a third tap finishes with RESULT_OK.
        next.performClick()
        assertEquals(1, pager.currentItem)
        next.performClick()
        assertEquals(app.getString(R.string.onboard_enter), next.str())
        next.performClick()
        assertTrue(onboarding.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(onboarding).resultCode)
        // Hands the result to the splash's launcher, so continueFlow runs again and starts
        // MainActivity now that both flags are set.
        shadowOf(splash).receiveResult(
            shadowOf(splash).nextStartedActivityForResult.intent, Activity.RESULT_OK, null
        )
        val main = launchNext(splash, MainActivity::class.java).get()
        assertTrue(splash.isFinishing)
        assertTrue(main.find<View>(R.id.tab_home).isSelected)
    }

    @Test
    fun onboardingSkipFinishesIt() {
        val onboarding = launch(OnboardingActivity::class.java).get()
        onboarding.find<View>(R.id.tv_skip).performClick()
        assertTrue(onboarding.isFinishing)
        assertTrue(OnboardingPrefs.isCompleted())
    }

    @Test
    fun disagreeingClosesTheApp() {
        val splash = launch(SplashActivity::class.java).get()
        splash.find<View>(R.id.tv_skip).performClick()
        latestDialog().findViewById<Button>(R.id.btn_disagree)!!.performClick()
        assertTrue(splash.isFinishing)
        assertFalse(PrivacyPrefs.isAgreed())
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun secondStartGoesStraightToMainWhenTheCountdownEnds() {
        PrivacyPrefs.markAgreed()
        OnboardingPrefs.markCompleted()
        val splash = launch(SplashActivity::class.java).get()
        // Right after launch the label shows 3 and nothing has started; idling the looper for 3 s
        // runs all three ticks, and with both flags preset the flow goes straight to MainActivity.
        assertEquals(app.getString(R.string.splash_skip_with_seconds, 3), splash.find<TextView>(R.id.tv_skip).str())
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        launchNext(splash, MainActivity::class.java)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun eachTabShowsItsOwnFragmentAndHighlightsItself() {
        val main = launch(MainActivity::class.java).get()
        val tabs = mapOf(
            R.id.tab_training to RoutesFragment::class.java,
            R.id.tab_record to LogFragment::class.java,
            R.id.tab_stats to SummaryFragment::class.java,
            R.id.tab_settings to MileMineFragment::class.java,
            R.id.tab_home to PaceHubFragment::class.java,
        )
        for ((tab, fragment) in tabs) {
            main.find<View>(tab).performClick()
            // After each click and settle, exactly one fragment, of the tab's class, may be
            // visible, and only the clicked tab may be selected.
            settle(50)
            val visible = main.supportFragmentManager.fragments.filter { it.isVisible }
            assertEquals(listOf(fragment), visible.map { it.javaClass })
            tabs.keys.forEach { assertEquals(it == tab, main.find<View>(it).isSelected) }
        }
    }

    @Test
    fun openTabExtrasRouteAsMainActivitySays() {
        fun open(tab: String, routeId: String? = null): MainActivity {
            val intent = Intent(app, MainActivity::class.java).putExtra(MainActivity.EXTRA_OPEN_TAB, tab)
            routeId?.let { intent.putExtra(MainActivity.EXTRA_ROUTE_ID, it) }
            return launch(MainActivity::class.java, intent).get()
        }
        // Each EXTRA_OPEN_TAB value maps to a tab: routes to training, mileage to stats, pace to
        // home, log to record, and read starts ReadLibraryActivity while home stays selected.
        assertTrue(open("routes").find<View>(R.id.tab_training).isSelected)
        assertTrue(open("mileage").find<View>(R.id.tab_stats).isSelected)
        assertTrue(open("pace").find<View>(R.id.tab_home).isSelected)
        val log = open("log", "r02")
        assertTrue(log.find<View>(R.id.tab_record).isSelected)
        val fragment = log.supportFragmentManager.fragments.single { it is LogFragment }
        // The route id must reach LogFragment's arguments, where onViewCreated reads it into
        // pendingRouteId.
        assertEquals("r02", fragment.requireArguments().getString(MainActivity.EXTRA_ROUTE_ID))
        val read = open("read")
        assertEquals(ReadLibraryActivity::class.java.name, shadowOf(read).nextStartedActivity.component?.className)
        assertTrue(read.find<View>(R.id.tab_home).isSelected)
    }

    @Test
    fun backAtTheTaskRootAsksBeforeLeaving() {
        val main = launch(MainActivity::class.java).get()
        // Back at the root must show a confirmation instead of finishing; only the positive button
        // closes the activity.
        main.onBackPressedDispatcher.onBackPressed()
        val dialog = latestDialog()
        assertTrue(dialog.isShowing)
        assertFalse(main.isFinishing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle(0)
        assertTrue(main.isFinishing)
    }

    @Test
    fun webPageShowsItsTitleAndLoadsTheUrl() {
        val host = launch(MainActivity::class.java).get()
        // A single space as title exercises the blank-title fallback to the default title.
        WebViewActivity.start(host, "https://agreements.example/a", " ")
        val started = shadowOf(host).nextStartedActivity
        val page = Robolectric.buildActivity(WebViewActivity::class.java, started).setup().get()
        assertEquals(app.getString(R.string.webview_default_title), page.find<Toolbar>(R.id.toolbar).title)
        // The WebView shadow's last loaded URL confirms that the url extra reached loadUrl.
        assertEquals("https://agreements.example/a", shadowOf(page.find<WebView>(R.id.web_view)).lastLoadedUrl)
        // The test expects exactly one ImageButton child, the navigation icon, and clicking it
        // must finish the page.
        val toolbar = page.find<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton }.performClick()
        assertTrue(page.isFinishing)
    }
}
