package com.zalnolin.mayca.presentation.account.recover

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.zalnolin.mayca.BaseApplication
import com.zalnolin.mayca.presentation.base.BaseActivity

class ForgotPassActivity : BaseActivity() {
    private lateinit var viewModel: ForgotPassViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BaseApplication).component.inject(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(ForgotPassViewModel::class.java)
    }
}
