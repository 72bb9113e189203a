package com.evnorex.robi_airtel_super_app.brand_ui.components.carry_forward

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Job 117 (carry-forward packs): the badge reads its default label from the app's string resources.
@RunWith(RobolectricTestRunner::class)
class CarryForwardBadgeTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun showsTheCarryForwardLabelFromResources() {
        compose.setContent { CarryForwardBadge() }
        compose.onNodeWithText("All carry forward pack").assertExists()
    }
}
