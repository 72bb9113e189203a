// Stand-in for MoEngage SDK (com.moengage:moe-android-sdk): not served by the registry; holds the
// SDK instances set up in this process.
package com.moengage.core.internal

import com.moengage.core.internal.model.SdkInstance

object SdkInstanceManager {

    /** Every initialised instance by app id. */
    @JvmField
    val c: LinkedHashMap<String, SdkInstance> = LinkedHashMap()

    /** The default instance, or null before the SDK is initialised. */
    @JvmField
    @Volatile
    var d: SdkInstance? = null

    @Synchronized
    fun register(instance: SdkInstance): SdkInstance {
        c[instance.a.appId] = instance
        if (d == null || instance.a.isDefault) d = instance
        return instance
    }
}
