/*
 * Lays out the body of the e-bill detail screen: the breakdown card, a pay button and a retry
 * button. The pay button's handler depends on unpaidCount. FileDownloadInfo is reduced to a single
 * fraction, downloadProgress. That fraction sets the retry button's opacity, decides whether its
 * clicks reach onRetryClick, and controls the circular indicator drawn over it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.cta.SecondaryCta
import com.evnorex.robi_airtel_super_app.domain.downloader.FileDownloadInfo
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta

@Composable
fun EBillDetailsContent(
    modifier: Modifier,
    uiModels: List<EBillDetailsUiModel>,
    unpaidCount: Int,
    formatedTotalBill: String,
    onPrimaryClick: () -> Unit,
    onRetryClick: () -> Unit,
    info: FileDownloadInfo
) {
    // Divides the reported progress by 100 for the indicator. For example, DownloadProgress with
    // 45 gives 0.45 and DownloadStarted gives 0. Every other state gives 1, which the code below
    // treats as not downloading.
    val downloadProgress = when (info) {
        is FileDownloadInfo.DownloadProgress -> info.progress / 100f
        is FileDownloadInfo.DownloadStarted -> 0f
        else -> 1f
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Lableded Card Component
        EBillDetailsCardComponent(
            uiModels = uiModels,
            totalBill = formatedTotalBill
        )

        // Pay Button
        Spacer(Modifier.height(32.dp))
        // The click handler is null when unpaidCount is exactly 0. Any other count, including a
        // negative one, passes onPrimaryClick.
        PrimaryCta(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.pay_now),
            onClick = if (unpaidCount == 0) null else onPrimaryClick
        )

        // Retry Button
        Spacer(Modifier.height(24.dp))
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // While downloadProgress is not exactly 1, the button is drawn at 0.5 alpha and its
            // click is swallowed instead of calling onRetryClick.
            SecondaryCta(
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(if (downloadProgress == 1f) 1f else 0.5f),
                text = stringResource(R.string.retry),
                paddingValues = PaddingValues(horizontal = 18.dp, vertical = 10.dp),
                icon = R.drawable.ic_refresh,
                onClick = {
                    if (downloadProgress == 1f) onRetryClick()
                }
            )
            // The indicator is drawn after the button in the Box, so the 24 dp spinner sits
            // centred on top of it. A DownloadProgress of 100 also yields 1, which hides the
            // spinner and re-enables retry.
            if (downloadProgress != 1.0f) {
                CircularProgressIndicator(
                    progress = { downloadProgress },
                    modifier = Modifier.size(24.dp),
                    color = colorResource(R.color.primaryColor),
                    strokeWidth = 2.dp
                )
            }
        }
    }

}
