/*
 * Binds each mileage tab to a background drawable, a promo drawable and a hero subtitle string.
 * The bindMileageTab extension applies those resources to a fragment's already-inflated view
 * through TabPageArt. Pace and Log use the same background and promo images and differ only in
 * subtitle.
 */
package com.mirotro.sporthelper.mileage.ui

import android.view.View

import androidx.fragment.app.Fragment

import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.ui.widget.TabPageArt

/** 各 Tab 的背景图、宣传图与副标题 */
enum class MileageTabArt(
    val bgRes: Int,
    val promoRes: Int,
    val heroSubtitleRes: Int
) {
    Pace(
        bgRes = R.drawable.img_tab_bg_log,
        promoRes = R.drawable.img_tab_promo_log,
        heroSubtitleRes = R.string.tab_hero_pace
    ),
    Routes(
        bgRes = R.drawable.img_tab_bg_routes,
        promoRes = R.drawable.img_tab_promo_routes,
        heroSubtitleRes = R.string.tab_hero_routes
    ),
    Log(
        bgRes = R.drawable.img_tab_bg_log,
        promoRes = R.drawable.img_tab_promo_log,
        heroSubtitleRes = R.string.tab_hero_log
    ),
    Mileage(
        bgRes = R.drawable.img_tab_bg_mileage,
        promoRes = R.drawable.img_tab_promo_mileage,
        heroSubtitleRes = R.string.tab_hero_mileage
    ),
    Read(
        bgRes = R.drawable.img_tab_bg_read,
        promoRes = R.drawable.img_tab_promo_read,
        heroSubtitleRes = R.string.tab_hero_read
    ),
    Mine(
        bgRes = R.drawable.img_tab_bg_mine,
        promoRes = R.drawable.img_tab_promo_mine,
        heroSubtitleRes = R.string.tab_hero_mine
    )
}

/**
 * Returns without doing anything while the fragment has no view, so call it from onViewCreated or
 * later. Either target view may be absent from the layout, and each missing one is skipped on its
 * own.
 */
fun Fragment.bindMileageTab(art: MileageTabArt) {
    val root = view ?: return
    root.findViewById<View>(R.id.tab_page_bg)?.let {
        TabPageArt.bindPageBackground(it, art.bgRes)
    }
    root.findViewById<View>(R.id.tab_hero_art)?.let {
        TabPageArt.bindHero(it, art.promoRes, art.heroSubtitleRes)
    }
}
