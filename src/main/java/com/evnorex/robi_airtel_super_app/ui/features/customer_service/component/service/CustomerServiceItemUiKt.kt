/*
 * Renders one customer-service entry as a full-width, flat rounded card with a small image, a
 * title over a description, and a trailing tinted arrow. CustomerServiceItemUi builds the row from
 * the three helper composables, which all read the same CustomerServiceUiModel. It hands that
 * whole model back through onClick, so the caller decides what to open. Colors come from theme
 * helpers, so the card follows light and dark mode.
 */
package com.evnorex.robi_airtel_super_app.ui.features.customer_service.component.service

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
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
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.captionTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textXs
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

/**
 * Title and description stack top-aligned, and wrapContentHeight lets the column grow when the
 * description wraps onto several lines.
 */
@Composable
fun itemTexts(model: CustomerServiceUiModel) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.wrapContentHeight()
    ) {
        Text(
            text = model.title,
            color = hintColor(),
            style = MaterialTheme.captionTextStyle()
        )
        Text(
            text = model.description,
            color = rowColor(),
            style = MaterialTheme.typography.textXs,
        )
    }
}

@Composable
fun CustomerServiceItemUi(
    customerServiceUiModel: CustomerServiceUiModel,
    onClick: (CustomerServiceUiModel) -> Unit
) {
    // Zero elevation plus the outline color make the card read as a flat tinted panel rather than
    // a raised one.
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = outlineColor()),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        // Padding comes before debouncedClickable, so only the inner content area reacts to taps
        // and the outer 16dp border of the card does not.
        Row(
            modifier = Modifier
                .padding(16.dp)
                .debouncedClickable(onClick = { onClick(customerServiceUiModel) }),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            itemImage(customerServiceUiModel)

            Spacer(modifier = Modifier.width(10.dp))

            itemTexts(customerServiceUiModel)

            // The weighted spacer takes all leftover width, which pushes the arrow to the card's
            // trailing edge whatever the text length.
            Spacer(modifier = Modifier.weight(1f))

            itemIcon()
        }

    }

}

@Composable
fun itemIcon() {
    // contentDescription is null, so accessibility services treat the arrow as decorative. Its
    // tint is the state_dark_50 color in light theme and white in dark theme.
    Image(
        painter = painterResource(
            id = R.drawable.ic_arrow_left
        ),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        colorFilter = ColorFilter.tint(pickByTheme(light = colorResource(R.color.state_dark_50), dark = colorResource(R.color.white)))
    )
}

@Composable
fun itemImage(model: CustomerServiceUiModel) {
    // The 3dp top padding shifts the 24dp image slightly below the row's vertical center. Fit
    // scales the whole picture into that square without cropping.
    model.images.ToComposable(
        modifier = Modifier
            .padding(top = 3.dp)
            .size(24.dp),
        contentScale = ContentScale.Fit
    )
}
