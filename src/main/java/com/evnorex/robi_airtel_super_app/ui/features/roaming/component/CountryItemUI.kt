/*
 * Draws one selected roaming country as a small rounded card: a circle-cropped flag, the country
 * name, and a tinted icon whose tap hands the same item back to the caller. The component holds no
 * state of its own. What deleteCountry does with the item is left to the caller.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.transform.CircleCropTransformation
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.iconColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.shadow

/**
 * deleteCountry receives the exact item this card was composed with, not a copy or an id.
 */
@Composable
fun CountryItemUI(
    countryInfoUIModel: RoamingCountryResponse.ItemResponse,
    deleteCountry: (RoamingCountryResponse.ItemResponse) -> Unit
) {
    val shape = RoundedCornerShape(8.dp)

    // pickByTheme chooses between two values for both the container color and the shadow color.
    // One of the shadow choices is a fixed translucent grey and the other is Color.Unspecified.
    // The shadow is offset 10 dp downward.
    Card(
        colors = CardDefaults.cardColors(
            containerColor = pickByTheme(iconColor(), outlineColor())
        ),
        shape = shape,
        modifier = Modifier.shadow(
            color = pickByTheme(Color(0x1AB4B4B4), Color.Unspecified),
            offsetY = 10.dp
        )
    ) {
        // The card content gets 8 dp of padding all round and 12 dp between the flag and the name
        // group, with both centered vertically.
        Row(
            modifier = Modifier.padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The flag is fixed at 24 dp, filled with ContentScale.Crop and then circle-cropped by
            // Coil. Flags of any aspect ratio therefore show as the same round badge.
            ToComposable(
                images = countryInfoUIModel.roundedFlag,
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.Crop,
                transformation = CircleCropTransformation()
            )

            // The inner row keeps the name and the icon 3 dp apart and packed to the start. As a
            // result, the icon follows the text directly rather than sitting at the card's edge.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(3.dp, Alignment.Start)
            ) {
                // A null name renders as an empty string. A long name is cut to one line with an
                // ellipsis.
                Text(
                    text = countryInfoUIModel.name.orEmpty(),
                    color = hintColor(),
                    style = MaterialTheme.typography.bodyMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // The icon is decorative, so it has no content description. It is 16 dp and tinted
                // with hintColor, and its click passes countryInfoUIModel through
                // debouncedClickable to deleteCountry.
                Image(
                    painter = painterResource(id = R.drawable.ic_double_cut),
                    contentDescription = null,
                    alignment = Alignment.Center,
                    colorFilter = ColorFilter.tint(hintColor()),
                    modifier = Modifier
                        .size(16.dp)
                        .debouncedClickable { deleteCountry(countryInfoUIModel) }
                )
            }

        }
    }
}
