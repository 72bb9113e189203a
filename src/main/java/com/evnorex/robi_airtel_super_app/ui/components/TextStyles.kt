/*
 * Composable extensions on MaterialTheme that each copy one entry of the theme's typography and
 * replace only its colour. Size, weight and line height therefore still come from the type scale,
 * and a change there reaches every role built here.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryTextColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryTextColor
import com.evnorex.robi_airtel_super_app.ui.theme.textLgBold
import com.evnorex.robi_airtel_super_app.ui.theme.textMd
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.textXs

/**
 * The app's text roles, taken from the scaled type scale in Type.kt with the theme's text colours.
 */
@Composable
fun MaterialTheme.primaryTextStyle(): TextStyle = typography.textMd.copy(color = primaryTextColor())

@Composable
fun MaterialTheme.secondaryTextStyle(): TextStyle = typography.textSm.copy(color = secondaryTextColor())

@Composable
fun MaterialTheme.captionTextStyle(): TextStyle = typography.textXs.copy(color = secondaryTextColor())

/**
 * This is the only role built on a bold entry; the others keep whatever weight their typography
 * entry carries.
 */
@Composable
fun MaterialTheme.headlineTextStyle(): TextStyle = typography.textLgBold.copy(color = primaryTextColor())
