/*
 * Renders SmartPlanTermsNConditionsScreen alone through a Compose test rule, with no activity or
 * server. It checks that the terms text and the plan's price appear.
 */
package net.solroza.airtelsc

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import net.solroza.airtelsc.ui.smart_plan_new.purchase.BuyPlanModel
import net.solroza.airtelsc.ui.smart_plan_new.terms.SmartPlanTermsNConditionsScreen
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// J25: the EasyPlan terms page shows the chosen plan's price and the terms, asterisks read as full stops.
@RunWith(RobolectricTestRunner::class)
class LegacyEasyPlanTermsTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun termsShowThePlanAndTheText() {
        // Only the first argument and the last, "120", carry values. The last is the price the
        // screen is expected to show.
        val plan = BuyPlanModel("data_5__voice_100", null, 0, emptyList(), "", "", "120")
        compose.setContent {
            SmartPlanTermsNConditionsScreen(sendAsGift = false, planModel = plan, termsAndConditionText = "Valid 30 days*")
        }
        // Exact match: "Valid 30 days*" must be displayed as "Valid 30 days.".
        compose.onNodeWithText("Valid 30 days.").assertIsDisplayed()
        // Matched as a substring, since the price appears inside a longer label.
        compose.onNodeWithText("৳ 120", substring = true).assertIsDisplayed()
    }
}
