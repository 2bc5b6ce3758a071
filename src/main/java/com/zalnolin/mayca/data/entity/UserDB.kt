/*
 * Room entity holding one stored user per row; only Status and UrlPicture can be reassigned.
 */
package com.zalnolin.mayca.data.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Rows live in table User, and IdUser is both the primary key and uniquely indexed.
 */
@Entity(tableName = "User",indices = [Index(value = ["IdUser"], unique = true)])
data class UserDB (@PrimaryKey val IdUser:Int,
                   val UserName:String,
                   val FirstName:String,
                   val Token:String,
                   val Email:String,
                   var Status:String,
                   var UrlPicture:String,
                   val IdRol:Int,
                   val IdFace:String)
