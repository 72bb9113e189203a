/*
 * Drives CustomThemeScreenContent with one ThemeViewModel's theme and header flows and its
 * setters, so a click goes straight into that view model. A second ThemeViewModel over the same
 * PreferenceStorage then has to read the chosen header back, and setting a header name missing
 * from TopAppBars.backgrounds must give the default.
 */
package com.evnorex.robi_airtel_super_app.ui.features.theming

import androidx.activity.ComponentActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.brand_ui.features.theming.CustomThemeScreenContent
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.model.BackgroundHeader
import com.evnorex.robi_airtel_super_app.ui.theme.ThemeViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.awaitUntil

// Job 25: the custom theme screen's background choice is stored and read back by the next ThemeViewModel; a stored
// header that is not among the offered backgrounds falls back to the default one (dark mode: ShellByUseTest).
@RunWith(RobolectricTestRunner::class)
class CustomThemeTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun theCustomBackgroundIsStored() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // One PreferenceStorage serves both view models, so what the first writes the second can
        // read.
        val prefs = PreferenceStorage(context)
        val viewModel = ThemeViewModel(prefs)
        // The top bars take ThemeViewModel from the activity (in the app Hilt's factory makes it): this activity holds the test's one.
        ViewModelProvider(compose.activity, viewModelFactory { initializer { viewModel } })[ThemeViewModel::class.java]
        compose.setContent {
            val theme by viewModel.theme.collectAsState()
            val header by viewModel.backgroundHeader.collectAsState()
            CustomThemeScreenContent(
                selectedTheme = theme,
                onDarkModeStyleChange = viewModel::setTheme,
                headers = TopAppBars.backgrounds,
                selectedHeader = header,
                onSelectedHeaderChange = viewModel::setBackgroundHeader
            )
        }
        // Matching the custom label together with a click action picks the clickable choice, not
        // plain text with the same words.
        compose.onNode(hasText(context.getString(R.string.custom)) and hasClickAction()).performClick()
        // After the click the header is the first of the offered backgrounds.
        awaitUntil { viewModel.backgroundHeader.value.name == TopAppBars.backgrounds.first().name }

        // A new view model on the same prefs; its header is awaited rather than read at once.
        val next = ThemeViewModel(prefs)
        awaitUntil { next.backgroundHeader.value.name == TopAppBars.backgrounds.first().name }
        // hasBackgroundHeader reads true for the second view model too.
        assertEquals(true, next.hasBackgroundHeader.value)

        next.setBackgroundHeader(BackgroundHeader(name = "no-such-header"))
        // "no-such-header" is not among the backgrounds, so the value settles on the default.
        awaitUntil { next.backgroundHeader.value.name == TopAppBars.defaultBackground.name }
    }
}
