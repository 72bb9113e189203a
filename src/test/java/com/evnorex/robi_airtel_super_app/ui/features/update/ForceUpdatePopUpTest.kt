/*
 * Renders ForceUpdatePopUp from a CommonSettings.ForceUpdatePopup with a recording UriHandler in
 * place of the platform one, then taps Update and checks the one URI opened.
 */
package com.evnorex.robi_airtel_super_app.ui.features.update

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.evnorex.robi_airtel_super_app.data.api.dto.response.CommonSettings
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Job 22 (force update): the prompt shows the settings' text and its button opens the store link.
@RunWith(RobolectricTestRunner::class)
class ForceUpdatePopUpTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun updateOpensTheStoreLink() {
        // Each URI passed to openUri, in order.
        val opened = mutableListOf<String>()
        val popup = CommonSettings.ForceUpdatePopup(
            title = "Update required", description = "This version is no longer supported",
            androidUpdateUrl = "market://details?id=com.evnorex.robi_airtel_super_app",
        )
        compose.setContent {
            // Replacing LocalUriHandler keeps the click from launching anything and records the
            // link instead.
            CompositionLocalProvider(LocalUriHandler provides object : UriHandler {
                override fun openUri(uri: String) { opened += uri }
            }) {
                ForceUpdatePopUp(popup, onDismiss = {})
            }
        }

        compose.onNodeWithText("Update required").assertExists()
        compose.onNodeWithText("Update").performClick()
        compose.waitForIdle()

        // Exactly one open, of androidUpdateUrl; a second open or any other link fails the check.
        assertEquals(listOf("market://details?id=com.evnorex.robi_airtel_super_app"), opened)
    }
}
