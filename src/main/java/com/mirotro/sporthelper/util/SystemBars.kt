package com.mirotro.sporthelper.util

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/** 沉浸式系统栏：内容绘制到状态栏与导航栏下方，再按需补回内边距。 */
object SystemBars {

    fun enableEdgeToEdge(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    }

    /**
     * Pads the view by the system bars' insets on the sides asked for, on top of the padding it
     * had when this was called.
     */
    fun applySystemBarInsets(
        view: View,
        top: Boolean = false,
        bottom: Boolean = false,
        sides: Boolean = false
    ) {
        val start = view.paddingLeft
        val end = view.paddingRight
        val topPadding = view.paddingTop
        val bottomPadding = view.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                start + if (sides) bars.left else 0,
                topPadding + if (top) bars.top else 0,
                end + if (sides) bars.right else 0,
                bottomPadding + if (bottom) bars.bottom else 0
            )
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }
}
