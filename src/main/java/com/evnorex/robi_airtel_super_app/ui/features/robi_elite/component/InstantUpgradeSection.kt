/*
 * Shows the instant-upgrade row of offers. It takes the offer out of each given pack and passes
 * the offers to the shared pack-section UI under the instant-upgrade title string. Its click
 * handler is a Super Deals navigator built from the root nav controller and the current context.
 */
package com.evnorex.robi_airtel_super_app.ui.features.robi_elite.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.PacksYouMayLikeSectionUi
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.ui_model.PackData
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.SuperDealsNavigator
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import androidx.compose.ui.platform.LocalContext
import com.evnorex.robi_airtel_super_app.ui.ui_utils.runUnlessInspecting
import kotlin.collections.emptyList

@Composable
fun InstantUpgradeSection(
    list: List<PackData>?,
    modifier: Modifier = Modifier,
    spacing: Dp
) {
    val nav: NavHostController = rootNavHostController()
    val context = LocalContext.current
    val subtitle = stringResource(R.string.packs_you_may_like)
    val items =
        remember(list) {
            // The offer list is rebuilt only when `list` changes. Packs with a null offer are
            // dropped, and a null list gives an empty row. For example, three packs with one null
            // offer give two items.
            list?.mapNotNull { it.offer } ?: emptyList()
        }
    // The navigator is remembered on `nav` and `context`, so recompositions reuse one instance
    // until either key changes.
    PacksYouMayLikeSectionUi(
        modifier = modifier,
        title = stringResource(R.string.instant_upgrade_schedule),
        items = items,
        // "View all" opens the Super Deals offers (the tab, or its deep link outside the home tabs).
        onClick = remember(nav, context) { SuperDealsNavigator(nav, nav, context) }
    )
}
