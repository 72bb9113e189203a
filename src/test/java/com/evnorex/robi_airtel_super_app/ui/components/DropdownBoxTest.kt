/*
 * Renders DropdownBox with the options BDT and USD, USD selected and the box enabled. It taps the
 * shown USD text once and checks that the unselected BDT now exists in the tree.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The roaming offers' currency box: one finger tap on the enabled box opens its list.
@RunWith(RobolectricTestRunner::class)
class DropdownBoxTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun oneTapOpensTheList() {
        compose.setContent {
            DropdownBox(Modifier, "Currency", listOf("BDT", "USD"), "USD", { _, _ -> }, Dp.Unspecified, 80.dp, true)
        }
        // performTouchInput sends a real pointer down and up instead of invoking the click
        // semantics action, so the box's own gesture handling is what gets exercised.
        compose.onNodeWithText("USD").performTouchInput { click() }
        compose.onNodeWithText("BDT").assertExists()
    }
}
