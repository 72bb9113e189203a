/*
 * Subclasses Gson's TypeToken so that NewSimOfferRewardsResponse can be passed around as a Type
 * for parsing.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer

import com.google.gson.reflect.TypeToken
import com.evnorex.robi_airtel_super_app.data.api.dto.response.new_sim_offer.NewSimOfferRewardsResponse

class AllClaimedPreviewRewardsTypeToken : TypeToken<NewSimOfferRewardsResponse>()
