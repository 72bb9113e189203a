/*
 * Places the brand splash composable in a Box sized by the caller's modifier and forwards its
 * completion callback unchanged.
 */
package com.evnorex.robi_airtel_super_app.ui.features.login.splash

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evnorex.robi_airtel_super_app.brand_ui.features.login.splash.SplashComposable

@Composable
fun SplashScreen(
    modifier: Modifier,
    onSplashDone: () -> Unit
) {
    Box(modifier = modifier) {
        // Fills the Box, so the caller's modifier alone sets the splash size.
        SplashComposable(
            modifier = Modifier.fillMaxSize(),
            onSplashDone = onSplashDone
        )
    }
}
