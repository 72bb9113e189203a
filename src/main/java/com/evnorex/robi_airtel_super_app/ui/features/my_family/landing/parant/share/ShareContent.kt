/*
 * Renders the family pack-sharing list. When offers is non-null, it shows a caption followed by
 * either an empty-state prompt that calls onBuyPack or a lazy list of pack cards. Each card turns
 * its Offer into a UI model for MyFamilyPackageUsage and routes a tap by the pack's active member
 * count, while the trailing forward icon goes straight to member selection. familyResponse is not
 * read here; it is only passed with the tapped Offer into each navigation route.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.share

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family.FamilyResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.components.captionTextStyle
import com.evnorex.robi_airtel_super_app.ui.features.my_family.components.MyFamilyPackageUsage
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.NoPurchasedDataViewContent
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.google.common.base.ComposeHelpersKt
import androidx.compose.foundation.layout.Box
import com.evnorex.robi_airtel_super_app.ui.features.my_family.uimodel.toPurchasedPackUiModel
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.PackShareRoute
import com.evnorex.robi_airtel_super_app.ui.ui_utils.runUnlessInspecting

/**
 * A null offers renders nothing at all, because the whole body sits inside offers?.let. An empty
 * list still renders the caption and the empty-state view.
 */
@Composable
fun ShareContent(
    offers: List<Offer>?,
    familyResponse: FamilyResponse?,
    onBuyPack: () -> Unit
) {
    // The analytics manager and nav controller are obtained once per composition and captured by
    // every click lambda below.
    val analyticsManager = currentAnalyticsManager()
    // Each navigate call below uses ?., so when this yields null, taps trigger no navigation.
    val navController = runUnlessInspecting {
        currentNavHostController()
    }
    offers?.let {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top
        ) {

            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = stringResource(R.string.select_a_pack),
                style = MaterialTheme.captionTextStyle(),
                color = hintColor(),
            )

            // Inside the let block offers is non-null, so this branch is taken only for an empty
            // list. The empty-state view's callback simply forwards to onBuyPack.
            if (offers.isNullOrEmpty()) {
                Box(Modifier.padding(top = 16.dp)) {
                    NoPurchasedDataViewContent { onBuyPack() }
                }
            } else {
                LazyColumn(
                    modifier = Modifier,
                    contentPadding = PaddingValues(vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(space = 8.dp)
                ) {
                    // No key is supplied, so list items are identified by their position in
                    // offers.
                    items(offers) { pack ->
                        val packUiModel = pack.toPurchasedPackUiModel()

                        // A missing usage counts as zero active members. For example,
                        // activeMemberCount 2 logs the event and opens the purchased-pack details,
                        // while 1, 0 or a null usage goes to member selection with no analytics
                        // call.
                        val onCardClick: () -> Unit = {
                            val activeMembers = pack.usage?.activeMemberCount ?: 0
                            if (activeMembers > 1) {
                                // The event name is "view" and it targets four providers in one
                                // call. Values such as validity_duration can be null when
                                // pack.validity is null, and the final pair comes from
                                // ComposeHelpersKt.analyticsPair with the key "start_date".
                                analyticsManager.trackEvent(
                                    "view",
                                    listOf(
                                        AnalyticsType.CleverTap,
                                        AnalyticsType.MoEngage,
                                        AnalyticsType.Facebook,
                                        AnalyticsType.TikTok
                                    ),
                                    bundleOf(
                                        "item_clicks" to "family_pack_share",
                                        "pack_id" to pack.packId,
                                        "cso_id" to pack.id,
                                        "pack_type" to pack.packType,
                                        "title" to pack.titleForEvent,
                                        "validity" to pack.validityForEvent,
                                        "price" to pack.price,
                                        "product_type" to pack.provider,
                                        "validity_duration" to pack.validity?.validity,
                                        ComposeHelpersKt.analyticsPair("start_date")
                                    )
                                )
                                // Both branches hand the destination the same familyResponse and
                                // the full Offer, differing only in which route they open.
                                navController?.navigate(
                                    MyFamilyRoute.PurchasedPackDetailsRoute(
                                        familyResponse = familyResponse,
                                        purchasedPack = pack
                                    )
                                )
                            } else {
                                // Fewer than two active members means the pack still needs
                                // sharing, so the flow starts at choosing a member.
                                navController?.navigate(
                                    PackShareRoute.SelectMemberRoute(
                                        familyResponse = familyResponse,
                                        purchasedPack = pack
                                    )
                                )
                            }
                        }

                        // The card's onClick carries the member-count branching above, and
                        // endContent supplies a separate 24dp forward icon with its own click
                        // handler.
                        MyFamilyPackageUsage(
                            purchasedPackUiModel = packUiModel,
                            onClick = onCardClick,
                            endContent = {
                                Icon(
                                    painter = painterResource(R.drawable.ic_forward_blue),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(24.dp)
                                        .clickable {
                                            // Tapping the icon always opens member selection,
                                            // whatever the pack's activeMemberCount, and it logs
                                            // no analytics event, unlike the card's own click
                                            // path.
                                            navController?.navigate(
                                                PackShareRoute.SelectMemberRoute(
                                                    familyResponse = familyResponse,
                                                    purchasedPack = pack
                                                )
                                            )
                                        },
                                    tint = rowColor()
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}
