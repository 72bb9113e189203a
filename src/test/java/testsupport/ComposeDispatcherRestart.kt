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
        val dispatcher = uiDispatcher() ?: return
        if (uiDispatcherField("scheduledTrampolineDispatch").getBoolean(dispatcher)) {
            type.getDeclaredMethod("performTrampolineDispatch").apply { isAccessible = true }.invoke(dispatcher)
        }
        synchronized(uiDispatcherField("lock").get(dispatcher)!!) {
            (uiDispatcherField("toRunOnFrame").get(dispatcher) as MutableList<*>).clear()
            uiDispatcherField("scheduledFrameDispatch").setBoolean(dispatcher, false)
        }
    }
}

private val type = AndroidUiDispatcher::class.java

/** The dispatcher's own [name]d field, read by reflection. */
internal fun uiDispatcherField(name: String) = type.getDeclaredField(name).apply { isAccessible = true }

/** Compose's process-wide UI dispatcher, once a composition has made it. */
internal fun uiDispatcher(): AndroidUiDispatcher? {
    val main = uiDispatcherField("Main\$delegate").get(null) as Lazy<*>
    return if (main.isInitialized()) (main.value as CoroutineContext)[ContinuationInterceptor] as AndroidUiDispatcher else null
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
