package com.zalnolin.mayca.presentation.extension

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.google.android.gms.location.LocationResult
import com.zalnolin.mayca.R
import com.zalnolin.mayca.domain.entity.RegisterCheckin
import com.zalnolin.mayca.utils.GpsManager
import java.io.File

/** Starts [gps] for a check-in screen: fixes reach [onCoords] as "lat,lng"; GPS off is told as a message. */
fun Activity.startGps(gps: GpsManager, onCoords: (String) -> Unit) {
    gps.start(this, object : GpsManager.Callback {
        override fun onLocationResult(result: LocationResult) {
            result.lastLocation?.let { onCoords("${it.latitude},${it.longitude}") }
        }

        override fun onGpsOff() = showMessage(getString(R.string.error), getString(R.string.gps_off))
    })
}

/** Registers the check-in picture (camera app into filesDir/pictures); the returned call takes it, then [onTaken] gets
 * the RegisterCheckin of [coords] ("lat,lng") and the picture's path. Call from onCreate. */
fun ComponentActivity.checkinCamera(coords: () -> String, onTaken: (RegisterCheckin) -> Unit): () -> Unit {
    val file = File(File(filesDir, "pictures"), "checkin.jpg")
    val camera = registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        if (taken) coords().split(",").let { onTaken(RegisterCheckin(it[0], it[1], file.path)) }
    }
    return {
        file.parentFile!!.mkdirs()
        camera.launch(FileProvider.getUriForFile(this, "com.zalnolin.mayca.fileprovider", file))
    }
}
