/*
 * Loads one notification by id and exposes it as a ViewState through LiveData. getNotification
 * runs the repository call on the IO scheduler, delivers the result on the main thread and posts
 * OnLoadNotification only when the result reports success. The subscription is kept in a
 * CompositeDisposable that onCleared disposes, so a request still in flight cannot update
 * viewState afterward.
 */
package com.zalnolin.mayca.presentation.notification.message

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalnolin.mayca.domain.base.Result
import com.zalnolin.mayca.domain.entity.Notification
import com.zalnolin.mayca.domain.repository.INotificationRepository
import com.zalnolin.mayca.domain.repository.IUserRepository
import com.zalnolin.mayca.presentation.extension.addToComposite

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class NotificationMessageViewModel @Inject constructor(
    val userRepository: IUserRepository,
    val notificationRepository: INotificationRepository
) : ViewModel() {

    private val subscriptions = CompositeDisposable()
    /**
     * Set from main-thread callbacks only, as LiveData.setValue requires.
     */
    val viewState = MutableLiveData<ViewState>()

    fun getNotification(idNotification: Int) {
        notificationRepository.GetById(idNotification)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result: Result<Notification> ->
                    if (result.success) {
                        // A successful result must carry a Notification in data, or this throws.
                        viewState.value = ViewState.OnLoadNotification(result.data!!)
                    }
                }.addToComposite(subscriptions)

    }


    /**
     * Disposes every pending request before the ViewModel goes away.
     */
    override fun onCleared() {
        subscriptions.dispose()
        super.onCleared()
    }

    /**
     * Each subclass is one update an observer of viewState reacts to.
     */
    sealed class ViewState {
        class ShowLoading(val show: Boolean) : ViewState()
        class ShowErrorMessageWithResource(val title: Int, val message: Int) : ViewState()
        class ShowErrorMessage(val title: String, val message: String) : ViewState()
        class OnLoadNotification(val notification: Notification) : ViewState()
    }

}
