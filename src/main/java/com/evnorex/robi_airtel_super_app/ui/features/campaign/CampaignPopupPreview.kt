/*
 * Renders the offer popup for preview from a sample JSON popup response. Gson parses the JSON into
 * HomePopUpResponse, and OfferPopupContent receives the result with no-op handlers for both
 * buttons.
 */
package com.evnorex.robi_airtel_super_app.ui.features.campaign

import androidx.compose.runtime.Composable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnorex.robi_airtel_super_app.data.api.dto.response.homescreenpopup.HomePopUpResponse
import com.evnorex.robi_airtel_super_app.gen_utils.logException

@Composable
fun CampaignPopupPreviewContent() {
    // Any exception while parsing is logged and turns data into null.
    val data = try {
        // The anonymous TypeToken subclass supplies the target type to fromJson.
        Gson().fromJson<HomePopUpResponse?>("""
             {
         "type": "campaign", // forceUpdate, versionUpdate, offer, notice, birthDay, campaign
         "campaign_id": 1,
         "banner": {
             "large": "https://cdn.example/images/banners/plans-and-offers/internet.png",
             "small": "https://cdn.example/images/banners/plans-and-offers/internet.png"
         },
         "title": "Get 1GB free for 1 day!",
         "description": "Here's something to make your Cox's trip amazing",
         "button": [
             {
                 "label": "Maybe Later",
                 "type": "secondary",
                 "link": null
             },
             {
                 "label": "Claim Now",
                 "type": "primary",
                 "link": null // if type is campaign after clicking the primary button, it will call campain claim api(url)
             }
         ]
     }
         """,
            object : TypeToken<HomePopUpResponse>() {}.type
        )
    }catch (ex: Exception){
        logException(ex)
        null
    }
    // data!! throws if parsing failed, so the content renders only from a successfully parsed
    // response.
    OfferPopupContent(
        data = data!!,
        mayBeLater = {},
        onClaimNow = {}
    )
}
