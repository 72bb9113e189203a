// Stand-in for MoEngage SDK (com.moengage:moe-android-sdk): not served by the registry; one controller,
// repository and reports handler per SDK instance, all kept in memory.
package com.moengage.core.internal

import android.content.Context
import com.moengage.core.internal.data.reports.ReportsHandler
import com.moengage.core.internal.model.SdkInstance

object CoreInstanceProvider {

    private val controllers = HashMap<String, CoreController>()
    private val repositories = HashMap<String, CoreRepository>()
    private val reportsHandlers = HashMap<String, ReportsHandler>()

    /** The controller that tracks events and attributes for [sdkInstance]. */
    @JvmStatic
    @Synchronized
    fun e(sdkInstance: SdkInstance): CoreController =
        controllers.getOrPut(sdkInstance.a.appId) { CoreController(sdkInstance) }

    /** The handler that batches and syncs the tracked data of [sdkInstance]. */
    @JvmStatic
    @Synchronized
    fun h(sdkInstance: SdkInstance): ReportsHandler =
        reportsHandlers.getOrPut(sdkInstance.a.appId) { ReportsHandler(sdkInstance) }

    /** The store of [sdkInstance]'s data. */
    @JvmStatic
    @Synchronized
    fun i(context: Context, sdkInstance: SdkInstance): CoreRepository =
        repositories.getOrPut(sdkInstance.a.appId) {
            CoreRepository(sdkInstance, CoreLocalRepository(CoreInternalHelper.a(context, sdkInstance)))
        }
}
