/*
 * Serves one of two roles, chosen by the constructor. Given a text state and a boolean State, it
 * answers whether the passport text counts as valid. Given a text state and a one-argument
 * callback, it passes the current text to that callback.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.passport;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PassportValidationAction implements Function0<Object> {
    public final int selector;
    public final MutableState $textState;
    /**
     * Typed Object because it holds a boolean State for selector 0 and a Function1 for selector 1.
     * The constructors keep the selector and the type paired, so the casts below match.
     */
    public final Object $onSearchClick;

    public PassportValidationAction(MutableState textState, State state) {
        this.selector = 0;
        this.$textState = textState;
        this.$onSearchClick = state;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                State textState = this.$textState;
                boolean result;
                // Null text yields false. Otherwise the result is true when the text is empty or
                // the boolean state is false. For example, "" gives true, "AB12" with the state
                // true gives false, and "AB12" with it false gives true.
                if ((String) textState.getValue() != null) {
                    String text = (String) textState.getValue();
                    if (text != null && text.length() == 0 || !((Boolean) ((State) this.$onSearchClick).getValue()).booleanValue()) {
                        result = true;
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }
                return Boolean.valueOf(result);
            }
            default: {
                String text = (String) this.$textState.getValue();
                // Null text is sent as an empty string, so the callback never receives null.
                if (text == null) {
                    text = "";
                }
                ((Function1) this.$onSearchClick).invoke(text);
                return Unit.INSTANCE;
            }
        }
    }

    public PassportValidationAction(MutableState textState, Function1 onSearchClick) {
        this.selector = 1;
        this.$onSearchClick = onSearchClick;
        this.$textState = textState;
    }
}
