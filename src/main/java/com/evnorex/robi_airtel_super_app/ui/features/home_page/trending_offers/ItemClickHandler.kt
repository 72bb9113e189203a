/*
 * Turns a tap on a home page carousel item into analytics events and, when possible, into
 * navigation along the item's link. An instance acts as a plain function of the clicked item, so
 * it can be passed wherever a click callback taking Any? is expected. Each branch casts the item
 * to its expected type and reports an Adjust event with the item's link URL. It also sends a
 * multi-platform event with the item's title, then hands the link to handleLinkClick with the
 * shared navController, uriHandler and context.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.trending_offers

import android.content.Context
import androidx.compose.ui.platform.UriHandler
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.justforyou.JustForYouItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.whatsnew.WhatsNewItem
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.analytics.createItemClickBundle
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick

// kind 0 handles JustForYouItem clicks, any other value WhatsNewItem clicks
class ItemClickHandler(
    private val analyticsManager: AnalyticsManager,
    private val navController: NavHostController?,
    private val uriHandler: UriHandler,
    private val context: Context,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * The kind chosen at construction picks the branch, not the item's runtime type; an item of
     * the other type, or null, makes the cast throw, and after the cast the item is smart-cast for
     * the rest of the branch.
     */
    override fun invoke(item: Any?) {
        when {
            kind != 0 -> {
                item as WhatsNewItem
                // The URL falls back to an empty string when either the link or its url is null,
                // so the Adjust event is still sent for items without a link.
                analyticsManager.trackAdjustEvent(
                    "ADJUST_EVENT_TOKEN",
                    eventData = createItemClickBundle(
                        "Home_Page",
                        "Whats New",
                        item.link?.url ?: ""
                    )
                )

                // Only this branch adds the click time, in epoch milliseconds, under start_date.
                val bundle = bundleOf("item_clicks" to item.title, "start_date" to System.currentTimeMillis())
                analyticsManager.trackEvent(
                    event = "what's_new",
                    analytics = listOf(
                        AnalyticsType.CleverTap,
                        AnalyticsType.MoEngage,
                        AnalyticsType.Facebook,
                        AnalyticsType.TikTok
                    ),
                    data = bundle
                )

                // The tracking above always runs; navigation is skipped when no navController was
                // given, and below also when the item has no link.
                if (navController != null) {
                    item.link?.let {
                        it.handleLinkClick(
                            navController = navController,
                            uriHandler = uriHandler,
                            context = context,
                            false
                        )
                    }
                }
            }
            else -> {
                item as JustForYouItem
                // Unlike the What's New branch, this bundle carries only the title, and the
                // platform event is sent before the Adjust one.
                val bundle = bundleOf("item_clicks" to item.title)
                analyticsManager.trackEvent(
                    event = "just_for_you",
                    analytics = listOf(
                        AnalyticsType.CleverTap,
                        AnalyticsType.MoEngage,
                        AnalyticsType.Facebook,
                        AnalyticsType.TikTok
                    ),
                    data = bundle
                )
                analyticsManager.trackAdjustEvent(
                    "ADJUST_EVENT_TOKEN",
                    eventData = createItemClickBundle("Home_Page", "Just For You", item.link?.url ?: ""))

                if (navController != null) {
                    item.link?.let { linkModel->
                        linkModel.handleLinkClick(
                            navController = navController,
                            uriHandler = uriHandler,
                            context = context,
                            false
                        )
                    }
                }
            }

        }
    }

}
