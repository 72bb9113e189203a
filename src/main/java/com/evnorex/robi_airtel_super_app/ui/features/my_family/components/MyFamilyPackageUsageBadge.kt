/*
 * Maps a purchased pack onto UsageBadge. The expiry date, active member count and applicable
 * persons are passed straight from the pack. The expiry color is the given color passed through
 * pickByTheme with the outline color. The member badge shows only when highlighted is true.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.ui.features.my_family.uimodel.PurchasedPackUiModel
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme

@Composable
fun MyFamilyPackageUsageBadge(
    pack: PurchasedPackUiModel,
    color: Color,
    highlighted: Boolean,
) {
    UsageBadge(
        expiresOn = pack.expiresOn,
        expiresColor = color.pickByTheme(MaterialTheme.colorScheme.outlineColor),
        activeMemberCount = pack.activeMemberCount,
        applicablePerson = pack.applicablePersons,
        showMemberBadge = highlighted
    )
}
