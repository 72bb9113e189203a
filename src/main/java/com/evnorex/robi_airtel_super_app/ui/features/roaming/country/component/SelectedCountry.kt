/*
 * Shows one chosen country as a tile with the flag above the name and a small remove badge in its
 * top end corner. The Box stacks two children: a centred Column holding the 56dp circular flag and
 * the name, and an Image aligned TopEnd that calls onDeselect when tapped. The tile body itself
 * takes no click, so only the badge can remove the country.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.transform.CircleCropTransformation
import com.google.common.base.rowValueStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.model.CountryUiModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

@Composable
fun SelectedCountry(item: CountryUiModel, onDeselect: () -> Unit, modifier: Modifier = Modifier) {
    // TopStart positions the Column, while the badge overrides this with its own align.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item.roundedFlag.ToComposable(
                modifier = Modifier.size(56.dp),
                contentScale = ContentScale.Crop,
                transformation = CircleCropTransformation(),
            )
            // The name has no width limit, so a long name widens the Column and the Box, and the
            // badge moves out with that edge.
            Text(
                text = item.countryName,
                style = MaterialTheme.rowValueStyle(),
                color = rowColor(),
                textAlign = TextAlign.Center,
            )
        }

        // The badge is drawn after the Column, so it lies on top of the flag wherever they
        // overlap. size and align come before the click modifier, so only the 18dp icon takes the
        // tap.
        Image(
            painter = painterResource(id = R.drawable.ic_remove),
            contentDescription = null,
            modifier = Modifier
                .size(18.dp)
                .align(Alignment.TopEnd)
                .debouncedClickable(onClick = onDeselect),
        )
    }
}
