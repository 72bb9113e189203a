/*
 * Renders a card summarizing a recharge, with the number, amount and status each on a
 * label-and-value row, plus an error message that animates in only when the status is FAILED.
 * RechargeInfoItemUI builds each row through RechargeInfoRow, which pairs a RechargeInfoLabel with
 * a RechargeStatusText. When a row is given a status, RechargeStatusText ignores the passed value
 * and shows a localized status word in a status color and headline style. Without a status, it
 * shows the value in caption style and hint color.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.success.itemui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.captionTextStyle
import com.evnorex.robi_airtel_super_app.ui.components.headlineTextStyle
import com.evnorex.robi_airtel_super_app.ui.components.spacedStringResource
import com.evnorex.robi_airtel_super_app.ui.features.recharge.success.component.RechargeErrorMessage
import com.evnorex.robi_airtel_super_app.ui.features.recharge.uimodel.RechargeInfoUiModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.uimodel.RechargeStatus
import com.evnorex.robi_airtel_super_app.ui.features.recharge.uimodel.RechargeStatus.FAILED
import com.evnorex.robi_airtel_super_app.ui.features.recharge.uimodel.RechargeStatus.SUCCESS
import com.evnorex.robi_airtel_super_app.ui.features.recharge.uimodel.RechargeStatus.UNSUCCESSFUL
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeToAppLocale

@Composable
fun RechargeInfoItemUI(uiModel: RechargeInfoUiModel) {
    Card(
        modifier =
            Modifier
                .shadow(2.dp, RoundedCornerShape(16.dp), spotColor = Color(0x1018280D))
                .fillMaxWidth(1f)
                .wrapContentHeight(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = outlineColor())
    ) {
        Column(
            modifier =
                Modifier.padding(horizontal = 24.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The number row passes no status, so the number renders as plain caption text.
            RechargeInfoRow(
                stringResource(R.string.number_typo),
                uiModel.number
            )

            // The amount is prefixed with the currency sign and not otherwise formatted, so an
            // amount of 50 shows as "৳50".
            RechargeInfoRow(
                spacedStringResource(
                    modifier = Modifier,
                    space = 16f,R.string.recharge_amount
                ),
                "৳${uiModel.rechargeAmount}"
            )

            // status.name is passed as the value, but the localized status word replaces it
            // because the status is passed as well.
            RechargeInfoRow(
                spacedStringResource(
                    modifier = Modifier,
                    space = 16f,
                    R.string.status
                ),
                uiModel.status.name,
                uiModel.status
            )

            // Only FAILED reveals the error message; UNSUCCESSFUL shows its status text but no
            // message.
            val isFailed = uiModel.status == FAILED

            AnimatedVisibility(isFailed) {
            }

            AnimatedVisibility(isFailed) {
                // A null errorText becomes an empty string, so the message area still animates in,
                // but with no text.
                RechargeErrorMessage(
                    uiModel.errorText ?: ""
                )
            }
        }
    }
}

@Composable
fun RechargeInfoRow(label: String, value: String, status: RechargeStatus? = null) {
    val context = LocalContext.current

    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        RechargeInfoLabel(label)
        // The weighted spacer takes up the free width, keeping the label at the start and pushing
        // the value to the end.
        Spacer(modifier = Modifier.weight(1f))
        // The value is localized before it is handed on, but for status rows RechargeStatusText
        // discards the result.
        RechargeStatusText(value.localizeToAppLocale(), status)
    }
}

@Composable
fun RechargeStatusText(text: String, status: RechargeStatus?) {
    // With a status, the text comes from string resources: SUCCESS, FAILED and UNSUCCESSFUL each
    // map to their own string, and any other status gives an empty string. With a null status, the
    // given text is used as is.
    val textValue = status?.let {
        when (status) {
            SUCCESS -> stringResource(R.string.success)
            FAILED -> stringResource(R.string.failed_)
            UNSUCCESSFUL -> {
                stringResource(R.string.unsuccessful)
            }
            else -> {
                ""
            }
        }
    } ?: text

    // Status rows use the headline style, so the status stands out over the caption-styled number
    // and amount.
    val textStyle = status?.let {
        MaterialTheme.headlineTextStyle()
    } ?: MaterialTheme.captionTextStyle()
    // The color follows the status: success, error, or pending for UNSUCCESSFUL, and any other
    // status falls back to the error color. Plain values use hintColor.
    val textColor = status?.let {
        when (status) {
            SUCCESS -> colorResource(R.color.success_color)
            FAILED -> colorResource(R.color.error_color)
            UNSUCCESSFUL -> {
                colorResource(R.color.pending_color)
            }
            else -> colorResource(R.color.error_color)
        }
    } ?: hintColor()
    // maxLines = 1 keeps each value on a single line, so every row has one line of text.
    Text(
        text = textValue,
        color = textColor,
        style = textStyle,
        maxLines = 1,
        modifier = Modifier
    )
}

@Composable
fun RechargeInfoLabel(text: String) {
    // Labels always use rowColor and the caption style, whatever the status.
    Text(
        text = text,
        color = rowColor(),
        style = MaterialTheme.captionTextStyle(),
        maxLines = 1,
        modifier = Modifier
    )
}
