/*
 * Walks the first start the same way as the consent test, but skips onboarding and feeds its
 * result back to the splash by hand. It then clicks the five tabs in turn and lets each settle
 * before capturing it. show prints every non-blank text joined by " | ", and writes a PNG named
 * after the screen or tab resource only when tour.png is set.
 */
package com.mirotro.sporthelper

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import com.mirotro.sporthelper.ui.main.MainActivity
import com.mirotro.sporthelper.ui.onboarding.OnboardingActivity
import com.mirotro.sporthelper.ui.splash.SplashActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's start in its host, Robolectric (README: the start command). It launches the launcher
 * activity, agrees to the privacy guide, goes through onboarding and prints what each tab of the
 * main screen shows. With -Dtour.png=DIR (and -Drobolectric.graphicsMode=NATIVE, x86_64 only) it
 * also saves a PNG of each screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppTour {

    @Test
    fun tour() {
        val splash = launch(SplashActivity::class.java).get()
        show("splash", splash)
        splash.find<View>(R.id.tv_skip).performClick()
        val dialog = latestDialog()
        // The dialog has its own window, so its texts are read from that window's decor view
        // rather than the activity's.
        println("== privacy guide ==\n" + texts(dialog.window!!.decorView).filter { it.isNotBlank() }.joinToString(" | "))
        dialog.findViewById<CheckBox>(R.id.cb_agree)!!.performClick()
        dialog.findViewById<Button>(R.id.btn_agree)!!.performClick()
        val onboarding = launchNext(splash, OnboardingActivity::class.java).get()
        show("onboarding", onboarding)
        onboarding.find<View>(R.id.tv_skip).performClick()
        shadowOf(splash).receiveResult(
            shadowOf(splash).nextStartedActivityForResult.intent, Activity.RESULT_OK, null
        )
        val main = launchNext(splash, MainActivity::class.java).get()
        for (tab in listOf(R.id.tab_home, R.id.tab_training, R.id.tab_record, R.id.tab_stats, R.id.tab_settings)) {
            main.find<View>(tab).performClick()
            settle(900)
            show(main.resources.getResourceEntryName(tab), main)
        }
    }

    private fun show(name: String, activity: Activity) {
        val root = activity.window.decorView
        println("== $name ==\n" + texts(root).filter { it.isNotBlank() }.joinToString(" | "))
        // Without the property, the method returns after printing, so ordinary test runs write no
        // files.
        val dir = System.getProperty("tour.png") ?: return
        // Measured and laid out at exactly 1080 by 2200 pixels to match the bitmap, so each PNG
        // has that size whatever the host display is.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 1080, 2200)
        val bitmap = Bitmap.createBitmap(1080, 2200, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(dir).mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect; the file is named after the
        // screen, for example tab_home.png.
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
