/*
 * Gson type token subclass that records Offer as its captured generic type.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.advancePack

import com.google.gson.reflect.TypeToken
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

class PreviewAdvancedOffer2OfferTypeToken : TypeToken<Offer>()
