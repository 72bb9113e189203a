/*
 * Subclasses Gson's TypeToken so the Offer type is kept for Gson at runtime.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.purchase_success_failed

import com.google.gson.reflect.TypeToken
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

class OfferTypeToken : TypeToken<Offer>()
