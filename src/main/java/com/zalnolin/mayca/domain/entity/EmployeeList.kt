/*
 * Pairs one workplace string with a read-only list of employee strings.
 */
package com.zalnolin.mayca.domain.entity

data class EmployeeList(
    val workplace: String,
    val employees: List<String>
)
