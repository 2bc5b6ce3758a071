/*
 * Check-in screen. While started, it listens for GPS fixes and keeps the latest coordinates in the
 * view model. The button, enabled once service settings are posted, requests a session token; its
 * arrival runs shoot, whose result becomes registerCheckin before checkin is called. Success shows
 * the message and reloads today's status.
 */
package com.zalnolin.mayca.presentation.checkin

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.zalnolin.mayca.BaseApplication
import com.zalnolin.mayca.R
import com.zalnolin.mayca.presentation.base.BaseActivity
import com.zalnolin.mayca.presentation.checkin.CheckinViewModel.ViewState.*
import com.zalnolin.mayca.presentation.extension.checkinCamera
import com.zalnolin.mayca.presentation.extension.showMessage
import com.zalnolin.mayca.presentation.extension.startGps
import com.zalnolin.mayca.utils.GpsManager

class CheckinActivity : BaseActivity() {
    private lateinit var viewModel: CheckinViewModel
    val gpsManager = GpsManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BaseApplication).component.inject(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(CheckinViewModel::class.java)
        setContentView(R.layout.activity_checkin)
        toolbarLoad(findViewById(R.id.toolbar))
        findViewById<TextView>(R.id.headerTitle).setText(R.string.checkin_title)
        val status = findViewById<TextView>(R.id.checkin_status)
        val button = findViewById<Button>(R.id.checkin_btn)
        button.setOnClickListener { viewModel.getSessionToken() }
        // Coordinates are passed as a lambda so the helper reads the value current when it calls
        // it, not the one at onCreate.
        val shoot = checkinCamera({ viewModel._coords }) { viewModel.registerCheckin = it; viewModel.checkin() }
        viewModel.viewState.observe(this) {
            when (it) {
                is ShowErrorMessageWithResource -> showMessage(getString(it.title), getString(it.message))
                is ShowErrorMessage -> showMessage(it.title, it.message)
                is OnCheckinError -> showMessage(getString(R.string.error), it.message)
                is OnCheckinsuccess -> { showMessage("", it.message); viewModel.getCheckinStatus() }
                is OnGetFacetecParams -> button.isEnabled = true
                is OnGetCheckinStatus -> with(it.currentStatusCheckin) {
                    // The four values fill the checkin_status format arguments in this order:
                    // count, last type, last hour, next type.
                    status.text = getString(R.string.checkin_status, checkinsToday, lastCheckinType, lastCheckinHour, nextCheckinType)
                }
                is OnGetSessionToken -> shoot()
                is ShowLoading -> {}
            }
        }
    }

    override fun onStart() {
        super.onStart()
        startGps(gpsManager) { viewModel._coords = it }
    }

    override fun onStop() {
        // GPS stops on each onStop and restarts in onStart, so updates run only while the screen
        // is visible.
        gpsManager.stop()
        super.onStop()
    }
}
