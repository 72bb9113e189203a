/*
 * Click callback for a what-next item. When invoked, it passes the item's link to handleLinkClick,
 * together with the nav controller, URI handler and context it was built with, and then returns
 * Unit. In every variant the call is made only when both the nav controller and the item's link
 * are non-null; otherwise the click has no effect.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.component;

import android.content.Context;

import androidx.compose.ui.platform.UriHandler;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.WhatNextItem;
import com.evnorex.robi_airtel_super_app.ui.ui_utils.Compose_utilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WhatNextClickHandler implements Function0 {
    // Selects which of the merged click bodies runs
    public final int variant;
    /**
     * Can be null; in that case invoke skips the link handling and only returns Unit.
     */
    public final NavHostController navController;
    public final WhatNextItem item;
    public final UriHandler uriHandler;
    public final Context context;

    /**
     * The int argument becomes variant, and the other four are kept as given for invoke to use
     * later.
     */
    public WhatNextClickHandler(NavHostController navHostController, WhatNextItem whatNextItem, UriHandler uriHandler, Context context, int i) {
        this.variant = i;
        this.navController = navHostController;
        this.item = whatNextItem;
        this.uriHandler = uriHandler;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                NavHostController navController = this.navController;
                // Both null checks guard the call, so a missing controller or an item without a
                // link leaves the click with no effect.
                if (navController != null) {
                    Link link = this.item.getLink();
                    if (link != null) {
                        // The final false is passed straight through to handleLinkClick, and its
                        // meaning is set there.
                        Compose_utilsKt.handleLinkClick(link, navController, this.uriHandler, this.context, false);
                    }
                }
                return Unit.INSTANCE;
            default:
                NavHostController navController2 = this.navController;
                if (navController2 != null) {
                    Link link2 = this.item.getLink();
                    if (link2 != null) {
                        Compose_utilsKt.handleLinkClick(link2, navController2, this.uriHandler, this.context, false);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
