package com.zalnolin.mayca

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.core.content.FileProvider
import java.time.Duration
import com.zalnolin.mayca.data.datasource.local.DBspw
import com.zalnolin.mayca.data.entity.UserDB
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.BackendServer

/** Test helpers: the backend's replacement, the main looper and activities started as the app starts them. */
val app: BaseApplication get() = RuntimeEnvironment.getApplication() as BaseApplication

fun freshBackend() {
    BackendServer.start()
    BackendServer.reset()
}

/** Runs the main looper until [done] holds: the repositories answer on Rx io threads. */
fun idleUntil(timeoutMs: Long = 15000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** Starts the intent's activity; FileProvider's static cache would still hold the last test's files dir. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> launch(intent: Intent): T {
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
}

/** The launcher's intent, as a tap on the icon sends it. */
fun <T : Activity> launchFromIcon(): T = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

/** The next activity [activity] started, once it has started one. */
fun nextStarted(activity: Activity): Intent {
    var next: Intent? = null
    idleUntil { next = shadowOf(activity).nextStartedActivity; next != null }
    return next!!
}

fun storeUser(status: String, id: Int = 1, userName: String = "jperez", firstName: String = "Juan") = runBlocking {
    DBspw.getInstance(app).userDao.Insert(UserDB(id, userName, firstName, "", "$userName@example.com", status, "", 2, "group-1"))
}

/** The title and message of the dialog the screen showed last. */
fun shownDialog(): Pair<String, String> {
    var dialog: android.app.Dialog? = null
    idleUntil { dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog(); dialog?.isShowing == true }
    val d = dialog!!
    fun text(id: Int) = d.findViewById<android.widget.TextView>(id)?.text?.toString() ?: ""
    return text(androidx.appcompat.R.id.alertTitle) to text(android.R.id.message)
}
