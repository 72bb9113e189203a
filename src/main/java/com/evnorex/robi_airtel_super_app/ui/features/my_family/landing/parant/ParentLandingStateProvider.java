/*
 * Turns one Compose State into one of five derived values, chosen by the kind code fixed at
 * construction. Kinds 0 and 3 accept a null state. Kinds 1, 2 and the default branch read the
 * state directly, so they need a non-null state holding the expected type.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant;

import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.State;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType;
import com.evnorex.robi_airtel_super_app.data.model.UserType;
import com.evnorex.robi_airtel_super_app.gen_utils.ExtensionsKt;
import com.evnorex.robi_airtel_super_app.ui.features.offers.TabSelectionData;

import kotlin.jvm.functions.Function0;

public final class ParentLandingStateProvider implements Function0 {
    public final int kind;
    public final State state;

    public ParentLandingStateProvider(State state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 to 3 falls to the default branch, so 4 and 9 both give the prepaid
        // check.
        switch (this.kind) {
            case 0:
                State state = this.state;
                // A null state or a null value becomes 0 through intOrZero before it reaches
                // SnapshotIntStateKt.a.
                return SnapshotIntStateKt.a(ExtensionsKt.intOrZero(state != null ? (Integer) state.getValue() : null));
            case 1:
                return Integer.valueOf(((Number) this.state.getValue()).intValue());
            case 2:
                TabSelectionData value = (TabSelectionData) this.state.getValue();
                return value != null ? value.selectedTab : null;
            case 3:
                State state2 = this.state;
                UserType userType = state2 != null ? (UserType) state2.getValue() : null;
                // Null counts as false, so this is true only for a present user type other than
                // Brand.
                return Boolean.valueOf(userType != null && userType != UserType.Brand);
            default:
                return Boolean.valueOf((PayType) this.state.getValue() == PayType.prepaid);
        }
    }
}
