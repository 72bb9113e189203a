/*
 * Failure callback for a transfer that takes a Throwable and a CommonError.Error. It logs an
 * unsuccessful transfer event through the captured AnalyticsManager, together with the amount the
 * BalanceTransferViewModel currently holds.
 */
package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.components.transfer_now_bottom_section;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError;
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager;
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.BalanceTransferViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TransferFailureHandler implements Function2 {
    public final AnalyticsManager $analyticsManager;
    public final BalanceTransferViewModel $viewModel;

    public TransferFailureHandler(AnalyticsManager analyticsManager, BalanceTransferViewModel balanceTransferViewModel) {
        this.$analyticsManager = analyticsManager;
        this.$viewModel = balanceTransferViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Throwable error = (Throwable) obj;
        CommonError.Error commonError = (CommonError.Error) obj2;
        // The amount is read when the failure arrives, not when the handler was built, so it
        // reflects any edit made in between. For example, if 50 is entered and then changed to
        // 100, the event logs 100.
        float amount = this.$viewModel.getTransferAmount();
        // Reports the transfer as unsuccessful.
        TransferNowBottomSectionKt.logTransferEvent(this.$analyticsManager, false, amount);
        return Unit.INSTANCE;
    }
}
