/*
 * Renders TermsAndConditionScreen in a Compose test rule and checks by text that the given
 * heading, the pack's title and each non-null term appear. LocaleProvider.instance is assigned
 * from the application context before each test, ahead of any rendering.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Validity
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleProvider
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.terms_and_conditions.TermsAndConditionScreen
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Job 55 (pack details & purchase, terms): the terms page shows the chosen pack's card and every
// non-empty term of the offer under the given headings.
@RunWith(RobolectricTestRunner::class)
class TermsAndConditionScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Before
    fun locale() {
        LocaleProvider.instance = LocaleProvider(ApplicationProvider.getApplicationContext())
    }

    @Test
    fun theChosenPackAndItsTermsAreShown() {
        // The null between the two terms checks that a missing entry does not break the screen;
        // only the two real terms are looked up.
        val offer = Offer(
            title = "14 GB Watch Pack",
            validity = Validity(validity = 30, validityUnit = "Days"),
            termsConditions = listOf("Valid for 30 days", null, "Not for roaming"),
        )
        compose.setContent { TermsAndConditionScreen(offer, title = "Pack terms", tncTitle = "Terms") }

        // The heading passed as title is expected on screen; tncTitle is passed but not asserted.
        compose.onNodeWithText("Pack terms").assertExists()
        compose.onNodeWithText("14 GB Watch Pack").assertExists()
        // Terms are matched as substrings, so any text the screen renders around each term does
        // not fail the lookup.
        compose.onNodeWithText("Valid for 30 days", substring = true).assertExists()
        compose.onNodeWithText("Not for roaming", substring = true).assertExists()
    }
}
