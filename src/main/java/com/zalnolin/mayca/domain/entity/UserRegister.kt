package com.zalnolin.mayca.domain.entity

import java.util.ArrayList

/**
 * copy() shares the same Pictures list, so changes to it show in both instances.
 */
data class UserRegister ( var Id: Int,
                     var UserName: String,
                     var Password: String,
                     var NewPassword: String,
                     var Pictures: ArrayList<String>
                    )
