package com.zalnolin.mayca.presentation.checkin

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.zalnolin.mayca.BaseApplication
import com.zalnolin.mayca.presentation.base.BaseActivity

class CheckinActivity : BaseActivity() {
    private lateinit var viewModel: CheckinViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BaseApplication).component.inject(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(CheckinViewModel::class.java)
    }
}
