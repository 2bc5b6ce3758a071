/*
 * Immutable employee record: eight string fields plus three integer ids, compared field by field
 * through data-class equality.
 */
package com.zalnolin.mayca.domain.entity

data class Employee(
    val IdEmployee: Int,
    val UserName: String,
    val Email: String,
    val KeyNumber: String,
    val FirstName: String,
    val LastName: String,
    val Phone: String,
    val SocialNumber: String,
    val Status: String,
    val IdEmployeeType: Int,
    val IdUser: Int
)
