/*
 * Dagger module that turns one Retrofit instance into the four API interfaces, each provided as a
 * singleton within the component.
 */
package com.zalnolin.mayca.di.module

import com.zalnolin.mayca.data.datasource.remote.ApiCheckin
import com.zalnolin.mayca.data.datasource.remote.ApiFacetec
import com.zalnolin.mayca.data.datasource.remote.ApiNotification
import com.zalnolin.mayca.data.datasource.remote.ApiUser
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class ApiModule {

    /**
     * retrofit.create returns a proxy whose methods build requests from the interface annotations,
     * so these providers do no network work themselves.
     */
    @Provides
    @Singleton
    fun userApi(retrofit: Retrofit): ApiUser = retrofit.create(ApiUser::class.java)

    @Provides
    @Singleton
    fun checkinApi(retrofit: Retrofit): ApiCheckin = retrofit.create(ApiCheckin::class.java)

    @Provides
    @Singleton
    fun notificationApi(retrofit: Retrofit): ApiNotification = retrofit.create(ApiNotification::class.java)

    @Provides
    @Singleton
    fun facetecApi(retrofit: Retrofit): ApiFacetec = retrofit.create(ApiFacetec::class.java)
}
