package com.evnorex.robi_airtel_super_app.ui.components.fileDownload

import androidx.compose.runtime.MutableState

/**
 * Pairs the current download state, where null means none is set, with the callback that receives
 * new states.
 */
class FileDownloadConsumer(
    val fileDownloadState: MutableState<FileDownloadState?>,
    val fileDownloadCallback: (FileDownloadState) -> Unit,
)
