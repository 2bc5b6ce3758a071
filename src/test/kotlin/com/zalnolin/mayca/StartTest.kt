/*
 * Robolectric tests of where the launcher's first screen, SplashActivity, sends the user: to login
 * when the local database holds no user, and to home when it holds one stored as Enabled.
 */
package com.zalnolin.mayca

import com.zalnolin.mayca.presentation.account.login.LoginActivity
import com.zalnolin.mayca.presentation.account.splash.SplashActivity
import com.zalnolin.mayca.presentation.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherWithNoUserStoredOpensLogin() {
        val splash = launchFromIcon<SplashActivity>()
        assertEquals(LoginActivity::class.java.name, nextStarted(splash).component!!.className)
    }

    @Test
    fun launcherWithEnabledUserStoredOpensHome() {
        // Stores the user before launching, so it is already present when SplashActivity starts.
        storeUser("Enabled")
        val splash = launchFromIcon<SplashActivity>()
        assertEquals(HomeActivity::class.java.name, nextStarted(splash).component!!.className)
    }
}
