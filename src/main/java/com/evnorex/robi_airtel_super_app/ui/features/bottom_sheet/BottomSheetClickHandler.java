/*
 * Handles clicks on the two buttons of a bottom popup. Each click logs a bottom_popup event to
 * four analytics providers with an item_clicks value naming the button. It then dismisses the
 * sheet held in sheetState, follows the clicked Link through handleLinkClick, or both. The variant
 * set at construction selects the button, and the Link passed to invoke may be null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.bottom_sheet;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.platform.UriHandler;
import androidx.core.os.BundleKt;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link;
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager;
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType;
import com.evnorex.robi_airtel_super_app.ui.ui_utils.Compose_utilsKt;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class BottomSheetClickHandler implements Function1 {
    // 0 handles "Maybe later", any other value handles "Buy now".
    public final int variant;
    public final AnalyticsManager analyticsManager;
    public final NavHostController navHostController;
    public final UriHandler uriHandler;
    public final Context context;
    /**
     * Holds the BottomSheetStateHandler whose dismissBottomSheet closes the popup; its value is
     * read when a click happens, not at construction.
     */
    public final MutableState sheetState;

    public BottomSheetClickHandler(AnalyticsManager analyticsManager, NavHostController navHostController, UriHandler uriHandler, Context context, MutableState mutableState, int i) {
        this.variant = i;
        this.analyticsManager = analyticsManager;
        this.navHostController = navHostController;
        this.uriHandler = uriHandler;
        this.context = context;
        this.sheetState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Context context = this.context;
        UriHandler uriHandler = this.uriHandler;
        NavHostController navHostController = this.navHostController;
        MutableState mutableState = this.sheetState;
        AnalyticsManager analyticsManager = this.analyticsManager;
        int i = this.variant;
        Link it = (Link) obj;
        switch (i) {
            case 0:
                StaticProvidableCompositionLocal localBottomSheetStateHandler = BottomSheetWrapperKt.LocalBottomSheetStateHandler;
                // The event is logged before any navigation, so the click is recorded even if
                // handling the link later fails.
                analyticsManager.trackEvent("bottom_popup", CollectionsKt.listOf(new AnalyticsType[]{AnalyticsType.CleverTap, AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok}), BundleKt.bundleOf(TuplesKt.to("item_clicks", "Maybe_Later")));
                // "Maybe later" with no link only closes the sheet. With a link it follows the
                // link and does not call dismissBottomSheet on this path.
                if (it == null) {
                    ((BottomSheetStateHandler) mutableState.getValue()).dismissBottomSheet(false);
                    return Unit.INSTANCE;
                }
                Compose_utilsKt.handleLinkClick(it, navHostController, uriHandler, context, false);
                return Unit.INSTANCE;
            default:
                StaticProvidableCompositionLocal localBottomSheetStateHandler2 = BottomSheetWrapperKt.LocalBottomSheetStateHandler;
                analyticsManager.trackEvent("bottom_popup", CollectionsKt.listOf(new AnalyticsType[]{AnalyticsType.CleverTap, AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok}), BundleKt.bundleOf(TuplesKt.to("item_clicks", "Buy_Now")));
                ((BottomSheetStateHandler) mutableState.getValue()).dismissBottomSheet(false);
                if (it != null) {
                    Compose_utilsKt.handleLinkClick(it, navHostController, uriHandler, context, false);
                }
                return Unit.INSTANCE;
        }
    }
}
