/*
 * Loads billing info on the IO dispatcher with the saved filter on, then keeps only the payment
 * methods that offer a saved option.
 */
package com.evnorex.robi_airtel_super_app.domain.autopay

import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.RechargeInfoResponse
import com.evnorex.robi_airtel_super_app.data.repository.BillingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Domain use case for getting the list of saved cards of pay
 */
class PayPaymentMethodsUseCase(
	private val billingRepository: BillingRepository,
) {
	suspend fun fetchAllSavablePaymentData(type: String? = null): RechargeInfoResponse? =
		withContext(Dispatchers.IO) {
			return@withContext billingRepository.getBillingForNumber(type, savedFilter = true)?.let {
				// A null hasSavedOption counts as false, and null entries also fail this check, so
				// filterNotNull only narrows the type. A null methods list stays null, and a null
				// response gives null.
				val filteredMethods = it.methods?.filter { it?.hasSavedOption == true }

				it.copy(
					methods = filteredMethods?.filterNotNull(),
				)
			}
		}
}
