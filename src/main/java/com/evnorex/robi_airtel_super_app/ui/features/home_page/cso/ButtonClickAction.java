/*
 * Handles a tap on a CSO card button, using one of four variants chosen by kind. A variant may
 * send a "Daily_Login_Offer" event carrying the button label. It then either passes the button's
 * link, nav controller, URI handler and context to handleLinkClick, or calls the fallback when the
 * link is null. The variants differ in how many analytics types receive the event, and in whether
 * the event is sent before the link check or only when a link exists. A null analytics manager or
 * nav controller silently skips that step.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.cso;

import android.content.Context;
import android.os.Bundle;

import androidx.compose.ui.platform.UriHandler;
import androidx.core.os.BundleKt;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Button;
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager;
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType;
import com.evnorex.robi_airtel_super_app.ui.ui_utils.Compose_utilsKt;

import kotlin.Lazy;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/** Handles a CSO card button: logs the click, then opens its link or runs the fallback when it has none. */
public final class ButtonClickAction implements Function0<Unit> {
    /**
     * 0, 1 and 2 select the named cases; any other value runs the default branch.
     */
    public final int kind;
    public final AnalyticsManager analyticsManager;
    public final Button button;
    /**
     * Runs only when the button's link is null.
     */
    public final Function0 fallback;
    /**
     * When this is null, a linked button gets nothing beyond the analytics call.
     */
    public final NavHostController navHostController;
    public final UriHandler uriHandler;
    public final Context context;

    /**
     * General constructor that takes kind explicitly. The other two constructors fix kind to 1 and
     * 2 and only reorder the parameters.
     */
    public ButtonClickAction(AnalyticsManager analyticsManager, Button button, Function0 fallback, NavHostController navHostController, UriHandler uriHandler, Context context, int i) {
        this.kind = i;
        this.analyticsManager = analyticsManager;
        this.button = button;
        this.fallback = fallback;
        this.navHostController = navHostController;
        this.uriHandler = uriHandler;
        this.context = context;
    }

    /**
     * Fixes kind to 1, the variant that logs only when a link is present.
     */
    public ButtonClickAction(Button button, Function0 fallback, AnalyticsManager analyticsManager, NavHostController navHostController, UriHandler uriHandler, Context context) {
        this.kind = 1;
        this.button = button;
        this.fallback = fallback;
        this.analyticsManager = analyticsManager;
        this.navHostController = navHostController;
        this.uriHandler = uriHandler;
        this.context = context;
    }

    /**
     * Fixes kind to 2, with the fallback as the last parameter.
     */
    public ButtonClickAction(AnalyticsManager analyticsManager, Button button, NavHostController navHostController, UriHandler uriHandler, Context context, Function0 fallback) {
        this.kind = 2;
        this.analyticsManager = analyticsManager;
        this.button = button;
        this.navHostController = navHostController;
        this.uriHandler = uriHandler;
        this.context = context;
        this.fallback = fallback;
    }

    @Override
    public final Unit invoke() {
        Context context = this.context;
        UriHandler uriHandler = this.uriHandler;
        NavHostController navHostController = this.navHostController;
        Function0 fallback = this.fallback;
        AnalyticsManager analyticsManager = this.analyticsManager;
        Button button = this.button;
        switch (this.kind) {
            // Kind 0 sends its event to two analytics types only, and does so before checking the
            // link.
            case 0:
                Lazy lazy = CsoBirthdayGreetingCardKt.cardLazy;
                if (analyticsManager != null) {
                    // The event's only bundle entry is the button label under "Item_Clicks".
                    analyticsManager.trackEvent("Daily_Login_Offer", CollectionsKt.listOf(AnalyticsType.CleverTap, AnalyticsType.MoEngage), BundleKt.bundleOf(TuplesKt.to("Item_Clicks", button.getLabel())));
                }
                // A null link sends control to the fallback, and break then reaches the shared
                // return at the end.
                if (button.getLink() == null) {
                    fallback.invoke();
                    break;
                } else if (navHostController != null) {
                    Compose_utilsKt.handleLinkClick(button.getLink(), navHostController, uriHandler, context, false);
                }
                return Unit.INSTANCE;
            // Kind 1 checks the link first, so a button without a link runs the fallback and sends
            // no event. For example, with a null link and a non-null analytics manager, only the
            // fallback runs.
            case 1:
                Lazy lazy2 = CsoLocationCampaignKt.lazyCampaignSeed;
                if (button.getLink() == null) {
                    fallback.invoke();
                    break;
                } else {
                    if (analyticsManager != null) {
                        // This branch, kind 2 and the default all send the event to four analytics
                        // types, against two for kind 0.
                        analyticsManager.trackEvent("Daily_Login_Offer", CollectionsKt.listOf(AnalyticsType.CleverTap, AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok), BundleKt.bundleOf(TuplesKt.to("Item_Clicks", button.getLabel())));
                    }
                    if (navHostController != null) {
                        Compose_utilsKt.handleLinkClick(button.getLink(), navHostController, uriHandler, context, false);
                    }
                    return Unit.INSTANCE;
                }
            // Kind 2 behaves like the default branch with the link test inverted: it logs first,
            // opens a non-null link, and otherwise runs the fallback.
            case 2:
                Lazy lazy3 = CsoLocationCampaignKt.lazyCampaignSeed;
                if (analyticsManager != null) {
                    analyticsManager.trackEvent("Daily_Login_Offer", CollectionsKt.listOf(AnalyticsType.CleverTap, AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok), BundleKt.bundleOf(TuplesKt.to("Item_Clicks", button.getLabel())));
                }
                if (button.getLink() != null) {
                    if (navHostController != null) {
                        Compose_utilsKt.handleLinkClick(button.getLink(), navHostController, uriHandler, context, false);
                    }
                    return Unit.INSTANCE;
                }
                // Reached only when the link is null.
                fallback.invoke();
                break;
            // Used for any kind other than 0, 1 or 2, such as 3.
            default:
                if (analyticsManager != null) {
                    analyticsManager.trackEvent("Daily_Login_Offer", CollectionsKt.listOf(AnalyticsType.CleverTap, AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok), BundleKt.bundleOf(TuplesKt.to("Item_Clicks", button.getLabel())));
                }
                if (button.getLink() == null) {
                    fallback.invoke();
                    break;
                } else if (navHostController != null) {
                    Compose_utilsKt.handleLinkClick(button.getLink(), navHostController, uriHandler, context, false);
                }
                return Unit.INSTANCE;
        }
        // Only the branches that ran the fallback break out to this return.
        return Unit.INSTANCE;
    }
}
