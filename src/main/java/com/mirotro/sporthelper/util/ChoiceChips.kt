package com.mirotro.sporthelper.util

import android.content.Context
import com.google.android.material.chip.Chip
import com.mirotro.sporthelper.R

/**
 * 单选 Chip
 */
object ChoiceChips {

    /**
     * No attrs. The style id is passed as the third constructor argument.
     */
    fun create(context: Context): Chip =
        Chip(context, null, R.style.Widget_SportHelper_Chip_Choice)
}
