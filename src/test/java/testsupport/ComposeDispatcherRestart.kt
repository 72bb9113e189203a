package testsupport

import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

// Robolectric resets the main looper and the choreographer's callback queues after each test (and again as the next
// one is set up, after this plug-in runs). Compose's UI dispatcher lives on across tests and can lose its callbacks that
// way: it stays marked as scheduled, with work queued that nothing will run, and every later Compose test waits in vain
// (for idle, or for frames: animations and withFrameNanos never resume). Before each test, left-over trampoline work
// is run here on the main thread, and the frame side is emptied: its waiting frame callbacks belong to the compositions
// of the tests before (endless animations among them), so they are dropped, and the next frame callback that Compose
// posts schedules a frame again (the plug-in is registered in META-INF/services).
class ComposeDispatcherRestart : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val type = AndroidUiDispatcher::class.java
        fun field(name: String) = type.getDeclaredField(name).apply { isAccessible = true }
        val main = field("Main\$delegate").get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor] as AndroidUiDispatcher
        if (field("scheduledTrampolineDispatch").getBoolean(dispatcher)) {
            type.getDeclaredMethod("performTrampolineDispatch").apply { isAccessible = true }.invoke(dispatcher)
        }
        synchronized(field("lock").get(dispatcher)!!) {
            (field("toRunOnFrame").get(dispatcher) as MutableList<*>).clear()
            field("scheduledFrameDispatch").setBoolean(dispatcher, false)
        }
    }
}

/**
 * A frame that the choreographer asked for while Robolectric was resetting the looper between tests is lost with the
 * looper's messages, and the choreographer then waits for it for ever: no traversal runs, so no window is attached (no
 * composition starts, no dialog shows). Called as a test's process starts, it resets the choreographers' state as
 * Robolectric does between tests.
 */
fun restartFrames() {
    Class.forName("org.robolectric.shadows.ShadowPausedChoreographer").getDeclaredMethod("resetChoreographers")
        .apply { isAccessible = true }.invoke(null)
}
