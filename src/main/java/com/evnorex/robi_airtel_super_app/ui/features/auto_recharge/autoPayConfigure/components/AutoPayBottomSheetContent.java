/*
 * Restart lambda for two bottom sheet composables of the same shape: a title, a list of options,
 * the selected value, and select and dismiss callbacks. Branch 0 replays the calendar bottom
 * sheet, and any other branch the dropdown bottom sheet content. Each replay uses the given
 * Composer and normalised flags.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AutoPayBottomSheetContent implements Function2 {
    /**
     * Passed through unchanged, so any matching against the options happens inside the sheet.
     */
    public final String selectedValue;
    public final List options;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final String title;
    public final int branch;
    public final int changedFlags;

    /**
     * The first five parameters follow the sheets' argument order, so invoke forwards them
     * unchanged ahead of the Composer and flags.
     */
    public AutoPayBottomSheetContent(String title, List options,
                              String selectedValue, Function1 onSelect, Function0 onDismiss,
                              int changedFlags, int branch) {
        this.branch = branch;
        this.title = title;
        this.options = options;
        this.selectedValue = selectedValue;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        switch (branch) {
            case 0:
                {
                    ((Integer) changedValue).intValue();
                    // Bit 1 marks the replay as forced. For example, stored flags 0 become 1
                    // before normalising.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    AutoPayCalenderBottomSheetKt.AutoPayCalenderBottomSheet(title, options, selectedValue, onSelect, onDismiss, (Composer) composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ((Integer) changedValue).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    AutoPayDropdownBottomSheetContentKt.AutoPayDropdownBottomSheetContent(title, options, selectedValue, onSelect, onDismiss, (Composer) composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
