/*
 * Stores every argument of EmailSubscriptionForRoamingBillContent so the composable can be called
 * again with a new Composer. invoke() passes them back in the same order, with the composer and
 * recomputed flags last, and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.bill.email_subscription.prompt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EmailSubscriptionPromptContent implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final Function1 onValueChange;
    public final boolean enabled;
    public final String hint;
    public final boolean checked;
    public final boolean expanded;
    public final Function1 onSubmit;
    /**
     * Changed-bit mask from the first call. invoke() ORs in the low bit and runs the result
     * through updateChangedFlags, and ignores its own second argument.
     */
    public final int changed;

    public EmailSubscriptionPromptContent(Modifier modifier, String label, Function1 onValueChange, boolean enabled,
            String hint, boolean checked, boolean expanded, Function1 onSubmit, int changed) {
        this.modifier = modifier;
        this.label = label;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.hint = hint;
        this.checked = checked;
        this.expanded = expanded;
        this.onSubmit = onSubmit;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Argument order must match the composable's signature exactly. Two Strings, two
        // Function1s and three booleans could be swapped here without any type error.
        EmailSubscriptionForRoamingBillContentKt.EmailSubscriptionForRoamingBillContent(modifier, label,
                this.onValueChange, enabled, hint, checked, expanded, onSubmit, composer, flags);
        return Unit.INSTANCE;
    }
}
