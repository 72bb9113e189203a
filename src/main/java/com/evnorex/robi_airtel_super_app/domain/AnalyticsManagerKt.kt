/*
 * A composition local that carries the AnalyticsManager. Reading it with no provider calls error,
 * and a provided null fails at !!.
 */
package com.evnorex.robi_airtel_super_app.domain

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

val LocalAnalyticsManager = staticCompositionLocalOf<AnalyticsManager?> {
    error("No AnalyticsManager provided")
}

@Composable
fun currentAnalyticsManager(): AnalyticsManager {
    return LocalAnalyticsManager.current!!
}
