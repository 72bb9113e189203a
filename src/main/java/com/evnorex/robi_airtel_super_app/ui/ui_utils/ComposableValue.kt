package com.evnorex.robi_airtel_super_app.ui.ui_utils

import androidx.compose.runtime.Composable

/**
 * Reads a value in composition, for places that need a composable expression as a value.
 */
@Composable
inline fun <T> composableValue(block: @Composable () -> T): T = block()
