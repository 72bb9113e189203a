/*
 * Builds the referral landing screen from fixed sample data: a link response with a title and a
 * link, and two referral rows, all passed to AppReferralLandingContent together with padding
 * supplied by the enclosing layout.
 */
package com.evnorex.robi_airtel_super_app.ui.features.app_referral

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evnorex.robi_airtel_super_app.data.api.dto.response.app_referral.ReferralLinkResponse
import com.evnorex.robi_airtel_super_app.ui.features.app_referral.model.ReferralItemUiModel
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList

/**
 * The parameter type matches Scaffold's content slot, so pad holds the scaffold's insets and is
 * applied as padding on the landing content. Both rows share one msisdn and acceptance value and
 * are marked availed; one has a long name and the other a long benefit text.
 */
internal val referralListInstance: @Composable (PaddingValues) -> Unit = { pad ->
    AppReferralLandingContent(
        response = ReferralLinkResponse(
            title = "Refer your friends and earn 1 GB for 7 Days!",
            referralLink = "https://referral.example/invite"
        ),
        referralItems = ImmutableList(
            listOf(
                ReferralItemUiModel(profilePicture = null, name = "Jhon Doe lorem ipsum", msisdn = "01700000000", benefitText = "1GB 7 Days", acceptanceData = "10/09/2024", isAvailed = true),
                ReferralItemUiModel(profilePicture = null, name = "Jhon Doe", msisdn = "01700000000", benefitText = "1GB 7 Days lorem ipsum", acceptanceData = "10/09/2024", isAvailed = true),
            )
        ),
        modifier = Modifier.padding(pad)
    )
}
