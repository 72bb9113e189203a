package com.evnorex.robi_airtel_super_app.ui.ui_utils

import androidx.compose.runtime.Composable

// Function forms of the digit localizers in LocaleSpecificExtensions, for callers that pass the
// text (or a number) as an argument.

fun localizeString(text: String): String = text.localizeString()

fun localizeString(number: Number): String = number.toString().localizeString()

@Composable
fun localizeComposable(text: String): String = text.localizeComposable()

/** A number's digits in the app's language (Bangla digits for "bn"). */
@JvmName("localizeNumberString")
fun Number.localizeString(): String = toString().localizeString()
