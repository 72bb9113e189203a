/*
 * Lays out the usage section for one family member's package: a divider, a one-line usage title,
 * then a usage summary. The member's total and remaining internet, voice and SMS figures are read
 * from the Child response, turned into three UsageInfoUiModel values and passed to UsageSummary in
 * internet, voice, SMS order.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.purchased_pack.Child
import com.evnorex.robi_airtel_super_app.ui.features.my_family.uimodel.UsageInfoUiModel
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.usageTitleStyle

/**
 * The BoxScope receiver means this can only be called inside a box scope, and the caller's
 * modifier is applied before full width and the 12dp top padding.
 */
@Composable
fun BoxScope.MemberPackageDetails(modifier: Modifier, child: Child) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The divider colour is either the opacity colour resource or dividerColor(), whichever
        // pickByTheme selects.
        Divider(
            color = pickByTheme(colorResource(id = R.color.opacity), dividerColor()),
        )

        // Limited to one line with an ellipsis, so a long title never wraps.
        Text(
            text = stringResource(R.string.usage_info),
            color = hintColor(),
            style = MaterialTheme.typography.usageTitleStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // A missing total or remaining block, or a null field inside it, becomes 0. For example, a
        // null child.remaining with a total internet of 500 gives total 500 and remaining 0.
        val internetUsageUiModel = UsageInfoUiModel(
            total = child.total?.internet ?: 0,
            remaining = child.remaining?.internet ?: 0
        )
        val voiceUsageUiModel = UsageInfoUiModel(
            total = child.total?.voice ?: 0,
            remaining = child.remaining?.voice ?: 0
        )
        val smsUsageUiModel = UsageInfoUiModel(
            total = child.total?.sms ?: 0,
            remaining = child.remaining?.sms ?: 0
        )

        UsageSummary(
            internetUsageUiModel,
            voiceUsageUiModel,
            smsUsageUiModel
        )
    }
}
