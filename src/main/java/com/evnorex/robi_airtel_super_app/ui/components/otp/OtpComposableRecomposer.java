/*
 * Re-runs one of two composables with the arguments saved when it was first called. Compose
 * invokes it with a Composer and an int, and it calls either OtpComposable2 or AccountCard with
 * those saved values. Each constructor fixes the variant, so the overload used decides which
 * composable is replayed and how the shared generic fields are read.
 */
package com.evnorex.robi_airtel_super_app.ui.components.otp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.component.AccountCardComponentKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OtpComposableRecomposer implements Function2 {
    // 0 recomposes OtpComposable2, 1 recomposes the account card
    public final int variant;
    /**
     * Holds a Modifier in variant 0 and a Function0 in variant 1. Likewise, content holds a
     * Function2 in variant 0 and a List in variant 1.
     */
    public final Object target;
    public final int count;
    public final boolean enabled;
    public final Function0 onAction;
    public final Object content;
    public final boolean flag;
    public final int flags;
    public final int mask;

    public OtpComposableRecomposer(Modifier modifier, int count, boolean enabled, Function0 onAction, Function2 content, boolean flag, int flags, int mask) {
        this.variant = 0;
        this.target = modifier;
        this.count = count;
        this.enabled = enabled;
        this.onAction = onAction;
        this.content = content;
        this.flag = flag;
        this.flags = flags;
        this.mask = mask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // OR-ing with 1 sets bit 0 of the saved changed flags before updateChangedFlags
                // processes them. For example, flags 6 (binary 110) become 7 (binary 111).
                int a3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                OtpComposable2Kt.OtpComposable2((Modifier) this.target, this.count, this.enabled, this.onAction, (Function2) this.content, this.flag, composer, a3, this.mask);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // In this variant the changed flags are kept in mask. flags is passed to
                // AccountCard as an ordinary argument.
                int a4 = RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
                AccountCardComponentKt.AccountCard(this.onAction, (Function0) this.target, this.enabled, (List) this.content, this.count, this.flags, this.flag, composer2, a4);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds variant 1. Its parameters follow AccountCard's argument order, so the same field can
     * hold a different argument than in variant 0.
     */
    public OtpComposableRecomposer(Function0 onAction, Function0 target, boolean enabled, List content, int count, int flags, boolean flag, int mask) {
        this.variant = 1;
        this.onAction = onAction;
        this.target = target;
        this.enabled = enabled;
        this.content = content;
        this.count = count;
        this.flags = flags;
        this.flag = flag;
        this.mask = mask;
    }
}
