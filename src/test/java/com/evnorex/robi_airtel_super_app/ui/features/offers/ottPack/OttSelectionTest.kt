/*
 * Shows PackSubscriptionSelectionBottomSheet for an offer that lists two free apps. It taps the
 * second app, then the first, then "buy now". The buy callback must receive only the second app
 * and no add-ons, so the later tap on the first app is not kept.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.AddOn
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.OfferFreeSubscriptions
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Job 53 (free subscription picker): the sheet offers the pack's free apps; a pick beyond the allowed count is not
// taken; "buy now" hands the picked apps to the buy callback.
@RunWith(RobolectricTestRunner::class)
class OttSelectionTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Each call builds a new item. The final check compares against a freshly built item, so it
     * relies on FreeSubItem comparing by value.
     */
    private fun app(name: String) = OfferFreeSubscriptions.FreeSubItem(name, null, null, name.lowercase(), 0f, name)

    @Test
    fun thePickedAppGoesToTheBuyCallback() {
        LocaleProvider.instance = LocaleProvider(ApplicationProvider.getApplicationContext())
        val offer = Offer(
            id = 1, name = "20 GB + apps", title = "20 GB + apps", price = Price(totalPrice = 299f),
            freeSubscriptions = OfferFreeSubscriptions(1, null, listOf(app("Hoichoi"), app("Chorki")), null, null),
        )
        // Stays null unless the buy callback runs.
        var bought: Pair<Set<OfferFreeSubscriptions.FreeSubItem>, Set<AddOn>>? = null
        compose.setContent {
            // The trailing lambda is the buy callback. It records the picked apps and add-ons as
            // one pair.
            PackSubscriptionSelectionBottomSheet(offer, emptyList(), emptyList(), {}) { apps, addOns -> bought = apps to addOns }
        }

        compose.onNodeWithText("Chorki").performClick()
        compose.onNodeWithText("Hoichoi").performClick()
        compose.onNodeWithText(compose.activity.getString(R.string.buy_now)).performClick()

        // runOnIdle reads the result only after the taps and the callback have been handled.
        compose.runOnIdle { assertEquals(setOf(app("Chorki")) to emptySet<AddOn>(), bought) }
    }
}
