// Stand-in for MoEngage SDK (com.moengage:moe-android-sdk): not served by the registry.
package com.moengage.core.internal.utils

import android.content.Context
import com.moengage.core.internal.model.SdkInstance

object RestUtilKt {

    /** Headers every SDK request of [sdkInstance] carries. */
    @JvmStatic
    fun g(context: Context, sdkInstance: SdkInstance): Map<String, String> = mapOf(
        "MOE-APPKEY" to sdkInstance.a.appId,
        "MOE-PACKAGE" to context.packageName,
    )
}
