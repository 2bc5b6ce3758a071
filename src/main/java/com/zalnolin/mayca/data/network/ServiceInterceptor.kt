/*
 * OkHttp interceptor that adds a bearer Authorization header to outgoing requests when a non-empty
 * token is stored.
 */
package com.zalnolin.mayca.data.network

import com.zalnolin.mayca.preferences
import okhttp3.Interceptor
import okhttp3.Response

class ServiceInterceptor constructor(private val token: String): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // Requests marked with "No-Authentication" are sent without the bearer token
        if (request.header("No-Authentication") == null && !preferences.token.isNullOrEmpty()) {
            // The token is read from preferences on each request, so a stored token abc yields the
            // header value Bearer abc.
            val aut = "Bearer " + preferences.token
            request = request
                .newBuilder()
                .addHeader("Authorization", aut)
                .build()
        }
        return chain.proceed(request)
    }

}
