/*
 * Calls NewSimOfferDialog with hard-coded offer details, so the card renders without any loaded
 * data. The class is private to this file and exposes only its composable invoke operator.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evnorex.robi_airtel_super_app.data.api.dto.response.NewSimOfferDetails
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Button

// Dashboard card shown with fixed sample details and no-op callbacks.
private class NewSimOfferDashBoardCardContent {
    @Composable
    operator fun invoke() {
        // sub_title is passed as null and both callbacks ignore their input, so only the title,
        // rewards title and button label carry sample text.
        NewSimOfferDialog(
            modifier = Modifier.fillMaxWidth(),
            details = NewSimOfferDetails(
                claim_button = Button(title = "Check Rewards"),
                rewards_title = "Get up to 5 gb",
                title = "Monthly Rewards",
                sub_title = null
            ),
            action = {},
            onClickLinks = {}
        )
    }
}
