// Stand-in for MoEngage SDK (com.moengage:moe-android-sdk): not served by the registry; one account's
// configuration, logger and task queue.
package com.moengage.core.internal.model

import com.moengage.core.internal.logger.Logger
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** App id of an instance and whether it is the default one. */
data class InstanceMeta(val appId: String, val isDefault: Boolean)

/** A switch read by the modules; [a] tells whether the feature is on. */
data class FeatureStatus(@JvmField var a: Boolean)

/** Settings given at initialisation; [g] is the instance's enabled state. */
class InitConfig(val appId: String) {
    @JvmField
    val g = FeatureStatus(true)
}

/** Real-time-trigger settings; [b] tells whether RTT is enabled. */
class RttConfig(@JvmField var b: Boolean)

/** Background sync settings; [a] is the sync interval in milliseconds. */
class SyncConfig(@JvmField var a: Long)

/** Settings from the account's dashboard config: [a] app enabled, [b] RTT, [g_2] sync. */
class RemoteConfig(
    @JvmField var a: Boolean = true,
    @JvmField val b: RttConfig = RttConfig(true),
    @JvmField val g_2: SyncConfig = SyncConfig(15 * 60 * 1000L),
)

/** Runs the SDK's background work one task at a time. */
class TaskHandler {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "MoEngageTaskHandler").apply { isDaemon = true }
    }

    fun submitRunnable(runnable: Runnable) {
        executor.execute(runnable)
    }
}

/** One MoEngage account in this process. */
class SdkInstance(
    @JvmField val a: InstanceMeta,
    @JvmField val b: InitConfig,
    @JvmField var c: RemoteConfig,
) {
    val logger: Logger = Logger(a.appId)
    val taskHandler: TaskHandler = TaskHandler()

    companion object {
        @JvmStatic
        fun create(appId: String, isDefault: Boolean = true): SdkInstance =
            SdkInstance(InstanceMeta(appId, isDefault), InitConfig(appId), RemoteConfig())
    }
}
