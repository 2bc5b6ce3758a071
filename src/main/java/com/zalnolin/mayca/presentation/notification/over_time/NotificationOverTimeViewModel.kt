/*
 * Loads a notification and lets the user approve or reject a scheduled overtime request, reporting
 * outcomes through viewState. Each public call makes one repository request, runs it on the IO
 * scheduler, observes it on the main thread and posts a ViewState only when the result reports
 * success. All subscriptions share one CompositeDisposable, disposed in onCleared so no callback
 * runs after the ViewModel is cleared.
 */
package com.zalnolin.mayca.presentation.notification.over_time

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalnolin.mayca.domain.base.Result
import com.zalnolin.mayca.domain.entity.Notification
import com.zalnolin.mayca.domain.entity.StatusOverTimeException
import com.zalnolin.mayca.domain.repository.ICheckinRepository
import com.zalnolin.mayca.domain.repository.INotificationRepository
import com.zalnolin.mayca.domain.repository.IUserRepository
import com.zalnolin.mayca.presentation.extension.addToComposite

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class NotificationOverTimeViewModel @Inject constructor(
        val userRepository: IUserRepository,
        val notificationRepository: INotificationRepository,
        val checkinRepository: ICheckinRepository
) : ViewModel() {
    /**
     * Holds every request started here so they can be cancelled together.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * Only main-thread callbacks write this, as LiveData.setValue must run on the main thread.
     */
    val viewState = MutableLiveData<ViewState>()

    fun getNotification(idNotification: Int){
        notificationRepository.GetById(idNotification)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result: Result<Notification> ->
                    if (result.success) {
                        // On success, data must hold a Notification, or this throws.
                        viewState.value = ViewState.OnLoadNotification(result.data!!)
                    }
                }.addToComposite(subscriptions)

    }

    /**
     * Sends StatusOverTimeException with "Approved" for the given overtime id through the check-in
     * repository; rejectRequest differs only in sending "Rejected".
     */
    fun aproveRequest(idOverTimeScheduled: Int) {
        checkinRepository.ChangeStatusOverTime(StatusOverTimeException(idOverTimeScheduled, "Approved"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    if (result.success) {
                        // On success the result's message must be non-null, or this throws.
                        viewState.value = ViewState.OnChangeStatus(result.message!!)
                    }
                }.addToComposite(subscriptions)
    }

    fun rejectRequest(idOverTimeScheduled: Int) {
        checkinRepository.ChangeStatusOverTime(StatusOverTimeException(idOverTimeScheduled, "Rejected"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    if (result.success) {
                        viewState.value = ViewState.OnChangeStatus(result.message!!)
                    }
                }.addToComposite(subscriptions)
    }


    override fun onCleared() {
        subscriptions.dispose()
        super.onCleared()
    }

    /**
     * Each subclass is one update an observer handles; OnChangeStatus carries the repository
     * message after an approval or rejection.
     */
    sealed class ViewState {
        class ShowLoading(val show: Boolean) : ViewState()
        class ShowErrorMessageWithResource(val title: Int, val message: Int) : ViewState()
        class ShowErrorMessage(val title: String, val message: String) : ViewState()
        class OnLoadNotification(val notification: Notification) : ViewState()
        class OnChangeStatus(val message: String) : ViewState()
    }

}
