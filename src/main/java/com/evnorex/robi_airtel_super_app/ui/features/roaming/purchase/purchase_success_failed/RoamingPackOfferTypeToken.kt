/*
 * Gives Gson the Offer type used to parse the roaming pack argument.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase.purchase_success_failed

import com.google.gson.reflect.TypeToken
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

class RoamingPackOfferTypeToken: TypeToken<Offer>()
