/*
 * Loads the stored user once, when the view model is created, and publishes OnGoHome through
 * viewState only if the request succeeds and the user's Status equals "Enabled". The repository
 * call runs on an io scheduler and its result comes back on the Android main thread, where setting
 * a LiveData value is allowed. The subscription lives in a CompositeDisposable that is disposed in
 * onCleared.
 */
package com.zalnolin.mayca.presentation.account.splash

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnolin.mayca.domain.entity.User
import com.zalnolin.mayca.domain.repository.IUserRepository
import com.zalnolin.mayca.presentation.extension.addToComposite
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SplashViewModel @Inject constructor(val userRepository: IUserRepository) : ViewModel() {

    val viewState = MutableLiveData<ViewState>()
    private val subscriptions = CompositeDisposable()

    init {

        userRepository.getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // On a failed request, or any status other than "Enabled", nothing is posted,
                    // so observers receive no state at all.
                    if (it.success) {
                        if(it.data!!.Status.equals("Enabled")) {
                            viewState.value = ViewState.OnGoHome(it.data!!)
                        }
                    }


                }.addToComposite(subscriptions)

    }

    sealed class ViewState {
        class ShowLoading(val show: Boolean) : ViewState()
        class ShowErrorMessageWithResource(@StringRes val title: Int, @StringRes val message: Int) : ViewState()
        class ShowErrorMessage(val title: String, val message: String) : ViewState()
        class OnLogin(val user: User) : ViewState()
        class OnGoHome(val user: User) : ViewState()
    }


    override fun onCleared() {
        // Disposing stops a pending getUser result from writing to viewState after the view model
        // is gone.
        subscriptions.dispose()
        super.onCleared()
    }
}
