/*
 * Checks FBMessageService and the four notification screens against BackendServer. setUp resets
 * the backend, creates the service with Robolectric, injects it and logs in through its repository
 * so preferences holds a token; it does not call storeUser, which the token test relies on. open()
 * starts a screen for one notification id and waits for its date. answer() presses approve or
 * reject, checks the server's reply dialog and waits for the screen to finish, while push() feeds
 * a RemoteMessage and returns the tap intent of the notification it posted.
 */
package com.zalnolin.mayca.notification

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.zalnolin.mayca.*
import com.zalnolin.mayca.presentation.notification.checkin_exception.NotificationExceptionActivity
import com.zalnolin.mayca.presentation.notification.message.NotificationMessageActivity
import com.zalnolin.mayca.presentation.notification.over_time.NotificationOverTimeActivity
import com.zalnolin.mayca.presentation.notification.workplace_assign.NotificationWpaActivity
import com.zalnolin.mayca.utils.FBMessageService
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.BackendServer

@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    private lateinit var service: FBMessageService
    private val state get() = BackendServer.state()

    @Before
    fun setUp() {
        freshBackend()
        service = Robolectric.buildService(FBMessageService::class.java).create().get()
        // Fills the service's injected fields, including the _userRepository used next.
        app.component.inject(service)
        preferences.token = service._userRepository.login("jperez", "Secret123").blockingFirst().data!!.Token
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * The date label filling in marks the notification as loaded.
     */
    private fun open(screen: Class<out Activity>, id: Int): Activity =
        launch<Activity>(Intent(app, screen).putExtra("idNotification", id)).also { a -> idleUntil { a.text(R.id.date).isNotEmpty() } }

    /** Opens [screen], checks what it shows, answers with [button] and closes with the server's message. */
    private fun answer(screen: Class<out Activity>, id: Int, extra: String, button: Int) {
        val a = open(screen, id)
        assertEquals(extra, a.text(R.id.extra))
        a.findViewById<View>(button).performClick()
        assertEquals(BackendServer.STATUS_SAVED, shownDialog().second)
        // The screen is expected to finish once the reply dialog is dismissed.
        ShadowDialog.getLatestDialog().dismiss()
        idleUntil { a.isFinishing }
    }

    @Test
    fun messageScreenShowsTheMessageWithoutAnswers() {
        val a = open(NotificationMessageActivity::class.java, 1)
        assertEquals("Aviso general", a.text(R.id.headerTitle))
        assertEquals("Consulta el reglamento interno actualizado", a.text(R.id.description))
        assertEquals("https://localhost:5005/files/aviso.png\nhttps://localhost:5005/files/reglamento.pdf", a.text(R.id.extra))
        assertEquals(View.GONE, a.findViewById<View>(R.id.answer).visibility)
    }

    @Test
    fun approvingACheckinException() {
        answer(NotificationExceptionActivity::class.java, 2, "Pending", R.id.approve)
        assertEquals("Approved", state.exceptions[0].status)
        // Notification id 2 sits at index 1 of the server's list; its status follows the decision.
        assertEquals("Approved", state.notifications[1].checkinExceptionStatus)
    }

    @Test
    fun rejectingAnOverTime() {
        answer(NotificationOverTimeActivity::class.java, 3, "Pending", R.id.reject)
        assertEquals("Rejected", state.overtimes[0].status)
    }

    @Test
    fun approvingAWorkplaceAssignment() {
        // Worked case: a workplace assignment shows its status, then the workplace and the names
        // on a second line.
        answer(NotificationWpaActivity::class.java, 4, "Pending\nSucursal Norte: Juan Perez, Maria Lopez", R.id.approve)
        assertEquals("Approved", state.notifications[3].checkinExceptionStatus)
    }

    @Test
    fun newTokenIsSentOnlyWithAUserStored() {
        service.onNewToken("device-token-0")
        // Waits up to 1000 for a send, swallowing the timeout through runCatching, then checks
        // that nothing was sent without a stored user.
        runCatching { idleUntil(1000) { state.deviceTokens.isNotEmpty() } }
        assertTrue(state.deviceTokens.isEmpty())
        storeUser("Enabled")
        service.onNewToken("device-token-x")
        // With a user stored, the token is saved under user 1.
        idleUntil { state.deviceTokens[1] == "device-token-x" }
    }

    /** The Intent the posted notification opens on a tap, or null when none was posted. */
    private fun push(type: String, id: Int): Intent? {
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            // The gcm.n keys give the message a notification part with title and body; Type and Id
            // are data entries that choose the screen.
            putString("gcm.n.e", "1"); putString("gcm.n.title", "Aviso"); putString("gcm.n.body", "Texto")
            putString("Type", type); putString("Id", "$id")
        }))
        // Notification id 0; null when the service posted none, as for an unknown type.
        val n = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(0) ?: return null
        assertEquals(app.getString(R.string.default_notification_channel_id), n.channelId)
        // The Intent saved in the PendingIntent is what a tap would start.
        return shadowOf(n.contentIntent).savedIntent
    }

    private fun assertOpens(screen: Class<*>, id: Int, intent: Intent?) {
        assertEquals(screen.name, intent!!.component!!.className)
        assertEquals(id, intent.getIntExtra("idNotification", 0))
    }

    @Test
    fun pushOpensTheScreenOfItsTypeWithItsId() {
        assertOpens(NotificationMessageActivity::class.java, 1, push("Message", 1))
        // Id 9 checks that the extra follows the message's Id entry rather than a fixed value.
        assertOpens(NotificationMessageActivity::class.java, 9, push("Message", 9))
        assertOpens(NotificationOverTimeActivity::class.java, 3, push("OverTimeRequest", 3))
    }

    @Test
    fun pushOfAnUnknownTypePostsNothing() {
        assertNull(push("Survey", 5))
    }
}
