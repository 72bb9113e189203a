/*
 * Acts as a failure callback for a purchase. When called with a Throwable and a CommonError.Error,
 * it builds a purchase event marked unsuccessful with the captured total amount and sends it to
 * four analytics targets through AnalyticsManager.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError;
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager;
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class PurchaseFailureAnalyticsLambda implements Function2 {
    public final AnalyticsManager analyticsManager;
    public final Integer totalAmount;

    public PurchaseFailureAnalyticsLambda(AnalyticsManager analyticsManager, Integer totalAmount) {
        this.analyticsManager = analyticsManager;
        this.totalAmount = totalAmount;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object throwableArg, Object errorArg) {
        // Both arguments are cast, but neither goes into the event; the casts still throw if the
        // caller passes other types.
        Throwable throwable = (Throwable) throwableArg;
        CommonError.Error error = (CommonError.Error) errorArg;
        // totalAmount may be null and goes into the bundle as it is. The third pair comes from
        // timestampPair with the key start_date.
        Bundle bundle = BundleKt.bundleOf(TuplesKt.to("purchase_status", "unsuccessful"), TuplesKt.to("total_amount", this.totalAmount), com.google.common.base.ThemeTextRoles.timestampPair("start_date"));
        List list = CollectionsKt.listOf(new AnalyticsType[]{AnalyticsType.CleverTap, AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok});
        this.analyticsManager.trackEvent("purchase", list, bundle);
        return Unit.INSTANCE;
    }
}
