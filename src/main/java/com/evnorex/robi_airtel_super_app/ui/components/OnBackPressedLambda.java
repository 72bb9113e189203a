/*
 * Wraps an optional OnBackPressedDispatcher as a no-argument function that calls c() on it when
 * invoked and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.activity.OnBackPressedDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnBackPressedLambda implements Function0 {
    public final OnBackPressedDispatcher dispatcher;
    /**
     * kind selects a switch branch, but all three branches run the same steps, so its value does
     * not change the outcome.
     */
    public final int kind;

    public OnBackPressedLambda(OnBackPressedDispatcher onBackPressedDispatcher, int kind) {
        this.kind = kind;
        this.dispatcher = onBackPressedDispatcher;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                OnBackPressedDispatcher onBackPressedDispatcher = this.dispatcher;
                // A null dispatcher is allowed. invoke then does nothing and still returns Unit.
                if (onBackPressedDispatcher != null) {
                    onBackPressedDispatcher.c();
                }
                return Unit.INSTANCE;
            case 1:
                OnBackPressedDispatcher backDispatcher = this.dispatcher;
                if (backDispatcher != null) {
                    backDispatcher.c();
                }
                return Unit.INSTANCE;
            default:
                OnBackPressedDispatcher defaultDispatcher = this.dispatcher;
                if (defaultDispatcher != null) {
                    defaultDispatcher.c();
                }
                return Unit.INSTANCE;
        }
    }
}
