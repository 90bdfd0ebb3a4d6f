package com.mirotro.sporthelper.mileage.data

import java.io.Serializable

/** 路线指南。 */
data class RouteDto(
    val id: String,
    val name: String,
    val distanceKm: Double,
    val difficulty: String,
    val coverKey: String,
    val scene: String = "",
    val minutesHint: Int,
    val desc: String,
    val surface: String = "混合路面",
    val audience: String = "休闲慢跑",
    val recommended: Boolean = false,
    val supply: String = "路侧便利店",
    val waypoints: List<String> = emptyList(),
    // —— 详情页字段（可选）——
    val tagline: String = "",            // 一句话卖点
    val intro: String = "",              // 详细简介
    val highlights: List<String> = emptyList(),  // 路线亮点
    val howTo: List<String> = emptyList(),       // 行进路线 / 打卡点
    val caution: String = "",            // 注意事项
) : Serializable
