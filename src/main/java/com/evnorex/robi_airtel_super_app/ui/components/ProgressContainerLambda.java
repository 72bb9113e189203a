/*
 * Captures a modifier and a content block for one of three wrapper composables and replays that
 * call against the Composer passed to invoke, returning Unit. The constructor's variant picks the
 * target: 0 calls BottomShadowKt.BottomShadow, 1 calls
 * StatusBarPaddingWrapperKt.StatusBarPaddingWrapper, and any other value calls
 * LoginCommonProgressContainerKt.LoginCommonProgressContainer.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.login.LoginCommonProgressContainerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressContainerLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final ComposableLambdaImpl content;
    public final int changed;

    public ProgressContainerLambda(Modifier modifier, ComposableLambdaImpl content, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        // The second argument must be a non-null Integer to pass the check below; its value is not
        // used.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Each branch builds its own flags from changed with the lowest bit set, so 4 becomes 5;
        // none of the targets takes a defaults mask, so none is stored.
        switch (variant) {
            case 0:
                BottomShadowKt.BottomShadow(this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                StatusBarPaddingWrapperKt.StatusBarPaddingWrapper(this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                LoginCommonProgressContainerKt.LoginCommonProgressContainer(this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
