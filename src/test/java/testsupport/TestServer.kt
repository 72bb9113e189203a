package testsupport

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The stand-in server, started once on a free loopback port. Each use points the program's settings (JVM-wide system
 * properties) at it: a test class with another graphics mode runs in a class loader of its own, with a server of its own.
 */
object TestServer {
    private val started: StubServer by lazy { StubServer.start(0) }
    val server: StubServer get() = started.setProperties()
}

/** Runs the main looper until [done] holds, for work that crosses the network (at most [timeoutMs]). */
fun awaitUntil(timeoutMs: Long = 30_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
