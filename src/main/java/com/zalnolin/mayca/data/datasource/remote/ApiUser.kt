/*
 * Retrofit endpoints for login, password recovery, employee activation with pictures, and device
 * id updates.
 */
package com.zalnolin.mayca.data.datasource.remote

import com.zalnolin.mayca.data.entity.UserResponse
import com.zalnolin.mayca.data.network.ApiResponse
import com.zalnolin.mayca.domain.entity.Employee
import com.zalnolin.mayca.domain.entity.UserLogin
import com.zalnolin.mayca.domain.entity.UserRecovery
import io.reactivex.Observable
import java.io.File
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ApiUser {
    /**
     * Only login and recovery carry the No-Authentication header, which is sent as an ordinary
     * request header.
     */
    @Headers("No-Authentication: true")
    @POST("User/Login")
    fun login(@Body body: UserLogin): Observable<ApiResponse<UserResponse>>

    @Headers("No-Authentication: true")
    @POST("User/Recovery")
    fun recovery(@Body body: UserRecovery): Observable<ApiResponse<Any?>>

    /**
     * Each RequestBody becomes a form part under its annotated name, such as UserName and
     * NewPassword, and the file list travels as the part named Pictures.
     */
    @Multipart
    @POST("Employee/Activate")
    fun activateEmployee(@Part("UserName") userName: RequestBody, @Part("Password") password: RequestBody,
                         @Part("NewPassword") newPassword: RequestBody,
                         @Part("Pictures") files: ArrayList<File>): Observable<ApiResponse<Employee>>

    /**
     * The token goes in the query string, for example ?token=abc, with no request body.
     */
    @POST("User/UpdateDeviceId")
    fun updateDeviceId(@Query("token") token: String): Observable<ApiResponse<Any?>>
}
