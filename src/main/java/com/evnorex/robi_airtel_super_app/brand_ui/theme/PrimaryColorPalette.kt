/*
 * Resolves the brand's theme colours as composable functions. Most of them read a light colour
 * through colorResourceWithKey and a dark colour through colorResource, then return the dark one
 * when isDarkTheme() is true. Both lookups run on every call whatever the theme, so the same
 * composable calls happen in either mode. Several functions build on others: primaryTextColor uses
 * hintColor in dark mode, tintColor passes dividerColor to pickByTheme, and the title, body,
 * primary-text and sheet colours are plain aliases.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.colorResource
import com.evnorex.robi_airtel_super_app.ui.components.colorResourceWithKey
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme

@Composable
fun primaryColor() : Color {
    val default =  colorResourceWithKey(R.color.m3_primary_brand)
    val dark =  colorResource(R.color.m3_primary_brand_dark)
    return if (isDarkTheme()) dark else default
}
@Composable
fun backgroundColor(): Color {
    val default = colorResourceWithKey(R.color.surface_page)
    val dark = colorResource(R.color.surface_page_dark)
    return if (isDarkTheme()) dark else default
}
@Composable
fun surfaceColor(): Color {
    val default = colorResourceWithKey(R.color.surface_card)
    // The dark value uses the same resource as primaryColor's dark branch.
    val dark = colorResource(R.color.m3_primary_brand_dark)
    return if (isDarkTheme()) dark else default
}

@Composable
fun onPrimaryColor(): Color {
    val default = colorResourceWithKey(R.color.surface_on_primary)
    // In dark mode this gives surface_card, which is also the dark value of textColor, borderColor
    // and hintColor.
    val dark = colorResource(R.color.surface_card)
    return if (isDarkTheme()) dark else default
}

@Composable
fun secondaryColor(): Color {
    val default = colorResourceWithKey(R.color.surface_secondary)
    val dark = colorResource(R.color.surface_hint_dark)
    return if (isDarkTheme()) dark else default
}

/**
 * There is no dark variant, so surface_disabled is returned in both themes.
 */
@Composable
fun disabledColor(): Color {
    val default = colorResource(R.color.surface_disabled)
    return default
}

@Composable
fun outlineColor(): Color {
    // The light value is surface_card, the same resource as surfaceColor's light value.
    val default = colorResourceWithKey(R.color.surface_card)
    val dark = colorResource(R.color.surface_hint_dark)
    return if (isDarkTheme()) dark else default
}

@Composable
fun cardColor(): Color {
    val default = colorResourceWithKey(R.color.surface_dynamic_background)
    val dark = colorResource(R.color.surface_dynamic_background_dark)
    return if (isDarkTheme()) dark else default
}

@Composable
fun headerColor(): Color {
    val default = colorResourceWithKey(R.color.surface_text_tertiary)
    // Both branches read surface_text_tertiary and differ only in which lookup function reads it.
    val dark = colorResource(R.color.surface_text_tertiary)
    return if (isDarkTheme()) dark else default
}

@Composable
fun textColor(): Color {
    val default = colorResourceWithKey(R.color.surface_on_light)
    val dark = colorResource(R.color.surface_card)
    return if (isDarkTheme()) dark else default
}

@Composable
fun dividerColor(): Color {
    val default = colorResourceWithKey(R.color.surface_divider)
    val dark = colorResource(R.color.surface_divider_dark)
    return if (isDarkTheme()) dark else default
}

@Composable
fun tintColor(): Color {
    // This passes a fixed opaque colour literal and dividerColor() to pickByTheme. dividerColor()
    // has already picked its own light or dark resource before pickByTheme chooses between the
    // two.
    return pickByTheme(Color(0xFFF5F5F5), dividerColor())
}

@Composable
fun borderColor(): Color {
    val default = colorResourceWithKey(R.color.surface_disabled)
    val dark = colorResource(R.color.surface_card)
    return if (isDarkTheme()) dark else default
}

@Composable
fun iconColor(): Color {
    val default = colorResourceWithKey(R.color.surface_card)
    val dark = colorResource(R.color.surface_dark_icon)
    return if (isDarkTheme()) dark else default
}
@Composable
fun rowColor(): Color {
    val default = colorResourceWithKey(R.color.surface_row)
    // In dark mode rows get surface_page_dark, the same resource backgroundColor returns there, so
    // rows match the page colour.
    val dark = colorResource(R.color.surface_page_dark)
    return if (isDarkTheme()) dark else default
}
@Composable
fun hintColor(): Color {
    val default = colorResourceWithKey(R.color.surface_hint)
    val dark = colorResource(R.color.surface_card)
    return if (isDarkTheme()) dark else default
}

@Composable
fun primaryTextColor(): Color {
    val default = colorResourceWithKey(R.color.primaryTextColor)
    // In dark mode the text takes hintColor(), which resolves to surface_card, so dark primary
    // text equals the dark text, hint and border colours. Both the nested lookups and the default
    // lookup run on every call.
    val dark = hintColor()
    return if (isDarkTheme()) dark else default
}

@Composable
fun secondaryTextColor(): Color {
    // The grey reads on both the light and the dark page.
    return colorResourceWithKey(R.color.text_secondary)
}

@Composable
fun titleTextColor(): Color = primaryTextColor()

/**
 * Body text follows secondaryTextColor, so body text uses one text_secondary colour in both
 * themes.
 */
@Composable
fun bodyTextColor(): Color = secondaryTextColor()

@Composable
fun textColorPrimary(): Color = primaryTextColor()

@Composable
fun disabledTextColor(): Color = colorResource(R.color.disabled_text_color)

/**
 * Bottom sheets take the same container colour as the decision sheets.
 */
@Composable
fun sheetContainerColor(): Color = secondaryColor()
