/*
 * Shows the OTP step for gifting an offer or a recharge, using the shared ReusableOtpScreen inside
 * a loading container. A submit handler is chosen by whether the provisioning request carries a
 * recharge. That handler shares the error and loading holders that the screen reads, so whatever
 * it writes appears as the OTP error or the progress state. The phone number comes from the
 * profile view model, and the OTP send result is the one passed in.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.otp

import android.widget.Toast
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ProvisioningRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.otp.ReusableOtpScreen
import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileViewModel
import kotlinx.coroutines.flow.map

@Composable
fun PackGiftOtp(
    modifier: Modifier,
    sendOtpResponse: SendOtpResponse,
    offer: Offer?,
    provisioningRequest: ProvisioningRequest
) {
    // Both holders are remembered across recompositions and passed to whichever handler is chosen.
    // This is the only path by which submit results reach the UI, so recreating them here would
    // break that link.
    val oErrorMessage = remember { mutableStateOf<String?>(null) }
    val isLoading = remember { mutableStateOf(false) }

    // A pack gift and a recharge gift confirm the OTP through different handlers
    val onSubmit = if( provisioningRequest.recharge == null){
        offerGiftOtpPageLogicHandler(
            offer = offer,
            errorState = oErrorMessage,
            isLoading = isLoading
        )
    }else {
        offerGiftOtpPageRechargeLogicHandler(
            offer = offer,
            errorState = oErrorMessage,
            isLoading = isLoading
        )
    }


    val profileViewModel = hiltViewModel<ProfileViewModel>()
    // Keeps only the msisdn from the profile. It stays null until the profile emits, so the screen
    // first shows an empty phone number.
    val msisdnState by profileViewModel.profileFlow
        .map { it?.msisdn }
        .collectAsStateWithLifecycle(initialValue = null)

    Scaffold(
        modifier = modifier,
        topBar = {

        },
        contentWindowInsets = ScaffoldDefaults.contentWindowInsets.exclude(WindowInsets.systemBars)
    ) { pad ->

        val context = LocalContext.current

        // The isLoading value, set by the submit handler, drives this container's loading state
        // around the OTP content.
        CenterProgressContainer(
            isLoading = isLoading.value,
        ) { _ ->
            ReusableOtpScreen(
                modifier = Modifier.padding(pad).fillMaxSize(),
                phoneNumber = msisdnState?:"",
                title = stringResource(R.string.label_otp),
                false,
                false,
                sendOtp = {
                    sendOtpResponse
                },
                otpError = oErrorMessage,
                onSubmit = GiftOtpSubmitHandler(onSubmit, provisioningRequest)
            )

        }
    }
}
