/*
 * Gives the roles as plain functions that take the typography or the theme as an argument,
 * resolving to the same steps as the same-named extension forms in TextRoles.kt (body textSm,
 * title textMdBold, caption textXs, label textXsMedium). The Typography overloads need no
 * composition.
 */
package com.evnorex.robi_airtel_super_app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

// The same text roles called with the typography or the theme as argument.

fun balanceStyle(typography: Typography): TextStyle = typography.textLgBold
fun bodyStyle(typography: Typography): TextStyle = typography.textSm
fun captionStyle(typography: Typography): TextStyle = typography.textXs
fun descriptionStyle(typography: Typography): TextStyle = typography.textSm
fun inputTextStyle(typography: Typography): TextStyle = typography.textMd
fun labelStyle(typography: Typography): TextStyle = typography.textXsMedium
fun textSmSemiBold(typography: Typography): TextStyle = typography.textSmBold
fun titleStyle(typography: Typography): TextStyle = typography.textMdBold

@Composable fun bodyStyle(theme: MaterialTheme): TextStyle = theme.typography.textSm
@Composable fun captionStyle(theme: MaterialTheme): TextStyle = theme.typography.textXs
@Composable fun labelStyle(theme: MaterialTheme): TextStyle = theme.typography.textXsMedium
@Composable fun titleStyle(theme: MaterialTheme): TextStyle = theme.typography.textMdBold
