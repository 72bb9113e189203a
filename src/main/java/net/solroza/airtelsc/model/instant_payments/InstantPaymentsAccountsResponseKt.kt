/*
 * Extension checks on PaymentAccount for wallet type, availability and PIN-less payment.
 */
@file:JvmName("InstantPaymentsAccountsResponseKt")

package net.solroza.airtelsc.model.instant_payments

import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.utils.AppFeature
import net.solroza.airtelsc.utils.QuickPayment

/**
 * Ignores the receiver: true unless unAvailableServices holds the bKash key, also when user info
 * or that list is null.
 */
fun PaymentAccount.isBkashAvailable(): Boolean {
    return ApiManager.getUserInfo()?.unAvailableServices?.find { it == AppFeature.PAYMENT_METHOD_BKASH.featureKey } == null
}

fun PaymentAccount.isNagadAvailable(): Boolean {
    return ApiManager.getUserInfo()?.unAvailableServices?.find { it == AppFeature.PAYMENT_METHOD_NAGAD.featureKey } == null
}

/**
 * Elvis binds tighter than ==, so a null type counts as bKash.
 */
fun PaymentAccount.isBkash(): Boolean {
    return this.type?.lowercase() ?: QuickPayment.BKash.type == QuickPayment.BKash.type
}

fun PaymentAccount.isNagad(): Boolean {
    return this.type?.lowercase() ?: "" == QuickPayment.Nagad.type
}

fun PaymentAccount.isPinLessPayment(): Boolean {
    return this.paymentType == "direct"
}
