package com.evnorex.robi_airtel_super_app.ui.features.billing

import android.content.Context

import androidx.compose.foundation.lazy.LazyListScope

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.BillDetail
import com.evnorex.robi_airtel_super_app.domain.downloader.FileDownloadInfo

/**
 * Shared function object: mode 0 fills the bill details list of a LazyColumn,
 * any other mode turns a finished download into its message.
 */
class BillListLambda(
    private val captured: Any,
    private val mode: Int
) : (Any?) -> Any? {

    /**
     * A wrong pairing throws ClassCastException. Mode 0 needs a List and a LazyListScope, and any
     * other mode needs a Context and a DownloadEnded.
     */
    override fun invoke(arg: Any?): Any? {
        return when (mode) {
            0 -> {
                val details = captured as List<*>
                (arg as LazyListScope).items(details.size) { index ->
                    BillDetailItem(details[index] as BillDetail)
                }
                Unit
            }
            else -> {
                // The cast is the only check on arg, and every ended download gets the same
                // message.
                arg as FileDownloadInfo.DownloadEnded
                (captured as Context).getString(R.string.download_complete)
            }
        }
    }
}
