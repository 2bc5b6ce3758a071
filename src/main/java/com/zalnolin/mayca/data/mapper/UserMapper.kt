/*
 * Converts either a login response or a stored UserDB row into the domain User, passing fields in
 * the constructor's positional order.
 */
package com.zalnolin.mayca.data.mapper

import com.zalnolin.mayca.data.entity.UserDB
import com.zalnolin.mayca.data.entity.UserResponse
import com.zalnolin.mayca.data.network.ApiResponse
import com.zalnolin.mayca.domain.entity.User
import javax.inject.Inject

class UserMapper @Inject constructor() {
    fun mapToObject(response: ApiResponse<UserResponse>): User? = with(response.data) {
        // The response supplies no picture URL, so that slot is filled with an empty string, and
        // idFaceGroup fills the face-id slot.
        User(idUser, userName, firstName, token, email, status, idFaceGroup, "", idRol)
    }

    fun mapToObject(userDB: UserDB): User? = with(userDB) {
        User(IdUser, UserName, FirstName, Token, Email, Status, IdFace, UrlPicture, IdRol)
    }
}
