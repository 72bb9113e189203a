/*
 * Defers a link click. It captures the link, navigation controller, URI handler and context at
 * construction, and on invoke passes them to Compose_utilsKt.handleLinkClick with the last
 * argument false, then returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.profile_tab.component;

import android.content.Context;

import androidx.compose.ui.platform.UriHandler;
import androidx.navigation.NavController;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link;
import com.evnorex.robi_airtel_super_app.ui.ui_utils.Compose_utilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkOpenAction implements Function0 {
    public final int variant;
    public final Link link;
    public final NavController navController;
    public final UriHandler uriHandler;
    public final Context context;

    public LinkOpenAction(Link link, NavController navController, UriHandler uriHandler, Context context, int i) {
        this.variant = i;
        this.link = link;
        this.navController = navController;
        this.uriHandler = uriHandler;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches make the identical call, so the variant value has no effect on what invoke
        // does.
        switch (this.variant) {
            case 0:
                // Uses the objects captured when the action was built, not ones current at click
                // time.
                Compose_utilsKt.handleLinkClick(this.link, this.navController, this.uriHandler, this.context, false);
                return Unit.INSTANCE;
            default:
                Compose_utilsKt.handleLinkClick(this.link, this.navController, this.uriHandler, this.context, false);
                return Unit.INSTANCE;
        }
    }
}
