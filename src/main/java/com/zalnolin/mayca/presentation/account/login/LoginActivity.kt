package com.zalnolin.mayca.presentation.account.login

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.zalnolin.mayca.BaseApplication
import com.zalnolin.mayca.domain.entity.MotorDiesel
import com.zalnolin.mayca.presentation.base.BaseActivity
import javax.inject.Inject

class LoginActivity : BaseActivity() {
    @Inject
    lateinit var motorD: MotorDiesel
    private lateinit var viewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BaseApplication).component.inject(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(LoginViewModel::class.java)
    }
}
