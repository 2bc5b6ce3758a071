/*
 * Detail screen for a check-in exception request. It loads the notification whose id came in the
 * launching intent, shows it with approve and reject buttons, and sends the choice to the view
 * model with the notification's idCheckinException. When the view model reports a status change, a
 * dialog shows its message, and closing the dialog finishes the screen.
 */
package com.zalnolin.mayca.presentation.notification.checkin_exception

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.zalnolin.mayca.BaseApplication
import com.zalnolin.mayca.R
import com.zalnolin.mayca.presentation.base.BaseActivity
import com.zalnolin.mayca.presentation.extension.notificationLayout
import com.zalnolin.mayca.presentation.extension.showMessage
import com.zalnolin.mayca.presentation.extension.showNotification
import com.zalnolin.mayca.presentation.notification.checkin_exception.NotificationExceptionViewModel.ViewState

class NotificationExceptionActivity : BaseActivity() {
    private lateinit var viewModel: NotificationExceptionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BaseApplication).component.inject(this)
        super.onCreate(savedInstanceState)
        notificationLayout()
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(NotificationExceptionViewModel::class.java)
        viewModel.viewState.observe(this) { state ->
            when (state) {
                is ViewState.OnLoadNotification -> showNotification(state.notification) {
                    // Both approve and reject are keyed by idCheckinException, not by
                    // idNotification.
                    if (it) viewModel.aproveException(state.notification.idCheckinException)
                    else viewModel.rejectException(state.notification.idCheckinException)
                }
                is ViewState.OnChangeStatus -> showMessage(getString(R.string.app_name), state.message) { finish() }
                else -> {}
            }
        }
        // A missing extra yields id 0, which is still passed to getNotification.
        viewModel.getNotification(intent.getIntExtra("idNotification", 0))
    }
}
