/*
 * Detail screen for a notification that can be approved or rejected. It loads the notification
 * named by the launching intent's idNotification, shows it with answer buttons, and passes the
 * choice to aproveRequest or rejectRequest. When the view model reports a status change, a dialog
 * shows its message, and closing the dialog finishes the screen.
 */
package com.zalnolin.mayca.presentation.notification.over_time

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.zalnolin.mayca.BaseApplication
import com.zalnolin.mayca.R
import com.zalnolin.mayca.presentation.base.BaseActivity
import com.zalnolin.mayca.presentation.extension.notificationLayout
import com.zalnolin.mayca.presentation.extension.showMessage
import com.zalnolin.mayca.presentation.extension.showNotification
import com.zalnolin.mayca.presentation.notification.over_time.NotificationOverTimeViewModel.ViewState

class NotificationOverTimeActivity : BaseActivity() {
    private lateinit var viewModel: NotificationOverTimeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BaseApplication).component.inject(this)
        super.onCreate(savedInstanceState)
        notificationLayout()
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(NotificationOverTimeViewModel::class.java)
        viewModel.viewState.observe(this) { state ->
            when (state) {
                is ViewState.OnLoadNotification -> showNotification(state.notification) {
                    // Both branches identify the request by the notification's idCheckinException.
                    if (it) viewModel.aproveRequest(state.notification.idCheckinException)
                    else viewModel.rejectRequest(state.notification.idCheckinException)
                }
                is ViewState.OnChangeStatus -> showMessage(getString(R.string.app_name), state.message) { finish() }
                else -> {}
            }
        }
        // A missing extra yields id 0, which is still requested.
        viewModel.getNotification(intent.getIntExtra("idNotification", 0))
    }
}
