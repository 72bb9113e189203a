/*
 * Declares a private composable whose body is empty, so calling it draws nothing on screen.
 */
package com.evnorex.robi_airtel_super_app.ui.components.cta

import androidx.compose.runtime.Composable

@Composable
private fun TextCtaSample() {
}
