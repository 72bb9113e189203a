/*
 * Decides the next step of a roaming gift purchase from shared Compose state. It acts only when a
 * gift event is pending, the pack is giftable to others and the msisdnValidator flag is set. Until
 * validation has succeeded, it binds the recipient check to the retry consumer. After success, it
 * navigates to the gift flow with the event's recharge request and the chosen payment option.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.gen_utils.toPurchaseOptions
import com.evnorex.robi_airtel_super_app.ui.components.BuyingForType
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.CommonState
import com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase.RoamingPackDetailsViewModel

suspend fun handleRoamingGiftPurchase(
    isGiftableForOthers: Boolean,
    roamingValidationConsumer: AutoUserActionConsumer<RoamingStatus>,
    navController: NavHostController,
    selectedPack: Offer,
    selfOrOthersType: BuyingForType,
    autoRenew: Boolean,
    roamingPackDetailsViewModel: RoamingPackDetailsViewModel,
    roamingPackGiftViewModel: RoamingPackGiftViewModel,
    roamingGiftPackEvent: State<RoamingGiftPurchaseEvent?>,
    msisdnValidator: MutableState<Pair<Boolean, String>>,
    roamingGiftValidationState: State<CommonState<RoamingStatus>>,
    giftTo: MutableState<String?>
) {
    // Without a pending gift event there is no recharge request to forward, so the function does
    // nothing.
    if (roamingGiftPackEvent.value == null) return
    if (isGiftableForOthers) {
        // Only the first element of the pair is read here; the string in the second element is
        // ignored.
        if (msisdnValidator.value.first) {
            // Recipient not validated yet: hand the validation call to the consumer
            if (roamingGiftValidationState.value !is CommonState.Success) {
                // The validation call is wrapped in a lambda, so it is not made at this point; the
                // consumer holds it instead.
                roamingValidationConsumer.bindAction {
                    fetchRoamingGiftStatus(
                        roamingPackGiftViewModel,
                        giftTo,
                        selectedPack
                    )
                }
            } else {
                // payType is looked up in validatedMsisdns by giftTo. A null recipient uses the
                // fallback key, and a key with no entry leaves payType null.
                navigateToPackGift(
                    navController = navController,
                    selectedPack = selectedPack,
                    selfOrGiftType = selfOrOthersType,
                    autoRenew = autoRenew,
                    rechargeInitiateRequest = roamingGiftPackEvent.value?.rechargeRequest,
                    giftTo = giftTo.value,
                    roamingPackDetailsViewModel = roamingPackDetailsViewModel,
                    payType = roamingPackGiftViewModel.validatedMsisdns[giftTo.value
                        ?: ""]?.payType?.name,
                    purchaseOptions = roamingPackDetailsViewModel.selectedPaymentOption.value?.toPurchaseOptions()

                )
            }
        }
    }
}
