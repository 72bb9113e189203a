package com.evnorex.robi_airtel_super_app.domain.autopay

/**
 * Domain use case for subscribing to AutoPay
 */
class AutoPaySubscribeUseCase
