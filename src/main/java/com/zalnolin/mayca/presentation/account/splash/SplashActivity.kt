/*
 * Start screen that opens HomeActivity when SplashViewModel posts OnGoHome, and otherwise opens
 * LoginActivity after a 1.5-second delay.
 */
package com.zalnolin.mayca.presentation.account.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.zalnolin.mayca.BaseApplication
import com.zalnolin.mayca.presentation.account.login.LoginActivity
import com.zalnolin.mayca.presentation.base.BaseActivity
import com.zalnolin.mayca.presentation.home.HomeActivity

class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BaseApplication).component.inject(this)
        super.onCreate(savedInstanceState)
        val viewModel = ViewModelProvider(this, viewModelFactory.get()).get(SplashViewModel::class.java)
        viewModel.viewState.observe(this) {
            if (it is SplashViewModel.ViewState.OnGoHome) go(HomeActivity::class.java)
        }
        // The view model posts nothing when no enabled user is stored: then go to login.
        Handler(Looper.getMainLooper()).postDelayed({ go(LoginActivity::class.java) }, 1500)
    }

    private fun go(target: Class<*>) {
        // Whichever route fires first finishes the activity. The later one then sees isFinishing
        // and returns, so only one screen opens, and nothing opens once the screen is gone.
        if (isFinishing || isDestroyed) return
        startActivity(Intent(this, target))
        finish()
    }
}
