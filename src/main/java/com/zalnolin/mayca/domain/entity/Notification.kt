/*
 * Immutable notification record with the date and URLs kept as plain strings; its nested
 * EmployeeList groups also take part in data-class equality.
 */
package com.zalnolin.mayca.domain.entity

data class Notification(
    val idNotification: Int,
    val title: String,
    val notificationType: String,
    val description: String,
    val urlImage: String,
    val date: String,
    val urlIcon: String,
    val urlPdf: String,
    val checkinExceptionStatus: String,
    val idCheckinException: Int,
    val employeeList: List<EmployeeList>
)
