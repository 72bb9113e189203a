/*
 * Supplies Boolean results computed from a pair of Compose states, with the variant number picking
 * which rule applies. Variant 0 combines two Boolean states. Variant 1 looks at a loading queue
 * and a Boolean flag. Every other variant checks a display-name input against profile data, and
 * that includes the two-argument constructor, which fixes the variant at 2.
 */
package com.evnorex.robi_airtel_super_app.ui.components.appTour;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse;
import com.evnorex.robi_airtel_super_app.domain.CommonValidatorsKtKt;
import com.evnorex.robi_airtel_super_app.ui.ui_model.LoadingQueue;

import java.util.AbstractCollection;

import kotlin.jvm.functions.Function0;

public final class AppTourEnableCheck implements Function0 {
    public final int variant;
    public final MutableState inputState;
    public final State dataState;

    public AppTourEnableCheck(MutableState mutableState, State state) {
        this.variant = 2;
        this.inputState = mutableState;
        this.dataState = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Both states must hold non-null Booleans; because of &&, inputState is read only
                // when dataState is true.
                return Boolean.valueOf(((Boolean) this.dataState.getValue()).booleanValue() && ((Boolean) this.inputState.getValue()).booleanValue());
            case 1: {
                State state = this.dataState;
                // A null dataState and a null or empty queue are treated alike, so the result then
                // depends only on inputState.
                AbstractCollection queue = state == null ? null : (LoadingQueue) state.getValue();
                boolean empty = queue == null || queue.isEmpty();
                return Boolean.valueOf(!empty || ((Boolean) this.inputState.getValue()).booleanValue());
            }
            default: {
                State mutableState = this.inputState;
                // An empty input is accepted when the profile already has a name.
                if (((String) mutableState.getValue()).length() == 0) {
                    // dataState must hold a ProfileResponse or null here; a null profile or an
                    // empty name falls through to the validator.
                    ProfileResponse profileResponse = (ProfileResponse) this.dataState.getValue();
                    String name = profileResponse == null ? null : profileResponse.getName();
                    if (name != null && name.length() != 0) {
                        return Boolean.TRUE;
                    }
                }
                // Otherwise true exactly when isValidDisplayName rejects the current input string.
                return Boolean.valueOf(!CommonValidatorsKtKt.isValidDisplayName((String) mutableState.getValue()));
            }
        }
    }

    public AppTourEnableCheck(State state, MutableState mutableState, int i) {
        this.variant = i;
        this.dataState = state;
        this.inputState = mutableState;
    }
}
