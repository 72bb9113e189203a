/*
 * Captures the arguments of one AccountCardHeader call so the header composable can be re-run with
 * the same inputs. Invoking it with a Composer forwards the eleven stored values and the composer
 * in a fixed order. The first stored mask has bit 0 set before both masks go through
 * RecomposeScopeImplKt.updateChangedFlags.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel.AccountHeaderUiModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AccountCardHeaderContent implements Function2 {
    public final AccountHeaderUiModel header;
    public final List accounts;
    public final boolean expanded;
    public final boolean selected;
    public final boolean enabled;
    public final boolean showDetails;
    public final Function0 onExpand;
    public final Function0 onCollapse;
    public final Function2 onInfoToggle;
    public final Function1 onInfoClick;
    public final Function0 onAction;
    /**
     * These are two Compose change-flag masks supplied by the caller, and they are the
     * constructor's last two parameters.
     */
    public final int changed;
    public final int changed1;

    public AccountCardHeaderContent(AccountHeaderUiModel header, List accounts, boolean expanded, boolean selected, boolean enabled, boolean showDetails, Function0 onExpand, Function0 onCollapse, Function2 onInfoToggle, Function1 onInfoClick, Function0 onAction, int changed, int changed1) {
        this.header = header;
        this.accounts = accounts;
        this.expanded = expanded;
        this.selected = selected;
        this.enabled = enabled;
        this.showDetails = showDetails;
        this.onExpand = onExpand;
        this.onCollapse = onCollapse;
        this.onInfoToggle = onInfoToggle;
        this.onInfoClick = onInfoClick;
        this.onAction = onAction;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Unlike the card wrapper, this passes no index, title or menu callback, and it carries a
        // single onAction callback. The order of the five booleans and the four Function0 values
        // must match AccountCardHeader exactly, since a swap among same-typed parameters would
        // compile silently. For example, a stored changed of 4 becomes 5 after the | 1 and before
        // updateChangedFlags.
        AccountCardComponentKt.AccountCardHeader(this.header, this.accounts, this.expanded, this.selected, this.enabled, this.showDetails, this.onExpand, this.onCollapse, this.onInfoToggle, this.onInfoClick, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
