/*
 * Shares one composable that draws nothing, for slots that need content.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.success

import androidx.compose.runtime.Composable

internal object EmptyContentLambda {
    @Suppress("ktlint")
    @get:JvmName("instance")
    val instance: @Composable () -> Unit = {}
}
