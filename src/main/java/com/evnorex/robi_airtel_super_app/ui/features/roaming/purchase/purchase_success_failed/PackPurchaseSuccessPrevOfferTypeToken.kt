/*
 * Captures the Offer type so Gson can parse JSON back into an Offer.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase.purchase_success_failed

import com.google.gson.reflect.TypeToken
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

class PackPurchaseSuccessPrevOfferTypeToken: TypeToken<Offer>()
