/*
 * Loads a user's notification list or one notification by id, each as a Result on an RxJava
 * Observable.
 */
package com.zalnolin.mayca.domain.repository

import com.zalnolin.mayca.domain.base.Result
import com.zalnolin.mayca.domain.entity.Notification
import io.reactivex.Observable

interface INotificationRepository {
    fun GetUserNotifications(idUser: Int): Observable<Result<ArrayList<Notification>>>
    fun GetById(idNotification: Int): Observable<Result<Notification>>
}
