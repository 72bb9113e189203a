package testsupport

import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

// Robolectric resets the main looper after each test. Work handed to Compose's UI dispatcher while a test tears down
// can lose its callback that way: the dispatcher stays marked as scheduled, with work queued that nothing will run,
// and every later Compose test waits for idle in vain. Before each test, such left-over work is run here, on the
// main thread (the plug-in is registered in META-INF/services).
class ComposeDispatcherRestart : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val type = AndroidUiDispatcher::class.java
        fun field(name: String) = type.getDeclaredField(name).apply { isAccessible = true }
        val main = field("Main\$delegate").get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor] as AndroidUiDispatcher
        if (!field("scheduledTrampolineDispatch").getBoolean(dispatcher)) return
        type.getDeclaredMethod("performTrampolineDispatch").apply { isAccessible = true }.invoke(dispatcher)
        synchronized(field("lock").get(dispatcher)!!) {
            if ((field("toRunOnFrame").get(dispatcher) as List<*>).isEmpty()) field("scheduledFrameDispatch").setBoolean(dispatcher, false)
        }
    }
}
