/*
 * Turns a flow of profiles into a flow of their pay types, with one emission for each upstream
 * profile and null for a null profile. It does by hand what a map operator would do, wrapping the
 * downstream collector.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab

import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AmountRechargeViewModelSpecialMap1(public val upstream: Flow<ProfileResponse?>) : Flow<PayType?> {
   public override suspend fun collect(collector: FlowCollector<PayType?>) {
      this.upstream.collect(object : FlowCollector<ProfileResponse?> {
         override suspend fun emit(value: ProfileResponse?) {
            collector.emit(value?.paytype);
         }
      });
   }
}
