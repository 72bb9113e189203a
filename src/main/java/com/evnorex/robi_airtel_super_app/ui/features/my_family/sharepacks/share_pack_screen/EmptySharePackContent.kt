/*
 * No-op composable that ignores its Boolean and renders nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.share_pack_screen

import androidx.compose.runtime.Composable

val emptySharePackContent: @Composable (Boolean) -> Unit = {}
