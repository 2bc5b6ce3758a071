/*
 * Immutable domain record of a check-in detail with its date, hour and type.
 */
package com.zalnolin.mayca.domain.entity

data class CheckinDetail(
    val idCheckinDetail: Int,
    val date: String,
    val stringDate: String,
    val hour: String,
    val checkinType: String,
    val idCheckin: Int
)
