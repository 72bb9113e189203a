package com.evnorex.robi_airtel_super_app.domain.pack_purchase

/**
 * Alias only: any CallbackUseCase with these two type arguments fits.
 */
typealias GetPaymentOptionsUseCase = CallbackUseCase<GetPaymentOptionsUseConAction, GetPaymentOptionsUseCaseParam>
