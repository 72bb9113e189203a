/*
 * A location campaign card drawn on a themed gradient with rounded corners. Each part is drawn
 * only when its data allows it: a banner when there is one, a subtitle when it is not blank. The
 * title and the button row always appear. ButtonsRow receives both callbacks, the title and the
 * whole data object. lazyCampaignSeed builds its preview sample only on first access, by copying
 * placeholderLazy's value with an empty Images banner.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.cso

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.component.ButtonsRow
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.model.ProductCardUiData
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import unnamed.themedGradient

/**
 * A location campaign card: its banner (when there is one), title, subtitle and buttons. The
 * secondary button runs [onClick] (dismiss); the primary one claims the campaign ([onAction]).
 */
@Composable
fun CampaignCard(
    data: ProductCardUiData,
    modifier: Modifier,
    onClick: () -> Unit,
    onAction: () -> Unit,
) {
    // background comes before padding, so the gradient also fills the 16dp and 20dp padding area.
    Column(
        modifier = modifier
            .background(brush = themedGradient(), shape = RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null banner draws nothing. Otherwise the image fills the width at 120dp high, cropped,
        // with 12dp rounded corners.
        data.banner?.let { banner ->
            ToComposable(
                images = banner,
                modifier = Modifier.fillMaxWidth().height(120.dp).clip(RoundedCornerShape(12.dp)),
                contentScale = ContentScale.Crop,
            )
        }
        // The title is always shown, centred.
        Text(
            text = data.title,
            color = hintColor(),
            style = MaterialTheme.typography.textSmMedium,
            textAlign = TextAlign.Center,
        )
        // The subtitle is skipped when it is null, empty or only whitespace. Inside the block,
        // subTitle is already known to be not null.
        if (!data.subTitle.isNullOrBlank()) {
            Text(
                text = data.subTitle,
                color = rowColor(),
                style = MaterialTheme.typography.textSm,
                textAlign = TextAlign.Center,
            )
        }
        // Together with the column's 8dp spacing on each side, this gives a 28dp gap above the
        // buttons (8 + 12 + 8).
        Spacer(modifier = Modifier.height(12.dp))
        // onClick becomes the cancel handler and onAction becomes the claim handler. The full data
        // is passed as offer along with its title.
        ButtonsRow(
            title = data.title,
            buttons = data.buttons,
            onCancelBtnClick = onClick,
            claimOffer = onAction,
            modifier = Modifier,
            offer = data
        )
    }
}

/** The sample campaign card for previews: the placeholder offer with an (empty) banner. */
@JvmField
val lazyCampaignSeed = lazy { placeholderLazy.value.copy(banner = Images()) }
