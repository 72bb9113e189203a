/*
 * Renders a selectable add-on pack as a card: addOnCard draws a rounded outlined container with an
 * optional banner image, then hands the row of checkbox, title, validity and price to
 * singleAddOnBanner. Selection is not held here; it is read from the model's isSelected flag, and
 * both a tap on the card and the checkbox send the requested new state through the same onClick
 * callback, so the caller must update the model for the change to show.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.CheckBox
import com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack.PackItemUIModel
import com.evnorex.robi_airtel_super_app.ui.theme.textMdBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeString

@Composable
fun singleAddOnBanner(
    modifier: Modifier,
    model: PackItemUIModel,
    isSelected: Boolean,
    onClick: (Boolean) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this inner row all the width left after the price text, so a long title
        // shrinks instead of pushing the price out of view.
        Row(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        )
        {
            CheckBox(
                modifier = Modifier.size(24.dp),
                isChecked = isSelected,
                isLight = true,
                isRounded = true,
                onCheckedChange = onClick
            )
            Spacer(Modifier.width(24.dp))
            // weight(1f, false) lets the title take only the width it needs, up to what is left;
            // because fill is false, the clock icon and validity sit right after a short title
            // instead of being pushed to the far edge.
            Text(
                model.title,
                modifier = Modifier.weight(1f, false),
                color = primaryColor(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.textMdBold
            )
            Spacer(Modifier.width(8.dp))

            Icon(
                painter = painterResource(id = R.drawable.clock),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = rowColor()
            )
            Spacer(modifier = Modifier.width(4.dp))

            // A null validity shows as empty text, but the clock icon before it is still drawn.
            Text(
                model.validity ?: "",
                color = rowColor(),
                maxLines = 1,
                style = MaterialTheme.typography.textSmLight,
            )
        }
        // A null price renders as empty text; otherwise it goes through localizeString before
        // display, and it is clipped rather than ellipsized when too wide.
        Text(
            modifier = Modifier.padding(start = 8.dp).wrapContentWidth(),
            text = model.price?.localizeString() ?: "",
            color = primaryColor(),
            overflow = TextOverflow.Clip,
            maxLines = 1,
            style = MaterialTheme.typography.textSmBold
        )
    }
}

@Composable
fun addOnCard(modifier: Modifier, addOnUIItem: PackItemUIModel, onClick: (Boolean) -> Unit) {
    val isSelected = addOnUIItem.isSelected
    // The background and the clip use the same 24 dp shape, so the padding and the click area stay
    // inside the rounded corners.
    Column(
        modifier = modifier
            .background(color = outlineColor(), shape = RoundedCornerShape(24.dp))
            .clip(RoundedCornerShape(24.dp))
            .padding(all = 8.dp)
            .debouncedClickable(
                onClick = remember(onClick, isSelected){
                    {
                        // The lambda is remembered with onClick and isSelected as keys, so it is
                        // rebuilt whenever selection flips and a tap always requests the opposite
                        // state; for example, isSelected false sends onClick(true).
                        onClick(isSelected.not())
                    }
                },
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // When banner is null, no image is drawn and the column holds only the row; the aspect
        // ratio sets height from width, so 327 dp wide gives about 100 dp tall.
        addOnUIItem.banner?.ToComposable(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(3.268f)
                .clip(RoundedCornerShape(16.dp)),
            crossfade = true
        )


        // The same onClick goes to the checkbox, which reports its own new checked value.
        singleAddOnBanner(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 4.dp),
            model = addOnUIItem,
            isSelected = isSelected,
            onClick = onClick
        )
    }
}
