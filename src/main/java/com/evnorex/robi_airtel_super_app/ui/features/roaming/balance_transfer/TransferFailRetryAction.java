/*
 * Zero-argument action that sets the captured MutableState to true. It then passes the view
 * model's scope and a new block to BuildersKt.c; the block is built from the view model, the item,
 * that same state object and the navigation controller.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer.model.TransferItemUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class TransferFailRetryAction implements Function0 {
    public final TransferViewModel viewModel;
    public final MutableState state;
    public final TransferItemUiModel item;
    public final NavHostController navController;

    public TransferFailRetryAction(MutableState state, NavHostController navController, TransferViewModel viewModel,
            TransferItemUiModel item) {
        this.viewModel = viewModel;
        this.state = state;
        this.item = item;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        MutableState state = this.state;
        // The state becomes true before the block is created or handed on, so anything observing
        // it sees true first.
        state.setValue(Boolean.TRUE);
        TransferViewModel viewModel = this.viewModel;
        // The two nulls and the trailing 3 are passed as given. The return value is discarded, so
        // this action keeps no handle to what BuildersKt.c produces.
        BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), null, null,
                new RoamingBalanceTransferFailScreenKt$RoamingBalanceTransferFailScreen$1$1$1$1(viewModel, item, state,
                        navController, null), 3);
        return Unit.INSTANCE;
    }
}
