/*
 * Holds an immutable user name and password pair, compared by value.
 */
package com.zalnolin.mayca.domain.entity

data class UserLogin(val UserName:String,
                val Password:String)
