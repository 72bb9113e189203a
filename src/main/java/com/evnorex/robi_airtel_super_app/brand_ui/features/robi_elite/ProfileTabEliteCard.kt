package com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.LoyaltyResponse
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.profile_tab.component.LoyaltyCard

@Composable
fun ProfileTabEliteCard(
    modifier: Modifier = Modifier,
    controller: NavController,
    response: LoyaltyResponse?,
    title: String,
    subtitle: String,
) {
    // A null response renders nothing; otherwise every argument passes unchanged to LoyaltyCard,
    // so the card shows only once loyalty data exists.
    response?.let {
        LoyaltyCard(
            modifier = modifier,
            controller = controller,
            response = it,
            title = title,
            subtitle = subtitle,
        )
    }
}
