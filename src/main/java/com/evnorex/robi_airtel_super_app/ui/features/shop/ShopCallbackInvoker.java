/*
 * Wraps a callback as a Function0. Every kind, zero or otherwise, invokes the callback once and
 * returns Unit, dropping whatever the callback returned.
 */
package com.evnorex.robi_airtel_super_app.ui.features.shop;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShopCallbackInvoker implements Function0 {

    public final int kind;
    public final Function0 callback;

    @Override
    public final Object invoke() {
        // The kind only selects a branch; both branches do the same work.
        switch (this.kind) {
            case 0:
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }

    public ShopCallbackInvoker(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }
}
