/*
 * Turns the payment choice held in AutoPaymentViewModel into an autopay create or update request,
 * then routes the user by the response type. invoke builds the payment method and request body and
 * calls the repository. It clears the parent list cache and then launches navigation on the given
 * scope, returning the response without waiting for that navigation. A direct purchase opens the
 * completion route. A non-direct one opens the recharge-initiate screen with success and failure
 * routes that both point to completion and carry the invoice id.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayPaymentSelection

import android.content.Context
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.request.autopay.AutoPaySaveAndSubscribeRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.autopay.PaymentMethod
import com.evnorex.robi_airtel_super_app.data.api.dto.response.PurchaseResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.DropdownItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.Settlement
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.components.AutoPayItemCardUIModel
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing.AutoRechargeListViewModel
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateKeepingDestination
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class AutoPaySubmitAction(
    private val viewModel: AutoPaymentViewModel,
    private val msisdn: String,
    private val amount: String,
    private val settlement: Settlement,
    private val isModify: Boolean,
    private val autoPayItem: AutoPayItem?,
    private val dropdownItem: DropdownItem,
    private val parentViewModel: AutoRechargeListViewModel,
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val context: Context
) {
    /**
     * This suspends until the repository call returns. A null response is returned as is and leads
     * to no navigation.
     */
    suspend operator fun invoke(): PurchaseResponse? {
        val id = autoPayItem?.id
        // The chosen method's code wins over the saved account's method, with "" if neither is
        // set. A saved account id of "42" becomes 42, and a non-numeric one becomes null.
        val paymentMethod = PaymentMethod(
            code = viewModel.selectedMethod.value?.code
                ?: viewModel.selectedPaymentId.value?.method.orEmpty(),
            savedAccountId = viewModel.selectedPaymentId.value?.id?.toIntOrNull(),
            // The view model's save rule, the one the screen shows: a new method that can be saved,
            // with the switch on
            savePaymentMethod = viewModel.saveSelectionFlow.first()
        )

        // An amount of "50" sends 50, while "" or "50.5" sends 0. The request-side Settlement is
        // written out in full because the imported Settlement is the response type.
        val body = AutoPaySaveAndSubscribeRequest(
            rechargeMsisdn = msisdn,
            rechargeAmount = amount.toIntOrNull() ?: 0,
            paymentMethod = paymentMethod,
            settlement = com.evnorex.robi_airtel_super_app.data.api.dto.request.autopay.Settlement(
                schedulerKey = settlement.schedulerKey,
                monthlyDay = dropdownItem.key
            )
        )

        val autoPayRepo = viewModel.autoPayRepository

        // When isModify is true, the update call reuses the id of the existing item, which is null
        // if no item was passed.
        val response = if (isModify) {
            autoPayRepo.updateAutoPay(id, body)
        } else {
            autoPayRepo.saveAndSubscribeAutoPay(body)
        }

        // The cache is cleared for every returned response, null included, but not if the call
        // throws.
        parentViewModel.cleanListCache()

        // Launched separately so the caller gets the response back straight away.
        scope.launch {
            // Despite its name, frequency holds the formatted amount message and becomes the
            // card's rechargeAmount.
            val frequency =
                context.getString(R.string.auto_pay_success_message, amount)
            // A null settlement or dropdown label becomes "".
            val dayOfMonth = settlement.displayString.orEmpty()
            val day = dropdownItem.displayString.orEmpty()

            // Image fallback order: the saved account's images, then the chosen method's images.
            val paymentImage = viewModel.selectedPaymentId.value?.images
                ?: viewModel.selectedMethod.value?.images


            // Both success paths share this card model.
            val model = AutoPayItemCardUIModel(
                rechargeMsisdn = msisdn,
                rechargeAmount = frequency,
                settlementDisplayString = dayOfMonth,
                settlementDropdownDisplayString = day,
                paymentMethodIcon = paymentImage,
                paymentMethodAccountNumber = viewModel.selectedPaymentId.value?.accountNumber
            )

            when (response) {
                is PurchaseResponse.DirectPurchaseResponse -> {

                    navController.navigateKeepingDestination(
                        AutoPayRoute.AutoPayCompleteRoute(model)
                    )
                }

                is PurchaseResponse.NonDirectRechargeResponse -> {
                    // If the response carries no initiate data, nothing is navigated.
                    response.rechargeInitiateResponse?.let { rechargeData ->
                        val successRoute = AutoPayRoute.AutoPayCompleteRoute(
                            autoPayUIModel = model,
                            invoiceId = rechargeData.invoiceId.orEmpty()
                        ).toStringRoute()
                        // It matches the success route except for isSuccess = false. A missing
                        // invoice id becomes "" in both routes.
                        val failureRoute = AutoPayRoute.AutoPayCompleteRoute(
                            autoPayUIModel = model,
                            invoiceId = rechargeData.invoiceId.orEmpty(),
                            isSuccess = false
                        ).toStringRoute()
                        // The title uses the chosen method's name and is empty when only a saved
                        // account was selected.
                        val title = context.getString(
                            R.string.payment, viewModel.selectedMethod.value?.name.orEmpty()
                        )
                        navController.navigate(
                            RechargeRoute.RechargeInitiateRoute(
                                rechargeInitiateResponse = rechargeData,
                                successRoute = successRoute,
                                failedRoute = failureRoute,
                                title = title
                            )
                        )
                    }
                }

                // A null response leaves the user on this screen.
                null -> {}
            }

        }

        return response
    }
}
