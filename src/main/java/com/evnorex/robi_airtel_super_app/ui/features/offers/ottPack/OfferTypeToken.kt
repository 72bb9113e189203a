/*
 * Subclassing Gson's TypeToken captures Offer as a runtime type for deserialization.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack

import com.google.gson.reflect.TypeToken
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

class OfferTypeToken : TypeToken<Offer>()
