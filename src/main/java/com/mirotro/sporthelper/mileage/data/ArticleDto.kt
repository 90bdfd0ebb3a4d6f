/*
 * Article data with title, summary, body, cover key and category, made Java-Serializable.
 */
package com.mirotro.sporthelper.mileage.data

import java.io.Serializable

data class ArticleDto(
    val id: String,
    val title: String,
    val summary: String,
    val coverKey: String,
    val category: String = "热身",
    val body: String
) : Serializable
