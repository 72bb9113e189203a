/*
 * Pairs a nullable recharge request with a random UUID id, so events with equal requests still
 * compare unequal.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.RechargeInitiateRequest
import java.util.UUID

data class RoamingGiftPurchaseEvent(
    val rechargeRequest: RechargeInitiateRequest?,
    val id: String = UUID.randomUUID().toString()
)
