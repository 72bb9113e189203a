/*
 * Turns the breakdown map held by the debuggable state flow into a flow of total amounts. It
 * recomputes the sum on each emission of mainStateFlow and ignores the map keys.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab

import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.Breakdown
import com.evnorex.robi_airtel_super_app.ui.debugOnly.DebuggableMutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AmountRechargeViewModelSpecialMap2(public val upstream: DebuggableMutableStateFlow<out Map<*, Breakdown>>) : Flow<Int> {
   public override suspend fun collect(collector: FlowCollector<Int>) {
      this.upstream.mainStateFlow.collect(object : FlowCollector<Map<*, Breakdown>> {
         override suspend fun emit(value: Map<*, Breakdown>) {
            // Sum of all breakdown amounts, missing amounts count as zero
            var total = 0

            for (entry in value.entries) {
               total += entry.value.amount ?: 0
            }

            // For example, amounts 100, null and 50 emit 150, and an empty map emits 0.
            collector.emit(total);
         }
      });
   }
}
