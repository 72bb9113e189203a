/*
 * Holds one composable lambda that draws the brand UI's rotated back icon. Callers reach it
 * through the companion's shared INSTANCE, so they all get the same lambda object.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.delete_account_landing

import androidx.compose.runtime.Composable
import com.evnorex.robi_airtel_super_app.brand_ui.features.profile.tabs.DeleteAccountLandingPageBrandUi

internal class ComposableSingletonsDeleteAccountLandingPageKt2 {
    // Shows the brand's rotated back icon
    val rotatedBackIcon: @Composable () -> Unit = {
        DeleteAccountLandingPageBrandUi.RotatedBackIcon()
    }

    companion object {
        /**
         * Built once when the companion initializes, so every read returns the same holder and
         * lambda.
         */
        val INSTANCE: ComposableSingletonsDeleteAccountLandingPageKt2 = ComposableSingletonsDeleteAccountLandingPageKt2()
    }
}
