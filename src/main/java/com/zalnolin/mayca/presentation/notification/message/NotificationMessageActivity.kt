package com.zalnolin.mayca.presentation.notification.message

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.zalnolin.mayca.BaseApplication
import com.zalnolin.mayca.presentation.base.BaseActivity

class NotificationMessageActivity : BaseActivity() {
    private lateinit var viewModel: NotificationMessageViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BaseApplication).component.inject(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(NotificationMessageViewModel::class.java)
    }
}
