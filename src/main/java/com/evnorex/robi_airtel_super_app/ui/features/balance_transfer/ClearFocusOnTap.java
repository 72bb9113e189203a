/*
 * Tap callback that takes an Offset and clears whatever currently holds focus through the stored
 * FocusManager, then returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClearFocusOnTap implements Function1 {
    public final FocusManager focusManager;

    public ClearFocusOnTap(FocusManager focusManager) {
        this.focusManager = focusManager;
    }

    @Override
    public final Object invoke(Object obj) {
        Offset offset = (Offset) obj;
        // Passing false as the force argument means the focus clear is not forced.
        this.focusManager.clearFocus(false);
        return Unit.INSTANCE;
    }
}
