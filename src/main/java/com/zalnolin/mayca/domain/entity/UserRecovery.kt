/*
 * Holds an immutable user name, password and token, compared by value.
 */
package com.zalnolin.mayca.domain.entity

data class UserRecovery (val UserName:String,
                    val Password:String,
                    val Token:String)
