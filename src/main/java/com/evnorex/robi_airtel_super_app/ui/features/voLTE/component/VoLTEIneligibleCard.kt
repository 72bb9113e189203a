/*
 * Renders a tappable card for one VoLTE ineligibility entry. VoLTEIneligibleCard turns a
 * VoLTEIneligibleItem into plain values and a click action, and VoLTECard lays them out. The
 * item's image becomes an icon lambda that VoLTECard calls with its own sizing modifier, so the
 * item supplies the image while the card sets its size and position. A null title or description
 * falls back to empty text. A tap passes the item's link to handleLinkClick, together with the
 * navigation controller, URI handler and context read from the composition.
 */
package com.evnorex.robi_airtel_super_app.ui.features.voLTE.component

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.google.common.base.shortLabelStyle
import com.evnorex.robi_airtel_super_app.brand_ui.theme.disabledColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.volte.VoLTEIneligibleItem
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick
import com.evnorex.robi_airtel_super_app.ui.theme.textXs
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable

/**
 * Draws a rounded, bordered Surface that is itself the click target, with the icon and texts on
 * the left and a trailing arrow on the right.
 */
@Composable
fun VoLTECard(
    modifier: Modifier,
    icon: @Composable (Modifier) -> Unit,
    title: String,
    description: String,
    onClick: () -> Unit,
) {
    Surface(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(size = 16.dp),
        color = outlineColor(),
        border = BorderStroke(width = 1.dp, color = colorResource(id = R.color.purpleExtraLight)),
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the icon and text block all the width left after the arrow, so long
            // text wraps or ellipsizes instead of pushing the arrow off the card.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.Top,
            ) {
                // Because this row aligns to the top, the 5dp top padding moves the 24dp icon down
                // to sit level with the title line.
                icon(
                    Modifier
                        .padding(top = 5.dp)
                        .width(24.dp)
                        .height(24.dp)
                )
                Spacer(modifier = Modifier.width(10.dp))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The title is limited to one line and cut with an ellipsis.
                    Text(
                        modifier = Modifier,
                        text = title,
                        color = hintColor(),
                        style = MaterialTheme.shortLabelStyle(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // With maxLines set to Int.MAX_VALUE, the description is never cut short and
                    // wraps to as many lines as it needs.
                    Text(
                        modifier = Modifier,
                        text = description,
                        color = rowColor(),
                        style = MaterialTheme.typography.textXs,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = Int.MAX_VALUE,
                    )
                }
            }
            // The null contentDescription marks the arrow as decorative, so accessibility services
            // do not announce it.
            Icon(
                painter = painterResource(id = R.drawable.right_arrow),
                contentDescription = null,
                tint = disabledColor()
            )
        }
    }
}

@Composable
fun VoLTEIneligibleCard(modifier: Modifier, voLTEIneligibleItem: VoLTEIneligibleItem)
{
    val navController: NavHostController = currentNavHostController()
    val uriHandler: UriHandler = LocalUriHandler.current
    val context: Context = LocalContext.current
    // If the item has no image, the lambda draws nothing and only the 10dp spacer comes before the
    // texts.
    val icon: @Composable (modifier: Modifier) -> Unit = { iconModifier ->
        voLTEIneligibleItem.image?.ToComposable(
            modifier = iconModifier,
            contentScale = ContentScale.FillHeight,
        )
    }
    val title: String = voLTEIneligibleItem.title ?: ""
    val description: String = voLTEIneligibleItem.description ?: ""
    // The click lambda is remembered and rebuilt only when the item or one of the three handlers
    // changes, so VoLTECard gets the same lambda across recompositions. When the link is null, a
    // tap does nothing.
    val onClick: () -> Unit = remember(voLTEIneligibleItem, navController, uriHandler, context) {
        {
            voLTEIneligibleItem.link?.handleLinkClick(navController, uriHandler, context, false)
        }
    }
    VoLTECard(
        modifier = modifier,
        icon = icon,
        title = title,
        description = description,
        onClick,
    )

}
