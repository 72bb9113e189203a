/*
 * Re-runs one of two home balance composables with the same Modifier, HomeBalanceViewModel and
 * changed mask. The caller picks the composable through the kind passed as the constructor's last
 * argument. invoke checks that its second argument is an Integer, sets the lowest bit of the mask
 * through updateChangedFlags, calls the chosen composable and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BalanceSectionComposable implements Function2 {
    public final int $kind;
    public final Modifier $modifier;
    public final HomeBalanceViewModel $viewModel;
    public final int $changed;

    public BalanceSectionComposable(Modifier modifier, HomeBalanceViewModel homeBalanceViewModel, int i, int i2) {
        this.$kind = i2;
        this.$modifier = modifier;
        this.$viewModel = homeBalanceViewModel;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                int a = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                HomeContextualMenuKt.HomeContextualAlerts(this.$modifier, this.$viewModel, composer, a);
                return Unit.INSTANCE;
            // Every kind other than 0 lands here, so callers must pass exactly 0 to get the
            // contextual alerts.
            default:
                int a2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                OtherBalanceCardSectionKt.OtherBalanceCardScreen(this.$modifier, this.$viewModel, composer, a2);
                return Unit.INSTANCE;
        }
    }
}
