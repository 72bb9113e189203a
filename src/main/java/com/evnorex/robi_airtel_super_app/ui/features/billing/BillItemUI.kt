/*
 * Renders one bill as a row with an icon, an optional title, the amount and a trailing download
 * control. BillItem lays out the row and passes the bill to the caller on a debounced tap.
 * DownloadLogo gets the EBillViewModel from Hilt. On a click it asks the roaming or the regular
 * repository for a download link and hands any non-blank link to a file download consumer. That
 * consumer's fileDownloadState then decides whether a spinner or the download icon is drawn.
 */
package com.evnorex.robi_airtel_super_app.ui.features.billing

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.Bill
import com.evnorex.robi_airtel_super_app.domain.downloader.FileDownloadInfo
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.fileDownload.FileDownloadConsumer
import com.evnorex.robi_airtel_super_app.ui.components.fileDownload.fileDownloadConsumer
import com.evnorex.robi_airtel_super_app.ui.features.ebill.EBillViewModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode

@Composable
fun BillItem(
    bill: Bill,
    isRoaming: Boolean,
    clickable: (Bill) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp).debouncedClickable { clickable(bill) },
        verticalAlignment = Alignment.CenterVertically
    ) {

        Image(
            painter = painterResource(R.drawable.bill),
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )

        Spacer(modifier = Modifier.width(15.dp))

        Column {
            // A null title drops only the title Text; the 4dp spacer below is still drawn. The
            // amount is rendered through toString().
            bill.title?.let {
                Text(
                    text = it,
                    color = hintColor(),
                    style = MaterialTheme.typography.titleMedium
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = bill.amountSymbolText.toString(),
                color = rowColor(),
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // The weighted spacer takes all leftover width, which pins DownloadLogo to the row's
        // trailing edge.
        Spacer(modifier = Modifier.weight(1f))
        DownloadLogo(bill, isRoaming)

    }
}

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun DownloadLogo(
    bill: Bill,
    isRoaming: Boolean
) {
    // In inspection mode a static icon is returned before hiltViewModel runs, so previews do not
    // need a Hilt graph.
    if (isInspectionMode()) {
        DownloadLogoPlaceholder()
        return
    }
    val viewModel: EBillViewModel = hiltViewModel()
    val context = LocalContext.current
    val actionConsumer = autoUserActionConsumer()
    // The downloader runs in viewModelScope, so a started download is tied to the view model's
    // lifetime rather than this composable's.
    val scope = viewModel.viewModelScope
    val fileDownloadConsumer : FileDownloadConsumer = fileDownloadConsumer(scope = scope)


    val progressState = fileDownloadConsumer.fileDownloadState
    // Any state other than DownloadProgress falls to the else branch and shows the clickable icon
    // again, so the user can start a new download.
    when(val progress = progressState.value) {
        is FileDownloadInfo.DownloadProgress -> {
            val indicatorModifier = Modifier.size(24.dp)
            // Despite its name, progressPercent holds the primary color used by both spinner
            // variants.
            val progressPercent = colorResource(R.color.colorPrimary)
            if (progress.nonTrackableProgress) {
                // Show the indefinite spinner
                CircularProgressIndicator(
                    modifier = indicatorModifier,
                    color = progressPercent,
                    strokeWidth = 2.dp
                )
            } else {
                // Show the progress spinner
                val staticProgress = remember(progress) { DownloadProgressFraction(progress) as () -> Float }
                // remember(progress) rebuilds the cast progress lambda only when a new progress
                // value arrives, not on every recomposition.
                CircularProgressIndicator(
                    progress = staticProgress,
                    modifier = indicatorModifier,
                    color = progressPercent,
                    strokeWidth = 2.dp,
                    gapSize = ProgressIndicatorDefaults.CircularIndicatorTrackGapSize
                )
            }
        }
        else -> {
            // The remember keys list every value the click lambda captures. If bill, isRoaming or
            // the consumers change, a new handler is built instead of a stale one being kept.
            Icon(
                painter = painterResource(R.drawable.ic_download),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clickable(onClick = remember(isRoaming,actionConsumer,viewModel,bill,fileDownloadConsumer) {{
                       // isRoaming picks the repository. A null bill id is sent as an empty
                       // string, and the repository response is the block's result.
                       actionConsumer.consume {
                            // Roaming bills are fetched from a separate repository
                            val download = if (!isRoaming) viewModel.eBillRepository
                                .getEBillDownloadLink(bill.id.orEmpty())
                            else viewModel.roamingBillRepository
                                .getEBillDownloadLink(bill.id.orEmpty())
                            // A null response or a null or blank link starts no download, but the
                            // response is still returned from the block.
                            if (download != null && !download.downloadLink.isNullOrBlank()) {
                                fileDownloadConsumer.fileDownloadCallback(download.downloadLink)
                            }
                            download
                        }
                    }
                }),
                tint = colorResource(R.color.colorPrimary)
            )
        }
    }
}

/**
 * Looks like the real download icon but has a no-op click handler, so it can be drawn without a
 * view model.
 */
@Composable
fun DownloadLogoPlaceholder() {
    Icon(
        painter = painterResource(R.drawable.ic_download),
        contentDescription = null,
        modifier = Modifier
            .size(24.dp)
            .clickable(onClick = {}),
        tint = colorResource(R.color.colorPrimary)
    )
}
