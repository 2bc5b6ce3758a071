/*
 * Drives the password-recovery screen. It reads the user name from the userName LiveData, asks the
 * repository to recover the account on an IO thread, and turns the result into one ViewState on
 * the main thread for the view to observe. The subscription is kept in a CompositeDisposable so
 * that onCleared can dispose it.
 */
package com.zalnolin.mayca.presentation.account.recover

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalnolin.mayca.R
import com.zalnolin.mayca.domain.base.ErrorType
import com.zalnolin.mayca.domain.repository.IUserRepository
import com.zalnolin.mayca.presentation.extension.addToComposite

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * The view reads results from viewState and writes the entered name into userName.
 */
class ForgotPassViewModel @Inject constructor(val userRepository: IUserRepository) : ViewModel() {
    val viewState: MutableLiveData<ViewState> = MutableLiveData()
    private val subscriptions = CompositeDisposable()
    val userName: MutableLiveData<String> = MutableLiveData()

    /**
     * Starting userName at an empty string is what lets recover unwrap it with !!, as long as no
     * caller later sets it to null.
     */
    init {
        userName.value = ""
    }

    fun recover() {
        val userNameValue = userName.value!!
        userRepository.recover(userNameValue)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A successful result must carry a message, or the !! throws inside the
                // subscriber.
                if (it.success) {
                    viewState.value = ViewState.OnRecover(it.message!!)
                } else {
                    val errorType = it.errorType
                    // The error types are checked in order, and anything unmatched falls to the
                    // unknown-error resource. Only ApiError shows the server's own text, with a
                    // literal title in place of a string resource.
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

    override fun onCleared() {
        subscriptions.dispose()
        super.onCleared()
    }

    /**
     * The view switches over these cases to pick between a localized message, a raw message and
     * the recovery confirmation.
     */
    sealed class ViewState {
        class ShowLoading(val show: Boolean) : ViewState()
        class ShowErrorMessageWithResource(val title: Int, val message: Int) : ViewState()
        class ShowErrorMessage(val title: String, val message: String) : ViewState()
        class OnRecover(val message: String) : ViewState()
    }
}
