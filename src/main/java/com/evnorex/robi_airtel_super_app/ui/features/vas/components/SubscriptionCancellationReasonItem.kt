/*
 * Renders one selectable entry of a cancellation-reason list: the reason text, a tick icon when
 * selected, then a gap and a divider. Selection is not tracked here. The caller passes isSelected
 * and is expected to change it in response to onClick.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.ui.components.captionTextStyle

@Composable
fun SubscriptionCancellationReasonItem(
    reason : String,
    isSelected : Boolean ,
    onClick: () -> Unit
) {
    // The clickable covers the whole Column, so taps on the spacer and the divider also call
    // onClick.
    Column(modifier = Modifier.clickable { onClick() }) {
        Row(
            modifier = Modifier
                .fillMaxWidth() ,
            horizontalArrangement = Arrangement.SpaceBetween ,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = reason ,
                color = hintColor() ,
                style = MaterialTheme.captionTextStyle()
            )

            // When the item is not selected, nothing is drawn on the right, so SpaceBetween leaves
            // the lone text at the start.
            if (isSelected){
                Icon(
                    modifier = Modifier.size(24.dp) ,
                    painter = painterResource(id = R.drawable.ic_tick) ,
                    tint = colorResource(id = R.color.button_color_new) ,
                    contentDescription = null
                )
            }
        }

        // The only vertical gap sits between the row and its divider. There is no top padding, so
        // stacked items are spaced only by this gap.
        Spacer(modifier = Modifier.height(18.dp))

        // Each item ends with its own 1 dp divider, including the last item in a list.
        Divider(color = dividerColor() , thickness = 1.dp)
    }
}
