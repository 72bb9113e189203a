/*
 * Property forms of the TextLetters roles. Each getter applies the TextLetters lambda to the
 * theme's typography, so `MaterialTheme.detailCaptionStyle` returns the same style as
 * `MaterialTheme.detailCaptionStyle()`.
 */
@file:JvmName("AppTextLetterProps")

package com.google.common.base

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

// The text roles read as properties: style = MaterialTheme.detailCaptionStyle (same styles as MaterialTheme.detailCaptionStyle()).

val MaterialTheme.messageTitleStyle: TextStyle @Composable get() = TextLetters.messageTitleStyle(typography)
/**
 * Kotlin lets a property and a function share a name on one receiver, so these coexist with the
 * function forms in AppTextLetters.kt.
 */
val MaterialTheme.shortLabelStyle: TextStyle @Composable get() = TextLetters.shortLabelStyle(typography)
val MaterialTheme.detailCaptionStyle: TextStyle @Composable get() = TextLetters.detailCaptionStyle(typography)
val MaterialTheme.largeBodyStyle: TextStyle @Composable get() = TextLetters.largeBodyStyle(typography)
val MaterialTheme.itemLabelStyle: TextStyle @Composable get() = TextLetters.itemLabelStyle(typography)
val MaterialTheme.supportingTextStyle: TextStyle @Composable get() = TextLetters.supportingTextStyle(typography)
