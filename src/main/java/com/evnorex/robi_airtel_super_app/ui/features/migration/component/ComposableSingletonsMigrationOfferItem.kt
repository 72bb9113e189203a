/*
 * Keeps three composable lambdas as fields of one object, so each is created once and the same
 * instance can be reused. They are a preview of the offer card with no-op callbacks, a fixed-size
 * shimmer shape and a 24 dp icon slot. Each field is a @JvmField, so it is exposed as a plain
 * static field rather than through a getter.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.ShimmerBlock
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode

@Suppress("ktlint")
internal object ComposableSingletonsMigrationOfferItem {
    // Preview content built from the shared preview offer
    @JvmField
    val `lambda-1`: @Composable () -> Unit = {
        MigrationOfferCard(
            offer = previewOffer,
            onClick = {},
            onDetails = {},
            modifier = null
        )
    }

    /**
     * Passes 60.dp and 16.dp to ShimmerBlock, with no modifier or other arguments.
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        ShimmerBlock(60.dp, 16.dp)
    }

    // Plain box in inspection mode, icon otherwise
    @JvmField
    val lambda2: @Composable (String) -> Unit = { iconUrl: String ->
        if (isInspectionMode()) {
            // Both branches take the same 24 dp square, so the layout does not shift between
            // tooling previews and the running app.
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .background(Color.LightGray)
            )
        } else {
            // The painter comes from a bundled drawable and the tint from a color resource.
            // contentDescription is null, so accessibility services treat the icon as decorative.
            Icon(
                painter = painterResource(id = R.drawable.ic_migration_recharge),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = colorResource(id = R.color.icon_tint)
            )
        }
    }
}
