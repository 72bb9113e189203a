/*
 * Maps each text role a screen asks for onto one existing step of the app's type scale, so no role
 * sets its own font size, weight or line height. Roles come in three call forms: Typography
 * extension properties, Typography extension functions, and @Composable MaterialTheme extensions
 * that first read the theme's typography. Many roles share a step (textSm alone backs over a dozen
 * properties), so editing a step restyles all of them, while restyling one role means pointing it
 * at another step. Wherever a property and a function, or a Typography form and a MaterialTheme
 * form, share a name, they return the same step.
 */
package com.evnorex.robi_airtel_super_app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

// Text roles the screens name, each one of the type scale in Type.kt.

val Typography.amountInputStyle: TextStyle get() = textLgBold
/**
 * Every amount role resolves to textLgBold, so amount text drawn with any of them matches in size
 * and weight; moving only one of them to another step would make them differ.
 */
val Typography.amountStyle: TextStyle get() = textLgBold
val Typography.amountSymbol: TextStyle get() = textLgBold
val Typography.amountTextStyle: TextStyle get() = textLgBold
val Typography.amountValue: TextStyle get() = textLgBold
/**
 * The app-prefixed roles are plain steps (textSm, textTiny, textMdBold), not the Material 3
 * bodyLarge, labelSmall or titleMedium slots of the same Typography.
 */
val Typography.appBodyLarge: TextStyle get() = textSm
val Typography.appLabelSmall: TextStyle get() = textTiny
val Typography.appTitleMedium: TextStyle get() = textMdBold
val Typography.bRegular14: TextStyle get() = textSm
/**
 * Both balance roles take a display step rather than a text step; balanceSummeryTextStyle on the
 * next line stays at textLgBold.
 */
val Typography.balanceAmount: TextStyle get() = displayXsBold
val Typography.balanceMainAmountStyle: TextStyle get() = displayXsBold
val Typography.balanceSummeryTextStyle: TextStyle get() = textLgBold
val Typography.bannerHeadlineStyle: TextStyle get() = textLgBold
val Typography.billLabel: TextStyle get() = textXsMedium
val Typography.billValue: TextStyle get() = textLgBold
val Typography.bodyRegular: TextStyle get() = textSm
val Typography.bodyText: TextStyle get() = textSm
val Typography.captionBold: TextStyle get() = textXsBold
val Typography.captionStyle: TextStyle get() = textXs
val Typography.cardPointsTextStyle: TextStyle get() = textSm
val Typography.cardTextStyle: TextStyle get() = textSm
val Typography.cardTitle: TextStyle get() = textMdBold
val Typography.contactNameStyle: TextStyle get() = textMd
val Typography.ctaLarge: TextStyle get() = textMdBold
val Typography.cta: TextStyle get() = textMdBold
val Typography.dateRangeTextStyle: TextStyle get() = textSm
val Typography.descriptionStyle: TextStyle get() = textSm
val Typography.descriptionTextStyle: TextStyle get() = textSm
val Typography.detailsTextStyle: TextStyle get() = textSm
/**
 * A role of this name that returns the scale's displaySm step.
 */
val Typography.displayMd: TextStyle get() = displaySm
val Typography.headingTextStyle: TextStyle get() = textMdBold
val Typography.highlightTitle: TextStyle get() = textMdBold
val Typography.inputLabel: TextStyle get() = textXsMedium
val Typography.mBold14: TextStyle get() = textSmBold
val Typography.memberNameStyle: TextStyle get() = textMd
val Typography.memberNumberStyle: TextStyle get() = textXsMedium
val Typography.menuLabelStyle: TextStyle get() = textXsMedium
val Typography.msisdnInputStyle: TextStyle get() = textMd
val Typography.noteTextStyle: TextStyle get() = textSm
val Typography.otpTitleStyle: TextStyle get() = textLgBold
val Typography.packPriceStyle: TextStyle get() = textLgBold
val Typography.rateLabel: TextStyle get() = textXsMedium
val Typography.smallLabelStyle: TextStyle get() = textTiny
val Typography.secondaryCta: TextStyle get() = textMdBold
val Typography.subtitleStyle: TextStyle get() = textSm
val Typography.textBaseRegular: TextStyle get() = textMd
val Typography.textCBold: TextStyle get() = textSmBold
val Typography.textDataAmount: TextStyle get() = textLgBold
val Typography.textLink: TextStyle get() = textSmMedium
val Typography.textMdRegular: TextStyle get() = textMd
val Typography.textTitle: TextStyle get() = textMdBold
/**
 * A role of this name that returns the textXlBold step.
 */
