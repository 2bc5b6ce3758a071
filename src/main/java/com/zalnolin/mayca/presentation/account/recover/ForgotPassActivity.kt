/*
 * Password-recovery screen. The recover button copies the typed user name into the view model's
 * userName and triggers recover. Posted states show either the recovery message under the screen
 * title or an error dialog.
 */
package com.zalnolin.mayca.presentation.account.recover

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.zalnolin.mayca.BaseApplication
import com.zalnolin.mayca.R
import com.zalnolin.mayca.presentation.base.BaseActivity
import com.zalnolin.mayca.presentation.extension.showMessage

class ForgotPassActivity : BaseActivity() {
    private lateinit var viewModel: ForgotPassViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BaseApplication).component.inject(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(ForgotPassViewModel::class.java)
        setContentView(R.layout.activity_forgot_pass)
        toolbarLoad(findViewById(R.id.toolbar))
        findViewById<TextView>(R.id.headerTitle).setText(R.string.forgot_title)
        viewModel.viewState.observe(this) {
            when (it) {
                is ForgotPassViewModel.ViewState.OnRecover -> showMessage(getString(R.string.forgot_title), it.message)
                is ForgotPassViewModel.ViewState.ShowErrorMessage -> showMessage(it.title, it.message)
                is ForgotPassViewModel.ViewState.ShowErrorMessageWithResource -> showMessage(getString(it.title), getString(it.message))
                else -> {}
            }
        }
        findViewById<View>(R.id.recover).setOnClickListener {
            // This is set before recover() because recover takes no argument; the name reaches the
            // view model only through this field.
            viewModel.userName.value = findViewById<EditText>(R.id.user_name).text.toString()
            viewModel.recover()
        }
    }
}
