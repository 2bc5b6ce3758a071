package com.zalnolin.mayca.presentation.notification.workplace_assign

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.zalnolin.mayca.BaseApplication
import com.zalnolin.mayca.presentation.base.BaseActivity

class NotificationWpaActivity : BaseActivity() {
    private lateinit var viewModel: NotificationWpaViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BaseApplication).component.inject(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(NotificationWpaViewModel::class.java)
    }
}
