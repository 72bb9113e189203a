package com.evnorex.robi_airtel_super_app.ui.ui_utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

// Helpers under the names some screens call them by; each one is a helper of this package.

/** Whether the soft keyboard is showing (see [rememberImeVisible]). */
@Composable
fun keyboardAsState(): State<Boolean> = rememberImeVisible()

/** The value of [block], or null in previews (see [runUnlessInspecting]). */
@Composable
fun <T> composableOrNull(block: @Composable () -> T): T? = runUnlessInspecting(block)

@Composable
fun <T> previewSafe(block: @Composable () -> T): T? = runUnlessInspecting(block)

@Composable
fun <T> runComposable(block: @Composable () -> T): T? = runUnlessInspecting(block)

/** Digits in the app's language (see [localizeToAppLocale]). */
fun String.toLocaleDigits(): String = localizeToAppLocale()

fun String.toLocalizedDigits(): String = localizeToAppLocale()
