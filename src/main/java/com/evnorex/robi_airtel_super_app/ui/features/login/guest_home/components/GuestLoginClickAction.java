/*
 * Handles a tap on one of the two social login buttons on the guest screen. classId 0 takes the
 * first provider's path and any other value takes the second. Each path reports the tap twice:
 * once through trackEvent with parameters from buildEventParams, and once as a "login_using" event
 * sent to a fixed list of four analytics providers. It then either shows the fallback UI or hands
 * a login coroutine to the user-action consumer. showFallback decides which of the two happens,
 * and a null activity skips both after tracking has already run.
 */
package com.evnorex.robi_airtel_super_app.ui.features.login.guest_home.components;

import android.app.Activity;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager;
import com.evnorex.robi_airtel_super_app.domain.analytics.AdjustAnalyticsServiceKt;
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsService;
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType;
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel;
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.ui_utils.Compose_utilsKt;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class GuestLoginClickAction implements Function0 {
    /**
     * Selects the branch in invoke. 0 picks the first login path and every other value, negative
     * ones included, picks the second.
     */
    public final int classId;

    public final LoginViewModel loginViewModel;

    public final AnalyticsManager analyticsManager;

    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer;

    /**
     * When true, the login coroutine is never bound. The tap only leads to the fallback UI.
     */
    public final boolean showFallback;

    /**
     * May be null. Both branches still record analytics, then do nothing further for a null
     * activity.
     */
    public final Activity activity;

    public GuestLoginClickAction(AnalyticsManager analyticsManager, boolean showFallback, Activity activity, AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer, LoginViewModel loginViewModel, int classId) {
        this.classId = classId;
        this.analyticsManager = analyticsManager;
        this.showFallback = showFallback;
        this.activity = activity;
        this.consumer = consumer;
        this.loginViewModel = loginViewModel;
    }

    @Override
    public final Object invoke() {
        AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 consumer = this.consumer;
        LoginViewModel loginViewModel = this.loginViewModel;
        Activity activity = this.activity;
        boolean showFallback = this.showFallback;
        AnalyticsManager analyticsManager = this.analyticsManager;
        // Both branches have the same shape. They differ only in the provider label sent to
        // analytics and the coroutine class passed to bindAction.
        switch (classId) {
            case 0: {
                // Facebook login
                AnalyticsService.DefaultImpls.trackEvent$default(analyticsManager, "f57al5",
                        AdjustAnalyticsServiceKt.buildEventParams("Guest_User", "Login", "Facebook Login"));
                // The bundle carries one key, item_click, whose value names the tapped provider.
                // It travels with the "login_using" event below.
                Bundle bundle = BundleKt.bundleOf(TuplesKt.to("item_click", "Facebook"));
                // The provider list is rebuilt on every tap and sent with the same bundle to all
                // four providers it names.
                analyticsManager.trackEventAcrossAllProviders("login_using",
                        CollectionsKt.listOf(new AnalyticsType[]{AnalyticsType.CleverTap, AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok}), bundle);
                // The fallback path and the login path are exclusive. A true flag with a non-null
                // activity shows only the fallback, and a false flag binds only the login action.
                if (showFallback) {
                    if (activity != null) {
                        Compose_utilsKt.showFallback(activity);
                    }
                }
                else if (activity != null) {
                    // A new coroutine object is built on every tap. It captures the view model and
                    // the non-null activity, and the consumer decides when it runs.
                    consumer.bindAction(new LoginLauncherKt$LoginLauncher$2$1$8$2$1$1(loginViewModel, activity, null));
                }
                return Unit.INSTANCE;
            }
            // Catches every classId other than 0, so no value falls through without being handled.
            default: {
                // Google login
                AnalyticsService.DefaultImpls.trackEvent$default(analyticsManager, "f57al5",
                        AdjustAnalyticsServiceKt.buildEventParams("Guest_User", "Login", "Google Login"));
                Bundle bundle = BundleKt.bundleOf(TuplesKt.to("item_click", "Google"));
                analyticsManager.trackEventAcrossAllProviders("login_using",
                        CollectionsKt.listOf(new AnalyticsType[]{AnalyticsType.CleverTap, AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok}), bundle);
                if (showFallback) {
                    if (activity != null) {
                        Compose_utilsKt.showFallback(activity);
                    }
                }
                else if (activity != null) {
                    consumer.bindAction(new LoginLauncherKt$LoginLauncher$2$1$8$1$1$1$1(loginViewModel, activity, null));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
