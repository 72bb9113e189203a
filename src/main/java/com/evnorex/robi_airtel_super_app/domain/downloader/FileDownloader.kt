/*
 * Starts a download through the system DownloadManager and turns its lifecycle into a Flow of
 * FileDownloadInfo values. downloadFile builds a timestamped file name, enqueues a request
 * carrying locale, optional bearer token and user-agent headers, and emits DownloadStarted. A
 * coroutine on the IO dispatcher then polls queryDownloadInfo once a second. A completion
 * broadcast receiver queries once more and cancels that polling when the download has ended. Both
 * paths write the shared currentDownloadInfo variable, and the receiver is unregistered when the
 * flow's collector closes the channel.
 */
package com.evnorex.robi_airtel_super_app.domain.downloader

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment

import androidx.core.content.ContextCompat

import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

fun downloadFile(
    context: Context,
    url: String,
    userAgent: String,
    authHeaderValue: String?,
    fallBackFileExtension: String
): Flow<FileDownloadInfo> = callbackFlow {
    val onCompleteIntentFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
    val currentLocale = LocaleHelper.getAppLocale(context)
    val downloadManager = context.getSystemService(DownloadManager::class.java)!!


    // The timestamp is placed before the first dot, so with tms 123, "report.pdf" becomes
    // "report123.pdf" and "a.tar.gz" becomes "a123.tar.gz".
    var fileName: String? = null

    val lastSegmentName =
        Uri.parse(url)
            .lastPathSegment

    if(lastSegmentName != null){
        val tms = System.currentTimeMillis()

        val dotIndex = lastSegmentName.indexOf('.')
        if(dotIndex != -1){
            val segName = lastSegmentName.substring(0, dotIndex)
            val segExtn = lastSegmentName.substring(dotIndex)
            fileName = segName + tms + segExtn
        } else {
            fileName = lastSegmentName + tms + fallBackFileExtension
        }

    } else {
        // Used when the URL has no path segment, so the name is just the timestamp plus the
        // fallback extension.
        fileName = System.currentTimeMillis().toString() + fallBackFileExtension
    }


    val downloadId: Long

    DownloadManager.Request(Uri.parse(url))
        .setTitle(fileName)
        .setDescription("Downloading $fileName")
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        // Adding Headers
        .addRequestHeader("Accept-Language", currentLocale)
        .apply {
            if(!authHeaderValue.isNullOrEmpty()){
                addRequestHeader("Authorization", "Bearer $authHeaderValue")
            }
            if(userAgent.isNotBlank()) {
                addRequestHeader("User-Agent", userAgent)
            }
        }
        .let { downloadRequest ->
            val enqueuedId = downloadManager.enqueue(downloadRequest)
            val filePath = fileName
            enqueuedId to filePath
        }.let {
            // Only the enqueued id is kept, because the poller, the receiver and queryDownloadInfo
            // all look the download up by it.
            downloadId = it.first
        }
    var currentDownloadInfo: FileDownloadInfo =
        FileDownloadInfo.DownloadStarted(downloadId)
    send(currentDownloadInfo)


    val monitorDownloadProgressJob = launch(Dispatchers.IO) {
        while (isActive) {
            // Polling stops here once either path has stored an ended state, and the receiver also
            // cancels this job directly.
            if(currentDownloadInfo is FileDownloadInfo.DownloadEnded) return@launch

            // A null result, such as a missing row or a status outside the handled ones, keeps the
            // previous value, so the last known state is sent again on each tick.
            queryDownloadInfo(downloadId, downloadManager, fileName)?.apply {
                currentDownloadInfo = this
            }

            send(currentDownloadInfo)
            delay(1000)
        }
    }

    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent gives null and a missing extra gives -1, and neither equals a real id,
            // so broadcasts about other downloads are ignored.
            val downloadedFileId = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            if(downloadedFileId == downloadId) {
                launch(Dispatchers.IO) {
                    queryDownloadInfo(downloadId, downloadManager, fileName)?.let {
                        currentDownloadInfo = it
                        if(it is FileDownloadInfo.DownloadEnded) monitorDownloadProgressJob.cancel()
                        send(it)
                    }
                }
            }
        }
    }

    // The completion broadcast is sent by the system download provider, so the receiver is exported
    ContextCompat.registerReceiver(
        context,
        receiver,
        onCompleteIntentFilter,
        null,
        null,
        ContextCompat.RECEIVER_EXPORTED
    )


    // Suspends until the collector cancels or the channel closes; unregistering here stops the
    // context from holding the receiver after collection ends.
    awaitClose {
        context.unregisterReceiver(receiver)
    }
}

/**
 * Reads the single row for the id and maps its status. Pending or running gives a percentage,
 * successful or failed gives DownloadEnded, and any other status or an absent row gives null. The
 * cursor is closed by use.
 */
fun queryDownloadInfo(
    downloadId: Long,
    downloadManager: DownloadManager,
    filePath: String?
): FileDownloadInfo? {
    val query = DownloadManager.Query().setFilterById(downloadId)

    downloadManager.query(query).use { cursor ->
        if (cursor.moveToFirst()) {
            val statusIndex = cursor.
                getColumnIndex(DownloadManager.COLUMN_STATUS)

            when(cursor.getInt(statusIndex)){
                DownloadManager.STATUS_PENDING,
                DownloadManager.STATUS_RUNNING -> {

                    // The cursor is already on the first row, so this normally takes the true
                    // branch.
                    val progress = when (cursor.moveToFirst()) {
                        false -> 0
                        true -> {

                            val totalSizeIndex = cursor
                                .getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)

                            val downloadSizeIndex = cursor
                                .getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)

                            val totalSize = cursor.getLong(totalSizeIndex)
                            val downloadSize = cursor.getLong(downloadSizeIndex)

                            Logger.t("DOWNLOAD_SIZE").d("Total: $totalSize . Download Size: $downloadSize")

                            // For example, 512 of 2048 bytes gives 25, and the multiplication
                            // happens in Long before division. A negative total is passed through
                            // unchanged as the progress, and a zero total yields 0.
                            when {
                                totalSize > 0 -> ((downloadSize * 100L) / totalSize).toInt()
                                totalSize < 0 -> totalSize.toInt()
                                else -> 0
                            }

                        }
                    }

                    return FileDownloadInfo.DownloadProgress(downloadId, progress)
                }
                DownloadManager.STATUS_SUCCESSFUL,
                DownloadManager.STATUS_FAILED -> {
                    val isTaskFailed = cursor
                        .getInt(statusIndex) == DownloadManager.STATUS_FAILED

                    // The path passed in is the bare file name written under the public Downloads
                    // directory, not an absolute path; a failed download carries null instead.
                    val info = FileDownloadInfo.DownloadEnded(
                        downloadId,
                        isTaskFailed,
                        if(isTaskFailed) null else filePath
                    )

                    return info
                }
                else -> {}
            }


        }
    }

    return null
}
