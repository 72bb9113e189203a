/*
 * Renders a horizontally scrolling row of fixed-width corporate quick-link cards, one per entry in
 * the supplied list. The section composable reads the root navigation controller, URI handler and
 * Android context once. It then gives each card a click lambda that builds a ClickAction from
 * those values and the tapped item, and invokes it. Each card shows an optional 24dp icon above a
 * two-line title. The only state kept is the row's remembered scroll position.
 */
package com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.quickLinks

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import actions2.ClickAction
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.composableValue
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

@Composable
fun CorporateQuickLinks(
    item: CorporateQuickLinksUIModel,
    onClick: () -> Unit
) {
    // Container colour, border and elevation are shared by every card, with colours taken from the
    // brand theme helpers.
    val color = CardDefaults.cardColors(
        containerColor = outlineColor()
    )
    val shape = RoundedCornerShape(8.dp)
    val border = BorderStroke(1.dp, dividerColor())
    val elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    // Each card takes 45% of the screen width
    val widthModifier = Modifier.width((LocalConfiguration.current.screenWidthDp * 0.45f).dp)

    // Width is set before the click modifier, so the whole card area is tappable, for example
    // 162dp wide on a 360dp screen.
    Card(
        modifier = widthModifier.debouncedClickable(onClick = { onClick() }),
        shape = shape,
        colors = color,
        elevation = elevation,
        border = border,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ){
            // When the model has no icon nothing is emitted here, so the title moves to the top of
            // the column.
            item.icon?.ToComposable(
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.Fit,
                painter = painterResource(R.drawable.image1)
            )
            // Setting minLines and maxLines both to 2 gives every card the same title height, so
            // cards in the row line up. Longer titles end in an ellipsis inside a text area
            // narrowed by the 40dp end padding.
            Text(
                text = item.title,
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier
                    .padding(end = 40.dp),
                maxLines = 2,
                minLines = 2,
                overflow = TextOverflow.Ellipsis,
                color = hintColor()

            )

        }
    }


}

@Composable
fun CorporateQuickLinksSection(
    modifier: Modifier,
    items: ImmutableList<CorporateQuickLinksUIModel>
) {

    // Resolved once per section and captured, together with the URI handler and context below, by
    // every card's click lambda.
    val navController = composableValue { rootNavHostController() }
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current


    // The caller's modifier comes first, so its padding or size applies outside the scrolling
    // region.
    val scrollableModifier = modifier
        .fillMaxWidth(1f)
        .horizontalScroll(rememberScrollState())

    Row(
        modifier = scrollableModifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Edge spacers add to the 8dp spacedBy gap, so the first and last cards sit 16dp from the
        // row ends. With an empty list only the two spacers remain.
        Spacer(modifier = Modifier.size(8.dp))
        items.value.forEach { item ->
            CorporateQuickLinks(
                item = item,
                onClick = {
                    ClickAction(6, item, navController, uriHandler, context).invoke()
                }
            )
        }
        Spacer(modifier = Modifier.size(8.dp))
    }
}
