package com.zalnolin.mayca.presentation.notification.checkin_exception

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.zalnolin.mayca.BaseApplication
import com.zalnolin.mayca.presentation.base.BaseActivity

class NotificationExceptionActivity : BaseActivity() {
    private lateinit var viewModel: NotificationExceptionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BaseApplication).component.inject(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(NotificationExceptionViewModel::class.java)
    }
}
