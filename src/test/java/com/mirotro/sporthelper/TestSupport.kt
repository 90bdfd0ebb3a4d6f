package com.mirotro.sporthelper

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import androidx.recyclerview.widget.RecyclerView

/** Runs the main looper until the condition holds; the app's data calls finish on IO threads after real delays. */
fun waitUntil(timeoutMs: Long = 5000, what: String = "condition", condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        Thread.sleep(20)
    }
}

/** Lets the pending IO work and main-thread callbacks settle. */
fun settle(ms: Long = 700) {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): ActivityController<T> {
    val i = intent ?: Intent(RuntimeEnvironment.getApplication(), cls)
    return Robolectric.buildActivity(cls, i).setup()
}

/** Starts the activity that the given one started last, as the system would. */
fun <T : Activity> launchNext(from: Activity, cls: Class<T>): ActivityController<T> {
    val next = shadowOf(from).nextStartedActivity
        ?: throw AssertionError("no activity was started from ${from.javaClass.simpleName}")
    check(next.component?.className == cls.name) { "started ${next.component?.className}, not ${cls.name}" }
    return Robolectric.buildActivity(cls, next).setup()
}

fun latestDialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

/** Every TextView text below the view, in layout order. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun <T : View> Activity.find(id: Int): T = findViewById(id)

fun TextView.str(): String = text.toString()

/** The first visible view below root whose text is exactly label. */
fun viewWithText(root: View, label: String): View? {
    if (root.visibility != View.VISIBLE) return null
    if (root is TextView && root.text.toString() == label) return root
    if (root is ViewGroup) {
        for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), label)?.let { return it }
    }
    return null
}

fun clickText(root: View, label: String) {
    val view = viewWithText(root, label) ?: throw AssertionError("no visible \"$label\"")
    // A settings row or list row handles the click on its parent.
    var target: View = view
    while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
    target.performClick()
}

fun itemCount(list: RecyclerView): Int = list.adapter?.itemCount ?: -1

fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
