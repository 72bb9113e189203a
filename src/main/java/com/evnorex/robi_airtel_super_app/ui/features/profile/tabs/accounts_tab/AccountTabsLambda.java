/*
 * Composable restart lambda that re-renders one of three tab screens with a captured Modifier and
 * AccountViewModel. Kind 0 renders AccountsTab, kind 1 renders ProfilePage and any other kind
 * renders ProfileSettingsTab. Every branch has the same shape and passes the captured change mask,
 * with bit 0 set, through updateChangedFlags. Whichever tab is chosen receives the one view model
 * this lambda holds.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.profile_tab.ProfileTabKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.ProfileSettingsTabKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AccountTabsLambda implements Function2 {
    // 0 renders the accounts tab, 1 the profile tab, any other value the settings tab.
    public final int kind;
    /**
     * This is the change mask from the original call, reused on every restart.
     */
    public final int changed;
    public final Modifier modifier;
    public final AccountViewModel viewModel;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // If changed is 0, the value passed on is updateChangedFlags(1); if it is 4, the
                // value is updateChangedFlags(5).
                AccountsTabKt.AccountsTab(this.modifier, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ProfileTabKt.ProfilePage(this.modifier, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ProfileSettingsTabKt.ProfileSettingsTab(this.modifier, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }

    public AccountTabsLambda(Modifier modifier, AccountViewModel viewModel, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.changed = changed;
    }
}
