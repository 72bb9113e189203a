package com.evnorex.robi_airtel_super_app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Other names the screens use for the theme switch in ThemeKt.

@Composable
fun isAppInDarkTheme(): Boolean = isDarkTheme()

@Composable
fun themeColor(light: Color, dark: Color): Color = pickByTheme(light, dark)

@Composable
fun adaptiveColor(lightColor: Color, darkColor: Color): Color = pickByTheme(lightColor, darkColor)

@Composable
fun themeAwareColor(light: Color, dark: Color): Color = pickByTheme(light, dark)

/** This colour in the light theme, [dark] in the dark one. */
@Composable
fun Color.themed(dark: Color): Color = pickByTheme(this, dark)

/** The app's theme around [content] (previews and screens hosted outside the app's root). */
@Composable
fun RobiAirtelSuperAppTheme(content: @Composable () -> Unit) = ThemeContent(content = content)

@Composable
fun RobinexTheme(content: @Composable () -> Unit) = ThemeContent(content = content)
