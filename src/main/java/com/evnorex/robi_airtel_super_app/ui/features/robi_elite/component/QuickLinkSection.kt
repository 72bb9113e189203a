/*
 * Lays out a horizontal strip of quick links, with one equal-width tappable column per list item
 * in list order, each showing an icon above a centred title. The navigation controller, URI
 * handler and context are read from composition locals once per composition. A tap passes the
 * tapped item and those three values to a new ClickAction, which is invoked at once. The strip
 * keeps no state between compositions.
 */
package com.evnorex.robi_airtel_super_app.ui.features.robi_elite.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.ui.theme.labelTextStyle
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.model.QuickLinkUiModel
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalNavController
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import actions2.ClickAction
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.runUnlessInspecting

@Composable
internal fun QuickLinkSection(
    data: ImmutableList<QuickLinkUiModel>,
    modifier: Modifier = Modifier
) {
    // These reads must happen here in composable scope, because CompositionLocal.current cannot be
    // called inside the non-composable click lambda. The lambdas capture the values instead.
    val navController = runUnlessInspecting { LocalNavController.current }
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current

    // The rounded background is applied before padding, so the fill covers the padded area. The
    // padding is uneven, with 8dp at the top and 16dp at the bottom. Because every child has
    // weight(1f), the columns split the width equally; for example, four items each get a quarter
    // of the width left after the 48dp of horizontal padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(outlineColor(), RoundedCornerShape(16.dp))
            .padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        content = {
            data.value.forEach { item ->
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 4.dp)
                        .debouncedClickable {
                            // A fresh ClickAction is built for each tap and invoked immediately.
                            // The handler goes through debouncedClickable rather than plain
                            // clickable.
                            ClickAction(20, item, navController, uriHandler, context).invoke()
                        },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The 12dp padding around a 24dp icon gives a 48dp tap area above the title.
                    // FillBounds stretches the icon to exactly 24 by 24.
                    item.icon.ToComposable(
                        Modifier
                            .padding(12.dp)
                            .size(24.dp),
                        contentScale = ContentScale.FillBounds
                    )
                    // This spacer keeps a fixed 4dp gap between the icon's padded box and the
                    // title.
                    Spacer(Modifier.height(4.dp))
                    // The title is centred and has no maxLines, so long titles wrap inside their
                    // column's equal share of the width.
                    Text(
                        text = item.title,
                        color = rowColor(),
                        style = MaterialTheme.labelTextStyle(),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    )
}

/**
 * lazy defers building EliteSectionProvider(5) until previewHolder is first accessed.
 */
private val previewHolder = lazy { EliteSectionProvider(5) }
