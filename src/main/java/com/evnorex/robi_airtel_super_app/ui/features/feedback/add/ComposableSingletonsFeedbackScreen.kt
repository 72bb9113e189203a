/*
 * Builds the feedback top bar from two shared lambdas. The bar lambda passes the divider lambda
 * into its navigation icon slot, and that slot hands the divider a Boolean.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback.add

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBarDivider

internal object ComposableSingletonsFeedbackScreen {
    /**
     * Passes the Boolean straight through as the divider's visible flag with a 16 dp height. The
     * transparent color is given positionally as the third argument.
     */
    val `lambda-2070282446`: @Composable (Boolean) -> Unit = { highContrast : Boolean ->
        TopAppBarDivider(height = 16.dp, visible = highContrast, Color.Transparent)
    }

    /**
     * Reads the divider lambda, so that property must be initialized first, which it is because it
     * is declared above it in the same object.
     */
    val `lambda-59444291`: @Composable () -> Unit = {
        TopAppBar(
            title = stringResource(R.string.feedback),
            backgroundPainter = TopAppBars.backgroundPainter(),
            navigationIcon = `lambda-2070282446`
        )
    }
}
