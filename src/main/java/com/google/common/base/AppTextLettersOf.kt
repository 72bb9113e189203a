@file:JvmName("AppTextLettersOf")

package com.google.common.base

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

// The one-letter text roles called with the theme as argument: y(MaterialTheme).

@Composable fun C(theme: MaterialTheme): TextStyle = TextLetters.C(theme.typography)
@Composable fun y(theme: MaterialTheme): TextStyle = TextLetters.y(theme.typography)
@Composable fun r(theme: MaterialTheme): TextStyle = TextLetters.r(theme.typography)
@Composable fun q(theme: MaterialTheme): TextStyle = TextLetters.q(theme.typography)
@Composable fun w(theme: MaterialTheme): TextStyle = TextLetters.w(theme.typography)
@Composable fun u(theme: MaterialTheme): TextStyle = TextLetters.u(theme.typography)

/** Analytics pair: [key] with the current time in milliseconds, as the other "start_date" events send it. */
fun n(key: String): Pair<String, Long> = a_2.n(key)
