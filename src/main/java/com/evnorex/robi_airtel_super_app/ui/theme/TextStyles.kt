package com.evnorex.robi_airtel_super_app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryTextColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryTextColor

/**
 * Body, title, label and button roles over the scaled type scale, in the theme's text colours.
 */
@Composable
fun MaterialTheme.bodyTextStyle(): TextStyle = typography.textSm.copy(color = primaryTextColor())

@Composable
fun MaterialTheme.titleTextStyle(): TextStyle = typography.textMdBold.copy(color = primaryTextColor())

@Composable
fun MaterialTheme.labelTextStyle(): TextStyle = typography.textXsMedium.copy(color = secondaryTextColor())

@Composable
fun MaterialTheme.buttonTextStyle(): TextStyle = typography.textMdBold
