/*
 * Loads a notification and lets the user approve or reject a check-in exception, exposing each
 * outcome through viewState. Each of the three public calls builds one repository request, runs it
 * on the IO scheduler, switches to the main thread and, only when the result reports success,
 * posts a ViewState. Every subscription is held in one CompositeDisposable, which onCleared
 * disposes so pending requests stop when the ViewModel is cleared.
 */
package com.zalnolin.mayca.presentation.notification.checkin_exception

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalnolin.mayca.domain.base.Result
import com.zalnolin.mayca.domain.entity.Notification
import com.zalnolin.mayca.domain.entity.StatusCheckinException
import com.zalnolin.mayca.domain.repository.ICheckinRepository
import com.zalnolin.mayca.domain.repository.INotificationRepository
import com.zalnolin.mayca.domain.repository.IUserRepository
import com.zalnolin.mayca.presentation.extension.addToComposite

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class NotificationExceptionViewModel @Inject constructor(
    val userRepository: IUserRepository,
    val notificationRepository: INotificationRepository,
    val checkinRepository: ICheckinRepository
) : ViewModel() {
    /**
     * Collects every request started here so onCleared can cancel them together.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * Written only from main-thread callbacks, since LiveData.setValue must run on the main
     * thread.
     */
    val viewState = MutableLiveData<ViewState>()

    fun getNotification(idNotification: Int) {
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
     * Sends the status string "Approved" for the given check-in exception id; rejectException is
     * the same but sends "Rejected".
     */
    fun aproveException(idCheckinException: Int) {
        checkinRepository.ChangeStatus(StatusCheckinException(idCheckinException, "Approved"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    if (result.success) {
                        // A successful status change must carry a message, or this throws.
                        viewState.value = ViewState.OnChangeStatus(result.message!!)
                    }
                }.addToComposite(subscriptions)
    }

    fun rejectException(idCheckinException: Int) {
        checkinRepository.ChangeStatus(StatusCheckinException(idCheckinException, "Rejected"))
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
     * Each subclass is one update the observing screen handles; OnChangeStatus carries the
     * repository's message after an approval or rejection.
     */
    sealed class ViewState {
        class ShowLoading(val show: Boolean) : ViewState()
        class ShowErrorMessageWithResource(val title: Int, val message: Int) : ViewState()
        class ShowErrorMessage(val title: String, val message: String) : ViewState()
        class OnLoadNotification(val notification: Notification) : ViewState()
        class OnChangeStatus(val message: String) : ViewState()
    }

}
