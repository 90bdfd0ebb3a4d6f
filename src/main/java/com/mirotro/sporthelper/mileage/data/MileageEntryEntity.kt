/*
 * One mileage record; the store replaces id on insert and stamps editedAt on update.
 */
package com.mirotro.sporthelper.mileage.data

data class MileageEntryEntity(
    val id: Long = 0,
    val routeId: String,
    val routeName: String,
    val distanceKm: Double,
    val minutes: Int,
    val feeling: String = "刚好",
    val note: String,
    val recordedAt: Long,
    val editedAt: Long = 0L
)
