package com.evnorex.robi_airtel_super_app

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import java.io.File
import java.io.PrintStream
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import testsupport.TestServer

/**
 * The start command (README): `mvn -Dtest=StartCommand test` starts the stand-in server, launches the
 * manifest's launcher activity, follows it to the activity it hands over to, and leaves
 * target/start/screen.png and target/start/log.txt.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobiAirtelSuperApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartCommand {
    companion object {
        // Before the application is created: it reads the server address as it starts.
        @JvmStatic
        @BeforeClass
        fun server() {
            TestServer.server
        }
    }

    @Test
    fun start() {
        val out = File("target/start").apply { mkdirs() }
        ShadowLog.stream = PrintStream(File(out, "log.txt"))

        val splash = Start.launch(Start.launcherIntent())
        val screen = Start.launch(Start.handOff(splash))
        Start.idle(3_000)

        val view = screen.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // The window's own rendering (Compose layers draw through render nodes, which a plain Canvas can't take).
        PixelCopy.request(screen.window, bitmap, {}, Handler(Looper.getMainLooper()))
        Start.idle(100)
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("started ${splash.javaClass.name} -> ${screen.javaClass.name}; screenshot and log in ${out.absolutePath}")
    }
}
