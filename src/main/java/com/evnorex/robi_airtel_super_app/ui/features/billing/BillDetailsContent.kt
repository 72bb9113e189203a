/*
 * Builds the bill screen body: a card listing each bill detail with a total line, a pay button,
 * and a download-invoice button that shows progress. BillContent turns the Bill's nullable fields
 * into safe defaults and hands them to BillDetailsCardComponent, which draws one BillDetailItem
 * per entry. Download state arrives from outside as a FileDownloadInfo. It is turned into a 0..1
 * progress value, which dims and locks the download button and drives a circular indicator drawn
 * over it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.billing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.cta.SecondaryCta
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.Bill
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.BillDetail
import com.evnorex.robi_airtel_super_app.domain.downloader.FileDownloadInfo
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.theme.textMdBold
import com.evnorex.robi_airtel_super_app.ui.theme.titleTextStyle

/**
 * Shows the given details in a rounded card with no elevation, followed by a total row that shows
 * the amount text exactly as passed in.
 */
@Composable
fun BillDetailsCardComponent(
    details: List<BillDetail>,
    amountSymbolText: String
) {
    val shape = RoundedCornerShape(16.dp)
    val colors = CardDefaults.cardColors(
        containerColor = outlineColor()
    )
    val elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    Card(
        modifier = Modifier
            .fillMaxWidth().wrapContentHeight(),
        shape = shape,
        colors = colors,
        elevation = elevation
    ) {
        LazyColumn {
            // A divider follows every item, the last one included, so it also separates the list
            // from the total row.
            items(details.size) { index ->
                BillDetailItem(details[index])
                Divider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = dividerColor()
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal =  18.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(id = R.string.label_total_bill),
                color = hintColor(),
                style = MaterialTheme.titleTextStyle()
            )
            Spacer(Modifier.weight(1f))
            Text(
                amountSymbolText,
                color = hintColor(),
                style = MaterialTheme.typography.textMdBold
            )
        }
    }
}

/**
 * The pay and download callbacks are only passed on to the buttons. Info is null when no download
 * state is known, and the code treats that case like a finished download.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun BillContent(
    modifier: Modifier,
    bill: Bill,
    onPayClick: () -> Unit,
    onDownloadClick: () -> Unit,
    info: FileDownloadInfo?
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Null details become an empty list and null entries are dropped, so the card only
        // receives non-null items. A null symbol text becomes an empty total.
        BillDetailsCardComponent(bill.details?.filterNotNull() ?: listOf(), bill.amountSymbolText ?: "")
        Spacer(Modifier.height(32.dp))
        val padding = PaddingValues(vertical = 12.dp)
        // When the amount converts to 0, the pay handler is replaced by null. A null amount fails
        // the == 0 check, so onPayClick is still passed.
        PrimaryCta(
            onClick = if (bill.amount?.toInt() == 0) null else onPayClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            contentPadding = padding,
            text = stringResource(R.string.label_pay_bill)
        )

        Spacer(Modifier.height(24.dp))

        Box(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            contentAlignment = Alignment.Center
        ) {
            // Maps the download state to 0..1. A DownloadProgress of 45 gives 0.45,
            // DownloadStarted gives 0, and anything else, null included, gives 1, meaning idle. A
            // DownloadProgress of 100 also yields 1 and so counts as idle.
            val progress = if (info is FileDownloadInfo.DownloadProgress) {
                info.progress / 100f
            } else if (info is FileDownloadInfo.DownloadStarted) {
                0f
            } else {
                1f
            }
            // The button is drawn at half opacity whenever progress is below 1. The same condition
            // stops its click from reaching onDownloadClick.
            SecondaryCta(
                buttonTitle = stringResource(R.string.button_download_invoice),
                values = PaddingValues(start = 18.dp, top = 10.dp, end = 18.dp, bottom = 10.dp),
                leadingIcon = R.drawable.ic_download_friendly,
                modifier = Modifier.fillMaxWidth().alpha(if (progress == 1f) 1f else 0.5f),
                // Clicks are ignored while a download is still running
                onClick = remember(progress, onDownloadClick) { { if (progress == 1f) onDownloadClick() } }
            )
            // The Box centres the indicator over the button, and it shows only while a download is
            // under way. Because remember is keyed on progress, a new progress lambda is made each
            // time the value changes.
            if (progress != 1f) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = colorResource(R.color.g500),
                    progress = remember(progress) { { progress } },
                    strokeWidth = 2.dp,
                    gapSize = ProgressIndicatorDefaults.CircularIndicatorTrackGapSize
                )
            }
        }
    }
}
