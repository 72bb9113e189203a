/*
 * Composable that takes a Boolean, ignores it, and emits nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.select_member_screen

import androidx.compose.runtime.Composable

internal val EmptyContentLambda: @Composable (Boolean) -> Unit = { state ->
		// Empty section
}
