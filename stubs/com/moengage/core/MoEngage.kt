// Stand-in for MoEngage SDK (com.moengage:moe-android-sdk): not served by the registry; keeps the
// SDK's state and tracked data in memory, no network.
package com.moengage.core

import android.content.Context
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.model.SdkInstance

/** One MoEngage account set up in this process; [initialise] makes it the default instance. */
class MoEngage(val appId: String) {

    fun initialise(context: Context): SdkInstance = SdkInstanceManager.register(SdkInstance.create(appId))
}
