package com.evnorex.robi_airtel_super_app.ui.features.app_referral

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evnorex.robi_airtel_super_app.data.api.dto.response.app_referral.ReferralLinkResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.ui.features.app_referral.model.ReferralItemUiModel
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList

/**
 * Fixed sample data with two entries: one has a longer name, the other a longer reward, so both
 * long-text cases render. The Scaffold padding keeps content clear of the bars.
 */
internal val referralListInstance: @Composable (PaddingValues) -> Unit = { pad ->
    AppReferralLanding(
        referralLink = ReferralLinkResponse(
            images = Images(),
            subtitle = "Refer your friends and earn 1 GB for 7 Days!",
            url = "https://referral.example/invite"
        ),
        list = ImmutableList(
            listOf(
                ReferralItemUiModel(id = null, referredName = "Jhon Doe lorem ipsum", referredMobile = "01700000000", reward = "1GB 7 Days", date = "10/09/2024", isActive = true),
                ReferralItemUiModel(id = null, referredName = "Jhon Doe", referredMobile = "01700000000", reward = "1GB 7 Days lorem ipsum", date = "10/09/2024", isActive = true),
            )
        ),
        modifier = Modifier.padding(pad)
    )
}
