/*
 * Retrofit endpoints for workplace assignment, check-in and status changes. Each returns a cold
 * Observable of ApiResponse, so a request goes out on every subscription. Paths resolve against
 * the base URL, and @Body objects are serialized by the converter registered on the Retrofit
 * instance.
 */
package com.zalnolin.mayca.data.datasource.remote

import com.zalnolin.mayca.data.network.ApiResponse
import com.zalnolin.mayca.domain.entity.Checkin
import com.zalnolin.mayca.domain.entity.CheckinException
import com.zalnolin.mayca.domain.entity.CurrentStatusCheckin
import com.zalnolin.mayca.domain.entity.OverTimeScheduled
import com.zalnolin.mayca.domain.entity.StatusCheckinException
import com.zalnolin.mayca.domain.entity.StatusOverTimeException
import com.zalnolin.mayca.domain.entity.StatusWorkplaceAssign
import com.zalnolin.mayca.domain.entity.WorkplaceAssignEmployee
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ApiCheckin {
    @GET("Checkin/GetEmployeeAssing")
    fun GetEmployeeAssing(): Observable<ApiResponse<WorkplaceAssignEmployee>>

    /**
     * Sent as multipart/form-data: lat and lng become parts named by their annotations, while
     * picture is a ready MultipartBody.Part carrying its own name and file name.
     */
    @Multipart
    @POST("Checkin/Checkin")
    fun Checkin(@Part("lat") lat: RequestBody, @Part("lng") lng: RequestBody,
                @Part picture: MultipartBody.Part): Observable<ApiResponse<Checkin>>

    @POST("Checkin/ChangeStatus")
    fun ChangeStatus(@Body statusCheckinException: StatusCheckinException): Observable<ApiResponse<CheckinException>>

    @POST("Checkin/ChangeStatusOverTime")
    fun ChangeStatusOverTime(@Body statusOverTimeException: StatusOverTimeException): Observable<ApiResponse<OverTimeScheduled>>

    /**
     * Unlike the other status changes, the reply wraps a plain String.
     */
    @POST("Checkin/ChangeStatusAssign")
    fun ChangeStatusAssign(@Body status: StatusWorkplaceAssign): Observable<ApiResponse<String>>

    @GET("Checkin/GetCheckinCurrentStatus")
    fun GetCheckinCurrentStatus(): Observable<ApiResponse<CurrentStatusCheckin>>
}
