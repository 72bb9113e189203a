/*
 * Extends a base request, built from an existing one, with the campaigns, a screen name, a set of
 * contexts and the device type.
 */
package com.moengage.inapp.internal.model.network

import com.moengage.core.internal.model.DeviceType
import com.moengage.core.internal.model.network.BaseRequest
import com.moengage.inapp.internal.model.Campaign

class CampaignsRequest(
    baseRequest: BaseRequest,
    val campaigns: List<Campaign>,
    val screenName: String,
    val contexts: Set<String>,
    val deviceType: DeviceType
) : BaseRequest(baseRequest)
