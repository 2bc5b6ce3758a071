/*
 * Retrofit endpoints for face-scan setup: fetching parameters and a session token, and posting an
 * enrollment whose reply wraps a String.
 */
package com.zalnolin.mayca.data.datasource.remote

import com.zalnolin.mayca.data.network.ApiResponse
import com.zalnolin.mayca.domain.entity.FacetecEnrollParams
import com.zalnolin.mayca.domain.entity.FacetecParams
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ApiFacetec {
    @GET("Facetec/GetParams")
    fun GetParams(): Observable<ApiResponse<FacetecParams>>

    @GET("Facetec/GetSessionToken")
    fun GetSessionToken(): Observable<ApiResponse<String>>

    /**
     * The params go as a JSON body; EnrollmentProcessor builds them from the user name, the
     * session token and the Base64 picture.
     */
    @POST("Facetec/Enroll")
    fun Enroll(@Body facetecEnrollParams: FacetecEnrollParams): Observable<ApiResponse<String>>
}
