/*
 * Fetches notifications, either a user's list or a single one by id, and maps each response
 * envelope into a Result. Code 0 is success, and any failure, reported or thrown, is delivered as
 * an emitted value rather than through onError.
 */
package com.zalnolin.mayca.data.repository

import com.zalnolin.mayca.data.datasource.remote.ApiNotification
import com.zalnolin.mayca.domain.base.Result
import com.zalnolin.mayca.domain.entity.Notification
import com.zalnolin.mayca.domain.repository.INotificationRepository
import io.reactivex.Observable
import javax.inject.Inject

class NotificationRepository @Inject constructor(val apiNotification: ApiNotification) : INotificationRepository {
    override fun GetUserNotifications(idUser: Int): Observable<Result<ArrayList<Notification>>> {
        return apiNotification.GetUserNotifications(idUser = idUser)
            .map { response -> when {
                // An empty list with code 0 is still a success; only a null data field fails,
                // through the !! and then onErrorReturn.
                response.code == 0 -> Result.fromSucces(response.data!!, response.message)
                else -> Result.fromError<ArrayList<Notification>>(response.code, response.message, response.errors)
            } }.onErrorReturn { Result.fromException(it) }
    }

    override fun GetById(idNotification: Int): Observable<Result<Notification>> {
        return apiNotification.GetById(idNotification = idNotification)
            .map { response -> when {
                response.code == 0 -> Result.fromSucces(response.data!!, response.message)
                else -> Result.fromError<Notification>(response.code, response.message, response.errors)
            } }
            .onErrorReturn { Result.fromException(it) }
    }
}
