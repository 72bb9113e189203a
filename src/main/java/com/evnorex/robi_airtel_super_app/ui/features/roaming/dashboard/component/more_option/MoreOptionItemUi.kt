/*
 * Renders one roaming more-option entry as a tappable card. MoreOptionItemUi builds a row from
 * MoreOptionImage, MoreOptionItem and MoreOptionIcon, and the first two read the same
 * RoamingMoreOption. The click callback receives that same option object. Nothing here holds
 * state: what is shown comes from the option passed in on each composition.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.dashboard.component.more_option


import com.evnorex.robi_airtel_super_app.ui.components.captionTextStyle
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.more_option.RoamingMoreOption
import com.evnorex.robi_airtel_super_app.ui.theme.textXs
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

/**
 * A null title or summary is shown as an empty string, so both Text lines are still composed. Each
 * line is capped at one line with an ellipsis, so long text is cut short instead of wrapping.
 */
@Composable
fun MoreOptionItem(
    modifier: Modifier,
    option: RoamingMoreOption
) {
    // The 2dp spacedBy leaves a fixed gap between the title and the summary. Alignment.Start keeps
    // both lines flush left inside the weighted slot.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = option.title ?: "",
            color = hintColor(),
            style = MaterialTheme.captionTextStyle(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Text(
            text = option.summary ?: "",
            color = rowColor(),
            style = MaterialTheme.typography.textXs,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Card for a roaming more-option item; clicking the row reports the option to [onClick].
 */
@Composable
fun MoreOptionItemUi(
    moreOption: RoamingMoreOption,
    onClick: (RoamingMoreOption) -> Unit
) {
    Card(
        modifier = Modifier.fillMaxHeight(),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = outlineColor()
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp
        )
    ) {
        // The modifier order puts padding before debouncedClickable, so the click area is the
        // content inside the 16dp padding and not the card's outer margin.
        Row(
            modifier = Modifier
                .padding(16.dp)
                .debouncedClickable(
                    onClick = {
                        onClick(moreOption)
                    }
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            MoreOptionImage(moreOption)
            Spacer(modifier = Modifier.width(10.dp))
            // weight(1f) gives the text column whatever width the image, the 10dp spacer and the
            // arrow leave. Because the text is ellipsized, a long title cannot push the arrow off
            // the card.
            MoreOptionItem(
                modifier = Modifier.weight(1f),
                option = moreOption
            )
            MoreOptionIcon()
        }
    }
}

/**
 * A 24dp forward arrow tinted with the slateGray colour resource. Its contentDescription is null,
 * so accessibility services treat it as decorative.
 */
@Composable
fun MoreOptionIcon() {
    Image(
        modifier = Modifier
            .size(24.dp),
        painter = painterResource(id = R.drawable.ic_forward_arrow),
        contentDescription = null,
        colorFilter = ColorFilter.tint(colorResource(id = R.color.slateGray))
    )
}

/**
 * Passes the option's images to ToComposable in a 24dp box fitted with ContentScale.Fit. The 2dp
 * top padding moves the image down from the row's top edge, because the row aligns its children to
 * the top.
 */
@Composable
fun MoreOptionImage(option: RoamingMoreOption) {
    ToComposable(
        images = option.images,
        modifier = Modifier
            .padding(top = 2.dp)
            .size(24.dp),
        contentScale = ContentScale.Fit
    )
}
