/*
 * Launches MainActivity with StubServer started and the startup provider set up, as a launcher
 * start would. It then runs the main looper for a while so network answers can arrive, prints
 * every visible text, and writes a PNG of the window's decor view. Texts are collected depth-first
 * in child order, skipping hidden views and blank text.
 */
package com.melrovio.ua.screens.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.melrovio.ua.screens.main.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import java.io.FileOutputStream

/**
 * The start command (README): starts the stand-in servers, launches MainActivity as the launcher
 * does, prints the visible texts of the first screen and writes it to target/start.png.
 * Not a test of its own (surefire's default includes skip the name); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test fun start() {
        stubs.StubServer.start()
        // What the host does at start: the manifest's startup provider initialises WorkManager.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first screen loads over the network: let the answers arrive and the views settle.
        repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
        val root = activity.window.decorView
        texts(root).forEach(::println)
        // The bitmap takes the decor view's size under the configured qualifiers: 360x640 dp at
        // xhdpi is 720x1280 pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Creates the directory so the output stream does not fail when target is missing.
        java.io.File("target").mkdirs()
        FileOutputStream("target/start.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/start.png")
    }

    private fun texts(view: View): List<String> = when {
        // isShown also checks ancestors, so a hidden group drops all its children.
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        // The menu rows draw their own text.
        view is app.categories.CategoryItemView -> listOfNotNull(view.title?.toString())
        // Recurses into children in order, so the printed texts follow the layout's child order.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
