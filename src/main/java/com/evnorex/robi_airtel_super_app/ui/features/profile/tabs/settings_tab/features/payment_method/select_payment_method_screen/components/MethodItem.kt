/*
 * Draws one tappable payment method row as a rounded card holding an optional icon, an optional
 * name that fills the free width, and a tinted right arrow. A tap goes through clickableDebounce
 * with a 300 ms setting and hands the same item, which may be null, back to onItemClick. The item
 * is only read here, and the caller decides what selecting it means.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.select_payment_method_screen.components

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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.payment_method.method_list.Item
import com.evnorex.robi_airtel_super_app.ui.components.primaryTextStyle
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.clickableDebounce

@Composable
fun MethodItem(modifier: Modifier = Modifier, item: Item?, onItemClick: (Item?) -> Unit) {

    // Clipping to the same 24 dp shape as the card keeps the click ripple inside the rounded
    // corners.
    Card(
        modifier = modifier
            .clip(RoundedCornerShape(24.dp))
            .clickableDebounce(
                debounceMillis = 300,
                onClick = { onItemClick.invoke(item) }
            ),
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(
            containerColor = outlineColor()
        ),
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 16.dp, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // With a null item or a null icon, no image is drawn, so the name starts right at the
            // 24 dp left padding.
            item?.icon?.let {
                ToComposable(
                    images = it,
                    modifier = Modifier.size(48.dp),
                    contentScale = ContentScale.Crop
                )
            }

            // weight(1f) lets the name take all the width left after the icon and arrow, which
            // pushes the arrow to the right edge. With no name, the Start arrangement places the
            // arrow right after the icon instead.
            item?.name?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 12.dp),
                    color = hintColor(),
                    style = MaterialTheme.primaryTextStyle()
                )
            }
            // A 48 dp box with 12 dp padding on each side leaves a 24 dp arrow, so the arrow takes
            // the same 48 dp as the icon. The arrow is drawn even when the item is null.
            Image(
                modifier = Modifier
                    .size(48.dp)
                    .padding(12.dp),
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = "Arrow right",
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(hintColor())
            )
        }
    }
}
