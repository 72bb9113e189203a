/*
 * Supplies, only when invoked, a processEvent message that embeds the campaign's string form.
 */
package com.moengage.rtt.internal

import com.moengage.rtt.internal.model.TriggerCampaign

internal class ProcessEventCampaignLog(private val campaign: TriggerCampaign) : Function0<String> {
  override fun invoke(): String {
    return "RTT_3.4.0_EventProcessor processEvent() : Eligible campaign ${campaign}"
  }
}
