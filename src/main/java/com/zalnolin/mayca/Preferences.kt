/*
 * Wraps a private SharedPreferences file and exposes the stored token, through a global instance
 * that BaseApplication.onCreate assigns.
 */
package com.zalnolin.mayca

import android.content.Context

lateinit var preferences: Preferences

class Preferences(context: Context) {
    private val prefs = context.getSharedPreferences("mayca", Context.MODE_PRIVATE)

    var token: String?
        get() = prefs.getString("token", "")
        set(value) = prefs.edit().putString("token", value).apply()
}
