/*
 * Drives sign-in. It calls the repository login on an IO thread and, on the main thread, maps the
 * result to a ViewState. On success it first starts saving the returned user locally through a
 * coroutine in viewModelScope, then posts OnLogin. Failures become error states chosen by their
 * ErrorType. Rx subscriptions are disposed in onCleared, and viewModelScope cancels any pending
 * insert at the same time.
 */
package com.zalnolin.mayca.presentation.account.register

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalnolin.mayca.R
import com.zalnolin.mayca.data.entity.UserDB
import com.zalnolin.mayca.domain.base.ErrorType
import com.zalnolin.mayca.domain.entity.User
import com.zalnolin.mayca.domain.repository.IUserRepository
import com.zalnolin.mayca.presentation.extension.addToComposite

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RegisterViewModel @Inject constructor(val userRepository: IUserRepository) : ViewModel() {
    val viewState: MutableLiveData<ViewState> = MutableLiveData()
    private val subscriptions = CompositeDisposable()
    val userName: MutableLiveData<String> = MutableLiveData()

    init {
        userName.value = ""
    }

    fun login(userName: String, password: String) {
        userRepository.login(userName, password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.success) {
                    // When success is true, data must hold the User, or this throws.
                    val user = it.data!!
                    // The arguments are positional and must match the UserDB constructor order.
                    // The seventh one is always passed as an empty string.
                    insertUser(UserDB(user.IdUser, user.UserName, user.FirstName, user.Token, user.Email, user.Status, "", user.IdRol, user.IdFaceGroup))
                    // insertUser only launches the save and its Job is not awaited, so OnLogin is
                    // posted without waiting for the insert to finish.
                    viewState.value = ViewState.OnLogin(user)
                } else {
                    val errorType = it.errorType
                    // Same mapping as the other error branch. Network and timeout errors use
                    // string resources, ApiError shows the server message (which must not be
                    // null), and anything else counts as an unknown error.
                    when {
                        errorType is ErrorType.NetworkError ->
                            viewState.value = ViewState.ShowErrorMessageWithResource(R.string.error, R.string.network_error)
                        errorType is ErrorType.TimeoutError ->
                            viewState.value = ViewState.ShowErrorMessageWithResource(R.string.error, R.string.connection_timeout)
                        errorType is ErrorType.ApiError ->
                            viewState.value = ViewState.ShowErrorMessage("Error", it.message!!)
                        else ->
                            viewState.value = ViewState.ShowErrorMessageWithResource(R.string.error, R.string.unknow_error)
                    }
                }
            }.apply { addToComposite(subscriptions) }
    }

    // Stores the logged-in user locally
    private fun insertUser(user: UserDB): Job {
        // Because the save runs in viewModelScope, it is cancelled if the ViewModel is cleared
        // before the insert completes.
        return viewModelScope.launch {
            userRepository.insert(user)
        }
    }

    override fun onCleared() {
        // Disposing stops a pending login from updating viewState after the screen is gone.
        subscriptions.dispose()
        super.onCleared()
    }

    sealed class ViewState {
        class ShowLoading(val show: Boolean) : ViewState()
        class ShowErrorMessageWithResource(val title: Int, val message: Int) : ViewState()
        class ShowErrorMessage(val title: String, val message: String) : ViewState()
        class OnLogin(val user: User) : ViewState()
    }
}
