/*
 * Adds a fixed 48 by 48 dp empty gap to phone number login layouts. Callers cannot pass a modifier
 * to change it.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.login

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun PhoneNumberSpacer() {
    Spacer(Modifier.size(48.dp))
}
