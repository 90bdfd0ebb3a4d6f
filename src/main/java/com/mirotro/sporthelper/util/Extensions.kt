/*
 * Unit-conversion helpers for dp and sp, and a shortcut for applying system bar insets to a view.
 */
package com.mirotro.sporthelper.util

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView

/**
 * dp 转 px 扩展函数
 */
fun Context.dp(value: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics
    ).toInt()
}

/**
 * Scales by the user's font-size setting as well as screen density, then truncates toward zero.
 */
fun Context.sp(value: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, value.toFloat(), resources.displayMetrics
    ).toInt()
}

fun TextView.setTextSizeSp(value: Float) {
    setTextSize(TypedValue.COMPLEX_UNIT_SP, value)
}

/**
 * Delegates to SystemBars.applySystemBarInsets with the flags true, false, true.
 */
fun View.applyTopInset() {
    SystemBars.applySystemBarInsets(this, true, false, true)
}
