/*
 * Dagger module giving the component one shared OkHttpClient, Gson and Retrofit, the first and
 * last read from the BaseHttpClient and BaseRetrofit wrappers.
 */
package com.zalnolin.mayca.di.module

import com.google.gson.Gson
import com.zalnolin.mayca.data.network.BaseHttpClient
import com.zalnolin.mayca.data.network.BaseRetrofit
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module
class NetworkModule {

    @Provides
    @Singleton
    fun okHttpClient(baseHttpClient: BaseHttpClient): OkHttpClient = baseHttpClient.okHttpClient

    @Provides
    @Singleton
    fun gson(): Gson = Gson()

    @Provides
    @Singleton
    fun retrofit(baseRetrofit: BaseRetrofit): Retrofit = baseRetrofit.retrofit
}
