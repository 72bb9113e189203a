/*
 * Draws one payment-method tile on the recharge page: a 56 dp rounded row with the primary
 * method's image, plus its name when it has no merchant info. The tile counts as selected when the
 * secondary method equals the primary one, which adds a primary-coloured border and a check icon.
 * Taps go through a debounced click. A merchant method that is not selected gets a badge pinned to
 * the top end, raised by half its own measured height, which the tile keeps in local state between
 * layout passes.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.payment_methods.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.google.common.base.largeBodyStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.Method
import com.evnorex.robi_airtel_super_app.ui.components.googlePay.GooglePayController
import com.evnorex.robi_airtel_super_app.ui.theme.ChipColor
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

@Composable
fun MethodTile(
    modifier: Modifier,
    primaryMethod: Method?,
    secondaryMethod: Method?,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // Plain equality, so two null methods also count as selected.
    val isSelected = secondaryMethod == primaryMethod

    // Measured height of the badge in pixels. It is 0 until the badge has been laid out once, so
    // the badge's first frame is not raised.
    var badgeHeight by remember { mutableIntStateOf(0) }

    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The border is added only for a selected tile. The background, shadow and border share
        // the 8 dp corner shape so their outlines line up.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(
                    color = outlineColor(),
                    shape = RoundedCornerShape(8.dp)
                )
                .shadow(
                    elevation = 2.dp,
                    shape = RoundedCornerShape(8.dp),
                    ambientColor = ChipColor.chipBackgroundColor(),
                    spotColor = ChipColor.chipBackgroundColor()
                )
                .then(
                    if (isSelected)
                        Modifier.border(
                            width = 1.dp,
                            color = colorResource(R.color.primary),
                            shape = RoundedCornerShape(8.dp)
                        )
                    else Modifier
                )
                .debouncedClickable(
                    onClick = onClick
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Plain let (not ?.let) runs even when merchantInfo is null, so this one block covers
            // both layouts: a merchant gets a 60 by 32 dp logo stretched to its bounds, and any
            // other method gets a 24 dp icon fitted inside, with the card icon when the image
            // fails.
            primaryMethod?.merchantInfo.let { merchantInfo ->
                ToComposable(
                    primaryMethod?.images,
                    modifier = Modifier
                        .width(merchantInfo?.let { 60.dp } ?: 24.dp)
                        .height(merchantInfo?.let { 32.dp } ?: 24.dp),
                    error = R.drawable.card_icon,
                    contentScale = merchantInfo?.let { ContentScale.FillBounds } ?: ContentScale.Fit
                )
                // Only a method without merchant info shows its name, on a single line that is cut
                // with an ellipsis.
                if(merchantInfo == null){
                    Spacer(modifier = Modifier.width(if (enabled) 8.dp else 4.dp))
                    Text(
                        primaryMethod?.name ?: "",
                        color = hintColor(),
                        style = MaterialTheme.largeBodyStyle(),
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1
                    )
                }
            }

            if (isSelected) {
                // Gaps shrink when the tile is disabled: 16 dp becomes 8 dp here, just as 8 dp
                // becomes 4 dp before the name.
                Spacer(modifier = Modifier.width(if (enabled) 16.dp else 8.dp))
                Image(
                    painter = painterResource(R.drawable.check_circle_icon),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
            }
        }
        // Top label
        if(primaryMethod?.merchantInfo != null){
            // The badge and the check icon never show together, so a selected merchant tile shows
            // only the check.
            if (!isSelected) {
                // Half the measured height is lifted off so the badge straddles the tile's top
                // edge; a 40 px badge moves up 20 px. Writing the height updates the state the
                // offset reads, so the lift follows once the badge has been measured.
                NewPaymentMethodIndicator(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .onGloballyPositioned { badgeHeight = it.size.height }
                        .offset { IntOffset(0, -badgeHeight / 2) }
                )
            }
        }
    }
}
