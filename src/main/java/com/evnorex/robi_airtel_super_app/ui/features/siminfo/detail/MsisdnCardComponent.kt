/*
 * Renders a rounded, bordered card that stacks a carrier logo, a main text line and a caption
 * line, built from a SimInfoUiModel and an optional Images value. MsisdnCardComponent draws the
 * card and its spacing. CarrierLogo, MsisdnNumberText and SimDetailText each draw one row with a
 * fixed size, style and color. The caller's modifier reaches only the card, so the inner rows are
 * laid out the same wherever the card is placed.
 */
package com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.google.common.base.detailCaptionStyle
import com.google.common.base.largeBodyStyle
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.uimodel.SimInfoUiModel
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable

@Composable
fun MsisdnCardComponent(
    modifier: Modifier,
    simInfoUiModel: SimInfoUiModel,
    images: Images?
) {
    // fillMaxWidth is always added to the caller's modifier, so the card spans its parent. The
    // fill stays outlineColor(), while the border color comes from pickByTheme choosing between
    // dividerColor() and outlineColor().
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = outlineColor()),
        elevation = CardDefaults.cardElevation(),
        border = BorderStroke(1.dp, pickByTheme(dividerColor(), outlineColor()))
    ) {
        // The 16dp padding sits inside the border, so the logo and both text lines start 16dp in
        // from every card edge.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Carrier Logo
            CarrierLogo(images = images)

            // The 16dp gap after the logo is larger than the 4dp gap below, which keeps the two
            // text lines visually grouped. The main line is given simInfoUiModel.type, and the
            // caption is given simInfoUiModel.info.
            Spacer(modifier = Modifier.height(16.dp))

            // MSISDN Number Text
            MsisdnNumberText(msisdn = simInfoUiModel.type)

            Spacer(modifier = Modifier.height(4.dp))

            // Sim Detail Text
            SimDetailText(simDetail = simInfoUiModel.info)
        }
    }
}

@Composable
fun CarrierLogo(images: Images?) {
    // The logo is bounded to a 40dp square and scaled with ContentScale.Fit, so the whole image
    // shows without cropping.
    ToComposable(
        images = images,
        modifier = Modifier.size(40.dp),
        contentScale = ContentScale.Fit
    )
}

@Composable
fun MsisdnNumberText(msisdn: String) {
    Text(
        text = msisdn,
        style = MaterialTheme.largeBodyStyle(),
        color = hintColor()
    )
}

@Composable
fun SimDetailText(simDetail: String) {
    // No maxLines is set, so a long caption wraps onto as many lines as it needs.
    Text(
        text = simDetail,
        style = MaterialTheme.detailCaptionStyle(),
        color = rowColor()
    )
}
