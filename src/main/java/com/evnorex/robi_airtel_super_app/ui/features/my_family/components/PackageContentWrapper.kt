/*
 * Invokes content directly, adding no layout, modifiers or state around it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.components

import androidx.compose.runtime.Composable

@Composable
fun PackageContentWrapper(
   content: @Composable () -> Unit
) {
    content()
}
