/*
 * Turns each named text role into a TextStyle by handing a Typography to the TextLetters function
 * of the same name, so the choice of style per role sits outside this object. The @Composable
 * overloads read the typography from their MaterialTheme argument, so they must be called during
 * composition. The overloads that also take a Composer never read their theme argument; they get
 * the typography from TextLetters.typography(composer). Every member is @JvmStatic, so Java code
 * calls them as static methods on ThemeTextRoles.
 */
package com.google.common.base

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle

/**
 * The text roles (see AppTextLetters.kt) for callers that pass the theme, and the
 * composer where they run outside a @Composable body; plus the "start_date" analytics pair.
 */
object ThemeTextRoles {
    /**
     * The time is System.currentTimeMillis() read at each call, so every call yields a fresh pair.
     * The key is used as given, e.g. timestampPair("start_date") pairs that key with the current
     * epoch milliseconds.
     */
    @JvmStatic fun timestampPair(key: String): Pair<String, Long> = key to System.currentTimeMillis()

    @Composable @JvmStatic fun messageTitleStyle(theme: MaterialTheme): TextStyle = TextLetters.messageTitleStyle(theme.typography)
    @Composable @JvmStatic fun shortLabelStyle(theme: MaterialTheme): TextStyle = TextLetters.shortLabelStyle(theme.typography)
    @Composable @JvmStatic fun bodyLabelStyle(theme: MaterialTheme): TextStyle = TextLetters.bodyLabelStyle(theme.typography)
    @Composable @JvmStatic fun itemTitleStyle(theme: MaterialTheme): TextStyle = TextLetters.itemTitleStyle(theme.typography)
    @Composable @JvmStatic fun largeBodyStyle(theme: MaterialTheme): TextStyle = TextLetters.largeBodyStyle(theme.typography)
    @Composable @JvmStatic fun rowLabelStyle(theme: MaterialTheme): TextStyle = TextLetters.rowLabelStyle(theme.typography)
    @Composable @JvmStatic fun supportingTextStyle(theme: MaterialTheme): TextStyle = TextLetters.supportingTextStyle(theme.typography)

    @JvmStatic fun shortLabelStyle(theme: MaterialTheme, composer: Composer): TextStyle = TextLetters.shortLabelStyle(TextLetters.typography(composer))
    @JvmStatic fun detailValueStyle(theme: MaterialTheme, composer: Composer): TextStyle = TextLetters.detailValueStyle(TextLetters.typography(composer))
    @JvmStatic fun itemLabelStyle(theme: MaterialTheme, composer: Composer): TextStyle = TextLetters.itemLabelStyle(TextLetters.typography(composer))
    @JvmStatic fun headlineStyle(theme: MaterialTheme, composer: Composer): TextStyle = TextLetters.headlineStyle(TextLetters.typography(composer))
    @JvmStatic fun itemTitleStyle(theme: MaterialTheme, composer: Composer): TextStyle = TextLetters.itemTitleStyle(TextLetters.typography(composer))
    @JvmStatic fun bodyLabelStyle(theme: MaterialTheme, composer: Composer): TextStyle = TextLetters.bodyLabelStyle(TextLetters.typography(composer))
    @JvmStatic fun largeBodyStyle(theme: MaterialTheme, composer: Composer): TextStyle = TextLetters.largeBodyStyle(TextLetters.typography(composer))
    @JvmStatic fun detailCaptionStyle(theme: MaterialTheme, composer: Composer): TextStyle = TextLetters.detailCaptionStyle(TextLetters.typography(composer))
    @JvmStatic fun ctaLabelStyle(theme: MaterialTheme, composer: Composer): TextStyle = TextLetters.ctaLabelStyle(TextLetters.typography(composer))
    @JvmStatic fun rowLabelStyle(theme: MaterialTheme, composer: Composer): TextStyle = TextLetters.rowLabelStyle(TextLetters.typography(composer))
}
