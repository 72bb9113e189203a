/*
 * Captures one AccountTypeHeaderComponent call so it can be repeated with the same inputs.
 * Invoking it with a Composer forwards the header, the selected flag, the two ints count and
 * index, the expanded flag and three callbacks. It then adds the composer and the stored mask,
 * which has bit 0 set and then passes through updateChangedFlags.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel.AccountHeaderUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AccountTypeHeaderRenderer implements Function2 {
    public final AccountHeaderUiModel header;
    public final boolean selected;
    public final int count;
    public final int index;
    public final boolean expanded;
    public final Function0 onClick;
    public final Function0 onExpand;
    public final Function0 onCollapse;
    /**
     * This is the single Compose change mask for the call. It is the constructor's last parameter,
     * after the three callbacks.
     */
    public final int changed;

    public AccountTypeHeaderRenderer(AccountHeaderUiModel header, boolean selected, int count, int index, boolean expanded, Function0 onClick, Function0 onExpand, Function0 onCollapse, int changed) {
        this.header = header;
        this.selected = selected;
        this.count = count;
        this.index = index;
        this.expanded = expanded;
        this.onClick = onClick;
        this.onExpand = onExpand;
        this.onCollapse = onCollapse;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // count and index are both ints and are passed in that order, and onClick, onExpand and
        // onCollapse are all Function0, so swapping any of them would compile but bind the wrong
        // value. For example, a changed of 2 is sent as updateChangedFlags(3).
        AccountTypeHeaderComponentKt.AccountTypeHeaderComponent(this.header, this.selected, this.count, this.index, this.expanded, this.onClick, this.onExpand, this.onCollapse, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
