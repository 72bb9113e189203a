/*
 * Sends the gift OTP for the recipient in the provisioning request. When a response comes back, it
 * navigates to the OTP route with a request whose gift card carries the customised text. A new
 * instance is built for each tap and invoked as a suspending function.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.packGiftCustomization

import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.evnorex.robi_airtel_super_app.data.api.dto.request.PackGiftSendOtpRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ProvisioningRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackDetailsRoute

class SendOtpAction(
    private val viewModel: PackageGiftViewModel,
    private val provisioningRequest: ProvisioningRequest?,
    private val navController: NavController,
    private val offer: Offer?,
    private val uiState: State<PackageGiftUiState>,
) {
    /**
     * Returns the response unchanged. A null response means no navigation happens and the caller
     * receives null.
     */
    suspend operator fun invoke(): SendOtpResponse? {
        val response = viewModel.packageRepository.sendPackageGiftOtp(
            PackGiftSendOtpRequest(provisioningRequest?.gift?.giftTo)
        )

        if (response != null) {
            val state = uiState.value
            // Blank text becomes null, and the name is dropped when anonymously is set. For
            // example, a name of "  ", or any name with anonymously true, is sent as null. The
            // Card arguments are positional: message, name, title, card type.
            val newProvisioningRequest =
                provisioningRequest?.copy(
                    gift = provisioningRequest.gift?.copy(
                        card = ProvisioningRequest.Gift.Card(
                            state.message?.ifBlank { null },
                            if (state.anonymously) null else state.name?.ifBlank { null },
                            state.title?.ifBlank { null },
                            state.card?.type
                        )
                    )
                )

            navController.navigate(
                PackDetailsRoute.OfferGiftOtpRoute(
                    sendOtpResponse = response,
                    offer = offer,
                    provisioningRequest = newProvisioningRequest
                )
            )
        }

        return response
    }

}
