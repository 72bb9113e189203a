/*
 * Records a DT_CAMPAIGN_SCHEDULED analytics event for a trigger campaign. It stores campaign.a
 * under the campaign_id key and routes the event to the appId of the given instance.
 */
package com.moengage.rtt.internal

import android.content.Context
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.internal.model.SdkInstance
import com.moengage.rtt.internal.model.TriggerCampaign

internal fun trackCampaignScheduled(context: Context,
                                    sdkInstance: SdkInstance,
                                    campaign: TriggerCampaign
) {
  val properties = Properties().apply {
    a(campaign.a, "campaign_id")
    d = false
  }
  MoEAnalyticsHelper.e(
    context,
    "DT_CAMPAIGN_SCHEDULED",
    properties,
    sdkInstance.a.appId
  )
}
