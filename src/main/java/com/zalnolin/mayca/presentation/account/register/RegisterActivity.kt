/*
 * First activation step. The next button sends the user name and current password to
 * RegisterViewModel.login. When OnLogin is posted, the activity opens RegisterFaceActivity with
 * user name, password and new password as extras; error states show a dialog.
 */
package com.zalnolin.mayca.presentation.account.register

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.zalnolin.mayca.BaseApplication
import com.zalnolin.mayca.R
import com.zalnolin.mayca.presentation.account.register_face.RegisterFaceActivity
import com.zalnolin.mayca.presentation.base.BaseActivity
import com.zalnolin.mayca.presentation.extension.showMessage

class RegisterActivity : BaseActivity() {
    private lateinit var viewModel: RegisterViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BaseApplication).component.inject(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(RegisterViewModel::class.java)
        setContentView(R.layout.activity_register)
        toolbarLoad(findViewById(R.id.toolbar))
        findViewById<TextView>(R.id.headerTitle).setText(R.string.activate_title)
        viewModel.viewState.observe(this) {
            // The extras are read from the fields when OnLogin arrives, not when next was pressed,
            // so any edits made in between are what RegisterFaceActivity receives.
            when (it) {
                is RegisterViewModel.ViewState.OnLogin -> startActivity(Intent(this, RegisterFaceActivity::class.java)
                    .putExtra("userName", text(R.id.user_name)).putExtra("password", text(R.id.password))
                    .putExtra("newPassword", text(R.id.new_password)))
                is RegisterViewModel.ViewState.ShowErrorMessage -> showMessage(it.title, it.message)
                is RegisterViewModel.ViewState.ShowErrorMessageWithResource -> showMessage(getString(it.title), getString(it.message))
                else -> {}
            }
        }
        // The new password is not sent here; it is only forwarded to the next screen.
        findViewById<View>(R.id.next).setOnClickListener { viewModel.login(text(R.id.user_name), text(R.id.password)) }
    }

    private fun text(id: Int) = findViewById<EditText>(id).text.toString()
}
