/*
 * Retrofit endpoints that read a user's notification list or one notification by id.
 */
package com.zalnolin.mayca.data.datasource.remote

import com.zalnolin.mayca.data.network.ApiResponse
import com.zalnolin.mayca.domain.entity.Notification
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiNotification {
    /**
     * The id is appended as a query parameter, so idUser 7 requests
     * Notification/GetUserNotifications?idUser=7.
     */
    @GET("Notification/GetUserNotifications")
    fun GetUserNotifications(@Query("idUser") idUser: Int): Observable<ApiResponse<ArrayList<Notification>>>

    @GET("Notification/GetById")
    fun GetById(@Query("idNotification") idNotification: Int): Observable<ApiResponse<Notification>>
}
