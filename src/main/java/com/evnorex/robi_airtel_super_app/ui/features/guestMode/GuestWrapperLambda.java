/*
 * Callable that re-runs GuestWrapperKt.GuestWrapper with a nav controller, guest flag, action,
 * content lambda, changed mask and default mask captured at construction. Both switch branches
 * make the identical call, so variant has no effect on behavior. The composer comes from the first
 * invoke argument, and the second argument is only unboxed.
 */
package com.evnorex.robi_airtel_super_app.ui.features.guestMode;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GuestWrapperLambda implements Function2 {
    public final int variant;
    /**
     * Passed to GuestWrapper unchanged as its last argument. In contrast, changed is adjusted
     * first.
     */
    public final int defaultMask;
    public final int changed;
    public final ComposableLambdaImpl content;
    public final boolean isGuest;
    public final NavHostController navController;
    public final Function0 onAction;

    /**
     * The constructor takes the changed mask, the default mask and the variant as its last three
     * ints, in that order.
     */
    public GuestWrapperLambda(NavHostController navHostController, boolean z, Function0 function0, ComposableLambdaImpl composableLambdaImpl, int i, int i2, int i3) {
        this.variant = i3;
        this.navController = navHostController;
        this.isGuest = z;
        this.onAction = function0;
        this.content = composableLambdaImpl;
        this.changed = i;
        this.defaultMask = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                NavHostController navHostController = this.navController;
                boolean z = this.isGuest;
                Function0 function0 = this.onAction;
                ComposableLambdaImpl composableLambdaImpl = this.content;
                // The stored changed mask gets bit 1 set before updateChangedFlags; for example, a
                // stored 4 is passed as 5. defaultMask is forwarded as is.
                GuestWrapperKt.GuestWrapper(navHostController, z, function0, composableLambdaImpl, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                return Unit.INSTANCE;
            // This branch makes the same call as case 0 with the same fields, so any variant value
            // leads to the same GuestWrapper invocation.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                NavHostController navHostController2 = this.navController;
                boolean z2 = this.isGuest;
                Function0 function02 = this.onAction;
                ComposableLambdaImpl composableLambdaImpl2 = this.content;
                GuestWrapperKt.GuestWrapper(navHostController2, z2, function02, composableLambdaImpl2, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                return Unit.INSTANCE;
        }
    }
}
