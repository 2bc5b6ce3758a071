/*
 * Drives the login screen: login clears any stored user, waits one second, then runs the
 * repository login off the main thread and turns its Result into a ViewState that the UI observes
 * through viewState. A failure becomes an error message chosen by its error type; a success saves
 * the user to local storage, stores the token in preferences and posts OnLogin with the returned
 * user. Each Rx subscription joins a CompositeDisposable that is disposed when the ViewModel is
 * cleared.
 */
package com.zalnolin.mayca.presentation.account.login

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalnolin.mayca.R
import com.zalnolin.mayca.data.entity.UserDB
import com.zalnolin.mayca.domain.base.ErrorType
import com.zalnolin.mayca.domain.entity.User
import com.zalnolin.mayca.domain.repository.IUserRepository
import com.zalnolin.mayca.preferences
import com.zalnolin.mayca.presentation.extension.addToComposite

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(val userRepository: IUserRepository) : ViewModel() {

    /**
     * Only written on the main thread, through the observeOn below, as LiveData.value requires.
     */
    val viewState: MutableLiveData<ViewState> = MutableLiveData()
    var loading: Boolean = false
    private val subscriptions = CompositeDisposable()

    public fun login(userName: String, password: String) {

        // Clear any previously stored user before logging in
        viewModelScope.launch {
            // Runs in its own coroutine, apart from the login launch below, so nothing waits for
            // this delete to finish.
            userRepository.delete()
        }

        viewModelScope.launch {
            delay(1000)

            // subscribeOn puts the login call on the io pool; observeOn delivers each Result on
            // the main thread.
            val observable = userRepository.login(userName, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            observable.subscribe {


                if (!it.success) {
                    when (it.errorType) {
                        is ErrorType.NetworkError -> {
                            viewState.value = ViewState.ShowErrorMessageWithResource(
                                R.string.error
                                , R.string.network_error
                            )

                        }

                        is ErrorType.TimeoutError -> {
                            viewState.value = ViewState.ShowErrorMessageWithResource(
                                R.string.error
                                , R.string.connection_timeout
                            )
                        }

                        is ErrorType.ApiError -> {
                            // An API error shows the server's own message text, so such a Result
                            // must carry a non-null message or this throws.
                            viewState.value = ViewState.ShowErrorMessage(
                                "Error"
                                , it.message!!
                            )

                        }

                        else -> {
                            viewState.value = ViewState.ShowErrorMessageWithResource(
                                R.string.error, R.string.unknow_error
                            )
                        }
                    }

                } else {

                    // UrlPicture is saved empty and IdFace takes IdFaceGroup; the insert is
                    // launched separately, so OnLogin is posted without waiting for it.
                    insertUser(
                        UserDB(
                            IdUser = it.data!!.IdUser,
                            UserName = it.data!!.UserName,
                            FirstName = it.data!!.FirstName,
                            Token = it.data!!.Token,
                            Email = it.data!!.Email,
                            Status = it.data!!.Status,
                            UrlPicture = "",
                            IdRol = it.data!!.IdRol,
                            IdFace = it.data!!.IdFaceGroup
                        )
                    )

                    preferences.token = it.data!!.Token
                    it.data?.let {
                        viewState.value = ViewState.OnLogin(it)
                    }


                }
            }.addToComposite(subscriptions)
        }
    }

    private fun insertUser(user: UserDB)=viewModelScope.launch {
        userRepository.insert(user)
    }


    sealed class ViewState {
        class ShowLoading(val show: Boolean) : ViewState()
        class ShowErrorMessageWithResource(@StringRes val title: Int, @StringRes val message: Int) : ViewState()
        class ShowErrorMessage(val title: String, val message: String) : ViewState()
        class OnLogin(val user: User) : ViewState()

    }

    /**
     * Disposing stops a pending login from writing view state after the ViewModel is gone.
     */
    override fun onCleared() {
        subscriptions.dispose()
        super.onCleared()
    }
}
