/*
 * No-argument callback that writes a fixed value into a single MutableState, chosen by variant.
 * Most variants write false. Variants 1 and 2 write LocatorListType map and list, 14 writes true,
 * and 5, 19 and every other number write null. Variants 3 and 4 pass false through
 * LocatorListViewKt.setBooleanState. The state is untyped, so the caller must supply a state whose
 * type accepts the value its variant writes.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.showing_for_country;

import androidx.compose.runtime.MutableState;

import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.components.locator_list_view.LocatorListViewKt;
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.model.LocatorListType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocatorListStateUpdater implements Function0<Unit> {
    public final MutableState state;
    /**
     * Fixed at construction; it selects which value invoke writes on every call.
     */
    public final int variant;

    public LocatorListStateUpdater(MutableState mutableState, int variant) {
        this.variant = variant;
        this.state = mutableState;
    }

    @Override
    public final Unit invoke() {
        // Example: variant 2 switches the state to the list type, and variant 1 switches it back
        // to map.
        switch (this.variant) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                LocatorListType mapType = LocatorListType.map;
                this.state.setValue(mapType);
                return Unit.INSTANCE;
            case 2:
                LocatorListType listType = LocatorListType.list;
                this.state.setValue(listType);
                return Unit.INSTANCE;
            case 3:
                // Unlike the direct setValue(false) cases, this writes through a helper.
                LocatorListViewKt.setBooleanState(this.state, false);
                return Unit.INSTANCE;
            case 4:
                LocatorListViewKt.setBooleanState(this.state, false);
                return Unit.INSTANCE;
            case 5:
                // Clears the state, so the state's type must allow null.
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                Boolean falseValue = Boolean.FALSE;
                this.state.setValue(falseValue);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                // The only variant that writes true.
                Boolean trueValue = Boolean.TRUE;
                this.state.setValue(trueValue);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(null);
                return Unit.INSTANCE;
            // Any number without its own case, including negatives, clears the state to null.
            default:
                this.state.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
