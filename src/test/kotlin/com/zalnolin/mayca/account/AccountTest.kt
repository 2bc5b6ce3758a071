/*
 * Robolectric tests of the account screens against BackendServer, which is reset before each test:
 * login, password recovery, activation and face registration. Each test starts a screen with an
 * explicit intent, types into its fields and clicks a button. It then checks either the next
 * activity started or the title and message of the last dialog, against the backend's message
 * constants. The face test also inspects the backend's recorded state and the local database after
 * activation.
 */
package com.zalnolin.mayca.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import com.zalnolin.mayca.*
import com.zalnolin.mayca.data.datasource.local.DBspw
import com.zalnolin.mayca.presentation.account.login.LoginActivity
import com.zalnolin.mayca.presentation.account.recover.ForgotPassActivity
import com.zalnolin.mayca.presentation.account.register.RegisterActivity
import com.zalnolin.mayca.presentation.account.register_face.RegisterFaceActivity
import com.zalnolin.mayca.presentation.home.HomeActivity
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.BackendServer

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @Before
    fun setUp() = freshBackend()

    /**
     * Launches T, sets each listed EditText in order, then clicks the button; with no fields it
     * only clicks.
     */
    private inline fun <reified T : Activity> fill(vararg fields: Pair<Int, String>, button: Int): T =
        launch<T>(Intent(app, T::class.java)).apply {
            fields.forEach { (id, text) -> findViewById<EditText>(id).setText(text) }
            findViewById<View>(button).performClick()
        }

    private fun login(user: String, pass: String) =
        fill<LoginActivity>(R.id.user_name to user, R.id.password to pass, button = R.id.login)

    /**
     * Waits, up to idleUntil's timeout, for the activity to start another, and returns that
     * activity's class name.
     */
    private fun opened(activity: Activity) = nextStarted(activity).component!!.className

    @Test
    fun enabledUserLogsInToHome() = assertEquals(HomeActivity::class.java.name, opened(login("jperez", "Secret123")))

    @Test
    fun wrongPasswordShowsServerMessage() {
        login("jperez", "Wrong")
        assertEquals("Error" to BackendServer.WRONG_LOGIN, shownDialog())
    }

    @Test
    fun pendingUserLogsInToActivation() = assertEquals(RegisterActivity::class.java.name, opened(login("mlopez", "Temp123")))

    @Test
    fun recoverKnownUserShowsServerMessage() {
        fill<ForgotPassActivity>(R.id.user_name to "jperez", button = R.id.recover)
        assertEquals(BackendServer.RECOVERY_SENT, shownDialog().second)
    }

    @Test
    fun recoverEmptyUserNameShowsError() {
        fill<ForgotPassActivity>(button = R.id.recover)
        assertEquals("Error" to BackendServer.INVALID_DATA, shownDialog())
    }

    @Test
    fun activationStepOneOpensFaceRegistration() {
        val screen = fill<RegisterActivity>(R.id.user_name to "mlopez", R.id.password to "Temp123",
            R.id.new_password to "Nueva123", button = R.id.next)
        val next = nextStarted(screen)
        assertEquals(RegisterFaceActivity::class.java.name, next.component!!.className)
        // The three typed values reach the face screen as string extras under these keys.
        assertEquals(listOf("mlopez", "Temp123", "Nueva123"), listOf("userName", "password", "newPassword").map { next.getStringExtra(it) })
    }

    @Test
    fun faceRegistrationActivatesAndSplashThenGoesHome() {
        // Stores mlopez locally as Pending, so the wait further down can see the status turn
        // Enabled.
        storeUser("Pending", 2, "mlopez", "Maria")
        val face = launch<RegisterFaceActivity>(Intent(app, RegisterFaceActivity::class.java)
            .putExtra("userName", "mlopez").putExtra("password", "Temp123").putExtra("newPassword", "Nueva123"))
        val take = face.findViewById<View>(R.id.take)
        idleUntil { take.isEnabled }
        // One distinct byte array per picture taken; only the last byte differs.
        val shots = listOf(byteArrayOf(-1, -40, -1, 1), byteArrayOf(-1, -40, -1, 2))
        for (bytes in shots) {
            // Each round acts as the camera app: click, expect an image-capture intent, write the
            // bytes to the URI it names, then return RESULT_OK.
            take.performClick()
            val camera = nextStarted(face)
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
            @Suppress("DEPRECATION")
            app.contentResolver.openOutputStream(camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(bytes) }
            shadowOf(face).receiveResult(camera, Activity.RESULT_OK, null)
        }
        assertEquals(HomeActivity::class.java.name, opened(face))
        val state = BackendServer.state()
        // Only the first picture's bytes, Base64-encoded, are expected among the backend's scans
        // for mlopez.
        assertEquals(listOf(Base64.getEncoder().encodeToString(shots[0])), state.scans["mlopez"])
        val employee = state.employees.first { it.UserName == "mlopez" }
        // Activation must change both the status and the password to the new one.
        assertEquals("Enabled" to "Nueva123", employee.Status to employee.password)
        idleUntil { DBspw.getInstance(app).userDao.findOne()?.Status == "Enabled" }
        // A fresh start from the icon now skips login and opens home.
        assertEquals(HomeActivity::class.java.name, opened(launchFromIcon<Activity>()))
    }
}
