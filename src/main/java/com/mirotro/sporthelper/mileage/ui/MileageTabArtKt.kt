@file:JvmName("MileageTabArtKt")

package com.mirotro.sporthelper.mileage.ui

import android.view.View

import androidx.fragment.app.Fragment

import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.ui.widget.TabPageArt

fun Fragment.bindMileageTab(art: MileageTabArt) {
    // Does nothing before the view exists or after it is gone; either view missing from the layout
    // is skipped.
    val root = view ?: return
    root.findViewById<View>(R.id.tab_page_bg)?.let {
        TabPageArt.bindPageBackground(it, art.bgRes)
    }
    root.findViewById<View>(R.id.tab_hero_art)?.let {
        TabPageArt.bindHero(it, art.promoRes, art.heroSubtitleRes)
    }
}
