/*
 * Renders the shared primary call-to-action button for the CSO home row with a reduced minimum
 * touch-target size.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.cso

import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta

object ButtonRowBrandUi {
    @Composable
    fun BrandCsoPrimaryCta(
        onClick: () -> Unit,
        buttonText: String
    ){
        // Material 3 controls enlarge themselves to at least this size, so 1 dp lets any inside
        // PrimaryCta keep their drawn size.
        CompositionLocalProvider( LocalMinimumInteractiveComponentSize provides 1.dp ) {

            PrimaryCta(onClick = onClick, text = buttonText)
        }

    }
}
