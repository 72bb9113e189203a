package com.evnorex.robi_airtel_super_app.ui.components.fileDownload

import androidx.lifecycle.ViewModel
import com.evnorex.robi_airtel_super_app.data.model.AppInfo
import com.evnorex.robi_airtel_super_app.ui.ui_utils.NetworkMonitor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies appInfo and networkMonitor through the injected constructor; the class declares no
 * members.
 */
@HiltViewModel
class FileDownloaderViewModel
    @Inject
    constructor(
        private val appInfo: AppInfo,
        private val networkMonitor: NetworkMonitor,
    ) : ViewModel()
