/*
 * Holds a registration record with id, user name, current and new password.
 */
package com.zalnolin.mayca.domain.entity

import java.util.ArrayList

data class UserRegister ( var Id: Int,
                     var userName: String,
                     var password: String,
                     var newPassword: String,
                     var pictures: ArrayList<String>
                    )
