/*
 * Composes inside MaterialTheme and collects the shortLabelStyle role through five call forms,
 * plus ctaLabelStyle, comparing them with textSmMedium and textMdBold from the theme's typography.
 * A second test checks that timestampPair returns its key together with a millisecond time taken
 * during the call.
 */
package com.google.common.base

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.text.TextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.textMdBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The text roles the screens import: every call form gives the same type-scale style,
// also the form that reads the theme through an explicit composer; timestampPair() gives the analytics pair.
@RunWith(RobolectricTestRunner::class)
class AppTextLettersTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun allCallFormsGiveTheThemeStyle() {
        var styles = emptyList<TextStyle>()
        lateinit var expected: List<TextStyle>
        compose.setContent {
            MaterialTheme {
                // The expected styles are read in the same composition, so both lists see the same
                // theme.
                expected = listOf(MaterialTheme.typography.textSmMedium, MaterialTheme.typography.textMdBold)
                styles = listOf(
                    MaterialTheme.shortLabelStyle(),
                    MaterialTheme.shortLabelStyle,
                    shortLabelStyle(MaterialTheme),
                    ThemeTextRoles.shortLabelStyle(MaterialTheme),
                    ThemeTextRoles.shortLabelStyle(MaterialTheme, currentComposer),
                    ThemeTextRoles.ctaLabelStyle(MaterialTheme, currentComposer),
                )
            }
        }
        compose.waitForIdle()
        // The five shortLabelStyle forms must each equal textSmMedium, and the sixth,
        // ctaLabelStyle, must equal textMdBold.
        assertEquals(List(5) { expected[0] } + expected[1], styles)
    }

    @Test
    fun startDatePairCarriesTheCurrentTime() {
        val before = System.currentTimeMillis()
        val pair = ThemeTextRoles.timestampPair("start_date")
        assertEquals("start_date", pair.first)
        // The time must fall between the readings taken before and after the call.
        assertTrue(pair.second in before..System.currentTimeMillis())
    }
}
