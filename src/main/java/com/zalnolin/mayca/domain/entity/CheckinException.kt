/*
 * Immutable domain record of a check-in exception, with its date range, type and status.
 */
package com.zalnolin.mayca.domain.entity

data class CheckinException(
    val idCheckinException: Int,
    val initDate: String,
    val endDate: String,
    val coments: String,
    val checkinExceptionType: String,
    val status: String
)
