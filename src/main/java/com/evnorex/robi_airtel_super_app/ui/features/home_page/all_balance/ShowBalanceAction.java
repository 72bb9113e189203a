/*
 * Calls refresh(true) on the captured HomeBalanceViewModel when run as a no-argument callback,
 * then returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowBalanceAction implements Function0 {
    public final int $kind;
    public final HomeBalanceViewModel $viewModel;

    public ShowBalanceAction(HomeBalanceViewModel homeBalanceViewModel, int i) {
        this.$kind = i;
        this.$viewModel = homeBalanceViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches make the same call, so every $kind value refreshes the view model in the
        // same way.
        switch (this.$kind) {
            case 0:
                this.$viewModel.refresh(true);
                return Unit.INSTANCE;
            default:
                this.$viewModel.refresh(true);
                return Unit.INSTANCE;
        }
    }
}
