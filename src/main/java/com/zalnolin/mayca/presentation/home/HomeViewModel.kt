/*
 * Keeps the home screen's state and reports every outcome through one ViewState LiveData. The init
 * block subscribes to the stored user and sets default coordinates. loadSchedule,
 * loadNotifications and checkin each call a repository on the io scheduler, receive the result on
 * the main thread, and turn success or the error type into a ViewState. Every Rx subscription goes
 * into one CompositeDisposable that is disposed in onCleared. loadNotifications needs _user to
 * have arrived, and checkin needs registerCheckin to be assigned first.
 */
package com.zalnolin.mayca.presentation.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnolin.mayca.R
import com.zalnolin.mayca.domain.base.ErrorType
import com.zalnolin.mayca.domain.entity.Notification
import com.zalnolin.mayca.domain.entity.RegisterCheckin
import com.zalnolin.mayca.domain.entity.User
import com.zalnolin.mayca.domain.entity.WorkplaceAssignEmployee
import com.zalnolin.mayca.domain.repository.ICheckinRepository
import com.zalnolin.mayca.domain.repository.INotificationRepository
import com.zalnolin.mayca.domain.repository.IUserRepository
import com.zalnolin.mayca.presentation.extension.addToComposite
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.launch

class HomeViewModel @Inject constructor(
    val checkinRepository: ICheckinRepository,
    val notificationRepository: INotificationRepository,
    val userRepository: IUserRepository) :
    ViewModel() {

    /**
     * Must be assigned before checkin() is called; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var registerCheckin : RegisterCheckin
    lateinit var _coords: String
    /**
     * Filled asynchronously by the getUser subscription in init, so loadNotifications throws if it
     * is called before that emission.
     */
    lateinit var _user: User
    /**
     * Null until a loadSchedule call succeeds, then it holds the latest schedule.
     */
    private var scheduledInfo: WorkplaceAssignEmployee? = null
    // View state
    private val _viewState = MutableLiveData<ViewState>()
    /**
     * Observers get a read-only view; only this class posts states, always from the main thread.
     */
    val viewState: LiveData<ViewState> get() = _viewState


    // Out Image To upload
    var picturePath : String = ""

    /**
     * Collects every repository subscription so onCleared can cancel them together.
     */
    private val subscriptions = CompositeDisposable()

     fun loadSchedule() {
         // On success, both data and message must be non-null, because the !! operators throw
         // otherwise.
         checkinRepository.GetEmployeeAssing()
             .subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe { result ->
                 if (result.success) {
                     // Update schedule info
                     scheduledInfo = result.data!!
                     _viewState.value = ViewState.OnGetSchedule(result.data!!, result.message!!)
                 } else {
                     // A null errorType fails both is-checks and falls to unknow_error, as does
                     // any other error type.
                     when (result.errorType) {
                         is ErrorType.NetworkError -> {
                             _viewState.value = ViewState.ShowErrorMessageWithResource(R.string.error, R.string.network_error)
                         }
                         is ErrorType.TimeoutError -> {
                             _viewState.value = ViewState.ShowErrorMessageWithResource(R.string.error, R.string.connection_timeout)
                         }
                         else -> {
                             _viewState.value = ViewState.ShowErrorMessageWithResource(R.string.error, R.string.unknow_error)
                         }
                     }
                 }
             }.addToComposite(subscriptions)

    }

    fun loadNotifications() {

        // Reads IdUser from _user, so the user must already be loaded.
        notificationRepository.GetUserNotifications(_user.IdUser)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                if (result.success) {
                    // Update notificationlist info
                    _viewState.value = ViewState.OnGetNotification(result.data!!, result.message!!)
                } else {
                    when (result.errorType) {
                        is ErrorType.NetworkError -> {
                            _viewState.value = ViewState.ShowErrorMessageWithResource(R.string.error, R.string.network_error)
                        }
                        is ErrorType.TimeoutError -> {
                            _viewState.value = ViewState.ShowErrorMessageWithResource(R.string.error, R.string.connection_timeout)
                        }
                        else -> {
                            _viewState.value = ViewState.ShowErrorMessageWithResource(R.string.error, R.string.unknow_error)
                        }
                    }
                }
            }.addToComposite(subscriptions)
    }

    init {
        // No schedulers are applied, so the callback runs on whatever thread the repository emits
        // on; data must be non-null.
        userRepository.getUser().subscribe { result ->
            _user = result.data!!
        }.addToComposite(subscriptions)
        // Gives the coordinates a placeholder value from construction onward.
        _coords = "0,0"

    }

    fun checkin() {
        // Sends the registerCheckin set by the caller; a later reassignment does not affect a call
        // already in flight.
        checkinRepository.Checkin(registerCheckin)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                if (result.success) {
                    _viewState.value = ViewState.OnCheckinsuccess(result.message!!)
                } else {
                    when (result.errorType) {
                        is ErrorType.NetworkError -> {
                            _viewState.value = ViewState.ShowErrorMessageWithResource(R.string.error, R.string.network_error)
                        }
                        is ErrorType.TimeoutError -> {
                            _viewState.value = ViewState.ShowErrorMessageWithResource(R.string.error, R.string.connection_timeout)
                        }
                        is ErrorType.ApiError -> {
                            _viewState.value = ViewState.OnCheckinError(result.message!!)
                        }
                        else -> {
                            _viewState.value = ViewState.ShowErrorMessageWithResource(R.string.error, R.string.unknow_error)
                        }
                    }
                }
            }.addToComposite(subscriptions)
    }


    /**
     * Navigation is expressed as view states, so the observer performs the screen change.
     */
    fun gotoCheckin(){ _viewState.value = ViewState.OnGotoCheckin() }
    fun gotoSchedule(){ _viewState.value = ViewState.OnGotoSchedule() }


    override fun onCleared() {
        // Disposing first stops late repository callbacks from posting to _viewState after the
        // ViewModel is cleared.
        subscriptions.dispose()
        super.onCleared()
    }

    fun logout() {

        // viewModelScope is cancelled when the ViewModel is cleared, and Onlogout is emitted
        // without waiting, so the observer may react before the deletion finishes.
        viewModelScope.launch {
            userRepository.delete()
        }

        _viewState.value = ViewState.Onlogout()
    }

    /**
     * Being sealed, the subclasses are all declared here, so a when over ViewState can cover every
     * case without an else branch.
     */
    sealed class ViewState {
        class ShowLoading(val show: Boolean) : ViewState()
        class ShowErrorMessageWithResource(val title: Int, val message: Int) : ViewState()
        class ShowErrorMessage(val title: String, val message: String) : ViewState()
        class OnGetSchedule(val workplaceAssignEmployee: WorkplaceAssignEmployee, val message : String) : ViewState()
        class OnGetNotification(val arrNotification: ArrayList<Notification>, val message : String) : ViewState()
        class OnCheckinError(val message : String) : ViewState()
        class OnCheckinsuccess(val message : String) : ViewState()
        class OnGotoCheckin() : ViewState()
        class OnGotoSchedule() : ViewState()
        class Onlogout() : ViewState()

    }
}
