/*
 * Adapts a FileDownloadConsumer into a plain (String) -> Unit function, handing each received
 * string to its fileDownloadCallback whatever kind holds.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.purchase_success_failed

import com.evnorex.robi_airtel_super_app.ui.components.fileDownload.FileDownloadConsumer

class FileDownloadForwarder(val consumer: FileDownloadConsumer, val kind: Int) : (String) -> Unit {
    override fun invoke(p1: String) {
        when (kind) {
            0 -> consumer.fileDownloadCallback(p1)
            else -> consumer.fileDownloadCallback(p1)
        }
    }
}