val Typography.textXlSemibold: TextStyle get() = textXlBold
val Typography.titleBold: TextStyle get() = textMdBold
val Typography.titleMediumBold: TextStyle get() = textMdBold
val Typography.titleStyle: TextStyle get() = textMdBold
val Typography.totalBillStyle: TextStyle get() = textSm
val Typography.typeStyle: TextStyle get() = textXsMedium
val Typography.usageTitleStyle: TextStyle get() = textMdBold
val Typography.valueTextStyle: TextStyle get() = textMd

/**
 * Call forms of roles, some sharing a name with a property above (amountTextStyle, bodyRegular,
 * captionStyle, smallLabelStyle, valueTextStyle); each pair returns the same step, so
 * `typography.captionStyle` and `typography.captionStyle()` give an identical style.
 */
fun Typography.amountTextStyle(): TextStyle = textLgBold
fun Typography.bodyRegular(): TextStyle = textSm
fun Typography.captionStyle(): TextStyle = textXs
fun Typography.chipTextStyle(): TextStyle = textXsMedium
fun Typography.ctaTextStyle(): TextStyle = textMdBold
fun Typography.fieldLabelStyle(): TextStyle = textXsMedium
fun Typography.headerTextStyle(): TextStyle = textMdBold
fun Typography.hintTextStyle(): TextStyle = textSm
fun Typography.htmlTextStyle(): TextStyle = textSm
fun Typography.inputTextStyle(): TextStyle = textMd
fun Typography.labelStyle(): TextStyle = textXsMedium
fun Typography.largeAmountStyle(): TextStyle = displayXsBold
fun Typography.linkTextStyle(): TextStyle = textSmMedium
fun Typography.priceStyle(): TextStyle = textLgBold
fun Typography.rowTextStyle(): TextStyle = textSm
fun Typography.sectionTitleStyle(): TextStyle = textMdBold
fun Typography.smallLabelStyle(): TextStyle = textTiny
fun Typography.textRegular(): TextStyle = textSm
fun Typography.textSmall(): TextStyle = textXs
fun Typography.typeStyleOf(): TextStyle = textXsMedium
fun Typography.valueTextStyle(): TextStyle = textMd

val MaterialTheme.bodyStyle: TextStyle @Composable get() = typography.textSm
val MaterialTheme.buttonLabelStyle: TextStyle @Composable get() = typography.textMdBold
val MaterialTheme.descriptionTextStyle: TextStyle @Composable get() = typography.textSm
val MaterialTheme.helperTextStyle: TextStyle @Composable get() = typography.textSm
val MaterialTheme.hintTextStyle: TextStyle @Composable get() = typography.textSm
val MaterialTheme.inputTextStyle: TextStyle @Composable get() = typography.textMd
val MaterialTheme.titleStyle: TextStyle @Composable get() = typography.textMdBold

/**
 * The after-purchase pair sets a textMdBold heading over textSm info text.
 */
@Composable fun MaterialTheme.afterPurchaseHeadingStyle(): TextStyle = typography.textMdBold
@Composable fun MaterialTheme.afterPurchaseInfoStyle(): TextStyle = typography.textSm
@Composable fun MaterialTheme.bulletTextStyle(): TextStyle = typography.textSm
@Composable fun MaterialTheme.sectionTitleStyle(): TextStyle = typography.textMdBold
@Composable fun MaterialTheme.textStyleOf(): TextStyle = typography.textSm

/** The multiplier every font size and line height of the type scale is drawn at (see [textScale]). */
val lineHeightMultiplier: Float get() = textScale
