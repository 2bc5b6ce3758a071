/*
 * Supplies the data layer to dependency injection: it gets the user DAO from the application's
 * DBspw instance and builds one repository per domain interface, each from its remote API and, for
 * users, also the DAO and mapper. Every provider is @Singleton, so each object is created once per
 * component and shared by all consumers.
 */
package com.zalnolin.mayca.di.module

import android.app.Application

import com.zalnolin.mayca.data.datasource.local.DBspw
import com.zalnolin.mayca.data.datasource.local.UserDao
import com.zalnolin.mayca.data.datasource.remote.ApiCheckin
import com.zalnolin.mayca.data.datasource.remote.ApiFacetec
import com.zalnolin.mayca.data.datasource.remote.ApiNotification
import com.zalnolin.mayca.data.datasource.remote.ApiUser
import com.zalnolin.mayca.data.mapper.UserMapper
import com.zalnolin.mayca.data.repository.CheckinRepository
import com.zalnolin.mayca.data.repository.FacetecRepository
import com.zalnolin.mayca.data.repository.NotificationRepository
import com.zalnolin.mayca.data.repository.UserRepository
import com.zalnolin.mayca.domain.repository.ICheckinRepository
import com.zalnolin.mayca.domain.repository.IFacetecRepository
import com.zalnolin.mayca.domain.repository.INotificationRepository
import com.zalnolin.mayca.domain.repository.IUserRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class RepositoryModule {

    /**
     * Needs Application in the graph; the DAO is read from the instance DBspw.getInstance returns
     * for it.
     */
    @Provides
    @Singleton
    fun userDAO(application: Application): UserDao = DBspw.getInstance(application).userDao

    /**
     * The UserRepository constructor takes the DAO first and the API second, which differs from
     * this method's parameter order.
     */
    @Provides
    @Singleton
    fun userRepo(apiUser: ApiUser, dao: UserDao, userMapper: UserMapper): IUserRepository =
        UserRepository(dao, apiUser, userMapper)

    @Provides
    @Singleton
    fun checkinRepo(apiCheckin: ApiCheckin): ICheckinRepository = CheckinRepository(apiCheckin)

    @Provides
    @Singleton
    fun notificationRepo(apiNotification: ApiNotification): INotificationRepository =
        NotificationRepository(apiNotification)

    @Provides
    @Singleton
    fun facetecRepo(apiFacetec: ApiFacetec): IFacetecRepository = FacetecRepository(apiFacetec)
}
