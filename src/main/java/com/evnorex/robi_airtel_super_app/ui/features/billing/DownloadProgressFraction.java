/*
 * Divides the download progress by 100 on each call and returns it as a boxed Float, so a progress
 * of 45 yields 0.45f.
 */
package com.evnorex.robi_airtel_super_app.ui.features.billing;

import com.evnorex.robi_airtel_super_app.domain.downloader.FileDownloadInfo;

import kotlin.jvm.functions.Function0;

public final class DownloadProgressFraction implements Function0 {
    public final FileDownloadInfo.DownloadProgress downloadProgress;

    public DownloadProgressFraction(FileDownloadInfo.DownloadProgress downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Float.valueOf(this.downloadProgress.getProgress() / 100.0f);
    }
}
