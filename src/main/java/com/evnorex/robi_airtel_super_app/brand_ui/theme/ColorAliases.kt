/*
 * Maps the many colour names the screens use onto a small set of palette role functions in this
 * package. A few names are fixed colours or values derived from a role instead. Nothing is stored.
 * Each alias is composable because the functions it forwards to are, so every read calls the role
 * again and can only happen during composition.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.colorResource
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme

// Names the screens use for the palette's roles; each stands for the palette colour of that role.

@Composable fun titleColor(): Color = titleTextColor()
/**
 * Many names share one role. For example, primaryColorFromTheme, highlightColor, linkColor,
 * subscribeColor and markerBackgroundColor all return primaryColor(), so changing that role
 * recolours every one of them.
 */
@Composable fun primaryColorFromTheme(): Color = primaryColor()
@Composable fun textPrimaryColor(): Color = primaryTextColor()
@Composable fun primaryBorderColor(): Color = borderColor()
@Composable fun secondaryBorderColor(): Color = dividerColor()
@Composable fun primaryIconColor(): Color = iconColor()
@Composable fun bodyColor(): Color = bodyTextColor()
@Composable fun messageColor(): Color = bodyTextColor()
@Composable fun totalBillTextColor(): Color = primaryTextColor()
@Composable fun onSurfaceVariant(): Color = secondaryTextColor()
/**
 * A fixed colour that does not follow the palette; textWhite() returns the same value.
 */
@Composable fun white(): Color = Color.White
/**
 * Mixes a fixed light grey with the background role, and leaves it to pickByTheme to choose
 * between them.
 */
@Composable fun whiteSmoke(): Color = pickByTheme(Color(0xFFF5F5F5), backgroundColor())
@Composable fun textColorFromTheme(): Color = textColor()
@Composable fun headingTextColor(): Color = titleTextColor()
/**
 * Comes from the orange colour resource rather than a palette role; orange() returns the same
 * colour.
 */
@Composable fun warningColor(): Color = colorResource(R.color.orange)
@Composable fun primarySurface(): Color = surfaceColor()
@Composable fun highlightColor(): Color = primaryColor()
@Composable fun textTertiary(): Color = hintColor()
@Composable fun primaryIconBackgroundColor(): Color = cardColor()
@Composable fun primaryIconTintColor(): Color = tintColor()
@Composable fun hintTextColor(): Color = hintColor()
@Composable fun htmlTextColor(): Color = bodyTextColor()
@Composable fun valueColor(): Color = primaryTextColor()
@Composable fun balanceColor(): Color = primaryTextColor()
@Composable fun amountTextColor(): Color = primaryTextColor()
@Composable fun loadingPrimaryTintColor(): Color = primaryColor()
@Composable fun primaryDeep(): Color = primaryColor()
@Composable fun containerColor(): Color = cardColor()
@Composable fun iconTintColor(): Color = tintColor()
@Composable fun primaryDarkColor(): Color = primaryColor()
@Composable fun linkColor(): Color = primaryColor()
@Composable fun cardContainer(): Color = cardColor()
@Composable fun divider(): Color = dividerColor()
@Composable fun subtitleTextColor(): Color = secondaryTextColor()
@Composable fun cardContainerColor(): Color = cardColor()
@Composable fun onSurface(): Color = primaryTextColor()
@Composable fun black(): Color = Color.Black
@Composable fun blackColor(): Color = Color.Black
@Composable fun orange(): Color = colorResource(R.color.orange)
@Composable fun backgroundVariantColor(): Color = surfaceColor()
@Composable fun cardColorFromTheme(): Color = cardColor()
@Composable fun sheetBackgroundColor(): Color = sheetContainerColor()
@Composable fun primaryBackgroundColor(): Color = backgroundColor()
/**
 * copy keeps the warning colour's red, green and blue and sets alpha to 0.1, so a fully opaque
 * orange becomes a 10%-opaque orange of the same hue.
 */
@Composable fun warningCardBackgroundColor(): Color = warningColor().copy(alpha = 0.1f)
@Composable fun primaryBackground(): Color = backgroundColor()
@Composable fun primaryOnSurface(): Color = primaryTextColor()
@Composable fun primaryOutline(): Color = outlineColor()
@Composable fun markerBackgroundColor(): Color = primaryColor()
@Composable fun imageBackgroundColor(): Color = cardColor()
@Composable fun iconBackgroundColor(): Color = cardColor()
@Composable fun surfaceBackgroundColor(): Color = surfaceColor()
@Composable fun subscribeColor(): Color = primaryColor()
@Composable fun textWhite(): Color = Color.White
@Composable fun primaryContentColor(): Color = onPrimaryColor()

/** The palette read as properties (`PrimaryColorPalette.rowColor`). */
object PrimaryColorPalette {
    // The package-qualified calls make each getter forward to the top-level role function of the
    // same name rather than to this object's own property, and it does so on every read.
    val primaryColor: Color @Composable get() = com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor()
    val backgroundColor: Color @Composable get() = com.evnorex.robi_airtel_super_app.brand_ui.theme.backgroundColor()
    val surfaceColor: Color @Composable get() = com.evnorex.robi_airtel_super_app.brand_ui.theme.surfaceColor()
    val hintColor: Color @Composable get() = com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor()
    val rowColor: Color @Composable get() = com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor()
}

// The same roles read as properties, or under the short names some screens use.
@Composable fun title(): Color = titleTextColor()
@Composable fun text(): Color = textColor()
/**
 * These top-level properties have composable getters, so they read like fields but run the role
 * function on each access.
 */
val textSecondaryColor: Color @Composable get() = secondaryTextColor()
/**
 * Forwards in two steps, through textTertiary() to hintColor(); subtitleColor below forwards
 * through subtitleTextColor() to secondaryTextColor().
 */
val tertiary: Color @Composable get() = textTertiary()
val txPrimary: Color @Composable get() = primaryTextColor()
val IconColor: Color @Composable get() = iconColor()
val subtitleColor: Color @Composable get() = subtitleTextColor()
/**
 * This property and the titleColor() function above can coexist because Kotlin tells them apart by
 * call syntax; both return titleTextColor().
 */
val titleColor: Color @Composable get() = titleTextColor()
/**
 * Returns the primary text role, the same colour as txPrimary.
 */
val PrimaryContainerAccent1: Color @Composable get() = primaryTextColor()
