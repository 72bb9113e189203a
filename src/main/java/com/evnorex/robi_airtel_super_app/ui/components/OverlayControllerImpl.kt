/*
 * Holds OverlayWrapper's overlay slot, where a non-null composable means an overlay is shown.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class OverlayControllerImpl(
    private val state: MutableState<@Composable (() -> Unit)?>
) : OverlayController
