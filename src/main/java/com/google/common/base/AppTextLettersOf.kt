@file:JvmName("AppTextLettersOf")

package com.google.common.base

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

// The text roles called with the theme as argument: shortLabelStyle(MaterialTheme).

@Composable fun messageTitleStyle(theme: MaterialTheme): TextStyle = TextLetters.messageTitleStyle(theme.typography)
@Composable fun shortLabelStyle(theme: MaterialTheme): TextStyle = TextLetters.shortLabelStyle(theme.typography)
@Composable fun bodyLabelStyle(theme: MaterialTheme): TextStyle = TextLetters.bodyLabelStyle(theme.typography)
@Composable fun itemTitleStyle(theme: MaterialTheme): TextStyle = TextLetters.itemTitleStyle(theme.typography)
@Composable fun ctaLabelStyle(theme: MaterialTheme): TextStyle = TextLetters.ctaLabelStyle(theme.typography)
@Composable fun detailValueStyle(theme: MaterialTheme): TextStyle = TextLetters.detailValueStyle(theme.typography)

/** Analytics pair: [key] with the current time in milliseconds, as the other "start_date" events send it. */
fun timestampPair(key: String): Pair<String, Long> = ThemeTextRoles.timestampPair(key)
