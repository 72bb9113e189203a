/*
 * Writes the Boolean passed to a one-argument callback into a MutableState, so the change lands in
 * state that Compose observes. The variant chosen at construction selects a switch branch, but
 * case 0 and the default branch both store the incoming value, so every variant behaves the same.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.share_pack_screen;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SharePackToggleHandler implements Function1 {
    public final int variant;
    public final MutableState state;

    public SharePackToggleHandler(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        MutableState mutableState = this.state;
        // The argument must be a Boolean: any other type throws ClassCastException, and null
        // throws NullPointerException on unboxing.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0: {
                ComposableSingletons$SharePackScreenKt$4 singleton = ComposableSingletons$SharePackScreenKt$4.INSTANCE;
                mutableState.setValue(Boolean.valueOf(booleanValue));
                return Unit.INSTANCE;
            }
            default: {
                ComposableSingletons$SharePackScreenKt$4 singleton = ComposableSingletons$SharePackScreenKt$4.INSTANCE;
                mutableState.setValue(Boolean.valueOf(booleanValue));
                return Unit.INSTANCE;
            }
        }
    }
}
