/*
 * Builds handlers that clear focus through the given FocusManager. One takes a tap Offset and the
 * other a KeyboardActionScope, and both ignore their argument.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset

fun ClearFocusOnTap(focusManager: FocusManager) = { _: Offset ->
    focusManager.clearFocus()
}

fun ClearFocusAction(focusManager: FocusManager) = { _: KeyboardActionScope ->
    focusManager.clearFocus()
}
