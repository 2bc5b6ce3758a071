/*
 * Pairs an integer id with a mutable status string; equality compares both.
 */
package com.zalnolin.mayca.domain.entity

data class StatusOverTimeException (
    var idOverTimeScheduled: Int,
    var status: String
)
