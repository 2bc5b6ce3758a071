/*
 * Read-only detail screen for a message notification. It loads the notification named by the
 * launching intent's idNotification and shows it without answer buttons, because showNotification
 * gets no callback here.
 */
package com.zalnolin.mayca.presentation.notification.message

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.zalnolin.mayca.BaseApplication
import com.zalnolin.mayca.presentation.base.BaseActivity
import com.zalnolin.mayca.presentation.extension.notificationLayout
import com.zalnolin.mayca.presentation.extension.showNotification
import com.zalnolin.mayca.presentation.notification.message.NotificationMessageViewModel.ViewState

class NotificationMessageActivity : BaseActivity() {
    private lateinit var viewModel: NotificationMessageViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BaseApplication).component.inject(this)
        super.onCreate(savedInstanceState)
        notificationLayout()
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(NotificationMessageViewModel::class.java)
        // Every other state is ignored.
        viewModel.viewState.observe(this) { if (it is ViewState.OnLoadNotification) showNotification(it.notification) }
        // A missing extra yields id 0.
        viewModel.getNotification(intent.getIntExtra("idNotification", 0))
    }
}
