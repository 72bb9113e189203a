package testsupport

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/** Starts the stand-in server before each test's application is created, so the program's settings point at it from the start. */
class ServerFirst : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        TestServer.server
    }
}
