/*
 * Shows a list of VasItem subscriptions that arrive through a navigation back stack entry.
 * routeLambda builds the destination's content and hands the decoded items to
 * SubscriptionListScreen. The screen then lays them out in a padded, scrollable column under a
 * branded top app bar, with one SubscriptionItemWithButton row per item.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription_list_page

import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem
import com.evnorex.robi_airtel_super_app.ui.features.vas.components.SubscriptionItemWithButton
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.VasRoute
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.ui_utils.runUnlessInspecting

/**
 * The items come from VasRoute.SubscriptionListRoute.from(backStackEntry); when its vasItems is
 * null, the destination composes nothing at all, not even the top bar.
 */
internal val routeLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    val args = backStackEntry.toRoute<VasRoute.SubscriptionListRoute>()

    VasRoute.SubscriptionListRoute.from(backStackEntry).vasItems?.let {
        SubscriptionListScreen(vasItems = it)
    }
}

@Composable
fun SubscriptionListScreen(vasItems: List<VasItem>) {
    val navHostController = runUnlessInspecting { rootNavHostController() }

    // innerPadding from the Scaffold is applied to the LazyColumn so the first row starts below
    // the top bar instead of under it.
    Scaffold(
        topBar = {
            TopAppBar(
                modifier = Modifier,
                title = stringResource(R.string.subscriptions_header),
                backgroundPainter = TopAppBars.backgroundPainter(),
            )
        }
    ) { innerPadding ->

        LazyColumn(
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 24.dp),
            modifier = Modifier.padding(innerPadding),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // The index is needed only to tell whether this is the last row; an empty list
            // composes no rows and no dividers.
            itemsIndexed(vasItems) { index, vasItem ->
                Column(
                    verticalArrangement = Arrangement.Top,
                ) {
                    SubscriptionItemWithButton(
                        vasItem = vasItem
                    )
                    // Dividers go only between rows: with 3 items, indices 0 and 1 get one and
                    // index 2 does not. Because each divider sits inside its row's Column, the
                    // 24.dp list spacing is measured from below the divider.
                    if (index < vasItems.size - 1) HorizontalDivider(
                        modifier = Modifier.padding(top = 16.dp),
                        thickness = 1.dp,
                        color = Color(0xFFEFF1F5)
                    )
                }
            }
        }

    }
}
