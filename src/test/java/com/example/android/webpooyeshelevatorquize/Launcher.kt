/*
 * Runs the app the way AppHost does and reports the home screen. It walks the window's view tree
 * depth first, collecting the text of every visible TextView that has any. It then draws the decor
 * view into an ARGB_8888 bitmap and saves it as a PNG at full quality. The NATIVE graphics mode
 * makes that drawing produce real pixels.
 */
package com.example.android.webpooyeshelevatorquize

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start (README): MainActivity under Robolectric, its host. Not part of the test run;
 * `mvn test -Dtest=Launcher` prints the home screen's texts and writes target/home.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    @Test
    fun start() {
        AppHost.start()
        val activity = AppHost.launch()
        fun texts(view: View): List<String> = when {
            // A view that is not visible is skipped together with all its children, so text behind
            // hidden views is never printed.
            view.visibility != View.VISIBLE -> emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
            else -> emptyList()
        }
        val root = activity.window.decorView
        texts(root).forEach { println("home: $it") }
        // The decor view has its size only after layout, which the setup inside launch has already
        // run.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: target/home.png")
    }
}
