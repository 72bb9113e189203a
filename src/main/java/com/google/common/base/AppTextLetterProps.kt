@file:JvmName("AppTextLetterProps")

package com.google.common.base

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

// The one-letter text roles read as properties: style = MaterialTheme.x (same styles as MaterialTheme.x()).

val MaterialTheme.C: TextStyle @Composable get() = TextLetters.C(typography)
val MaterialTheme.y: TextStyle @Composable get() = TextLetters.y(typography)
val MaterialTheme.x: TextStyle @Composable get() = TextLetters.x(typography)
val MaterialTheme.z: TextStyle @Composable get() = TextLetters.z(typography)
val MaterialTheme.b: TextStyle @Composable get() = TextLetters.b(typography)
val MaterialTheme.A: TextStyle @Composable get() = TextLetters.A(typography)
