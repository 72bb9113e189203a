package com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer.model.TransferItemUiModel
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import kotlinx.coroutines.launch

/**
 * Starts the transfer for the chosen item in the view model's scope.
 */
fun transferItemConfirmHandler(
    viewModel: TransferViewModel,
    navController: NavHostController,
): (TransferItemUiModel) -> Unit = { item ->
    viewModel.viewModelScope.launch {
        // Pops the back stack only on success. A failure leaves the screen as it is.
        viewModel.transferBalance(item).onSuccess { navController.popBackStack() }
    }
}

/**
 * Balance transfer grid content: one cell per product, or three placeholder cells
 * while the list is missing or empty.
 */
fun balanceTransferLazyGrid(
    productList: ImmutableList<TransferItemUiModel>?,
    selectedItem: MutableState<TransferItemUiModel?>,
): LazyGridScope.() -> Unit = {
    if (!productList?.items.isNullOrEmpty()) {
        // The check above already ensures the list is non-empty. The empty fallback only satisfies
        // the nullable type.
        items(productList?.items ?: emptyList()) { item ->
            TransferItemCard(item = item, selectedItem = selectedItem)
        }
    } else {
        // Three shimmer cells stand in while the list is null or empty.
        items(3) {
            TransferItemShimmer()
        }
    }
}
