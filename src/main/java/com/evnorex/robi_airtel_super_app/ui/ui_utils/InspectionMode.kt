package com.evnorex.robi_airtel_super_app.ui.ui_utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode

/**
 * isInspectionMode
 * This function is used to check if the app is running in inspection mode.
 */
@Composable
fun isInspectionMode() = LocalInspectionMode.current
