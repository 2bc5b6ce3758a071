/*
 * Mutable user record in which all nine fields are var; unlike UserDB it has lastName and
 * idFaceGroup but no picture URL.
 */
package com.zalnolin.mayca.data.entity

data class UserResponse(var idUser:Int,
                        var userName:String,
                        var firstName:String,
                        var lastName:String,
                        var token:String,
                        var email:String,
                        var status:String,
                        var idFaceGroup:String,
                        var idRol:Int
)
