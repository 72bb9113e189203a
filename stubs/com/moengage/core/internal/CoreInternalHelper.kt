// Stand-in for MoEngage SDK (com.moengage:moe-android-sdk): not served by the registry.
package com.moengage.core.internal

import android.content.Context
import android.content.SharedPreferences
import com.moengage.core.internal.model.SdkInstance

object CoreInternalHelper {

    /** The preferences file of [sdkInstance]. */
    @JvmStatic
    fun a(context: Context, sdkInstance: SdkInstance): SharedPreferences =
        context.applicationContext.getSharedPreferences("moe_" + sdkInstance.a.appId, Context.MODE_PRIVATE)
}
