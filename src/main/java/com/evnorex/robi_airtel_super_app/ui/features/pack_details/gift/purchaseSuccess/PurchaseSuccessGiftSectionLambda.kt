/*
 * Parses a fixed JSON gift banner with Gson and shows it through renderGiftSection inside a
 * purchase success response. The banner is the only supplied value, and the four leading
 * constructor arguments are null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.purchaseSuccess

import androidx.compose.runtime.Composable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnorex.robi_airtel_super_app.data.api.dto.response.buy_pack_for_others.PackGiftBannerResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackagePurchaseSuccessResponse
import com.evnorex.robi_airtel_super_app.gen_utils.logException

private const val defaultGiftSuccess =
    "{\"title\":\"Test Title\",\"message\":\"Test Message\",\"name\":\"Name app\",\"images\":{\"large\":\"\",\"small\":\"\"},\"trxtColor\":\"000000\",\"type\":\"default\",\"packTitle\":\"14 GB watch pack\",\"packValidity\":{\"validity\":7,\"validity_unit\":\"Days\",\"validity_details\":\"Package valid for 7 Days\"}}"

val PurchaseSuccessGiftSectionLambda: @Composable () -> Unit = {
    val giftResponse = try {
        val dataJson = defaultGiftSuccess
        // The anonymous TypeToken subclass captures PackGiftBannerResponse as the target type for
        // fromJson.
        Gson().fromJson<PackGiftBannerResponse>(dataJson, object : TypeToken<PackGiftBannerResponse>() {}.type)
    } catch (e: Exception) {
        // Any parse failure is logged rather than rethrown, so composition continues. The null
        // gift then makes renderGiftSection draw nothing.
        e.logException()
        null
    }
    renderGiftSection(
        response = PackagePurchaseSuccessResponse(null, null, null, null, giftResponse, "")
    )
}
