/*
 * Application entry point that sets up process-wide state in onCreate: first the preferences
 * global, then the dependency component built around this Application, and on Android 8.0 and
 * later a default notification channel. Reading preferences or component before onCreate runs
 * throws, because both are lateinit.
 */
package com.zalnolin.mayca

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import com.zalnolin.mayca.di.AppComponent
import com.zalnolin.mayca.di.DaggerAppComponent
import com.zalnolin.mayca.di.module.AppModule

class BaseApplication : Application() {
    lateinit var component: AppComponent

    override fun onCreate() {
        super.onCreate()
        preferences = Preferences(this)
        component = DaggerAppComponent.builder().appModule(AppModule(this)).build()
        // NotificationChannel and createNotificationChannel exist only from API 26, so older
        // devices skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                NotificationChannel(getString(R.string.default_notification_channel_id),
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))
        }
    }
}
