package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift

import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.evnorex.robi_airtel_super_app.data.api.dto.response.buy_pack_for_others.PackGiftBannerResponse
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components.GiftCard
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components.GiftUIModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Jobs 21 and 56: the gift card of the home gift pop-up and of the gift screen shows the banner's
// greeting, message, pack, validity and sender; on the gift screen a tapped edit icon names its field.
@RunWith(RobolectricTestRunner::class)
class GiftCardTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theCardShowsTheGiftAndReportsTheFieldToEdit() {
        val gift = GiftUIModel.fromBanner(
            PackGiftBannerResponse(title = "Hello Alex", message = "Enjoy the pack", name = "Robin", packTitle = "14 GB Watch Pack", validityText = "30 days")
        )
        var edited: String? = null
        compose.setContent { GiftCard(Modifier, gift, editable = true) { edited = it } }

        listOf("Hello Alex", "Enjoy the pack", "14 GB Watch Pack", "30 days", "Robin").forEach {
            compose.onNodeWithText(it).assertExists()
        }
        compose.onAllNodesWithContentDescription("Edit")[1].performClick()
        assertEquals("subHeadline", edited)
    }
}
