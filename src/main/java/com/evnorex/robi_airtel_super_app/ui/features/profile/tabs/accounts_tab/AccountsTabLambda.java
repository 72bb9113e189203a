/*
 * Composable restart lambda that calls AccountsTabKt.DeleteAccountBottomSheet again with the
 * values captured at construction: modifier, title, account list, composable content, callbacks
 * and loading flag. invoke takes the composer from its first argument and passes the captured
 * change mask, with bit 0 set, through updateChangedFlags. Every kind value leads to the same call
 * with the same arguments.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AccountsTabLambda implements Function2 {
    public final List accounts;
    public final ComposableLambdaImpl content;
    public final int kind;
    public final boolean loading;
    public final Modifier modifier;
    public final Function0<Unit> onRetry;
    public final Function2 onAdd;
    public final int changed;
    public final String title;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The arguments follow the constructor's parameter order one to one, so a new
                // parameter has to be added in both places.
                AccountsTabKt.DeleteAccountBottomSheet(this.modifier, this.title, this.accounts, this.content, this.onAdd, this.loading, (Function0<Unit>) this.onRetry, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                AccountsTabKt.DeleteAccountBottomSheet(this.modifier, this.title, this.accounts, this.content, this.onAdd, this.loading, (Function0<Unit>) this.onRetry, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * changed is the caller's change mask. It is stored unchanged here and only gets bit 0 set
     * when invoke runs, so 2 becomes 3.
     */
    public AccountsTabLambda(Modifier modifier, String title, List accounts, ComposableLambdaImpl content, Function2 onAdd, boolean loading, Function0<Unit> onRetry, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.title = title;
        this.accounts = accounts;
        this.content = content;
        this.onAdd = onAdd;
        this.loading = loading;
        this.onRetry = onRetry;
        this.changed = changed;
    }
}
