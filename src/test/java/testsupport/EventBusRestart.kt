package testsupport

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

// The default EventBus is process-wide: the screens a test left running (never destroyed) stay registered on it, and a
// later test's taps reached them first (the legacy menu routes a tap once: the stale screen took it). Before each test
// the default bus is dropped, so the test's screens register on a new one, as in a new process (registered in
// META-INF/services).
class EventBusRestart : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        Class.forName("org.greenrobot.eventbus.EventBus").getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }
}
