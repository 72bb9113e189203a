/*
 * Gson TypeToken subclass that captures Offer as its type argument so JSON can be deserialized
 * into an Offer.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack

import com.google.gson.reflect.TypeToken
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

class PrevOTTPackSelectionItemFromJson : TypeToken<Offer>() {

}
