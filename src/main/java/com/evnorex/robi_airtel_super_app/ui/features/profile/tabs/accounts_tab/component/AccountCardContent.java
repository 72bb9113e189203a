/*
 * Holds every argument of one AccountCardComponent call, so the composable can be called again
 * later with identical values. When it is invoked with a Composer and an Integer, it forwards the
 * sixteen stored values in constructor order, followed by the composer. The two stored change
 * masks are each passed through Compose's RecomposeScopeImplKt.updateChangedFlags. The fields hold
 * plain references with no state of their own.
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

public final class AccountCardContent implements Function2 {
    public final AccountHeaderUiModel header;
    public final List accounts;
    public final int index;
    public final boolean expanded;
    public final boolean selected;
    public final boolean enabled;
    public final String title;
    public final boolean showDetails;
    public final boolean showActions;
    public final Function0 onExpand;
    /**
     * changed and changed1 are the caller's two Compose change-flag masks. The constructor takes
     * them as its last two parameters, although they are declared between the callbacks here, and
     * it assigns them by name.
     */
    public final int changed;
    public final int changed1;
    public final Function0 onCollapse;
    public final Function2 onInfoToggle;
    public final Function1 onInfoClick;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;
    public final Function1 onMenuSelect;

    public AccountCardContent(AccountHeaderUiModel header, List accounts, int index, boolean expanded, boolean selected, boolean enabled, String title, boolean showDetails, boolean showActions, Function0 onExpand, Function0 onCollapse, Function2 onInfoToggle, Function1 onInfoClick, Function0 onPrimaryAction, Function0 onSecondaryAction, Function1 onMenuSelect, int changed, int changed1) {
        this.header = header;
        this.accounts = accounts;
        this.index = index;
        this.expanded = expanded;
        this.selected = selected;
        this.enabled = enabled;
        this.title = title;
        this.showDetails = showDetails;
        this.showActions = showActions;
        this.onExpand = onExpand;
        this.onCollapse = onCollapse;
        this.onInfoToggle = onInfoToggle;
        this.onInfoClick = onInfoClick;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onMenuSelect = onMenuSelect;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Only changed gets bit 0 set with | 1 before updateChangedFlags; changed1 goes into
        // updateChangedFlags as stored. For example, a stored changed of 0b110 becomes 0b111
        // before the update. The argument order here must match AccountCardComponent's parameter
        // order, because many parameters share a type (several booleans and several Function0
        // values), and a swap would still compile.
        AccountCardComponentKt.AccountCardComponent(this.header, this.accounts, this.index, this.expanded, this.selected, this.enabled, this.title, this.showDetails, this.showActions, this.onExpand, this.onCollapse, this.onInfoToggle, this.onInfoClick, this.onPrimaryAction, this.onSecondaryAction, this.onMenuSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
