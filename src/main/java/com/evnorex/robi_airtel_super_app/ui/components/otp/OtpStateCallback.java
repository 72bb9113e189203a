/*
 * Pairs one mutable state with a one-argument callback; the variant decides how they combine. The
 * options are: forward a non-null string, clear a flag then pass true, pass a copy of a
 * collection, pass the string as is, or pass a new factory object then clear a flag. The
 * two-argument constructor always builds variant 0.
 */
package com.evnorex.robi_airtel_super_app.ui.components.otp;

import androidx.compose.runtime.MutableState;

import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.PayPerUseKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.profile.DeletionTypeSerializerFactory;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OtpStateCallback implements Function0 {
    public final int variant;
    public final MutableState state;
    public final Function1 callback;

    public OtpStateCallback(MutableState mutableState, Function1 function1) {
        this.variant = 0;
        this.state = mutableState;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function1 function1 = this.callback;
        MutableState mutableState = this.state;
        switch (this.variant) {
            case 0:
                String value = (String) mutableState.getValue();
                // the callback is optional in this variant
                if (value != null && function1 != null) {
                    function1.invoke(value);
                }
                return Unit.INSTANCE;
            case 1:
                Lazy deferred = PayPerUseKt.deferredValue;
                // The flag is cleared before the callback runs, so the callback already sees it as
                // false.
                mutableState.setValue(Boolean.FALSE);
                function1.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                // toList copies the current collection, so later changes to the state do not alter
                // the list the callback received.
                function1.invoke(CollectionsKt.toList((Iterable) mutableState.getValue()));
                return Unit.INSTANCE;
            case 3:
                // Unlike variant 0, a null string is passed through, and the callback must not be
                // null.
                function1.invoke((String) mutableState.getValue());
                return Unit.INSTANCE;
            case 4:
                // The callback runs first and the flag is cleared afterwards, the reverse of
                // variant 1.
                function1.invoke(new DeletionTypeSerializerFactory(13));
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // Behaves the same as variant 3.
                function1.invoke((String) mutableState.getValue());
                return Unit.INSTANCE;
        }
    }

    public OtpStateCallback(Function1 function1, MutableState mutableState, int i) {
        this.variant = i;
        this.callback = function1;
        this.state = mutableState;
    }
}
