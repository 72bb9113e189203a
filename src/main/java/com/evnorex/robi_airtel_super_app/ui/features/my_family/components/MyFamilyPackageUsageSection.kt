/*
 * Feeds a purchased pack's data, voice and SMS usage into UsageSection, expanded only when
 * autoRenewed is true, with null treated as false.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.components

import androidx.compose.runtime.Composable
import com.evnorex.robi_airtel_super_app.ui.features.my_family.uimodel.PurchasedPackUiModel

@Composable
fun MyFamilyPackageUsageSection(pack: PurchasedPackUiModel) {
    UsageSection(
        expanded = pack.autoRenewed ?: false,
        dataUsage = pack.dataUsage,
        voiceUsage = pack.voiceUsage,
        smsUsage = pack.smsUsage
    )
}
