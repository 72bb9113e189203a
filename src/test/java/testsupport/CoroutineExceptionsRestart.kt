package testsupport

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

// Once a runTest has run, kotlinx-coroutines-test keeps every coroutine exception that nothing caught while no runTest was
// running, and fails the next runTest with it: a screen of an earlier test (the Sheba locator's map, whose camera factory
// Google Play services set up on a device and nothing does here) failed a later, unrelated test. Before each test the kept
// exceptions are dropped, as a new process starts without them (registered in META-INF/services).
class CoroutineExceptionsRestart : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val collector = Class.forName("kotlinx.coroutines.test.internal.ExceptionCollector")
        fun field(name: String) = collector.getDeclaredField(name).apply { isAccessible = true }.get(null)
        synchronized(field("lock")!!) { (field("unprocessedExceptions") as MutableList<*>).clear() }
    }
}
