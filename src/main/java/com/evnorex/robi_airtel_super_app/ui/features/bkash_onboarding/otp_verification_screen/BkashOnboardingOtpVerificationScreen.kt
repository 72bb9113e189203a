/*
 * Shows the OTP entry screen for bKash onboarding and, once the OTP is verified, chains into a
 * Zoloz eKYC session. Submitting an OTP binds verifyOtp to one action consumer. A LaunchedEffect
 * keyed on that result passes the returned session key to initEkyc on a second consumer. A second
 * effect, keyed on the init response, configures the SDK and starts eKYC. Both consumers clear the
 * shared ekycLoading flag when they go idle.
 */
package com.evnorex.robi_airtel_super_app.ui.features.bkash_onboarding.otp_verification_screen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.ap.zoloz.hummer.api.BaseFacade
import com.ap.zoloz.hummer.api.EkycFacade
import com.ap.zoloz.hummer.api.EkycRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.bkash_onboarding.BkashVerifyOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.bkash_onboarding.EkycInitRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.bkash_onboarding.EkycInitResponse
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.otp.ReusableOtpScreen
import com.evnorex.robi_airtel_super_app.ui.components.otp.ReusableTooManyAttemptsScreen
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.features.bkash_onboarding.landing.BkashOnboardingViewModel
import com.zoloz.builder.buildconfig.ZolozBuildConfig
import com.zoloz.builder.buildconfig.ZolozConfig
import com.evnorex.robi_airtel_super_app.ui.navigation.getNavController
import com.evnorex.robi_airtel_super_app.ui.ui_utils.getActivity
import com.evnorex.robi_airtel_super_app.gen_utils.getDeviceId
import net.solroza.airtelsc.R

// ─── Composable ─────────────────────────────────────────────────────────

@Composable
fun BkashOnboardingOtpVerificationScreen(
    modifier: Modifier,
    sendOtpResponse: SendOtpResponse,
    publicKey: String?
) {
    val activity = getActivity()
    val navController = getNavController()
    val viewModel: BkashOnboardingViewModel = hiltViewModel()
    val profileState by viewModel.profileFlow.collectAsStateWithLifecycle()
    // Controls the progress overlay of CenterProgressContainer; both action consumers reset it
    // through onIdleProgress.
    var ekycLoading by remember { mutableStateOf(false) }

    // eKYC init via autoUserActionConsumer
    val ekycInitAction = autoUserActionConsumer<EkycInitResponse>(
        scope = viewModel.viewModelScope,
        onIdleProgress = { ekycLoading = false }
    )

    // OTP verification via autoUserActionConsumer
    val otpVerifyAction = autoUserActionConsumer<BkashVerifyOtpResponse>(
        scope = viewModel.viewModelScope,
        onIdleProgress = { ekycLoading = false }
    )

    // Once the OTP is verified, start the eKYC session with the returned session key
    LaunchedEffect(otpVerifyAction.state.value) {
        // A null state or a response without a sessionKey does nothing, so init is requested only
        // after a verification result carries a session key; the effect reruns each time the state
        // value changes.
        otpVerifyAction.state.value?.sessionKey?.let { sessionKey ->
            if (activity != null) {
                ekycInitAction.bindAction {
                    // Device meta info collected by the SDK from the activity travels with the
                    // session key in the init request.
                    val metaInfo = BaseFacade.getMetaInfo(activity)
                    viewModel.ekycRepository.initEkyc(
                        EkycInitRequest(sessionKey = sessionKey, metaInfo = metaInfo)
                    )
                }
            }
        }
    }

    LaunchedEffect(ekycInitAction.state.value) {
        // Nothing starts until init has produced a response, and without an activity there is no
        // context to hand the SDK, so both cases exit early.
        val ekycResponse = ekycInitAction.state.value ?: return@LaunchedEffect
        if (activity == null) return@LaunchedEffect

        // The SDK's result argument is ignored; the screen pops only while a verification result
        // is still held.
        val completeCallback: (Any?) -> Unit = {
            otpVerifyAction.state.value?.let { navController.popBackStack() }
        }

        // The SDK gets a device id built from app info and network monitor plus a gateway log
        // endpoint, and is initialised on the application before startEkyc runs.
        val zolozConfig = ZolozBuildConfig()
            .setDeviceId(getDeviceId(
                activity.applicationContext, viewModel.appInfo, viewModel.networkMonitor
            ))
            .setGWLogUrl("https://api.zhub.ims.bka.sh")
            .build()
        ZolozConfig.init(activity.application, zolozConfig)

        val config = EkycFacade.getInstance()
        val request = EkycRequest()
        val bizConfig = HashMap<String, Any>()
        // The activity is passed as hummerContext for the SDK's own UI; public_key is added only
        // when the caller supplied one.
        bizConfig["hummerContext"] = activity
        bizConfig["hummerLocale"] = "en-EN"
        if (publicKey != null) {
            bizConfig["public_key"] = publicKey
        }
        request.bizConfig = bizConfig
        request.eKYCId = ekycResponse.ekycId
        request.clientCfg = ekycResponse.clientCfg
        // clientCfg is a JSON string that is set on the request as is and also parsed into a map
        // whose entries are merged into eKYCConfig.
        request.eKYCConfig.putAll(
            JSON.parseObject(
                ekycResponse.clientCfg,
                HashMap::class.java
            ) as Map<String, String>
        )

        // The SDK's completion result is forwarded to completeCallback.
        config.startEkyc(request) { completeCallback(it) }
    }

    CenterProgressContainer(modifier = modifier, isProgressShowing = ekycLoading) {
        // The content lambda's argument is handed to the OTP screen as its too-many-attempts
        // handler.
        ReusableTooManyAttemptsScreen(
            modifier = Modifier.fillMaxSize(),
            title = stringResource(R.string.bkash_registration)
        ) {
            // The phone number is empty until the profile loads. sendOtp returns the response
            // already obtained rather than sending again, while resend calls the repository.
            // Submit uses only the OTP value, and its result feeds the first effect.
            ReusableOtpScreen(
                modifier = Modifier.fillMaxSize(),
                phoneNumber = profileState?.msisdn ?: "",
                title = stringResource(R.string.bkash_registration),
                showBackButton = false,
                sendOtp = { sendOtpResponse },
                onBack = { activity?.finish() },
                onTooManyAttempts = it,
                resendOtp = { viewModel.ekycRepository.sendOtp() },
                onSubmit = { _, otp, _ ->
                    otpVerifyAction.bindAction { viewModel.verifyOtp(otp) }
                },
                submitButtonText = stringResource(R.string.submit)
            )
        }
    }
}
