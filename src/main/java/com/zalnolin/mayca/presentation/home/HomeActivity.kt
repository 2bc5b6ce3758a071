/*
 * Main screen with a drawer, the employee's schedule card with four check-in buttons, and a
 * notification list. User actions go to HomeViewModel, and what the screen shows comes back
 * through its viewState, which the observer in onCreate turns into dialogs, navigation or view
 * updates. GPS runs between onStart and onStop and writes each fix into the view model's _coords,
 * which the camera callback later splits into the check-in's coordinates. showSchedule keeps the
 * last assignment, so the drawer's schedule entry can open the journey dialog with its schedule
 * type.
 */
package com.zalnolin.mayca.presentation.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.SimpleAdapter
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import com.zalnolin.mayca.BaseApplication
import com.zalnolin.mayca.R
import com.zalnolin.mayca.databinding.FragmentScheduleBinding
import com.zalnolin.mayca.databinding.NavHeaderBinding
import com.zalnolin.mayca.domain.entity.Notification
import com.zalnolin.mayca.domain.entity.WorkplaceAssignEmployee
import com.zalnolin.mayca.presentation.account.login.LoginActivity
import com.zalnolin.mayca.presentation.base.BaseActivity
import com.zalnolin.mayca.presentation.checkin.CheckinActivity
import com.zalnolin.mayca.presentation.dialog.journey.JourneyDialog
import com.zalnolin.mayca.presentation.extension.checkinCamera
import com.zalnolin.mayca.presentation.extension.showMessage
import com.zalnolin.mayca.presentation.extension.startGps
import com.zalnolin.mayca.presentation.home.HomeViewModel.ViewState.*
import com.zalnolin.mayca.presentation.notification.checkin_exception.NotificationExceptionActivity
import com.zalnolin.mayca.presentation.notification.message.NotificationMessageActivity
import com.zalnolin.mayca.presentation.notification.over_time.NotificationOverTimeActivity
import com.zalnolin.mayca.presentation.notification.workplace_assign.NotificationWpaActivity
import com.zalnolin.mayca.utils.GpsManager

