/*
 * Draws a small round country flag. A 24 dp square box carries a 1.3 dp white_70 ring, and inside
 * it the given images are loaded through ToComposable and cut to a circle. The private preview
 * builds an Offer from JSON with Gson and passes its images to the flag.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.offer.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.transform.CircleCropTransformation
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable

@Composable
fun RoamingOfferFlags(modifier: Modifier = Modifier, images: Images) {
    // The 24 dp corner radius equals the box side, so the border is drawn as a full circle rather
    // than a rounded square.
    Box(
        modifier = Modifier
            .width(24.dp)
            .height(24.dp)
            .border(1.3.dp, colorResource(R.color.white_70), RoundedCornerShape(24.dp))
    ) {
        // The padding equals the border width, so the image sits inside the ring instead of under
        // it. The layout clip and Coil's CircleCropTransformation both make the image round: one
        // clips the drawn area, the other crops the loaded bitmap.
        ToComposable(
            images = images,
            modifier = Modifier
                .padding(1.3.dp)
                .fillMaxSize()
                .clip(RoundedCornerShape(24.dp)),
            transformation = CircleCropTransformation()
        )
    }
}

/**
 * This is a preview for the design tool only; being private, it is reachable only from this file.
 */
@Preview(showBackground = true)
@Composable
private fun RoamingOfferItemPev() {
    val offer = Gson().fromJson<Offer>("", object : TypeToken<Offer>() {}.type)
    RoamingOfferFlags(
        images = offer.images!!
    )
}
