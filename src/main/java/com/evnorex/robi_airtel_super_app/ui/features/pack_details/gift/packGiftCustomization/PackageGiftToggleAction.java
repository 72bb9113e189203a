/*
 * A callback that flips the isToggled flag of a PackageGiftUiState and hands the new copy to a
 * one-argument listener. The flag is read from the state captured at construction, so invoking the
 * same instance twice gives the listener the same flipped value both times. A newer state takes
 * effect only through a new instance.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.packGiftCustomization;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PackageGiftToggleAction implements Function0 {
    public final Function1 onStateChanged;
    public final PackageGiftUiState uiState;

    public PackageGiftToggleAction(
            PackageGiftUiState packageGiftUiState,
            Function1 function1) {
        this.onStateChanged = function1;
        this.uiState = packageGiftUiState;
    }

    @Override
    public final Object invoke() {
        PackageGiftUiState packageGiftUiState = this.uiState;
        // Copies the state with only the toggled flag flipped; the mask keeps every other field
        PackageGiftUiState copy = PackageGiftUiState.copy(
            packageGiftUiState,
            0,
            null,
            null,
            null,
            null,
            null,
            null,
            !packageGiftUiState.isToggled,
            null,
            null,
            895);
        // The listener's return value is ignored; Unit is returned instead.
        this.onStateChanged.invoke(copy);
        return Unit.INSTANCE;
    }
}
