package com.evnorex.robi_airtel_super_app.ui.features.deeplink

import androidx.compose.runtime.Composable
import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable

/**
 * Shows the common progress indicator with its default settings.
 */
val initiatorLambda: @Composable () -> Unit = {
    CommonProgressComposable()
}
