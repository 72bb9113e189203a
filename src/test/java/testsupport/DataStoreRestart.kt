package testsupport

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

// The app's settings DataStore is a process-wide singleton (PreferenceStorageKt's preferencesDataStore delegate) that
// keeps the first test's application and files folder. Robolectric gives each test a new application and folder, so a
// later test wrote through a store left from the test before, and the splash's settings writes hung now and then.
// Before each test (before its application is created) the delegate is emptied, so the test's app opens its own store,
// as a new process does (the plug-in is registered in META-INF/services).
class DataStoreRestart : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val holder = Class.forName("com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorageKt")
        val delegate = holder.getDeclaredField("dataStoreDelegate").apply { isAccessible = true }.get(null)
        delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
    }
}
