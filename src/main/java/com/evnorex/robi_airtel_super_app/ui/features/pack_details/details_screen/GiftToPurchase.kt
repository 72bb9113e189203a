/*
 * Validates the gift recipient's number through the view model's repository, then navigates to the
 * gift route with a provisioning request built from the selected pack. That request also carries
 * the view model's invoice amounts, price comparison, loan details and payment options. The
 * validation response supplies the gift pay type and is also returned to the caller. Auto-renew is
 * set only when buying for self with auto-renew switched on. With no selected pack, the route
 * carries a null request.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.data.api.dto.request.ProvisioningRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ValidateMsisdnRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.RechargeInitiateRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.toPackageProvisioningRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ValidateMsisdnResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.gen_utils.toEligibleOperatorUiModel
import com.evnorex.robi_airtel_super_app.gen_utils.toFormattedInt
import com.evnorex.robi_airtel_super_app.ui.components.BuyingForType
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackDetailsRoute

internal suspend fun giftToPurchase(
    viewModel: PackDetailsViewModel,
    navController: NavHostController,
    request: RechargeInitiateRequest?,
    giftTo: MutableState<String?>,
    selectedPack: State<Offer?>,
    selfOrOthersType: MutableState<BuyingForType>,
    autoRenew: MutableState<Boolean>,
): ValidateMsisdnResponse? {

    // This call completes before navigation because its result supplies the gift's payType.
    val response = viewModel.repository.validateMsisdn(ValidateMsisdnRequest(giftTo.value))
    // The gift block is attached only for a non-blank recipient, and the recharge request is
    // passed with gender cleared. The let then overrides loan amount, recharge actual amount, loan
    // balance and purchase options from the view model. For example, if price and pack totals are
    // both 100, loanBalance is 0F.
    navController.navigate(
        PackDetailsRoute.PackGiftRoute(
            packageRequest = selectedPack.value?.toPackageProvisioningRequest(
                isAutoRenew = selfOrOthersType.value == BuyingForType.SELF && autoRenew.value,
                rechargeRequest = request?.copy(gender = null),
                gift = if (giftTo.value.isNullOrBlank()
                        .not()
                ) ProvisioningRequest.Gift(
                    to = giftTo.value,
                    payType = response?.payType?.name,
                ) else null
            )?.let { packageRequest ->
                packageRequest.copy(
                    requiredLoanAmount = viewModel.invoiceData.value.requiredLoanAmount,
                    recharge = packageRequest.recharge?.copy(
                        actualAmount = viewModel.invoiceData.value.requiredRechargeAmount?.toFormattedInt()
                    ),
                    // Loan balance is zero when the payable price equals the pack price
                    loanBalance = if (
                        viewModel.price.value?.totalPrice == viewModel.selectedPack.value?.price?.totalPrice
                    ) 0F else viewModel.loanDetails.value?.outstandingLoan?.value,
                    purchaseOptions = viewModel.paymentOption.value?.toEligibleOperatorUiModel(),
                )
            },
            pack = selectedPack.value
        )
    )

    // This is returned whether or not validation succeeded, and navigation has already happened by
    // this point.
    return response
}