class HomeActivity : BaseActivity() {
    private lateinit var viewModel: HomeViewModel
    private lateinit var schedule: FragmentScheduleBinding
    /**
     * Stays null until the first schedule is shown; while it is null, the drawer's schedule entry
     * opens nothing.
     */
    private var assignment: WorkplaceAssignEmployee? = null
    /**
     * Started in onStart and stopped in onStop, so fixes arrive only while the screen is started.
     */
    val gpsManager = GpsManager()
    /**
     * Maps a notification's notificationType to the screen that shows it; a type missing here
     * makes a tap on that row do nothing.
     */
    private val screens = mapOf("Message" to NotificationMessageActivity::class.java,
        "WorkplaceAssignRequest" to NotificationWpaActivity::class.java,
        "CheckinExceptionRequest" to NotificationExceptionActivity::class.java,
        "OverTimeRequest" to NotificationOverTimeActivity::class.java)
    /**
     * A getter rather than a stored list, because schedule is lateinit and bound only in onCreate;
     * each read builds the list from the current binding.
     */
    private val buttons get() = with(schedule) { listOf(scheduleBtnChk1, scheduleBtnChk2, scheduleBtnChk3, scheduleBtnChk4) }

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BaseApplication).component.inject(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(HomeViewModel::class.java)
        setContentView(R.layout.activity_home)
        toolbarLoad(findViewById(R.id.toolbar))
        val drawer = findViewById<DrawerLayout>(R.id.home_drawer)
        // syncState makes the toolbar's drawer indicator match whether the drawer is currently
        // open or closed.
        ActionBarDrawerToggle(this, drawer, _toolbar, R.string.app_name, R.string.app_name).syncState()
        val nav = findViewById<LinearLayout>(R.id.home_nav)
        // Inserted at index 0, so the header sits above the entries already in home_nav.
        nav.addView(NavHeaderBinding.inflate(layoutInflater, nav, false).apply { setUser(viewModel._user) }.root, 0)
        // Each drawer entry closes the drawer and then calls its view model action; the screen
        // reacts to the resulting states in the observer below, not to these calls.
        listOf(R.id.home_nav_schedule to viewModel::gotoSchedule, R.id.home_nav_checkin to viewModel::gotoCheckin,
            R.id.home_nav_logout to viewModel::logout).forEach { (id, go) ->
            findViewById<View>(id).setOnClickListener { drawer.closeDrawers(); go() }
        }
        // Inflates the schedule card and attaches it to home_schedule; the buttons, the refresh
        // listener and the observer all use this binding, so it must exist first.
        schedule = FragmentScheduleBinding.inflate(layoutInflater, findViewById(R.id.home_schedule), true)
        schedule.setVm(viewModel)
        schedule.scheduleSwiper.setOnRefreshListener { viewModel.loadSchedule() }
        // Registered in onCreate because activity-result launchers must be registered before the
        // activity starts. Coordinates are read from _coords only when a picture comes back, and
        // the view model then gets the RegisterCheckin and sends it through checkin().
        val shoot = checkinCamera({ viewModel._coords }) { viewModel.registerCheckin = it; viewModel.checkin() }
        // All four buttons start the same picture flow; showSchedule enables or disables them
        // together.
        buttons.forEach { it.setOnClickListener { shoot() } }
        viewModel.viewState.observe(this) {
            // Any state ends the pull-to-refresh spinner, including states that did not come from
            // a refresh.
            schedule.scheduleSwiper.isRefreshing = false
            when (it) {
                is ShowErrorMessageWithResource -> showMessage(getString(it.title), getString(it.message))
                is OnGetSchedule -> showSchedule(it.workplaceAssignEmployee)
                is OnGetNotification -> showNotifications(it.arrNotification)
                is OnCheckinError -> showMessage(getString(R.string.error), it.message)
                is OnCheckinsuccess -> { showMessage("", it.message); viewModel.loadSchedule() }
                is OnGotoCheckin -> startActivity(Intent(this, CheckinActivity::class.java))
                is OnGotoSchedule -> assignment?.let { a -> JourneyDialog(a.scheduleType).show(supportFragmentManager, "journey") }
                is Onlogout -> { startActivity(Intent(this, LoginActivity::class.java)); finish() }
                else -> {}
            }
        }
        // Loads run once per creation; the schedule also reloads on pull-to-refresh and after a
        // successful check-in.
        viewModel.loadSchedule()
        viewModel.loadNotifications()
    }

    override fun onStart() {
        super.onStart()
        // Each fix overwrites _coords, so a check-in uses the latest fix received before its
        // picture returns.
        startGps(gpsManager) { viewModel._coords = it }
    }

    override fun onStop() {
        // Stops location updates before the activity stops; onStart starts them again when the
        // screen returns.
        gpsManager.stop()
        super.onStop()
    }

    private fun showSchedule(w: WorkplaceAssignEmployee) = with(schedule) {
        // Kept so OnGotoSchedule can open the journey dialog with this assignment's scheduleType.
        assignment = w
        scheduleLblName.text = "${w.firstNameEmployee} ${w.lastNameEmployee}"
        scheduleLblWorkplace.text = w.nameWorkPlace
        scheduleLblAddress.text = w.addressWorkPlace
        scheduleLblMonth.text = getString(R.string.home_month, w.month, w.initHourWorkDay, w.endHourWorkDay)
        // Labels take week's entries by position; a week shorter than seven leaves the remaining
        // labels empty, since getOrNull yields null.
        listOf(scheduleLblNumDay1, scheduleLblNumDay2, scheduleLblNumDay3, scheduleLblNumDay4, scheduleLblNumDay5,
            scheduleLblNumDay6, scheduleLblNumDay7).forEachIndexed { i, v -> v.text = w.week.getOrNull(i) }
        // Only the day whose 1-based position equals currentDay is highlighted: with currentDay 3,
        // the third layout turns light blue and the others get 0, which is fully transparent.
        listOf(scheduleLayDay1, scheduleLayDay2, scheduleLayDay3, scheduleLayDay4, scheduleLayDay5, scheduleLayDay6,
            scheduleLayDay7).forEachIndexed { i, v -> v.setBackgroundColor(if (i + 1 == w.currentDay) 0xFFBBDEFB.toInt() else 0) }
        // zip stops at the shorter list: with two checkinDetail entries, only the first two label
        // pairs are written and the last two keep their earlier text, and a null list writes none.
        listOf(scheduleLblChk1 to scheduleLblChkHr1, scheduleLblChk2 to scheduleLblChkHr2, scheduleLblChk3 to scheduleLblChkHr3,
            scheduleLblChk4 to scheduleLblChkHr4).zip(w.checkinDetail.orEmpty()) { (type, hour), c ->
            type.text = c.checkinType
            hour.text = c.hour
        }
        scheduleLblExcept.text = w.messageCheckinException
        buttons.forEach { it.isEnabled = w.availableCheckin }
    }

    private fun showNotifications(list: List<Notification>) = with(findViewById<ListView>(R.id.home_notifications)) {
        adapter = SimpleAdapter(this@HomeActivity, list.map { mapOf("t" to it.title, "d" to it.date) },
            android.R.layout.simple_list_item_2, arrayOf("t", "d"), intArrayOf(android.R.id.text1, android.R.id.text2))
        // Reads from the same list the adapter was built from, so position i is the tapped row.
        setOnItemClickListener { _, _, i, _ ->
            screens[list[i].notificationType]?.let {
                // The detail screens read this extra with a default of 0.
                startActivity(Intent(this@HomeActivity, it).putExtra("idNotification", list[i].idNotification))
            }
        }
    }
}
