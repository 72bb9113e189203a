/*
 * Renders a promotional card from a CsoResponse.ItemResponse: a vertical gradient holding an
 * optional banner image, an optional title and description, and a call-to-action built from the
 * first entry of the item's button list. The navigation controller, URI handler and context are
 * read during composition and handed to a remembered ClickAction, which the button's click runs.
 * Each optional part is skipped when its field is null, and the title and description also when
 * empty, so a sparse item yields a shorter card rather than blank rows.
 */
package com.evnorex.robi_airtel_super_app.ui.features.voLTE.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import coil.transform.RoundedCornersTransformation
import com.evnorex.robi_airtel_super_app.ui.theme.bodyStyle
import com.google.common.base.buttonStyle
import com.google.common.base.rememberNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.titleStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.cta.SecondaryOutlinedColoredCta
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.CsoResponse
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.runUnlessInspecting
import actions2.ClickAction
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController

@Composable
fun VoLTEPackage(
    modifier: Modifier = Modifier,
    extraModifier: Modifier = Modifier,
    item: CsoResponse.ItemResponse
){
    // This runs in the composable body, so the item is logged on every composition of the card,
    // not only the first.
    logMessage(item, "VoLTEPackage")
    // The controller is one of the keys of the remembered action below, so a different controller
    // yields a fresh ClickAction.
    val navHostController = runUnlessInspecting { rootNavHostController() }
    val uriHandler = LocalUriHandler.current
    val localDensity = LocalDensity.current
    val localContext = LocalContext.current

    // Coil's RoundedCornersTransformation takes pixel radii, so 8 dp is converted with the current
    // density; at density 2.0 each corner gets 16f.
    val cornerRadiusPx = with(localDensity) {
        (8.dp).toPx()
    }
    // The 16 dp shape rounds the outer card, and the gradient drawn by the inner Column follows
    // these corners.
    Surface(
        modifier = modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(16.dp)
    ) {

        // The colours come from resources, so they follow the active resource configuration.
        val fromColor = colorResource(R.color.volte_from_color)
        val toColor = colorResource(R.color.volte_to_color)

        // With no start or end given, the gradient spans the full height of the Column it is
        // applied to, running from fromColor at the top to toColor at the bottom.
        val linearGradient = Brush.verticalGradient(colors = listOf(fromColor, toColor))

        // The background comes before the padding, so the gradient also fills the 16 dp inset
        // around the content.
        Column(
            modifier = Modifier
                .background(brush = linearGradient)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,

            ) {
            // The banner is rounded twice: the modifier clips the view at 16 dp, and the
            // transformation rounds the loaded bitmap at 8 dp. Because extraModifier is chained
            // after the clip, anything it draws stays inside the clipped bounds.
            item.banner?.let { banner ->
                ToComposable(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .then(extraModifier),
                    images = banner,
                    contentScale = ContentScale.Crop,
                    transformation = RoundedCornersTransformation(
                        cornerRadiusPx,
                        cornerRadiusPx,
                        cornerRadiusPx,
                        cornerRadiusPx,
                    )
                )
            }

            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally){
                // takeIf turns an empty string into null, so neither a null nor an empty title
                // leaves an empty Text in the column.
                item.title?.takeIf { it.isNotEmpty() }?.let {title->
                    Text(
                        text = title,
                        color = hintColor(),
                        style = titleStyle(MaterialTheme)
                    )
                }

                // The 8 dp top padding is applied even when there is no title, so a lone
                // description still starts 8 dp down.
                item.description?.takeIf { it.isNotEmpty() }?.let {desc->
                    Text(
                        modifier = Modifier
                            .padding(top = 8.dp),
                        text = desc,
                        color = rowColor(),
                        style = bodyStyle(MaterialTheme)
                    )
                }

                // Only the first button is used, and a null or empty list shows no call-to-action.
                // The remember keys make recompositions reuse one ClickAction until any of the
                // four inputs changes.
                item.button?.firstOrNull()?.let {button->
                    val action = remember(navHostController, button, uriHandler, localContext) {
                        // Kinds outside 0..26 open a Button's link
                        ClickAction(27, button, navHostController, uriHandler, localContext)
                    }
                    // A null label becomes an empty string, so the outlined button still appears,
                    // just without text.
                    SecondaryOutlinedColoredCta(
                        modifier = Modifier
                            .padding(top = 16.dp),
                        onClick = { action.invoke() },
                        text = button.label ?: "",
                        textStyle = buttonStyle(MaterialTheme),
                        padding = PaddingValues(horizontal = 12.dp, vertical = 8.dp)
                    )
                }
            }
        }
    }
}
