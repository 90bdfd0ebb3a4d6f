/*
 * Fills shared tab-page views: a hero image with its subtitle, and a page background image dimmed
 * by an alpha read from resources.
 */
package com.mirotro.sporthelper.ui.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.mirotro.sporthelper.R

object TabPageArt {
    fun bindHero(root: View, @DrawableRes imageRes: Int, @StringRes subtitleRes: Int) {
        root.findViewById<ImageView>(R.id.iv_hero_image).setImageResource(imageRes)
        root.findViewById<TextView>(R.id.tv_hero_subtitle).setText(subtitleRes)
    }

    fun bindPageBackground(root: View, @DrawableRes imageRes: Int) {
        root.findViewById<ImageView>(R.id.iv_tab_page_bg).apply {
            setImageResource(imageRes)
            // The integer resource is read as a percentage, so a value of 30 becomes alpha 0.3.
            alpha = root.resources.getInteger(R.integer.tab_page_bg_image_alpha) / 100f
        }
    }
}
