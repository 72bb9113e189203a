/*
 * Bundles shared singletons into one injectable object exposed as public properties: network
 * monitor, broadcast utilities, preference storage and AuthUtils. appInfo and okHttpClient are
 * taken as plain constructor parameters and are not kept.
 */
package com.evnorex.robi_airtel_super_app.data.utils

import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.model.AppInfo
import com.evnorex.robi_airtel_super_app.gen_utils.LocalBroadCastUtils
import com.evnorex.robi_airtel_super_app.ui.ui_utils.NetworkMonitor

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.OkHttpClient

@Singleton
class GlobalUiDependencies @Inject constructor(
    val networkMonitor: NetworkMonitor,
    val localBroadCastUtils: LocalBroadCastUtils,
    appInfo: AppInfo,
    val preferenceStorage: PreferenceStorage,
    val authUtils: AuthUtils,
    okHttpClient: OkHttpClient
)
