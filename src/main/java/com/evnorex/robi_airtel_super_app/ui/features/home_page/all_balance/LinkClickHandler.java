/*
 * Handles a Link passed to a one-argument callback by handing it, together with the captured
 * NavHostController, UriHandler and Context, to Compose_utilsKt.handleLinkClick.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance;

import android.content.Context;

import androidx.compose.ui.platform.UriHandler;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link;
import com.evnorex.robi_airtel_super_app.ui.ui_utils.Compose_utilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LinkClickHandler implements Function1 {
    public final Context $context;
    public final NavHostController $navController;
    public final UriHandler $uriHandler;

    public LinkClickHandler(NavHostController navHostController, UriHandler uriHandler, Context context) {
        this.$navController = navHostController;
        this.$uriHandler = uriHandler;
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Link link = (Link) obj;
        // A null link is ignored and the call still returns Unit. The last argument to
        // handleLinkClick is always false here.
        if (link != null) {
            Compose_utilsKt.handleLinkClick(link, this.$navController, this.$uriHandler, this.$context, false);
        }
        return Unit.INSTANCE;
    }
}
