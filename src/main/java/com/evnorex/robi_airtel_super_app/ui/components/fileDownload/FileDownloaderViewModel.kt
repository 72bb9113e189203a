package com.evnorex.robi_airtel_super_app.ui.components.fileDownload

import androidx.lifecycle.ViewModel
import com.evnorex.robi_airtel_super_app.data.model.AppInfo
import com.evnorex.robi_airtel_super_app.ui.ui_utils.NetworkMonitor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies appInfo and networkMonitor through the injected constructor; the download consumer
 * reads them to build the user agent.
 */
@HiltViewModel
class FileDownloaderViewModel
    @Inject
    constructor(
        val appInfo: AppInfo,
        val networkMonitor: NetworkMonitor,
    ) : ViewModel()
