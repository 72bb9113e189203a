/*
 * Builds the body of a popup that asks whether to unblock a VAS item. It shows a faded grayscale
 * copy of the item's icon with a round marker badge, a title naming the item, a note, and two
 * buttons side by side. ServiceBlockedPopUpBody arranges the layout and calls BlockedVasItemIcon
 * for the picture. Neither keeps state, and button presses only go to the callbacks passed in: one
 * to mayBeLater, the other passing the same vasItem to unBlockVasItem.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.activate.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.bodyTextColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.markerBackgroundColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.titleTextColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.theme.titleTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.noteTextStyle
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable

@Composable
fun ServiceBlockedPopUpBody(
    modifier: Modifier = Modifier,
    vasItem: VasItem,
    extra: String?,
    unBlockVasItem: (VasItem) -> Unit,
    mayBeLater: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon box is 74dp wide, but the 60dp image is pinned to its left. The column centres
        // the box, which leaves the image's centre 7dp left of the middle ((74 − 60) / 2).
        // Shifting the box 7dp right puts the image itself on the centre line.
        BlockedVasItemIcon(
            vasItem = vasItem,
            modifier = Modifier.offset(x = 7.dp),
        )
        Spacer(modifier = Modifier.height(8.dp))
        // A null item name is replaced with an empty string, so the format argument is never null.
        Text(
            modifier = Modifier.fillMaxWidth(), text = stringResource(
                id = R.string.unblock_vas, vasItem.name ?: "",
            ), style = MaterialTheme.titleTextStyle(),
            color = titleTextColor(),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.unblock_vas_note),
            style = MaterialTheme.typography.noteTextStyle,
            color = bodyTextColor(),
            textAlign = TextAlign.Center
        )
        Spacer(
            modifier = Modifier.height(24.dp)
        )
        // Each button has a weight of 1f, so they split the row's width evenly, after its 8dp
        // padding on each side.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 8.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            SecondaryTextCta(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                text = stringResource(id = R.string.maybe_later),
                onClick = mayBeLater,
            )
            // The click lambda captures this vasItem, so the callback gets the same item the popup
            // shows.
            PrimaryCta(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                onClick = { unBlockVasItem(vasItem) },
                icon = {
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = null,
                    )
                },
                iconModifier = Modifier.padding(end = 6.dp),
                text = stringResource(id = R.string.yes_unblock_now),
            )
        }
    }
}

/**
 * Draws the item's icon faded and without colour inside a 74×60dp box, with a round marker
 * overlapping its bottom-right corner.
 */
@Composable
fun BlockedVasItemIcon(
    vasItem: VasItem,
    modifier: Modifier,
) {
    // The matrix is built again on every recomposition and given to the icon as its colour filter.
    val grayscaleFilter = ColorFilter.colorMatrix(
        ColorMatrix().apply {
            setToSaturation(0f) // 0 = grayscale, 1 = colored
        }
    )


    // The extra 14dp of width beyond the 60dp icon gives the marker, aligned to the box's bottom
    // end, room to stick out past the icon's right edge.
    Box(
        modifier = modifier.size(width = 74.dp, height = 60.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The icon is forced into a 60dp square by FillBounds and clipped to 12dp rounded corners.
        // The same blocked drawable is passed as both placeholder and painter.
        vasItem.icon.ToComposable(
            modifier = Modifier
                .size(60.dp)
                .clip(RoundedCornerShape(12.0.dp))
                .graphicsLayer {
                    // Half opacity is applied on top of the grayscale filter, which fades the icon
                    // further.
                    alpha = 0.5f
                },
            contentScale = ContentScale.FillBounds,
            colorFilter = grayscaleFilter,
            placeholder = R.drawable.ic_service_blocked_1,
            painter = painterResource(id = R.drawable.ic_service_blocked_1),
        )
        // The modifier order matters here. The background comes before padding, so the circle
        // covers the 20dp image plus 4dp on each side, a 28dp disc. The 4dp offset then pushes it
        // down past the box's bottom edge.
        Image(
            modifier = Modifier
                .align(alignment = Alignment.BottomEnd)
                .offset(y = 4.dp)
                .background(markerBackgroundColor(), shape = CircleShape)
                .padding(4.dp)
                .size(20.dp),
            painter = painterResource(id = R.drawable.ic_active_vas_marker_1),
            contentDescription = null,
        )
    }
}
