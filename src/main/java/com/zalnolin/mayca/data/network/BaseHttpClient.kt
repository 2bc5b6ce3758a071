package com.zalnolin.mayca.data.network

import com.zalnolin.mayca.preferences
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

private const val TIMEOUT = 60L
class BaseHttpClient @Inject constructor() {
    val okHttpClient: OkHttpClient = OkHttpClient()
        .newBuilder()
        .addInterceptor(HttpLoggingInterceptor().apply {
            // Only request and response lines and headers are logged, never the bodies (passwords,
            // tokens); the Authorization value is hidden.
            level = HttpLoggingInterceptor.Level.HEADERS
            redactHeader("Authorization")
        })
        .addInterceptor(ServiceInterceptor(preferences.token!!))
        .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
        .build()
}
