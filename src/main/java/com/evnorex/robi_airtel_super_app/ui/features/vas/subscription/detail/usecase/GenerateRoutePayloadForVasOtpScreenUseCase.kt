package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.usecase

/**
 * Holds only a GetNetworkProviderUseCase dependency and declares no members of its own.
 */
class GenerateRoutePayloadForVasOtpScreenUseCase(
    private val getNetworkProviderUseCase: GetNetworkProviderUseCase,
)
