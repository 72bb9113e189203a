/*
 * Draws one tappable card row for a family-member service: a red-tinted icon, a title and
 * description stacked in a column, flexible space, and a right chevron. MemberServiceItemUi builds
 * the bordered Card and places the other three composables in a Row, passing the same
 * MemberServiceUiModel to both the icon and the text column. Taps go through debouncedClickable to
 * the caller's onClick. Colours come from the theme helper functions, and pickByTheme chooses
 * between dividerColor and outlineColor for the border.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.member_detail.item


import com.evnorex.robi_airtel_super_app.ui.components.captionTextStyle
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textXs
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

@Composable
fun MemberServiceDetails(model: MemberServiceUiModel) {
    // Both width and height wrap the content, and the children are centred horizontally, so the
    // shorter of the two texts sits centred under the longer one.
    Column(
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = model.title,
            color = hintColor(),
            style = MaterialTheme.captionTextStyle()
        )

        // Keeps a fixed 4dp gap between the title and the description.
        Spacer(modifier = Modifier.height(4.dp))

        Text(
            text = model.description,
            color = rowColor(),
            style = MaterialTheme.typography.textXs,
        )
    }

}


@Composable
fun MemberServiceItemUi(memberServiceUiModel: MemberServiceUiModel, onClick : () -> Unit) {
    // The container is filled with outlineColor, while the border uses pickByTheme to choose
    // between dividerColor and outlineColor.
    Card(
        modifier = Modifier.wrapContentHeight(),
        shape = RoundedCornerShape(8.dp),
        colors = androidx.compose.material3.CardDefaults.cardColors(
            containerColor = outlineColor()
        ),
        elevation = androidx.compose.material3.CardDefaults.cardElevation(),
        border = BorderStroke(
            width = 1.dp,
            color = pickByTheme(dividerColor(), outlineColor()),
        ),
    ) {
        // Padding comes before debouncedClickable, so only the area inside the 16dp padding reacts
        // to taps and the padded margin does not.
        Row(
            modifier = Modifier
                .padding(16.dp)
                .debouncedClickable { onClick.invoke() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            MemberServiceIcon(memberServiceUiModel)

            Spacer(modifier = Modifier.width(10.dp))

            MemberServiceDetails(memberServiceUiModel)

            // This is the only weighted child, so it takes all leftover row width and pushes the
            // chevron to the right edge.
            Spacer(modifier = Modifier.weight(1f))

            TrailingIcon()

        }
    }
}

@Composable
fun TrailingIcon() {
    // The null contentDescription marks the chevron as decorative, so accessibility services skip
    // it.
    Image(
        painter = androidx.compose.ui.res.painterResource(
            id = R.drawable.ic_chevron_right
        ),
        contentDescription = null,
        modifier = Modifier.size(22.dp),
        colorFilter = ColorFilter.tint(rowColor())
    )
}

@Composable
fun MemberServiceIcon(model: MemberServiceUiModel) {
    // model.images goes straight to painterResource as a drawable id, and the airtel_red tint
    // replaces the drawable's own colours.
    Image(
        painter = androidx.compose.ui.res.painterResource(
            id = model.images
        ),
        contentDescription = null,
        modifier = Modifier.size(22.dp),
        colorFilter = ColorFilter.tint(colorResource(id = R.color.airtel_red))
    )

}
