package com.evnorex.robi_airtel_super_app.data.api.dto.request

import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.RechargeInitiateRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PurchaseOptions

/**
 * The purchase request for this offer: the pack, its price (packPrice when the payable price differs from the pack's
 * total), the recharge that pays the rest, a gift, and what the balance/loan cover (family pack and pack gift purchases).
 */
fun Offer.toPackageProvisioningRequest(
    isAutoRenew: Boolean,
    rechargeRequest: RechargeInitiateRequest?,
    gift: ProvisioningRequest.Gift? = null,
    balanceAmount: Float? = null,
    loanAmount: Float? = null,
    packPrice: Float? = null,
    purchaseOptions: PurchaseOptions? = null,
) = ProvisioningRequest(
    packageId = id,
    provider = provider,
    title = title,
    autoRenew = isAutoRenew,
    price = packPrice ?: price?.totalPrice,
    totalPrice = price?.totalPrice,
    recharge = rechargeRequest,
    gift = gift,
    purchaseOption = purchaseOptions,
    loanAmount = loanAmount,
    balanceAmount = balanceAmount,
)
