package com.evnorex.robi_airtel_super_app

import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import java.io.File
import net.solroza.airtelsc.LegacyStart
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
 * The start command (README): `mvn -Dtest=StartCommand test` starts the stand-in server, launches each
 * launcher entry of the manifest (the super app's and the legacy screens'), follows it to the activity it
 * hands over to, and leaves a screenshot and the log of each under target/start.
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

    /** The super app's launcher entry: target/start/screen.png and log.txt. */
    @Test
    fun start() = run(Start.launcherIntent(), "")

    /** The legacy screens' launcher entry (their splash): target/start/legacy-screen.png and legacy-log.txt. */
    @Test
    fun legacyStart() = run(LegacyStart.launcherIntent(), "legacy-")

    private fun run(launcher: Intent, prefix: String) {
        val out = File("target/start").apply { mkdirs() }
        ShadowLog.stream = PrintStream(File(out, "${prefix}log.txt"))

        val splash = Start.launch(launcher)
        val screen = Start.launch(Start.handOff(splash))
        Start.idle(3_000)

        val view = screen.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // The window's own rendering (Compose layers draw through render nodes, which a plain Canvas can't take).
        PixelCopy.request(screen.window, bitmap, {}, Handler(Looper.getMainLooper()))
        Start.idle(100)
        File(out, "${prefix}screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("started ${splash.javaClass.name} -> ${screen.javaClass.name}; screenshot and log in ${out.absolutePath}")
    }
}
