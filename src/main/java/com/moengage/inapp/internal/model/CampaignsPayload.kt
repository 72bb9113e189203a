/*
 * Bundles a limit, a campaign list and per-campaign error metadata.
 */
package com.moengage.inapp.internal.model

data class CampaignsPayload(
    val limit: Int,
    val campaigns: List<Campaign>,
    val errorCampaigns: List<CampaignErrorMeta>
)
