/*
 * Robolectric test, drawn with native graphics, that resets BackendServer and launches the app
 * from its icon. It follows to the first activity the launched one starts and writes a full-window
 * PNG of that screen.
 */
package com.zalnolin.mayca

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The README's start: a tap on the icon, then a screenshot of the screen the app lands on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        freshBackend()
        val screen = launch<Activity>(nextStarted(launchFromIcon<Activity>()))
        // Even an always-true condition idles the main looper once, so the screen can lay out
        // before it is drawn.
        idleUntil { true }
        val view = screen.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Landed on ${screen.javaClass.simpleName}: target/screenshot.png")
    }
}
