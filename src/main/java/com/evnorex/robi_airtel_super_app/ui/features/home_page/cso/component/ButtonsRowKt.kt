/*
 * Renders a horizontal row of call-to-action buttons for a CSO offer, picking a widget and click
 * handler from each button's type. Primary buttons become brand CTAs driven by
 * CsoOfferClickAction, which also receives the offer, title and claimOffer; secondary buttons
 * become text CTAs driven by ButtonClickAction with onCancelBtnClick. Analytics, navigation, URI
 * handler and context are read once per composition and shared by every handler.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.cso.ButtonRowBrandUi
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Button
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ButtonType
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.ButtonClickAction
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.CsoOfferClickAction
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.model.ProductCardUiData
import com.evnorex.robi_airtel_super_app.ui.ui_utils.runUnlessInspecting

@Composable
fun ButtonsRow(title: String?, buttons: List<Button>, onCancelBtnClick:() -> Unit, claimOffer:()->Unit, modifier: Modifier = Modifier, offer: ProductCardUiData, color: Color = rowColor()){
    // Both lookups go through runUnlessInspecting, and whatever it yields is passed unchanged into
    // each click action below.
    val analytics  = runUnlessInspecting { currentAnalyticsManager() }
    val navController  = runUnlessInspecting { rootNavHostController() }
    val uriHandler  = LocalUriHandler.current
    val context  = LocalContext.current

    // IntrinsicSize.Max makes the row as tall as its tallest button, and spacedBy adds gaps only
    // between buttons, so three buttons get two 24dp gaps, 48dp in total.
    Row(modifier = modifier.height(IntrinsicSize.Max), horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.CenterVertically ) {
        // Buttons render in list order, and an empty list gives an empty row.
        buttons.forEach { button ->
            when(button.type){
                // A null label still shows the button, with empty text.
                ButtonType.Primary -> {
                    // The trailing number selects the click action variant
                    ButtonRowBrandUi.BrandCsoPrimaryCta(onClick = CsoOfferClickAction(analytics, button, navController, uriHandler, context, title, offer, claimOffer, 1),
                        buttonText = button.label?:"")
                }
                // Only secondary buttons take the row color.
                ButtonType.Secondary -> {
                    // The trailing number selects the click action variant
                    TextCta(text = button.label?:"", onClick = ButtonClickAction(analytics, button, onCancelBtnClick, navController, uriHandler, context, 3), modifier = Modifier, color = color)
                }
                // A button with no type emits nothing, so it adds no spacing either.
                null -> {}
            }
        }

    }
}
