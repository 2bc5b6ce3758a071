/*
 * Drives a check-in screen through one viewState stream. On creation it subscribes to the current
 * user, sets default coordinates of "0,0", and starts two requests: FaceTec parameters and the
 * current check-in status. Each request runs on an io scheduler and delivers on the main thread. A
 * success maps to its own ViewState, and failures go through the same ErrorType mapping to error
 * states. The screen calls getSessionToken and checkin later; checkin sends whatever
 * registerCheckin holds at that moment. All subscriptions share one CompositeDisposable, which is
 * disposed in onCleared.
 */
package com.zalnolin.mayca.presentation.checkin

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnolin.mayca.R
import com.zalnolin.mayca.domain.base.ErrorType
import com.zalnolin.mayca.domain.entity.CurrentStatusCheckin
import com.zalnolin.mayca.domain.entity.FacetecParams
import com.zalnolin.mayca.domain.entity.RegisterCheckin
import com.zalnolin.mayca.domain.entity.User
import com.zalnolin.mayca.domain.repository.ICheckinRepository
import com.zalnolin.mayca.domain.repository.IFacetecRepository
import com.zalnolin.mayca.domain.repository.INotificationRepository
import com.zalnolin.mayca.domain.repository.IUserRepository
import com.zalnolin.mayca.presentation.extension.addToComposite
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CheckinViewModel @Inject constructor(
    val checkinRepository: ICheckinRepository,
    val notificationRepository: INotificationRepository,
    val facetecRepository: IFacetecRepository,
    val userRepository: IUserRepository

) : ViewModel() {

    sealed class ViewState {
        class ShowLoading(val show: Boolean) : ViewState()
        class ShowErrorMessageWithResource(@StringRes val title: Int, @StringRes val message: Int) :
            ViewState()

        class ShowErrorMessage(val title: String, val message: String) : ViewState()

        class OnCheckinError(val message: String) : ViewState()
        class OnCheckinsuccess(val message: String) : ViewState()
        class OnGetFacetecParams(val facetecParams: FacetecParams) : ViewState()
        class OnGetCheckinStatus(val currentStatusCheckin: CurrentStatusCheckin) : ViewState()
        class OnGetSessionToken(val token: String) : ViewState()
    }

    /**
     * Observers get a read-only LiveData; only this class sets values, through _viewState.
     */
    val viewState: LiveData<ViewState>
        get() = _viewState
    private val _viewState = MutableLiveData<ViewState>()

    private val subscriptions = CompositeDisposable()
    /**
     * Starts as three empty strings; checkin() sends this object unchanged, so the caller must
     * fill it before calling.
     */
    var registerCheckin: RegisterCheckin = RegisterCheckin("", "", "")
    lateinit var _coords: String
    /**
     * Assigned only when getUser emits, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _user : User


    init {

        // No schedulers are set here, so _user is assigned on whatever thread the repository emits
        // on.
        userRepository.getUser()
            .subscribe {
                // Throws if the result carries null data, for example on a failed lookup.
                _user = it.data!!
            }.addToComposite(subscriptions)


        _coords = "0,0";
        // Both requests run at the same time and can finish in either order. LiveData keeps only
        // its latest value, so an observer that is inactive when both arrive receives only the
        // second.
        initFacetec();
        getCheckinStatus();
    }


    fun initFacetec() {
        facetecRepository.getParams()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.success) {
                    _viewState.value = ViewState.OnGetFacetecParams(it.data!!)
                } else {
                    // NetworkError and TimeoutError map to fixed string resources, and ApiError
                    // shows the server message with an empty title. Any other type, including
                    // null, falls to the generic unknown-error resources.
                    when (it.errorType) {
                        is ErrorType.NetworkError -> {
                            _viewState.value =
                                ViewState.ShowErrorMessageWithResource(
                                    R.string.error,
                                    R.string.network_error
                                )
                        }
                        is ErrorType.TimeoutError -> {
                            _viewState.value =
                                ViewState.ShowErrorMessageWithResource(
                                    R.string.error,
                                    R.string.connection_timeout
                                )
                        }
                        is ErrorType.ApiError -> {
                            _viewState.value =
                                ViewState.ShowErrorMessage("", it.message!!)
                        }
                        else -> {
                            _viewState.value =
                                ViewState.ShowErrorMessageWithResource(
                                    R.string.error,
                                    R.string.unknow_error
                                )
                        }
                    }
                }

            }.addToComposite(subscriptions)
    }

    fun getCheckinStatus(){
        checkinRepository.GetCheckinCurrentStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.success) {
                    // A successful result must carry data; null data throws here instead of
                    // posting a state.
                    _viewState.value = ViewState.OnGetCheckinStatus(it.data!!)
                } else {
                    when (it.errorType) {
                        is ErrorType.NetworkError -> {
                            _viewState.value =
                                ViewState.ShowErrorMessageWithResource(
                                    R.string.error,
                                    R.string.network_error
                                )
                        }
                        is ErrorType.TimeoutError -> {
                            _viewState.value =
                                ViewState.ShowErrorMessageWithResource(
                                    R.string.error,
                                    R.string.connection_timeout
                                )
                        }
                        is ErrorType.ApiError -> {
                            _viewState.value =
                                ViewState.ShowErrorMessage("", it.message!!)
                        }
                        else -> {
                            _viewState.value =
                                ViewState.ShowErrorMessageWithResource(
                                    R.string.error,
                                    R.string.unknow_error
                                )
                        }
                    }
                }

            }.addToComposite(subscriptions)

    }

    /**
     * Requests a FaceTec session token and posts it as OnGetSessionToken. Failures use the same
     * error mapping as the other requests.
     */
    fun getSessionToken(){
        facetecRepository.getSessionToken()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.success) {
                    _viewState.value = ViewState.OnGetSessionToken(it.data!!)
                } else {
                    when (it.errorType) {
                        is ErrorType.NetworkError -> {
                            _viewState.value =
                                ViewState.ShowErrorMessageWithResource(
                                    R.string.error,
                                    R.string.network_error
                                )
                        }
                        is ErrorType.TimeoutError -> {
                            _viewState.value =
                                ViewState.ShowErrorMessageWithResource(
                                    R.string.error,
                                    R.string.connection_timeout
                                )
                        }
                        is ErrorType.ApiError -> {
                            _viewState.value =
                                ViewState.ShowErrorMessage("", it.message!!)
                        }
                        else -> {
                            _viewState.value =
                                ViewState.ShowErrorMessageWithResource(
                                    R.string.error,
                                    R.string.unknow_error
                                )
                        }
                    }
                }
            }.addToComposite(subscriptions)
    }

    /**
     * A success posts the result's message, not its data. An ApiError here becomes OnCheckinError
     * carrying the server message, while the other requests post ShowErrorMessage for it.
     */
    fun checkin() {

        checkinRepository.Checkin(registerCheckin = registerCheckin)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.success) {
                    _viewState.value = ViewState.OnCheckinsuccess(it.message!!)
                } else {
                    when (it.errorType) {
                        is ErrorType.NetworkError -> {
                            _viewState.value =
                                ViewState.ShowErrorMessageWithResource(
                                    R.string.error,
                                    R.string.network_error
                                )
                        }
                        is ErrorType.TimeoutError -> {
                            _viewState.value =
                                ViewState.ShowErrorMessageWithResource(
                                    R.string.error,
                                    R.string.connection_timeout
                                )
                        }
                        is ErrorType.ApiError -> {
                            _viewState.value =
                                ViewState.OnCheckinError(it.message!!)
                        }
                        else -> {
                            _viewState.value =
                                ViewState.ShowErrorMessageWithResource(
                                    R.string.error,
                                    R.string.unknow_error
                                )
                        }
                    }
                }

            }.addToComposite(subscriptions)

    }

    /**
     * Disposing all subscriptions stops late results from setting _viewState after the view model
     * is cleared.
     */
    override fun onCleared() {
        subscriptions.dispose()
        super.onCleared()
    }
}
