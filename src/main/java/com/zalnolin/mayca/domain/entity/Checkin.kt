/*
 * Domain check-in record; idEmployee is its only mutable field.
 */
package com.zalnolin.mayca.domain.entity

data class Checkin(
    val checkinType: String,
    val checkinExceptionType: String,
    val week: Int,
    val month: Int,
    val year: Int,
    val overTime: Double,
    var idEmployee: Int
)
