/*
 * Wraps a field validator and two download-result message builders as lambdas bound to a Context
 * and, where needed, a string resource.
 */
package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.components

import android.content.Context
import android.net.Uri
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.domain.downloader.FileDownloadInfo.DownloadEnded
import unnamed.validateField

fun handleFieldValidation(context: Context, messageRes: Int) = { input: String ->
    validateField(context, messageRes, input)
}

/**
 * Ignores the download event and always returns the same resource string.
 */
fun handleErrorMessage(context: Context, messageRes: Int): (DownloadEnded)-> String = { _ ->
    context.getString(messageRes)
}

fun handleDownloadSuccessMessage(context: Context): (DownloadEnded)-> String = { fileDownloadInfo ->
    val downloadedPat = fileDownloadInfo.downloadedFilePath
    val pathUri: Uri? = downloadedPat?.let { Uri.parse(it) }
    val fileName: String? = pathUri?.lastPathSegment
    context.getString(R.string.file_downloaded_message, fileName ?: "")
}
