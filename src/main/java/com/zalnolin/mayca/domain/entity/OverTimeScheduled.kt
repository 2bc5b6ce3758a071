/*
 * Immutable overtime record with whole-Int hour counts; hoursTotal is stored as given, not
 * computed from the other two.
 */
package com.zalnolin.mayca.domain.entity

data class OverTimeScheduled(
    val idOverTimeScheduled: Int,
    val date: String,
    val hoursBeforeSchedule: Int,
    val hoursAfterSchedule: Int,
    val hoursTotal: Int,
    val status: String
)
