/*
 * Zero-argument callback that builds a new coroutine block on each invocation. The block is bound
 * to the captured BalanceTransferViewModel and index, and is then handed to BuildersKt.c together
 * with the captured CoroutineScope.
 */
package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.components;

import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.BalanceTransferViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchScopeAction implements Function0 {
    public final CoroutineScope $scope;
    public final BalanceTransferViewModel $viewModel;
    /**
     * The index is fixed at construction, so each index needs its own LaunchScopeAction.
     */
    public final int $index;

    public LaunchScopeAction(CoroutineScope coroutineScope, BalanceTransferViewModel balanceTransferViewModel, int i) {
        this.$scope = coroutineScope;
        this.$viewModel = balanceTransferViewModel;
        this.$index = i;
    }

    @Override
    public final Object invoke() {
        // A new block is created on every call, so repeated invocations never share a block
        // instance.
        BalanceTransferInputFieldKt$BalanceTransferInputField$3$1$1$1$1$3$1$1 block = new BalanceTransferInputFieldKt$BalanceTransferInputField$3$1$1$1$1$3$1$1(this.$viewModel,
                this.$index, null);
        // Launches the block in the scope with default context and start.
        BuildersKt.c(this.$scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
