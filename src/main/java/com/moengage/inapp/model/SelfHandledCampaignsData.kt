package com.moengage.inapp.model

import com.moengage.core.model.AccountMeta

/**
 * Data model to represent self-handled campaigns data.
 */
data class SelfHandledCampaignsData(
  val accountMeta: AccountMeta,
  val campaigns: List<SelfHandledCampaign>,
)
