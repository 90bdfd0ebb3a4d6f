package com.mirotro.sporthelper

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import androidx.viewpager2.widget.ViewPager2
import com.mirotro.sporthelper.ui.main.MainActivity
import com.mirotro.sporthelper.ui.onboarding.OnboardingActivity
import com.mirotro.sporthelper.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun firstStartWalksThroughConsentAndOnboardingToMain() {
        val splash = launch(SplashActivity::class.java).get()
        splash.find<View>(R.id.tv_skip).performClick()
        val dialog = latestDialog()
        assertTrue(dialog.isShowing)
        val agree = dialog.findViewById<Button>(R.id.btn_agree)!!
        assertFalse(agree.isEnabled)
        dialog.findViewById<CheckBox>(R.id.cb_agree)!!.performClick()
        assertTrue(agree.isEnabled)
        agree.performClick()

        val onboarding = launchNext(splash, OnboardingActivity::class.java).get()
        val pager = onboarding.find<ViewPager2>(R.id.pager)
        onboarding.find<Button>(R.id.btn_next).performClick()
        assertEquals(1, pager.currentItem)
        onboarding.find<Button>(R.id.btn_next).performClick()
        onboarding.find<Button>(R.id.btn_next).performClick()
        assertTrue(onboarding.isFinishing)
        shadowOf(splash).receiveResult(
            shadowOf(splash).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, null
        )
        val main = launchNext(splash, MainActivity::class.java).get()
        assertTrue(splash.isFinishing)
        assertTrue(main.find<View>(R.id.tab_home).isSelected)
    }
}
