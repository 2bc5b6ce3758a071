/*
 * Drives a face registration screen: it loads capture parameters as soon as it is created, fetches
 * a session token on request, and submits a registration built from a user record plus collected
 * picture URLs. Each repository call runs on the IO scheduler, delivers its result on the main
 * thread, and becomes one ViewState value posted to viewState. Network, timeout, API and other
 * failures each map to their own state. A successful registration then reads the stored local
 * user, marks it enabled and saves it, and only after that flags the user as registered. All
 * subscriptions share one composite that is disposed when the view model is cleared.
 */
package com.zalnolin.mayca.presentation.account.register_face

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnolin.mayca.R
import com.zalnolin.mayca.data.entity.UserDB
import com.zalnolin.mayca.domain.base.ErrorType
import com.zalnolin.mayca.domain.entity.Employee
import com.zalnolin.mayca.domain.entity.FacetecParams
import com.zalnolin.mayca.domain.entity.UserRegister
import com.zalnolin.mayca.domain.repository.IFacetecRepository
import com.zalnolin.mayca.domain.repository.IUserRepository
import com.zalnolin.mayca.presentation.extension.addToComposite
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.launch

class RegisterFaceViewModel @Inject constructor(val userRepository: IUserRepository,
                                                 val facetecRepository: IFacetecRepository) : ViewModel() {

    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> get() = _viewState

    var picturePath = ""

    private val subscriptions = CompositeDisposable()

    /**
     * Default record with an empty picture list until setUserRegister replaces it. The picture
     * methods act on whichever instance is current, so pictures added before setUserRegister are
     * lost along with the old object.
     */
    private var userRegister = UserRegister(0, "", "", "", ArrayList())
    /**
     * Set to true only after the local user read succeeds, and set to false on any failed
     * registration.
     */
    private var _isRegister = false
    val userIsRegister: Boolean get() = _isRegister

    /**
     * Parameters are requested during construction, so the screen receives OnGetFacetecParams or
     * an error without calling anything.
     */
    init {
        initFacetec()
    }

    fun initFacetec() {
        val subs = facetecRepository.getParams().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe{
                if (!it.success) {
                    // API failures pass the server text through OnRegisterError, so they rely on
                    // message being non-null. The other failures use fixed string resources.
                    when (it.errorType) {
                        is ErrorType.NetworkError -> _viewState.value = ViewState.ShowErrorMessageWithResource(R.string.error, R.string.network_error)
                        is ErrorType.TimeoutError -> _viewState.value= ViewState.ShowErrorMessageWithResource(R.string.error, R.string.connection_timeout)
                        is ErrorType.ApiError -> _viewState.value = ViewState.OnRegisterError(it.message!!)
                        else -> _viewState.value=ViewState.ShowErrorMessageWithResource(R.string.error,R.string.unknow_error)
                    }
                } else {
                    // A successful result must carry data, otherwise the non-null assertion throws
                    // inside the subscriber.
                    _viewState.value = ViewState.OnGetFacetecParams(it.data!!)
                }
            }

        subs.addToComposite(subscriptions)
    }

    /**
     * Unlike the parameters, the token is fetched only when this is called, and the result arrives
     * as OnGetSessionToken.
     */
    fun getSessionToken() {
        val subs = facetecRepository.getSessionToken().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe{
                if (!it.success) {
                    when (it.errorType) {
                        is ErrorType.NetworkError -> _viewState.value = ViewState.ShowErrorMessageWithResource(R.string.error, R.string.network_error)
                        is ErrorType.TimeoutError -> _viewState.value= ViewState.ShowErrorMessageWithResource(R.string.error, R.string.connection_timeout)
                        is ErrorType.ApiError -> _viewState.value = ViewState.OnRegisterError(it.message!!)
                        else -> _viewState.value=ViewState.ShowErrorMessageWithResource(R.string.error,R.string.unknow_error)
                    }
                } else {
                    _viewState.value = ViewState.OnGetSessionToken(it.data!!)
                }
            }

        subs.addToComposite(subscriptions)
    }

    fun register() {
        // Sends the current userRegister with every picture added so far, so setUserRegister and
        // addPicture must be called before this.
        val subs = userRepository.register(userRegister).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (!it.success) {
                    // Clears any earlier success, so a failed retry does not leave the user marked
                    // as registered.
                    _isRegister = false
                    when (it.errorType) {
                        is ErrorType.NetworkError -> _viewState.value = ViewState.ShowErrorMessageWithResource(R.string.error, R.string.network_error)
                        is ErrorType.TimeoutError -> _viewState.value = ViewState.ShowErrorMessageWithResource(R.string.error, R.string.connection_timeout)
                        is ErrorType.ApiError -> _viewState.value = ViewState.OnRegisterError(it.message!!)
                        else -> _viewState.value = ViewState.ShowErrorMessageWithResource(R.string.error, R.string.unknow_error)
                    }
                } else {
                    // Success needs both data and message. The success state is not posted here
                    // but deferred to onRegisterOk.
                    onRegisterOk(it.data!!,it.message!!)
                }
            }

        subs.addToComposite(subscriptions)
    }

    /**
     * The registered state is only published after the local user record is read. If that read
     * is unsuccessful, an unknown error is shown instead.
     */
    private fun onRegisterOk(employee: Employee,message:String){
        val subs = userRepository.getUserDB()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.success) {
                    val userDB = it.data!!
                    // The status is changed on the read record before it is saved back.
                    userDB.Status="Enabled"
                    // The save is launched and not awaited, so OnRegister may be posted before the
                    // update finishes.
                    updateUser(userDB)
                    _isRegister = true
                    _viewState.value = ViewState.OnRegister(employee,message)
                } else _viewState.value = ViewState.ShowErrorMessageWithResource(R.string.error, R.string.unknow_error)
            }
        subs.addToComposite(subscriptions)
    }

    /**
     * Runs in viewModelScope, so a save still pending is cancelled when the view model is cleared.
     */
    private fun updateUser(userDB: UserDB) = viewModelScope.launch {
        userRepository.update(userDB)
    }

    fun addPicture(url: String){
        userRegister.pictures.add(url)
    }

    /**
     * Counts only the pictures in the current userRegister.
     */
    fun countPictures() = userRegister.pictures.size

    fun setUserRegister(user: UserRegister) {
        userRegister = user
    }

    fun clearPictures() = userRegister.pictures.clear()

    /**
     * Disposing stops pending repository callbacks from posting to _viewState after the screen is
     * gone.
     */
    override fun onCleared() {
        subscriptions.dispose()
        super.onCleared()
    }

    /**
     * States posted through viewState. The resource variant carries string resource IDs for the
     * title and message, while OnRegisterError and OnRegister carry text taken from the response.
     */
    sealed class ViewState {
        class ShowLoading(val show: Boolean) : ViewState()
        class ShowErrorMessageWithResource(val title: Int, val message: Int) : ViewState()
        class ShowErrorMessage(val title: String, val message: String) : ViewState()
        class OnRegister(val employee: Employee, val message:String) : ViewState()
        class OnGetFacetecParams(val facetecParams: FacetecParams) : ViewState()
        class OnGetSessionToken(val token: String) : ViewState()
        class OnRegisterError(val message: String) : ViewState()
    }
}
