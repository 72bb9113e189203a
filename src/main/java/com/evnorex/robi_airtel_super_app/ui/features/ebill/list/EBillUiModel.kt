/*
 * Holds one bill row for the list screen, with the download state starting idle.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.list

data class EBillUiModel(
    val id: String,
    val month: String,
    val date: String,
    val bill: Float,
    val billText: String?,
    val downloadState: DownloadState = DownloadState.IDLE
)
