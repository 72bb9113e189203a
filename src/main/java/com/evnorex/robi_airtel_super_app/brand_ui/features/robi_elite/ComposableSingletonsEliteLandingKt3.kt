/*
 * Renders EliteLandingContent with fixed sample inputs taken from holder objects' value
 * properties. It uses an empty phone number, the "Pro" loyalty category and a referral-code copy
 * callback that does nothing.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite

import androidx.compose.runtime.Composable
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.component.benefitsLazyCallback
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.component.easyScorePreviewModel
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.component.loyaltyLazyInstance
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.component.profileHeaderPreviewHolder
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.component.quickLinkPreviewHolder
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.component.upgradeLazyInstance
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import com.evnorex.robi_airtel_super_app.ui.ui_model.toImmutableList

internal object ComposableSingletonsEliteLandingKt3 {

    @JvmStatic
    val lambda: @Composable () -> Unit = @Composable {
        // The holder values are read each time the lambda composes, not when the object is
        // created.
        val holder = profileHeaderPreviewHolder.value
        val links = quickLinkPreviewHolder.value
        // Builds a single tip package under the label "Pro", the same as loyaltyCategory. This
        // pair list is wrapped in ImmutableList directly, while the quick links go through
        // toImmutableList.
        val packages =
            listOf("Pro" to benefitsLazyCallback.value)
        EliteLandingContent(
            phoneNumber = "",
            loyaltyCategory = "Pro",
            profileHeaderUiModel = holder,
            quickLinks = links.toImmutableList(),
            oneTimeTipPackages = ImmutableList(packages),
            loyaltyPoints = loyaltyLazyInstance.value,
            easyScoreUiModel = easyScorePreviewModel.value,
            tierProgresses = upgradeLazyInstance.value,
            onCopyRefCode = {},
        )
    }
}
