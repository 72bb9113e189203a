package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.usecase

/**
 * Holds only a GetNetworkProviderUseCase dependency (read by the subscription request) and declares
 * no members of its own.
 */
class GenerateRoutePayloadForVasOtpScreenUseCase(
    val networkProviderUseCase: GetNetworkProviderUseCase,
)
