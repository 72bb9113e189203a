package com.evnorex.robi_airtel_super_app.ui.ui_utils

import androidx.compose.runtime.Composable

/**
 * Reads a value in composition, for places that need a composable expression as a value.
 */
@Composable
inline fun <T> composableValue(block: @Composable () -> T): T = block()

/** The same as [composableValue], under the names some screens call it by. */
@Composable
inline fun <T> invokeComposable(block: @Composable () -> T): T = block()

@Composable
inline fun <T> composableValueOf(block: @Composable () -> T): T = block()
