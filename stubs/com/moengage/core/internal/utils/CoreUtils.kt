// Stand-in for MoEngage SDK (com.moengage:moe-android-sdk): not served by the registry.
package com.moengage.core.internal.utils

import android.app.job.JobInfo
import android.content.Context
import android.content.pm.PackageManager

object CoreUtils {

    /** Lets the job run only with a network connection. */
    @JvmStatic
    fun b(context: Context, builder: JobInfo.Builder) {
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
    }

    /** The application context. */
    @JvmStatic
    fun k(context: Context): Context = context.applicationContext ?: context

    /** Whether the app holds [permission]. */
    @JvmStatic
    fun x(context: Context, permission: String): Boolean =
        context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}
