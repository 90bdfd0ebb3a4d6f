/*
 * Turns a catalogue cover key into a drawable id through two fixed tables, one for routes and one
 * for articles. A key missing from its table gets the first cover of that kind, so callers always
 * receive a real image id.
 */
package com.mirotro.sporthelper.mileage

import com.mirotro.sporthelper.R

/** 目录数据里的 coverKey → 封面图；未知的 key 用第一张。 */
object MileageCoverMapper {

    private val ROUTE_COVERS = mapOf(
        "riverside" to R.drawable.route_cover_1,
        "park" to R.drawable.route_cover_2,
        "track" to R.drawable.route_cover_3,
        "hill" to R.drawable.route_cover_4,
        "city" to R.drawable.route_cover_5,
        "forest" to R.drawable.route_cover_6
    )

    private val ARTICLE_COVERS = mapOf(
        "warmup" to R.drawable.article_cover_1,
        "pace" to R.drawable.article_cover_2,
        "hydration" to R.drawable.article_cover_3,
        "recovery" to R.drawable.article_cover_4,
        "stretch" to R.drawable.article_cover_5,
        "sleep" to R.drawable.article_cover_6
    )

    /**
     * Example: "hill" gives route_cover_4, while an unknown key such as "beach" gives
     * route_cover_1.
     */
    fun routeCover(coverKey: String): Int = ROUTE_COVERS[coverKey] ?: R.drawable.route_cover_1

    fun articleCover(coverKey: String): Int = ARTICLE_COVERS[coverKey] ?: R.drawable.article_cover_1
}
