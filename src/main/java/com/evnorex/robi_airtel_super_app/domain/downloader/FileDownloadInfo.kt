/*
 * Events for a download's lifecycle: started, progress, and ended with a failure flag and file
 * path.
 */
package com.evnorex.robi_airtel_super_app.domain.downloader

sealed class FileDownloadInfo {
  @Suppress("unused")
  data class DownloadStarted(val downloadId: Long?) : FileDownloadInfo()

  /**
   * A negative progress such as -1 sets nonTrackableProgress to true by default, and 0 or more
   * sets it to false.
   */
  @Suppress("unused")
  data class DownloadProgress(
    val downloadId: Long?,
    val progress: Int,
    val nonTrackableProgress: Boolean = progress < 0
  ) : FileDownloadInfo()

  @Suppress("unused")
  data class DownloadEnded(
    val downloadId: Long?,
    val isFailed: Boolean,
    val downloadedFilePath: String?
  ) : FileDownloadInfo()
}
