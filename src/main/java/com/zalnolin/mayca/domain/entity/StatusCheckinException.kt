/*
 * Pairs an integer id with a free-form, mutable status string.
 */
package com.zalnolin.mayca.domain.entity

data class StatusCheckinException (
    var idCheckinException: Int,
    var status: String
)
