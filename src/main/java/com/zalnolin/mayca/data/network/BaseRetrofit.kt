/*
 * Builds the Retrofit instance from an injected OkHttp client and Gson, with JSON conversion and
 * RxJava 2 call adaptation, against a base URL read from a system property.
 */
package com.zalnolin.mayca.data.network

import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The backend's address, from the mayca.baseUrl setting. */
val baseUrl: String get() = System.getProperty("mayca.baseUrl", "https://localhost:5005/api/")

@Singleton
class BaseRetrofit @Inject constructor(okHttpClient: OkHttpClient, gson: Gson) {
    // baseUrl is read once, here. Relative paths such as User/Login resolve against it, so the
    // value needs a trailing slash, as the default has.
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
}
