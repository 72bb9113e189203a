/*
 * Wraps a callback in a no-argument function that always returns Unit and discards whatever the
 * callback returns. The kind integer only decides whether a null callback is tolerated: kinds 0
 * and 22, and any value outside 0 to 28, check for null first. Every other kind calls the callback
 * directly, so for those kinds the callback must be non-null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickDelegate implements Function0 {
    /**
     * For kinds 1 to 21 and 23 to 28 a null action throws NullPointerException when invoked; for
     * 0, 22 and out-of-range values it is silently skipped.
     */
    public final int kind;
    public final Function0<Unit> action;

    /**
     * The callback comes first and the kind second; this order differs from the field order.
     */
    public ClickDelegate(Function0<Unit> function0, int kind) {
        this.kind = kind;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every branch returns this same Unit, whatever the callback returns.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Function0<Unit> function0 = this.action;
                // Kind 0 tolerates a missing callback, so the click simply does nothing.
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 1:
                // No null check here: this kind assumes the action was supplied.
                this.action.invoke();
                return unit;
            case 2:
                this.action.invoke();
                return unit;
            case 3:
                this.action.invoke();
                return unit;
            case 4:
                this.action.invoke();
                return unit;
            case 5:
                this.action.invoke();
                return unit;
            case 6:
                this.action.invoke();
                return unit;
            case 7:
                this.action.invoke();
                return unit;
            case 8:
                this.action.invoke();
                return unit;
            case 9:
                this.action.invoke();
                return unit;
            case 10:
                this.action.invoke();
                return unit;
            case 11:
                this.action.invoke();
                return unit;
            case 12:
                this.action.invoke();
                return unit;
            case 13:
                this.action.invoke();
                return unit;
            case 14:
                this.action.invoke();
                return unit;
            case 15:
                this.action.invoke();
                return unit;
            case 16:
                this.action.invoke();
                return unit;
            case 17:
                this.action.invoke();
                return unit;
            case 18:
                this.action.invoke();
                return unit;
            case 19:
                this.action.invoke();
                return unit;
            case 20:
                this.action.invoke();
                return unit;
            case 21:
                this.action.invoke();
                return unit;
            case 22:
                Function0<Unit> function02 = this.action;
                // Kind 22 is, like kind 0, null-tolerant.
                if (function02 != null) {
                    function02.invoke();
                }
                return unit;
            case 23:
                this.action.invoke();
                return unit;
            case 24:
                this.action.invoke();
                return unit;
            case 25:
                this.action.invoke();
                return unit;
            case 26:
                this.action.invoke();
                return unit;
            case 27:
                this.action.invoke();
                return unit;
            case 28:
                this.action.invoke();
                return unit;
            // Negative kinds and any kind above 28 fall here and also tolerate a null action.
            default:
                Function0<Unit> function03 = this.action;
                if (function03 != null) {
                    function03.invoke();
                }
                return unit;
        }
    }
}
