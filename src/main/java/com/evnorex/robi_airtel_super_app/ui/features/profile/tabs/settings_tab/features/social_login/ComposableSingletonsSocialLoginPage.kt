/*
 * Holds one shared composable lambda that draws the app's common progress indicator, so every
 * caller reuses the same instance.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.social_login

import androidx.compose.runtime.Composable

import com.evnorex.robi_airtel_super_app.ui.components.CommonProgressComposable

@Suppress("FunctionName")
object ComposableSingletonsSocialLoginPage {
    val `lambda-1`: @Composable () -> Unit = {
        CommonProgressComposable()
    }
}
