/*
 * Navigates to the roaming pack gift screen when invoked from a coroutine, but only if gifting to
 * others is allowed and the gift validation state is a success holding RoamingStatus.ACTIVE. It
 * reads the validation result, purchase event, recipient number and payment option from their
 * state holders at call time, so each call uses the latest values. Loading, error or any other
 * status leaves the screen unchanged.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.gen_utils.toPurchaseOptions
import com.evnorex.robi_airtel_super_app.ui.components.BuyingForType
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.CommonState
import com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase.RoamingPackDetailsViewModel

private class RoamingGiftNavigationAction(
    private val isGiftableForOthers: Boolean,
    private val navController: NavHostController,
    private val selectedPack: Offer?,
    private val selfOrOthersType: BuyingForType,
    private val autoRenew: Boolean,
    private val roamingPackDetailsViewModel: RoamingPackDetailsViewModel,
    private val roamingPackGiftViewModel: RoamingPackGiftViewModel,
    private val roamingGiftValidationState: State<CommonState<RoamingStatus>>,
    private val roamingGiftPackEvent: State<RoamingGiftPurchaseEvent?>,
    private val giftTo: MutableState<String>,
) {
    suspend operator fun invoke() {
        // Copying the state value into a local lets the is-check smart-cast it to Success, which a
        // State property read cannot do.
        val validationState = roamingGiftValidationState.value
        if (isGiftableForOthers && validationState is CommonState.Success) {
            if (validationState.data == RoamingStatus.ACTIVE) {
                // The pay type comes from validatedMsisdns keyed by the current recipient text, so
                // a number that was never validated yields a null pay type; a missing purchase
                // event likewise gives a null recharge request.
                navigateToPackGift(
                    navController = navController,
                    pack = selectedPack,
                    selfOrOthersType = selfOrOthersType,
                    isAutoRenewable = autoRenew,
                    rechargeRequest = roamingGiftPackEvent.value?.rechargeRequest,
                    giftTo = giftTo.value,
                    roamingPackDetailsViewModel = roamingPackDetailsViewModel,
                    payType = roamingPackGiftViewModel.validatedMsisdns[giftTo.value.orEmpty()]?.payType?.name,
                    selectedPaymentOption =
                        roamingPackDetailsViewModel.selectedPaymentOption.value?.toPurchaseOptions()
                )
            }
        }
    }
}
