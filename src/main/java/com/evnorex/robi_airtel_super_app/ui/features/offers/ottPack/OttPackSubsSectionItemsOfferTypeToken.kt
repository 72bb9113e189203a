/*
 * Gson type token for Offer; subclassing keeps the type argument readable at runtime.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack

import com.google.gson.reflect.TypeToken
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

class OttPackSubsSectionItemsOfferTypeToken : TypeToken<Offer>() {}
