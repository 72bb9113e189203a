/*
 * Exposes one shared composable lambda that takes no arguments and only calls ProfileSectionPrev
 * when invoked.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page

import androidx.compose.runtime.Composable
import com.evnorex.robi_airtel_super_app.ui.features.home_page.profile.ProfileSectionPrev

object HomePageScreenPreviewLambda {
    val instance: @Composable () -> Unit = {
        ProfileSectionPrev()
    }
}
