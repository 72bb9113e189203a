/*
 * Renders one row of an e-bill list: a logo, the bill month and text, and a download control at
 * the trailing edge. Tapping the row passes the bill model to the caller's callback. Tapping the
 * download icon asks EBillViewModel for a link, using the regular or roaming request as isRoaming
 * selects, and hands any non-blank link to a file-download consumer. While that consumer reports
 * progress, a spinner replaces the icon. In inspection mode the control is a static icon with no
 * view model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.list

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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

import com.google.common.base.supportingTextStyle
import com.google.common.base.detailCaptionStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.textPrimaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.textSecondaryColor
import com.evnorex.robi_airtel_super_app.domain.downloader.FileDownloadInfo
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.fileDownload.rememberFileDownloadConsumer
import com.evnorex.robi_airtel_super_app.ui.features.ebill.EBillViewModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode

@Composable
fun EBillItemRow(
    account: EBillUiModel,
    isRoaming: Boolean,
    onItemClick: (EBillUiModel) -> Unit
) {
    // The lambda is remembered with onItemClick and account as keys. It is rebuilt only when one
    // of them changes, so debouncedClickable gets the same instance across recompositions.
    val billClick = remember(onItemClick, account) {
        {
            onItemClick(account)
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .debouncedClickable(onClick = billClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        EBillLogo()
        Spacer(modifier = Modifier.width(15.dp))
        EBillSummary(account)
        // The weighted spacer takes all remaining width, which pushes the download control to the
        // end of the row.
        Spacer(modifier = Modifier.weight(1f))

        DownloadLogo(account, isRoaming)
    }
}

@Composable
fun DownloadLogo(uiModel: EBillUiModel, isRoaming: Boolean) {
    when {
        // In inspection mode the view model and download wiring are skipped, and a plain icon is
        // drawn instead.
        isInspectionMode() -> {
            DownloadButton()
        }

        else -> {
            val viewModel: EBillViewModel = hiltViewModel()
            // Download and action work launch in the view model's scope, so they are tied to the
            // view model's lifetime rather than to this composable.
            val scope = viewModel.viewModelScope

            val actionConsumer = autoUserActionConsumer(
                scope = scope
            )

            val context = LocalContext.current

            // The first callback shows the error's toString() in a short toast. The second ignores
            // its argument and toasts the bill month, or an empty string when month is null.
            val fileDownloadConsumer = rememberFileDownloadConsumer(
                scope,
                { error -> Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show() },
                { _ -> Toast.makeText(context, uiModel.month.orEmpty(), Toast.LENGTH_SHORT).show() }
            )

            // The consumer's current state decides whether a progress spinner or the clickable
            // icon is shown.
            val downloadState = fileDownloadConsumer.state.value

            when (downloadState) {
                is FileDownloadInfo.DownloadProgress -> {
                    val state =
                        downloadState as FileDownloadInfo.DownloadProgress
                    // With no known total, the spinner is drawn without a progress value.
                    if (state.isIndeterminate) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            strokeWidth = 2.dp,
                            color = colorResource(R.color.orange)
                        )
                    } else {
                        // progressPercent is on a 0–100 scale and becomes a fraction for the
                        // indicator; for example, 45 becomes 0.45. The lambda is remembered per
                        // state object.
                        val progress =
                            remember(
                                state
                            ) {
                                {
                                    state.progressPercent / 100f
                                }
                            }
                        CircularProgressIndicator(
                            progress = progress,
                            modifier = Modifier.size(24.dp),
                            strokeWidth = 2.dp,
                            color = colorResource(R.color.orange)
                        )
                    }
                }

                else -> {

                    // Every state other than DownloadProgress shows the clickable download icon.
                    Icon(
                        painter = painterResource(R.drawable.ic_download),
                        null,
                        modifier = Modifier
                            .size(24.dp)
                            .clickable(
                                onClick = remember(isRoaming, actionConsumer, viewModel, uiModel, fileDownloadConsumer) {
                                    {
                                        // The block's last expression, the response, is its
                                        // result, even when it is null.
                                        actionConsumer.consume {
                                            // Roaming bills come from a separate source
                                            val response = if (!isRoaming) {
                                                viewModel.getEBillDownloadUrl(uiModel.billId)
                                            } else {
                                                viewModel.getRoamingEBillDownloadUrl(uiModel.billId)
                                            }

                                            // A null response, or one whose downloadLink is null
                                            // or blank, starts no download.
                                            response?.run {
                                                if (!downloadLink.isNullOrBlank()) {
                                                    fileDownloadConsumer.download(downloadLink)
                                                }
                                            }

                                            response
                                        }
                                    }
                                }),
                        tint = colorResource(R.color.orange)
                    )
                }
            }
        }
    }
}

/**
 * A download icon whose click does nothing, used where the view model is not wired up.
 */
@Composable
fun DownloadButton() {
    Icon(
        painter = painterResource(R.drawable.ic_download),
        null,
        modifier = Modifier
            .size(24.dp)
            .clickable(
                onClick = remember {
                    {}
                }
            ),
        tint = colorResource(R.color.orange)
    )
}

@Composable
fun EBillLogo() {
    Image(
        painter = painterResource(id = R.drawable.ebill),
        contentDescription = "",
        modifier = Modifier.size(18.dp)
    )
}

@Composable
fun EBillSummary(model: EBillUiModel) {
    Column(verticalArrangement = Arrangement.Top) {
        // A null month draws nothing, but the 4dp spacer below still appears above the bill text.
        OptionalText(model.month)
        Spacer(modifier = Modifier.height(4.dp))
        // The string template turns billText into a String; if billText is null, the row shows the
        // text "null".
        BillText("${model.billText}")
    }
}

@Composable
fun OptionalText(str: String?) {
    // Nothing is composed when str is null, so no empty Text takes up space.
    str?.let {
        Text(
            text = it,
            style = MaterialTheme.supportingTextStyle,
            color = textPrimaryColor
        )
    }
}

@Composable
fun BillText(str: String) {
    Text(
        text = str,
        style = MaterialTheme.detailCaptionStyle,
        color = textSecondaryColor
    )
}
