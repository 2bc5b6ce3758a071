/*
 * Drives HomeActivity and the screens it opens under Robolectric against BackendServer, then
 * checks labels, dialogs, started intents and server state. logIn resets the backend and stores a
 * user. It then logs in through a HomeViewModel held in its own store so that preferences gets a
 * real token, and it grants location with the GPS provider on. home() reaches HomeActivity from
 * the launcher and waits for its data; fix() feeds one GPS location and snap() answers the camera
 * request with a one-byte picture. The last test checks CustomTypefaceSpan on its own.
 */
package com.zalnolin.mayca.home

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.MediaStore
import android.text.TextPaint
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.location.LocationResult
import com.zalnolin.mayca.*
import com.zalnolin.mayca.data.datasource.local.DBspw
import com.zalnolin.mayca.presentation.account.login.LoginActivity
import com.zalnolin.mayca.presentation.checkin.CheckinActivity
import com.zalnolin.mayca.presentation.home.HomeActivity
import com.zalnolin.mayca.presentation.home.HomeViewModel
import com.zalnolin.mayca.presentation.notification.checkin_exception.NotificationExceptionActivity
import com.zalnolin.mayca.presentation.notification.message.NotificationMessageActivity
import com.zalnolin.mayca.presentation.notification.over_time.NotificationOverTimeActivity
import com.zalnolin.mayca.presentation.notification.workplace_assign.NotificationWpaActivity
import com.zalnolin.mayca.utils.CustomTypefaceSpan
import com.zalnolin.mayca.utils.GpsManager
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.BackendServer

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val gps get() = shadowOf(app.getSystemService(LocationManager::class.java))

    @Before
    fun logIn() {
        freshBackend()
        storeUser("Enabled")
        // The HomeActivity is never launched; it only receives injection so its view model factory
        // can be reached.
        val factory = HomeActivity().also { app.component.inject(it) }.viewModelFactory.get()
        val repository = ViewModelProvider(ViewModelStore(), factory)[HomeViewModel::class.java].userRepository
        preferences.token = repository.login("jperez", "Secret123").blockingFirst().data!!.Token
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Launches what the launcher activity started as HomeActivity, then waits for the name label
     * as a sign its data has loaded.
     */
    private fun home(): HomeActivity = launch<HomeActivity>(nextStarted(launchFromIcon<Activity>()))
        .also { h -> idleUntil { h.text(R.id.schedule_lbl_name).isNotEmpty() } }

    /**
     * One fix at 19.43, -99.13, the coordinates the check-in tests later find on the server.
     */
    private fun fix(gps: GpsManager) = gps.onLocationResult(LocationResult.create(listOf(Location("gps").apply {
        latitude = 19.43; longitude = -99.13 })))

    /** Plays the camera app: writes a picture where the screen asked and returns OK. */
    private fun snap(a: Activity) {
        var shot: Intent? = null
        // Each poll takes the next started-for-result intent off the shadow's queue, so requests
        // other than image capture are skipped.
        idleUntil { shot = shadowOf(a).nextStartedActivityForResult?.intent; shot?.action == MediaStore.ACTION_IMAGE_CAPTURE }
        // Writes a single byte, value 1, to the Uri the screen passed in EXTRA_OUTPUT; it becomes
        // the uploaded picture.
        app.contentResolver.openOutputStream(shot!!.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(1) }
        shadowOf(a).receiveResult(shot, Activity.RESULT_OK, null)
    }

    @Test
    fun homeShowsTheEmployeesDayAndHeader() {
        val h = home()
        assertEquals("Juan Perez", h.text(R.id.schedule_lbl_name))
        assertEquals("Sucursal Centro", h.text(R.id.schedule_lbl_workplace))
        assertEquals("Entrada 08:02", h.text(R.id.schedule_lbl_chk1) + " " + h.text(R.id.schedule_lbl_chk_hr1))
        assertEquals("Juan", h.text(R.id.nav_header_txt2))
    }

    @Test
    fun journeyShowsAllowedDaysHoursAndBreak() {
        val h = home()
        h.findViewById<View>(R.id.home_nav_schedule).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Checks the open dialog: row 7 hidden, row 6 shown, and the hours, allowed window and
        // break as the server set them.
        fun shown() = ShadowDialog.getLatestDialog().also { d ->
            assertEquals(View.GONE, d.findViewById<View>(R.id.journal_lay7).visibility)
            assertEquals(View.VISIBLE, d.findViewById<View>(R.id.journal_lay6).visibility)
            assertEquals(listOf("08:00 a 17:00", "09:00 a 13:00", "60.0 min"),
                listOf(R.id.journal_lbl1, R.id.journal_lbl6, R.id.journal_lbl8).map { d.findViewById<TextView>(it).text.toString() })
        }
        val first = shown()
        h.recreate() // as a rotation does: the fragment manager re-creates the open dialog
        // Waits for a different dialog instance, so the check proves the re-created dialog, not
        // the old one, is showing.
        idleUntil { ShadowDialog.getLatestDialog().let { it !== first && it.isShowing } }
        shown()
    }

    @Test
    fun tappedNotificationOpensItsScreen() {
        val h = home()
        val list = h.findViewById<ListView>(R.id.home_notifications)
        // Waits until four items are listed, one for each screen in the loop below.
        idleUntil { list.count == 4 }
        listOf(NotificationMessageActivity::class.java, NotificationExceptionActivity::class.java,
            NotificationOverTimeActivity::class.java, NotificationWpaActivity::class.java).forEachIndexed { i, screen ->
            list.performItemClick(null, i, 0)
            val next = nextStarted(h)
            assertEquals(screen.name, next.component!!.className)
            // Item i opens notification id i + 1, so ids run 1 to 4 down the list.
            assertEquals(i + 1, next.getIntExtra("idNotification", 0))
        }
    }

    @Test
    fun checkinScreenRecordsTheLocationAndHomeShowsItOnSwipe() {
        val h = home()
        h.findViewById<View>(R.id.home_nav_checkin).performClick()
        val c = launch<CheckinActivity>(nextStarted(h))
        fix(c.gpsManager)
        idleUntil { c.findViewById<View>(R.id.checkin_btn).isEnabled }
        c.findViewById<View>(R.id.checkin_btn).performClick()
        snap(c)
        idleUntil { c.text(R.id.checkin_status).contains("Última: Salida comida") }
        // The recorded check-in carries the fix's coordinates and the picture written by snap().
        with(BackendServer.state().checkins.last()) { assertEquals("19.43,-99.13 AQ==", "$lat,$lng $picture") }
        // SwipeRefreshLayout fires its listener on a user gesture, not on setRefreshing, so the
        // listener is taken from its private mListener field and called directly.
        val swiper = h.findViewById<SwipeRefreshLayout>(R.id.schedule_swiper)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swiper) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idleUntil { h.text(R.id.schedule_lbl_chk2) == "Salida comida" }
    }

    @Test
    fun homeCheckinButtonChecksInAndReloads() {
        val h = home()
        fix(h.gpsManager)
        h.findViewById<View>(R.id.schedule_btn_chk1).performClick()
        snap(h)
        assertEquals(BackendServer.CHECKIN_SAVED, shownDialog().second)
        idleUntil { h.text(R.id.schedule_lbl_chk2) == "Salida comida" }
    }

    @Test
    fun checkinWithGpsOffReportsIt() {
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        launch<CheckinActivity>(Intent(app, CheckinActivity::class.java))
        assertEquals(app.getString(R.string.gps_off), shownDialog().second)
    }

    @Test
    fun logoutForgetsTheUserAndOpensLogin() {
        val h = home()
        h.findViewById<View>(R.id.home_nav_logout).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted(h).component!!.className)
        assertTrue(h.isFinishing)
        // The local user row is removed in the background, so the test polls until the DAO finds
        // none.
        idleUntil { DBspw.getInstance(app).userDao.findOne() == null }
    }

    @Test
    fun typefaceSpanFakesOnlyTheStylesTheNewFaceLacks() {
        var fakeBold = false // the legacy Paint keeps no fake-bold flag: record it
        fun paint(style: Int) = object : TextPaint() {
            override fun setFakeBoldText(fake: Boolean) { fakeBold = fake }
        }.apply { typeface = Typeface.defaultFromStyle(style) }
        val boldItalic = paint(Typeface.BOLD_ITALIC)
        // Worked case: the paint is bold italic and the new face DEFAULT_BOLD is bold only, so
        // italic is faked with a -0.25 skew and bold is not.
        CustomTypefaceSpan(null, Typeface.DEFAULT_BOLD).updateDrawState(boldItalic)
        assertFalse(fakeBold)
        assertEquals(-0.25f, boldItalic.textSkewX)
        assertSame(Typeface.DEFAULT_BOLD, boldItalic.typeface)
        val bold = paint(Typeface.BOLD)
        // Worked case: the paint is bold and DEFAULT is plain, so bold is faked and no skew is
        // added; fakeBold was still false from the first case.
        CustomTypefaceSpan(null, Typeface.DEFAULT).updateMeasureState(bold)
        assertTrue(fakeBold)
        assertEquals(0f, bold.textSkewX)
    }
}
