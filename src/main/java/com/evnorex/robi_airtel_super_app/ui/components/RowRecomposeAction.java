/*
 * Restart callback shared by three composables, DoWithPermission, AccountTypeHeaderActions and
 * AccountTypeRowContent. All three take a change mask, a Composer, two Function0 values and a
 * boolean, in that order. kind chooses among them, and invoke passes the same captured values to
 * whichever one it selects.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.component.AccountTypeHeaderComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RowRecomposeAction implements Function2 {
    // Selects which composable this recompose callback restarts.
    public final int kind;
    public final Function0 content;
    public final boolean isDefault;
    public final Function0 trailingContent;
    public final int changed;

    /**
     * Fixes kind 0, so an instance built here always restarts DoWithPermission.
     */
    public RowRecomposeAction(Function0 content, boolean isDefault, Function0 trailingContent, int changed) {
        this.kind = 0;
        this.content = content;
        this.isDefault = isDefault;
        this.trailingContent = trailingContent;
        this.changed = changed;
    }

    /**
     * The caller picks kind: 1 restarts AccountTypeHeaderActions and any value other than 0 or 1
     * goes to the default branch.
     */
    public RowRecomposeAction(boolean isDefault, Function0 content, Function0 trailingContent, int changed, int kind) {
        this.kind = kind;
        this.isDefault = isDefault;
        this.content = content;
        this.trailingContent = trailingContent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        int changed = this.changed;
        Function0 trailingContent = this.trailingContent;
        boolean isDefault = this.isDefault;
        Function0 content = this.content;
        // Only 0 and 1 have their own case; every other kind value reaches AccountTypeRowContent.
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                DoWithPermissionKt.DoWithPermission(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, content, trailingContent, isDefault);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                AccountTypeHeaderComponentKt.AccountTypeHeaderActions(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, content, trailingContent, isDefault);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Two AccountTypeHeaderComponentKt classes exist in different packages, so the
                // full name selects the one under the profile accounts tab.
                com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.component.AccountTypeHeaderComponentKt.AccountTypeRowContent(
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, content, trailingContent, isDefault);
                return Unit.INSTANCE;
            }
        }
    }
}
