package com.mirotro.sporthelper.util

import android.content.Context
import com.google.android.material.chip.Chip

/**
 * 单选 Chip
 */
object ChoiceChips {

    /**
     * No attrs. The third constructor argument is the theme attribute chipStyle, which the app
     * theme points at Widget.SportHelper.Chip.Choice.
     */
    fun create(context: Context): Chip =
        Chip(context, null, com.google.android.material.R.attr.chipStyle)
}
