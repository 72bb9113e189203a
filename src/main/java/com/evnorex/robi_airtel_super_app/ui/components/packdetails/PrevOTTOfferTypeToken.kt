package com.evnorex.robi_airtel_super_app.ui.components.packdetails

import com.google.gson.reflect.TypeToken
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

/**
 * Type token for the [Offer] of the OTT pack selection preview.
 */
class PrevOTTOfferTypeToken : TypeToken<Offer>()
