/*
 * Loads roaming balance transfer products and performs transfers through RoamingRepository.
 * getProductList publishes the conversion rate and the mapped products into two state flows that
 * start at null, so observers see null until a response arrives. transferBalance reports every
 * outcome as a Result, and any exception becomes a failure.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer

import androidx.lifecycle.ViewModel
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.transfer.TransferSuccessResponse
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepository
import com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer.model.TransferItemUiModel
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import com.evnorex.robi_airtel_super_app.ui.ui_model.toImmutableList
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class TransferViewModel @Inject constructor(
    private val roamingRepository: RoamingRepository,
) : ViewModel() {

    private val conversionRateFlow = MutableStateFlow<Float?>(null)
    val conversionRate: StateFlow<Float?> = conversionRateFlow.asStateFlow()

    private val productListFlow = MutableStateFlow<ImmutableList<TransferItemUiModel>?>(null)
    val productList: StateFlow<ImmutableList<TransferItemUiModel>?> = productListFlow.asStateFlow()

    suspend fun getProductList() {
        // A null response returns early, so both flows keep their previous values.
        val response = roamingRepository.getBalanceTransferProducts() ?: return
        conversionRateFlow.emit(response.conversionRate)
        // Missing entries are skipped; missing text and numbers fall back to empty and zero
        val items = response.items?.filterNotNull()?.map { item ->
            TransferItemUiModel(item.id, item.title ?: "", item.price ?: 0, item.balance ?: 0)
        }?.toImmutableList()
        // If the response has no item list, the emitted value is null, and the grid shows its
        // placeholders again.
        productListFlow.emit(items)
    }

    suspend fun transferBalance(model: TransferItemUiModel): Result<TransferSuccessResponse> {
        return try {
            // Throwing inside the try turns a missing id into Result.failure without calling the
            // repository.
            val id = model.id ?: throw IllegalStateException("no id passed")
            val response = roamingRepository.transferBalance(id) ?: throw IllegalStateException("no result")
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
