/*
 * Holds a user's identity, login token, email, status, face group id, picture URL and role id, all
 * mutable.
 */
package com.zalnolin.mayca.domain.entity

data class User(var IdUser: Int,
           var UserName: String,
           var FirstName: String,
           var Token: String,
           var  Email: String,
           var Status: String,
           var IdFaceGroup: String,
           var UrlPicture: String,
           var IdRol: Int
)
