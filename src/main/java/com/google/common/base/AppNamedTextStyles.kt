/*
 * Gives callers in this package text role names that end on the ui/theme type scale. Some forward
 * to the ui/theme role of the same meaning, others read a typography step directly. The import
 * aliases keep the ui/theme declarations apart from the same-named ones declared here. The
 * composable forms read MaterialTheme.typography. ThemeTextStyles also offers forms that take a
 * Composer and read the typography through TextLetters.typography. The file also remembers a
 * NavHostController and forwards an analytics timestamp pair to ThemeTextRoles.timestampPair under
 * two other names.
 */
@file:JvmName("AppNamedTextStyles")

package com.google.common.base

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.evnorex.robi_airtel_super_app.ui.theme.ctaTextStyle as typographyCtaTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.headerTextStyle as typographyHeaderTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.captionStyle as themeCaptionStyle
import com.evnorex.robi_airtel_super_app.ui.theme.descriptionTextStyle as themeDescriptionTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.hintTextStyle as themeHintTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.labelStyle as themeLabelStyle
import com.evnorex.robi_airtel_super_app.ui.theme.sectionTitleStyle as themeSectionTitleStyle
import com.evnorex.robi_airtel_super_app.ui.theme.buttonTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.textMd
import com.evnorex.robi_airtel_super_app.ui.theme.textMdBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold
import com.evnorex.robi_airtel_super_app.ui.theme.textXs
import com.evnorex.robi_airtel_super_app.ui.theme.textXsMedium

// Named text roles that screens import from this package; where ui/theme has the role, these point at it.

val MaterialTheme.descriptionTextStyle: TextStyle @Composable get() = themeDescriptionTextStyle
/**
 * Resolves through the ui/theme MaterialTheme property, so it stays textSm as long as that role
 * does.
 */
val MaterialTheme.hintTextStyle: TextStyle @Composable get() = themeHintTextStyle
/**
 * These roles have no ui/theme counterpart and name their step directly; plain, point and info
 * text share textSm, and highlight text uses textSmBold.
 */
val MaterialTheme.tncTitleStyle: TextStyle @Composable get() = typography.textMdBold
val MaterialTheme.pointStyle: TextStyle @Composable get() = typography.textSm
val MaterialTheme.plainTextStyle: TextStyle @Composable get() = typography.textSm
val MaterialTheme.highlightTextStyle: TextStyle @Composable get() = typography.textSmBold
val MaterialTheme.infoTextStyle: TextStyle @Composable get() = typography.textSm

/**
 * Forwards to the ui/theme MaterialTheme.sectionTitleStyle(), which is textMdBold.
 */
@Composable fun MaterialTheme.sectionTitleStyle(): TextStyle = themeSectionTitleStyle()
@Composable fun MaterialTheme.themeTextStyle(): TextStyle = typography.textSm
@Composable fun MaterialTheme.subtitleTextStyle(): TextStyle = typography.textSm
@Composable fun MaterialTheme.expiryTextStyle(): TextStyle = typography.textXs

/**
 * Forward to the ui/theme theme-argument functions: textXs for captions, textXsMedium for labels.
 */
@Composable fun captionStyle(theme: MaterialTheme): TextStyle = themeCaptionStyle(theme)
@Composable fun labelStyle(theme: MaterialTheme): TextStyle = themeLabelStyle(theme)
@Composable fun textStyle(theme: MaterialTheme): TextStyle = theme.typography.textMd
@Composable fun materialTextStyle(theme: MaterialTheme): TextStyle = theme.typography.textXsMedium
/**
 * Goes through buttonTextStyle(), which returns textMdBold without the text colour that the body,
 * title and label styles in TextStyles.kt copy in.
 */
@Composable fun buttonStyle(theme: MaterialTheme): TextStyle = theme.buttonTextStyle()

/** A NavHostController remembered across recompositions. */
@Composable fun rememberNavHostController(): NavHostController = rememberNavController()

/** Text roles for callers that pass the theme, and the composer where they run outside a @Composable body. */
object ThemeTextStyles {
    // Same label style as the top-level labelStyle(theme), reachable as a static member from Java.
    @Composable @JvmStatic fun labelStyle(theme: MaterialTheme): TextStyle = themeLabelStyle(theme)
    // For callers outside a @Composable body: the passed composer is used to read the theme's
    // typography, and the role's Typography function is applied to it, giving textMdBold here and
    // in headerTextStyle.
    @JvmStatic fun ctaTextStyle(theme: MaterialTheme, composer: Composer): TextStyle =
        TextLetters.typography(composer).typographyCtaTextStyle()
    @JvmStatic fun headerTextStyle(theme: MaterialTheme, composer: Composer): TextStyle =
        TextLetters.typography(composer).typographyHeaderTextStyle()
}

/** The "start_date" analytics pair under the names some screens use (same as [ThemeTextRoles.timestampPair]). */
object SharedOutlines {
    /**
     * Both this and ComposeHelpersKt.analyticsPair delegate to ThemeTextRoles.timestampPair, so a
     * change there reaches every name.
     */
    @JvmStatic fun pairFor(key: String): Pair<String, Long> = ThemeTextRoles.timestampPair(key)
}

object ComposeHelpersKt {
    @JvmStatic fun analyticsPair(key: String): Pair<String, Long> = ThemeTextRoles.timestampPair(key)
}
