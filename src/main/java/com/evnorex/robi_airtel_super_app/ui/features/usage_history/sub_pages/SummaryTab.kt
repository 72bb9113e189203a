/*
 * Shows a usage summary: breakdown rows and a total footer inside a gradient box, followed by a
 * button that downloads the summary as a PDF. A null model means the data is still loading, so
 * every part falls back to a shimmer placeholder. SummaryTab decides loading versus loaded and
 * passes each breakdown to BreakdownItem and the total to SummaryFooter. The state of the download
 * consumer drives a progress overlay over the whole tab and also disables the button while a
 * download runs.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.sub_pages


import com.evnorex.robi_airtel_super_app.ui.components.captionTextStyle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.theme.titleTextStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.domain.downloader.FileDownloadInfo
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCtaShimmer
import com.evnorex.robi_airtel_super_app.ui.components.fileDownload.fileDownloadConsumer
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.ShimmerBlock
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.ShimmerPlaceholder
import unnamed.GradientBox
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.model.SummaryUiModel
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textMdBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textXs
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import kotlinx.coroutines.CoroutineScope

@Composable
fun SummaryTab(
    model: SummaryUiModel?,
    scope: CoroutineScope? = null,
    modifier: Modifier = Modifier
) {
    val ctx = LocalContext.current
    // Uses the caller's scope if one is given, otherwise one tied to this composition; whichever
    // results is handed to the download consumer.
    val resolvedScope = scope ?: rememberCoroutineScope()
    val fileDownloadConsumer = fileDownloadConsumer(resolvedScope, mimeType = "application/pdf")
    // Only a DownloadProgress state counts as downloading; any other state leaves the overlay off
    // and the button clickable.
    val isDownloading = fileDownloadConsumer.fileDownloadState.value is FileDownloadInfo.DownloadProgress
    CenterProgressContainer(
        isLoading = isDownloading
    ) {
        Column(
            modifier = modifier
                .padding(top = 24.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            GradientBox {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Placeholder rows while the summary is still loading
                    if (model == null) {
                        // A fixed count of five shimmer rows stands in for the breakdown list,
                        // whatever length the loaded list later has.
                        for (i in 1..5) SummaryShimmerItem()
                    } else {
                        // An empty items list renders no rows, leaving just the footer inside the
                        // box.
                        for (item in model.items) BreakdownItem(breakdown = item)
                    }
                    // While loading, the footer gets null and draws its own shimmer, so loading
                    // and loaded states share the same footer slot.
                    SummaryFooter(model?.totalCost)
                }
            }
            // The shimmer and the real button use identical padding, so the layout keeps the same
            // spacing when the model arrives.
            if (model == null) {
                PrimaryCtaShimmer(
                    modifier = Modifier
                        .padding(top = 34.dp, bottom = 109.dp)
                        .padding(horizontal = 25.dp)
                        .fillMaxWidth()
                )
            } else {
                PrimaryCta(
                    modifier = Modifier
                        .padding(top = 34.dp, bottom = 109.dp)
                        .padding(horizontal = 25.dp)
                        .fillMaxWidth(),
                    // No click action while a download is in progress
                    onClick = if (!isDownloading) remember(model, fileDownloadConsumer) {
                        {
                            // A null or empty pdfLink makes the click do nothing; only a non-empty
                            // link reaches the download callback. The lambda is remembered per
                            // model and consumer, so recompositions reuse it until either changes.
                            model.pdfLink?.takeIf { it.isNotEmpty() }?.let {
                                fileDownloadConsumer.fileDownloadCallback(it)
                            }
                        }
                    } else null,
                    text = stringResource(id = R.string.download_pdf)
                )
            }
        }
    }
}

/**
 * Draws one breakdown row: an optional icon, a title that takes all remaining width, and a
 * right-aligned column of balance over usage, followed by a divider. The row is fixed at 36dp
 * high, which the shimmer row matches.
 */
@Composable
fun BreakdownItem(breakdown: SummaryUiModel.Breakdown, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier =
                Modifier
                    .height(36.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no icon, nothing is drawn here, but the following spacer still indents the
            // title by 15dp.
            breakdown.icon?.ToComposable(
                modifier = Modifier.size(12.dp),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.width(15.dp))
            Text(
                modifier = Modifier.weight(1f),
                style = MaterialTheme.captionTextStyle(),
                color = if (isDarkTheme()) hintColor() else colorResource(R.color.txt_paragraphs),
                text = breakdown.title
            )
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                // A blank balance, including whitespace only, is left out rather than drawn as an
                // empty line. If usageAmount is blank too, the right column is empty.
                if (breakdown.balance.isNotBlank()) {
                    Text(
                        text = breakdown.balance,
                        color = if (isDarkTheme()) colorResource(R.color.white_soft) else colorResource(R.color.text_high),
                        style = MaterialTheme.typography.textSmMedium
                    )
                }
                if (breakdown.usageAmount.isNotBlank()) {
                    Text(
                        text = breakdown.usageAmount,
                        color = colorResource(R.color.text_body),
                        style = MaterialTheme.typography.textXs
                    )
                }
            }
        }
        Divider(
            modifier =
                Modifier
                    .padding(top = 16.dp, bottom = 8.dp)
                    .fillMaxWidth(),
            color = dividerColor()
        )
    }
}

/**
 * Mirrors the geometry of BreakdownItem so that swapping placeholders for real rows keeps the row
 * heights: a 36dp row, a 12dp icon slot, a 15dp gap and a divider with the same padding.
 */
@Composable
fun SummaryShimmerItem(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier =
                Modifier
                    .height(36.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ShimmerPlaceholder(modifier = Modifier.size(12.dp))
            Spacer(Modifier.width(15.dp))
            ShimmerBlock(
                height = 16
            )
            // The weighted spacer pushes the two value placeholders to the right edge, because the
            // title placeholder has no weight of its own.
            Spacer(Modifier.weight(1f))
            Column(
                modifier = Modifier.padding(end = 8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.End
            ) {
                ShimmerBlock(
                    width = 60,
                    height = 16
                )
                ShimmerBlock(
                    width = 40,
                    height = 14
                )
            }
        }
        Divider(
            modifier =
                Modifier
                    .padding(top = 16.dp, bottom = 8.dp)
                    .fillMaxWidth(),
            color = dividerColor()
        )
    }
}

/**
 * Shows the total as a label on the left and an amount on the right, spread apart by SpaceBetween.
 * A null totalCost draws two shimmer blocks in those same positions.
 */
@Composable
fun SummaryFooter(totalCost: Float?) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        if (totalCost == null) {
            ShimmerBlock(
                height = 16
            )
            ShimmerBlock(
                width = 60,
                height = 16
            )
        } else {
            Text(
                text = stringResource(R.string.kpi_name_total),
                color = hintColor(),
                style = MaterialTheme.titleTextStyle()
            )
            Text(
                text = stringResource(R.string.bdt, totalCost),
                color = hintColor(),
                style = MaterialTheme.typography.textMdBold
            )
        }
    }
}
