package testsupport

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The stand-in server, started once on a free loopback port, with the program's settings pointed at it. */
object TestServer {
    val server: StubServer by lazy { StubServer.start(0).setProperties() }
}

/** Runs the main looper until [done] holds, for work that crosses the network (at most [timeoutMs]). */
fun awaitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
