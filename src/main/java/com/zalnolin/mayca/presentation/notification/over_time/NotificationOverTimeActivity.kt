package com.zalnolin.mayca.presentation.notification.over_time

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.zalnolin.mayca.BaseApplication
import com.zalnolin.mayca.presentation.base.BaseActivity

class NotificationOverTimeActivity : BaseActivity() {
    private lateinit var viewModel: NotificationOverTimeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BaseApplication).component.inject(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(NotificationOverTimeViewModel::class.java)
    }
}
