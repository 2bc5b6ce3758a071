/*
 * Runs the app's repositories against BackendServer and checks both the Results they emit and the
 * state the server records. setUp resets the backend before each test. vm is built on its first
 * read, by storing an enabled user and launching CheckinActivity, and it supplies every
 * repository. login() puts the issued token in preferences, so tests that act as the signed-in
 * user call it first, and post() waits on a latch for the callback-based upload.
 */
package com.zalnolin.mayca.data

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.zalnolin.mayca.app
import com.zalnolin.mayca.data.entity.UserDB
import com.zalnolin.mayca.data.repository.UserRepository
import com.zalnolin.mayca.domain.base.ErrorType
import com.zalnolin.mayca.domain.base.Result
import com.zalnolin.mayca.domain.entity.*
import com.zalnolin.mayca.freshBackend
import com.zalnolin.mayca.launch
import com.zalnolin.mayca.preferences
import com.zalnolin.mayca.presentation.checkin.CheckinActivity
import com.zalnolin.mayca.presentation.checkin.CheckinViewModel
import com.zalnolin.mayca.storeUser
import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.runBlocking
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.BackendServer

/** The repositories as DaggerAppComponent builds them, against the backend's replacement. */
@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    private val state get() = BackendServer.state()
    /**
     * JUnit makes a new test instance per test, so each test builds its own activity and view
     * model, and only when vm is first read; the last test depends on that timing.
     */
    private val vm by lazy {
        storeUser("Enabled")
        val a = launch<CheckinActivity>(Intent(app, CheckinActivity::class.java))
        // Asking the activity's own store returns the CheckinViewModel it already holds, if any,
        // so its injected repositories are the ones under test.
        ViewModelProvider(a, a.viewModelFactory.get())[CheckinViewModel::class.java]
    }

    @Before
    fun setUp() = freshBackend()

    /**
     * Uses the first emitted Result; data!! throws when login is refused, failing the test before
     * any token is stored.
     */
    private fun login(): User = vm.userRepository.login("jperez", "Secret123").blockingFirst().data!!
        .also { preferences.token = it.Token }

    @Test
    fun loginReturnsTheUserWithAnIssuedTokenAndGetUserReadsItBackOnceStored() {
        // Collects the message of each record published to the logger named after OkHttpClient,
        // one per line, while login runs.
        val logged = StringBuilder()
        val handler = object : Handler() {
            override fun publish(r: LogRecord) { logged.append(r.message).append('\n') }
            override fun flush() {}
            override fun close() {}
        }
        Logger.getLogger(OkHttpClient::class.java.name).addHandler(handler)
        // Loggers are shared by the whole JVM, so the handler is removed in finally even when
        // login throws.
        val u = try { login() } finally { Logger.getLogger(OkHttpClient::class.java.name).removeHandler(handler) }
        // The request path must appear in the log while the password and the issued token must
        // not; the captured log is the failure message.
        assertTrue(logged.toString(), "User/Login" in logged && "Secret123" !in logged && u.Token !in logged)
        assertEquals(listOf(1, "jperez", "Juan", "Enabled"), listOf(u.IdUser, u.UserName, u.FirstName, u.Status))
        assertEquals(1, state.tokens[u.Token])
        // insert runs inside runBlocking so the row is stored before getUser reads it back; the
        // empty string fills the one column taken from no User field.
        runBlocking { vm.userRepository.insert(UserDB(u.IdUser, u.UserName, u.FirstName, u.Token, u.Email, u.Status, "", u.IdRol, u.IdFaceGroup)) }
        assertEquals(u, vm.userRepository.getUser().blockingFirst().data)
    }

    @Test
    fun refusedLoginIsAnApiErrorWithTheServersMessage() {
        val r = vm.userRepository.login("jperez", "wrong").blockingFirst()
        assertEquals(listOf(false, ErrorType.ApiError, BackendServer.WRONG_LOGIN), listOf(r.success, r.errorType, r.message))
    }

    @Test
    fun recoverAnswersWithTheServersMessage() {
        assertEquals(BackendServer.RECOVERY_SENT, vm.userRepository.recover("jperez").blockingFirst().data)
    }

    @Test
    fun registerActivatesTheEmployee() {
        // Registering with the temporary password Temp123 and the new one Nueva456 should come
        // back as employee 11, now Enabled.
        val r = vm.userRepository.register(UserRegister(0, "mlopez", "Temp123", "Nueva456", arrayListOf())).blockingFirst()
        assertEquals(listOf(11, "Enabled"), listOf(r.data!!.IdEmployee, r.data!!.Status))
        assertEquals("Nueva456", state.employees[1].password)
    }

    /** Activates mlopez through post with two pictures; the reply's body, or null when the request failed. */
    private fun post(): String? {
        // Each file's bytes are its own name, so the two uploads differ and their order can be
        // checked on the server.
        val pics = listOf("a.jpg", "b.jpg").map { File(app.filesDir, it).apply { writeBytes(it.toByteArray()) }.path }
        val done = CountDownLatch(1)
        // Written on OkHttp's callback thread; countDown happening before await returns makes the
        // write visible here.
        var body: String? = null
        (vm.userRepository as UserRepository).post(UserRegister(0, "mlopez", "Temp123", "Nueva456", ArrayList(pics)), object : Callback {
            override fun onFailure(call: Call, e: IOException) = done.countDown()
            override fun onResponse(call: Call, response: Response) { body = response.body!!.string(); done.countDown() }
        })
        assertTrue(done.await(15, TimeUnit.SECONDS))
        return body
    }

    @Test
    fun postUploadsBothPicturesAndActivates() {
        val body = post()
        assertTrue(body, body!!.contains(BackendServer.ACTIVATED))
        with(state.employees[1]) { assertEquals(listOf("Enabled", "Nueva456", listOf("YS5qcGc=", "Yi5qcGc=")), listOf(Status, password, pictures)) }
    }

    @Test
    fun updateDeviceIdStoresTheTokenForTheLoggedInUser() {
        login()
        assertEquals(BackendServer.DEVICE_SAVED, vm.userRepository.updateDeviceId("device-9").blockingFirst().message)
        assertEquals("device-9", state.deviceTokens[1])
    }

    @Test
    fun checkinIsRecordedAndShowsInStatusAndAssignment() {
        login()
        val repo = vm.checkinRepository
        // Worked case: the assignment is employee 10 at Sucursal Centro with seven week entries
        // and one check-in today, Entrada.
        val a = repo.GetEmployeeAssing().blockingFirst().data!!
        assertEquals(listOf(10, "Sucursal Centro", 7, listOf("Entrada")),
            listOf(a.idEmployee, a.nameWorkPlace, a.week.size, a.checkinDetail!!.map { it.checkinType }))
        assertEquals("Salida comida", repo.GetCheckinCurrentStatus().blockingFirst().data!!.nextCheckinType)
        // Posts the fixed coordinates with a one-byte picture file; the recorded check-in takes
        // the type the status had announced as next.
        val c = repo.Checkin(RegisterCheckin("19.43", "-99.13", File(app.filesDir, "c.jpg").apply { writeBytes(byteArrayOf(1)) }.path)).blockingFirst().data!!
        assertEquals(listOf("Salida comida", 10), listOf(c.checkinType, c.idEmployee))
        assertEquals(listOf("19.43", "-99.13"), state.checkins.last().let { listOf(it.lat, it.lng) })
        // After the check-in the day counts 2, the last type is the one just posted and the next
        // moves on to Regreso comida.
        with(repo.GetCheckinCurrentStatus().blockingFirst().data!!) {
            assertEquals(listOf(2, "Salida comida", "Regreso comida"), listOf(checkinsToday, lastCheckinType, nextCheckinType))
        }
        assertEquals(2, repo.GetEmployeeAssing().blockingFirst().data!!.checkinDetail!!.size)
    }

    @Test
    fun decisionsChangeTheRequestsAndShowInTheNotifications() {
        login()
        val repo = vm.checkinRepository
        assertEquals("Approved", repo.ChangeStatus(StatusCheckinException(5, "Approved")).blockingFirst().data!!.status)
        assertEquals("Rejected", repo.ChangeStatusOverTime(StatusOverTimeException(7, "Rejected")).blockingFirst().data!!.status)
        assertEquals("Approved", repo.ChangeStatusAssign(StatusWorkplaceAssign(4, "Approved")).blockingFirst().data)
        assertEquals("Rejected", state.overtimes[0].status)
        val n = vm.notificationRepository
        // User 1's notifications come one per type, and ids 2 to 4 now show the three decisions
        // just made, in the same order.
        assertEquals(listOf("Message", "CheckinExceptionRequest", "OverTimeRequest", "WorkplaceAssignRequest"),
            n.GetUserNotifications(1).blockingFirst().data!!.map { it.notificationType })
        assertEquals(listOf("Approved", "Rejected", "Approved"),
            (2..4).map { n.GetById(it).blockingFirst().data!!.checkinExceptionStatus })
    }

    @Test
    fun facetecParamsSessionTokenAndEnroll() {
        val f = vm.facetecRepository
        assertEquals(state.facetec["deviceKeyIdentifier"].asString, f.getParams().blockingFirst().data!!.deviceKeyIdentifier)
        val token = f.getSessionToken().blockingFirst().data!!
        assertTrue(token in state.sessionTokens)
        assertEquals("jperez", f.enroll(FacetecEnrollParams("jperez", token, "c2Nhbg==")).blockingFirst().data)
        assertEquals(listOf("c2Nhbg=="), state.scans["jperez"])
    }

    @Test
    fun failuresToReachTheServerMapToNetworkOrTimeoutErrors() {
        val url = System.getProperty("mayca.baseUrl")
        System.setProperty("mayca.baseUrl", "https://localhost:1/api/")
        try {
            // Reading vm here builds the view model and repositories while the URL points at port
            // 1; the login after finally relies on this, as the property is back by then.
            vm.userRepository
            assertNull(post()) // post follows the setting too
        } finally { System.setProperty("mayca.baseUrl", url) }
        assertEquals(ErrorType.NetworkError, vm.userRepository.login("jperez", "Secret123").blockingFirst().errorType)
        // SocketTimeoutException is itself an IOException, yet it must map to TimeoutError, while
        // a plain IOException maps to NetworkError.
        assertEquals(ErrorType.TimeoutError, Result.fromException<Any>(SocketTimeoutException()).errorType)
        assertEquals(ErrorType.NetworkError, Result.fromException<Any>(IOException()).errorType)
    }
}
