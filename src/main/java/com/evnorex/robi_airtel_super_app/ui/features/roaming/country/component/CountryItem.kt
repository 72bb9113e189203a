/*
 * Draws the rows of a roaming country list together with their selection marker. CountryItem lays
 * out a card with a circular flag, the country name and a trailing icon. The whole card takes the
 * click, not the icon, so the caller changes its state in onClick and passes new checked and
 * selected values back in. CountryCheckIcon only swaps between two drawables by its checked flag,
 * and the row reuses it in selection mode.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.transform.CircleCropTransformation
import com.google.common.base.itemLabelStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.model.CountryUiModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import androidx.compose.ui.layout.ContentScale

@Composable
fun CountryItem(
    item: CountryUiModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    selected: Boolean = false,
) {
    // The caller's modifier comes before the click modifier, so any padding passed in sits outside
    // the clickable area.
    Card(
        modifier = modifier
            .debouncedClickable(onClick = onClick),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = outlineColor()),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.3.dp),
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        )
        {
            // Crop scaling plus Coil's CircleCropTransformation turns the flag into a filled 44dp
            // circle whatever its aspect ratio.
            item.roundedFlag.ToComposable(
                modifier = Modifier.size(44.dp),
                contentScale = ContentScale.Crop,
                transformation = CircleCropTransformation(),
            )

            Spacer(modifier = Modifier.width(16.dp))

            // weight(1f) gives the name all the width left after the fixed parts (44dp flag, 16dp
            // and 10dp gaps, 24dp icon), which keeps the icon at the end edge; a long name wraps
            // instead of pushing the icon out.
            Text(
                text = item.countryName,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.itemLabelStyle(),
                color = hintColor()
            )

            Spacer(Modifier.width(10.dp))

            // In selection mode the item shows its check state, otherwise a navigation arrow
            if (selected) {
                // checked is read only here, so while selected is false it has no visible effect.
                CountryCheckIcon(checked = checked, modifier = Modifier.size(24.dp))
            } else {
                Icon(painter = painterResource(R.drawable.ic_arrow_right), contentDescription = null, modifier = Modifier.size(24.dp))
            }
        }
    }
}

/**
 * Size comes only from the modifier: CountryItem passes 24dp, and with no size the drawable's own
 * size is used.
 */
@Composable
fun CountryCheckIcon(checked: Boolean = false, modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(id = if (checked) R.drawable.ic_selected else R.drawable.ic_unselected),
        contentDescription = null,
        modifier = modifier
    )
}
