package com.evnorex.robi_airtel_super_app.domain.analytics

import android.app.Application
import android.content.pm.PackageManager

/**
 * An analytics SDK's key from the application's manifest meta-data; null when the build sets none,
 * and then that SDK is not started.
 */
internal fun Application.sdkKey(name: String): String? =
    packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        .metaData?.getString(name)?.takeIf { it.isNotBlank() }
