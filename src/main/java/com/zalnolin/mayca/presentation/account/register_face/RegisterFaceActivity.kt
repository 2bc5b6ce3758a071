package com.zalnolin.mayca.presentation.account.register_face

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.zalnolin.mayca.BaseApplication
import com.zalnolin.mayca.presentation.base.BaseActivity

class RegisterFaceActivity : BaseActivity() {
    private lateinit var viewModel: RegisterFaceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BaseApplication).component.inject(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(RegisterFaceViewModel::class.java)
    }
}
