/*
 * Holds layout values and the purchase button for the easy plan purchase screen. PurchaseButton
 * chooses between two call-to-action components. Both use the purchase string and the same onClick
 * callback.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.easyplan.purchase

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.cta.SecondaryOutlinedColoredCta
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta

object PurchaseUiConfig {
    /**
     * Only top is set; the other sides of PaddingValues default to 0dp.
     */
    val buttonPadding = PaddingValues(top = 0.dp)

    @Composable
    fun PurchaseButton(
        enabled: Boolean,
        onClick: () -> Unit
    ) {
        // Full-width base with 16dp horizontal padding. Each branch adds its own vertical padding:
        // 40dp with the outlined CTA when enabled, and 24dp with PrimaryCta otherwise. The enabled
        // flag only chooses the component and is not passed on.
        val modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
        if (enabled) {
            SecondaryOutlinedColoredCta(
                modifier = modifier.padding(vertical = 40.dp),
                onClick = onClick,
                text = stringResource(R.string.purchase)
            )
        }
        else {
            PrimaryCta(
                modifier = modifier.padding(vertical = 24.dp),
                onClick = onClick,
                text = stringResource(R.string.purchase)
            )
        }
    }
}
