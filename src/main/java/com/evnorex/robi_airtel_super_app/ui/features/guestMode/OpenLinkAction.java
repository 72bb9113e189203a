/*
 * No-argument action that opens the captured url through Compose_utilsKt.handleLinkClick, using a
 * Link whose LinkType depends on variant. When a deeplinkHandler was supplied, it first calls
 * DeeplinkHandler.clearDefaultDeeplink. A null navController skips all of this, but the action
 * still returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.guestMode;

import android.content.Context;

import androidx.compose.ui.platform.UriHandler;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.LinkType;
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeeplinkHandler;
import com.evnorex.robi_airtel_super_app.ui.ui_utils.Compose_utilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenLinkAction implements Function0 {
    // 0 opens the link in the in-app browser, anything else in the external browser
    public final int variant;
    public final Context context;
    public final DeeplinkHandler deeplinkHandler;
    public final NavHostController navController;
    public final String url;
    public final UriHandler uriHandler;

    /**
     * Both links built later take url unchanged. The uriHandler and context are passed straight
     * through to handleLinkClick.
     */
    public OpenLinkAction(NavHostController navHostController, DeeplinkHandler deeplinkHandler, String str, UriHandler uriHandler, Context context, int i) {
        this.variant = i;
        this.navController = navHostController;
        this.deeplinkHandler = deeplinkHandler;
        this.url = str;
        this.uriHandler = uriHandler;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                NavHostController navHostController = this.navController;
                // With no nav controller, nothing runs, not even clearing the default deeplink.
                if (navHostController != null) {
                    DeeplinkHandler deeplinkHandler = this.deeplinkHandler;
                    if (deeplinkHandler != null) {
                        // The handler instance is only checked for null; clearDefaultDeeplink is
                        // called statically, so which handler was passed makes no difference.
                        DeeplinkHandler.clearDefaultDeeplink();
                    }
                    // The Link carries only the type and url, with its other four fields null. The
                    // deeplink is cleared before this call, and false is passed as the last
                    // handleLinkClick argument.
                    Compose_utilsKt.handleLinkClick(new Link(LinkType.in_app_browser, this.url, null, null, null, null, 60, null), navHostController, this.uriHandler, this.context, false);
                }
                return Unit.INSTANCE;
            // Takes the same steps as case 0, including the null checks and clearing order; only
            // the LinkType differs.
            default:
                NavHostController navHostController2 = this.navController;
                if (navHostController2 != null) {
                    DeeplinkHandler deeplinkHandler2 = this.deeplinkHandler;
                    if (deeplinkHandler2 != null) {
                        DeeplinkHandler.clearDefaultDeeplink();
                    }
                    // The remaining Link fields, the handler and context are the same as in case
                    // 0, so changing one branch without the other makes the two browsers behave
                    // differently.
                    Compose_utilsKt.handleLinkClick(new Link(LinkType.external_browser, this.url, null, null, null, null, 60, null), navHostController2, this.uriHandler, this.context, false);
                }
                return Unit.INSTANCE;
        }
    }
}
