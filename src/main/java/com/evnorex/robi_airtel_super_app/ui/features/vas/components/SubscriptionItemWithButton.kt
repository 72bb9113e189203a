/*
 * Shows one value-added-service subscription as a horizontal row with an icon, a name and
 * description, and an optional call-to-action button. SubscriptionItemWithButton reads the
 * navigation controller, URI handler and context from the current composition and builds a single
 * click handler from them. SubscriptionItemRow only lays out what it is given. When the button is
 * pressed, the row passes the item's button link to that handler. The button is drawn only when
 * showButton is true and the item has a button.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.common.base.messageTitleStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.features.customer_service.CustomerServiceClickHandler
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable

/**
 * When the item has no button or its label is null, buttonText defaults to an empty string, and
 * callers may pass their own text instead. The handler is rebuilt only when the controller, URI
 * handler or context instance changes.
 */
@Composable
fun SubscriptionItemWithButton(
    modifier: Modifier = Modifier,
    vasItem: VasItem,
    buttonText: String = vasItem.button?.label.orEmpty(),
    showButton: Boolean = true,
) {
    // These three values come from composition locals, so they can only be read while composing.
    val controller = currentNavHostController()
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current

    // Remember the click handler so it's reused across recompositions
    val onClick = remember(controller, uriHandler, context) {
        // The button's link is opened the way customer-service links are (case 2: a nullable Link).
        CustomerServiceClickHandler(
            navController = controller,
            uriHandler = uriHandler,
            context = context,
            caseId = 2
        )
    }

    // The caller's modifier goes to the Row, while icon, text and button sizes stay fixed inside
    // it.
    SubscriptionItemRow(modifier, vasItem, buttonText, showButton, onClick)
}


/**
 * Holds no state of its own, and onClick receives the button link, which may be null.
 */
@Composable
fun SubscriptionItemRow(
    modifier: Modifier,
    item: VasItem,
    buttonText: String,
    showButton: Boolean,
    onClick: (Any?) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // Rounded icon with fixed size
        item.icon.ToComposable(
            modifier = Modifier
                .size(48.dp)
                .clip(RoundedCornerShape(12.dp)),
            placeholder = R.drawable.logo_icon,
            contentScale = ContentScale.Crop,
            error = R.drawable.logo_icon,
            crossfade = true
        )

        // Name and Description column
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // A null name or description shows as empty text, cut to one line with an ellipsis.
            Text(
                text = item.name.orEmpty(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.messageTitleStyle(),
                color = hintColor()
            )
            Text(
                text = item.description.orEmpty(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.textSm,
                color = rowColor()
            )
        }

        // Button with fixed size
        if (showButton)
            // A null button draws nothing even when showButton is true, and the weighted column
            // then fills the freed width.
            item.button?.let {
                // The lambda is kept across recompositions until item or onClick changes. It reads
                // item.button?.link at click time, so a missing link reaches onClick as null.
                val clickLambda: () -> Unit = remember(item, onClick) { { onClick(item.button?.link) } }

                PrimaryCta(
                    modifier = Modifier
                        .height(44.dp)
                        .width(116.dp),
                    onClick = clickLambda,
                    text = buttonText,
                )
            }
    }

}
