/*
 * Provides one shared composable that shows InfoText tinted with rowColor() from the brand theme.
 */
package com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail

import androidx.compose.runtime.Composable

import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor

internal object ComposableSingletonsSimDetailContentForAnotherOperatorKt {

    @JvmField
    val anotherOperatorLambda: @Composable () -> Unit = {
        InfoText(
            color = rowColor()
        )
    }
}
