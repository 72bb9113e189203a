/*
 * Keeps in one place which type-scale step each text role uses. TextLetters stores each role as a
 * lambda with a Typography receiver. The MaterialTheme extension functions here apply these
 * lambdas to MaterialTheme.typography, as do the property forms in AppTextLetterProps and the
 * theme-argument forms in AppTextLettersOf. Editing one lambda therefore changes that role in
 * every call form. TextLetters.typography(composer) lets code without a @Composable body read the
 * same typography when it holds the running composer.
 */
@file:JvmName("AppTextLetters")

package com.google.common.base

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.textMd
import com.evnorex.robi_airtel_super_app.ui.theme.textMdBold
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textMdSemiBold
import com.evnorex.robi_airtel_super_app.ui.theme.textLgBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textXs
import com.evnorex.robi_airtel_super_app.ui.theme.textXsMedium

// Text roles of the app's type scale (ui/theme/Type.kt), as the screens call them:
// MaterialTheme.messageTitleStyle(), messageTitleStyle(MaterialTheme), ThemeTextRoles.messageTitleStyle(MaterialTheme)
// or ThemeTextRoles.shortLabelStyle(MaterialTheme, composer).

internal object TextLetters {
    @JvmField val messageTitleStyle: Typography.() -> TextStyle = { textMdBold }     // titles
    @JvmField val shortLabelStyle: Typography.() -> TextStyle = { textSmMedium }     // short labels, CTA text
    @JvmField val detailCaptionStyle: Typography.() -> TextStyle = { textXs }        // captions, times, details
    @JvmField val bodyLabelStyle: Typography.() -> TextStyle = { textSm }            // body text, subtitles
    @JvmField val itemTitleStyle: Typography.() -> TextStyle = { textSmBold }        // item and section titles
    @JvmField val ctaLabelStyle: Typography.() -> TextStyle = { textMdBold }         // button labels
    @JvmField val itemLabelStyle: Typography.() -> TextStyle = { textMdMedium }      // chip, dialog and list labels
    @JvmField val largeBodyStyle: Typography.() -> TextStyle = { textMd }            // larger body text, numbers
    @JvmField val supportingTextStyle: Typography.() -> TextStyle = { textSm }       // descriptions, points, amount chips
    @JvmField val detailValueStyle: Typography.() -> TextStyle = { textSm }          // detail values, benefits
    @JvmField val headlineStyle: Typography.() -> TextStyle = { textLgBold }         // sheet and screen titles, amount units
    @JvmField val rowValueStyle: Typography.() -> TextStyle = { textSmMedium }       // names, numbers in rows
    /**
     * The only role on textMdSemiBold; itemLabelStyle above is the only one on textMdMedium.
     */
    @JvmField val headerTitleStyle: Typography.() -> TextStyle = { textMdSemiBold }  // headers, emphasised titles
    @JvmField val rowLabelStyle: Typography.() -> TextStyle = { textXsMedium }       // field and row labels

    private val readTypography: @Composable () -> Typography = { MaterialTheme.typography }

    /** The theme's typography, read in the composition that [composer] is running. */
    @Suppress("UNCHECKED_CAST")
    fun typography(composer: Composer): Typography =
        (readTypography as Any as (Composer, Int) -> Typography)(composer, 0)
}

/**
 * Each function applies its TextLetters lambda to the current theme's typography. For example,
 * headlineStyle() gives textLgBold and rowLabelStyle() gives textXsMedium.
 */
@Composable fun MaterialTheme.messageTitleStyle(): TextStyle = TextLetters.messageTitleStyle(typography)
@Composable fun MaterialTheme.shortLabelStyle(): TextStyle = TextLetters.shortLabelStyle(typography)
@Composable fun MaterialTheme.detailCaptionStyle(): TextStyle = TextLetters.detailCaptionStyle(typography)
@Composable fun MaterialTheme.bodyLabelStyle(): TextStyle = TextLetters.bodyLabelStyle(typography)
@Composable fun MaterialTheme.itemTitleStyle(): TextStyle = TextLetters.itemTitleStyle(typography)
@Composable fun MaterialTheme.ctaLabelStyle(): TextStyle = TextLetters.ctaLabelStyle(typography)
@Composable fun MaterialTheme.itemLabelStyle(): TextStyle = TextLetters.itemLabelStyle(typography)
@Composable fun MaterialTheme.largeBodyStyle(): TextStyle = TextLetters.largeBodyStyle(typography)
@Composable fun MaterialTheme.supportingTextStyle(): TextStyle = TextLetters.supportingTextStyle(typography)
@Composable fun MaterialTheme.detailValueStyle(): TextStyle = TextLetters.detailValueStyle(typography)
@Composable fun MaterialTheme.headlineStyle(): TextStyle = TextLetters.headlineStyle(typography)
@Composable fun MaterialTheme.rowValueStyle(): TextStyle = TextLetters.rowValueStyle(typography)
@Composable fun MaterialTheme.headerTitleStyle(): TextStyle = TextLetters.headerTitleStyle(typography)
@Composable fun MaterialTheme.rowLabelStyle(): TextStyle = TextLetters.rowLabelStyle(typography)
