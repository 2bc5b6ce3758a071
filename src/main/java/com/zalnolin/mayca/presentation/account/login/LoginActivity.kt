/*
 * Login screen. The login button sends the typed user name and password to LoginViewModel, and the
 * activity reacts to the states it posts. Errors show a dialog; on success, an enabled user opens
 * HomeActivity and anyone else opens RegisterActivity. Two other buttons open the
 * password-recovery and activation screens.
 */
package com.zalnolin.mayca.presentation.account.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.zalnolin.mayca.BaseApplication
import com.zalnolin.mayca.R
import com.zalnolin.mayca.domain.entity.MotorDiesel
import com.zalnolin.mayca.presentation.account.recover.ForgotPassActivity
import com.zalnolin.mayca.presentation.account.register.RegisterActivity
import com.zalnolin.mayca.presentation.base.BaseActivity
import com.zalnolin.mayca.presentation.extension.showMessage
import com.zalnolin.mayca.presentation.home.HomeActivity
import javax.inject.Inject

class LoginActivity : BaseActivity() {
    @Inject
    lateinit var motorD: MotorDiesel
    private lateinit var viewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BaseApplication).component.inject(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(LoginViewModel::class.java)
        setContentView(R.layout.activity_login)
        viewModel.viewState.observe(this) {
            when (it) {
                is LoginViewModel.ViewState.ShowErrorMessage -> showMessage(it.title, it.message)
                is LoginViewModel.ViewState.ShowErrorMessageWithResource -> showMessage(getString(it.title), getString(it.message))
                is LoginViewModel.ViewState.OnLogin ->
                    if (it.user.Status == "Enabled") {
                        // Only the exact Status "Enabled" goes home and closes login. Any other
                        // status opens activation and keeps this screen on the back stack.
                        startActivity(Intent(this, HomeActivity::class.java))
                        finish()
                    } else startActivity(Intent(this, RegisterActivity::class.java))
                else -> {}
            }
        }
        findViewById<View>(R.id.login).setOnClickListener {
            viewModel.login(text(R.id.user_name), text(R.id.password))
        }
        findViewById<View>(R.id.forgot).setOnClickListener { startActivity(Intent(this, ForgotPassActivity::class.java)) }
        findViewById<View>(R.id.activate).setOnClickListener { startActivity(Intent(this, RegisterActivity::class.java)) }
    }

    /**
     * Reads an EditText's current content; an empty field gives an empty string.
     */
    private fun text(id: Int) = findViewById<EditText>(id).text.toString()
}
