/*
 * Loads one notification and approves or rejects a workplace assignment, publishing each outcome
 * to viewState. Every request runs on the io scheduler, switches to the main thread for its
 * result, and sets a state only when the response reports success, so unsuccessful responses leave
 * viewState unchanged. Each subscription joins one CompositeDisposable, which onCleared disposes.
 */
package com.zalnolin.mayca.presentation.notification.workplace_assign

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnolin.mayca.domain.entity.Notification
import com.zalnolin.mayca.domain.entity.StatusWorkplaceAssign
import com.zalnolin.mayca.domain.repository.ICheckinRepository
import com.zalnolin.mayca.domain.repository.INotificationRepository
import com.zalnolin.mayca.domain.repository.IUserRepository
import com.zalnolin.mayca.presentation.extension.addToComposite
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class NotificationWpaViewModel @Inject constructor(
    val userRepository: IUserRepository,
    val notificationRepository: INotificationRepository,
    val checkinRepository: ICheckinRepository
) : ViewModel() {
    /**
     * Set only from main-thread callbacks, so assigning value directly rather than calling
     * postValue works here.
     */
    val viewState = MutableLiveData<ViewState>()
    /**
     * Collects every request subscription so they can all be cancelled together when the ViewModel
     * is cleared.
     */
    private val subscriptions = CompositeDisposable()

    fun getNotification(idNotification: Int) {
        notificationRepository.GetById(idNotification)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { t ->
                if (t.success) {
                    viewState.value = ViewState.OnLoadNotification(t.data!!)
                }
            }.addToComposite(subscriptions)
    }

    fun aproveRequest(idNotification: Int){
        // Builds the status change from the notification id and the literal status "Approved";
        // rejectRequest differs only in sending "Rejected".
        checkinRepository.ChangeStatusAssign(StatusWorkplaceAssign(idNotification,"Approved"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { t ->
                if (t.success) {
                    viewState.value = ViewState.OnChangeStatus(t.message!!)
                }
            }.addToComposite(subscriptions)
    }

    fun rejectRequest(idNotification: Int){
        checkinRepository.ChangeStatusAssign(StatusWorkplaceAssign(idNotification,"Rejected"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { t ->
                if (t.success) {
                    viewState.value = ViewState.OnChangeStatus(t.message!!)
                }
            }.addToComposite(subscriptions)
    }

    override fun onCleared() {
        // Disposing before super cancels pending requests, so no callback sets viewState after the
        // screen is gone.
        subscriptions.dispose()
        super.onCleared()
    }

    sealed class ViewState {
        class ShowLoading(val show: Boolean) : ViewState()
        class ShowErrorMessageWithResource(val title: Int, val message: Int) : ViewState()
        class ShowErrorMessage(val title: String, val message: String) : ViewState()

        class OnLoadNotification(val notification: Notification) : ViewState()
        /**
         * Carries the response message returned after an approve or reject succeeds.
         */
        class OnChangeStatus(val message: String) : ViewState()
    }
}
