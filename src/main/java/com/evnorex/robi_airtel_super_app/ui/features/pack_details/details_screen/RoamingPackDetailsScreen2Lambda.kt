/*
 * A suspending function object that ignores its RechargeInitiateRequest argument and always
 * returns null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.RechargeInitiateRequest

internal class RoamingPackDetailsScreen2Lambda : suspend (RechargeInitiateRequest) -> Any? {
    override suspend operator fun invoke(
        request: RechargeInitiateRequest,
    ): Any? {
        return null
    }
}
