package com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.LoyaltyResponse
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.profile_tab.component.LoyaltyCard

@Composable
fun ProfileTabEliteCard(
    modifier: Modifier? = null,
    navController: NavController,
    loyaltyResponse: LoyaltyResponse?,
    photoUri: String?,
    name: String?,
) {
    // A null response renders nothing; otherwise the card shows the user's picture and name with
    // the loyalty data, so it appears only once loyalty data exists.
    loyaltyResponse?.let {
        LoyaltyCard(
            modifier = modifier ?: Modifier,
            navController = navController,
            loyaltyResponse = it,
            profileImage = photoUri,
            subtitle = name,
        )
    }
}
