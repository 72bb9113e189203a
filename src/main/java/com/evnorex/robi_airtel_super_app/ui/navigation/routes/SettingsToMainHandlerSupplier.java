/*
 * Returns, by index, serializers for usage history, web view, settings, sheba locator, SIM info,
 * VAS and VoLTE route types when invoked as a no-argument Kotlin function, plus two non-serializer
 * values at the end. The index is fixed at construction, so an instance returns the same kind of
 * object on every call.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes;

import android.os.Handler;
import android.os.Looper;

import com.skydoves.landscapist.DrawablePainterKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shared lambda body; the index selects which value is created.
public final class SettingsToMainHandlerSupplier implements Function0 {

    /**
     * Indexes 0 to 27 give serializers, 28 gives Unit.INSTANCE, and any other value, negatives
     * included, gives a main-thread Handler.
     */
    public final int index;

    public SettingsToMainHandlerSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // The result is typed Object, so a caller must cast according to its index; for example
        // index 20 yields the SimDetailRoute serializer and index 28 yields Unit, not a
        // serializer.
        switch (index) {
            case 0:
                return RootRoute.UsageHistoryCallHistoryRoute.serializer();
            case 1:
                return RootRoute.UsageHistoryLoanRoute.serializer();
            case 2:
                return RootRoute.UsageHistoryRechargeRoute.serializer();
            case 3:
                return RootRoute.WebViewRoute.DoorStepServiceRoute.serializer();
            case 4:
                return RootRoute.WebViewRoute.GameRoute.serializer();
            case 5:
                return RootRoute.WebViewRoute.MnpRoute.serializer();
            case 6:
                return RootRoute.WebViewRoute.RobiShopWebRoute.serializer();
            case 7:
                return RootRoute.WebViewRoute.SimPurchaseRoute.serializer();
            case 8:
                return RootRoute.WebViewRoute.SimReplacementRoute.serializer();
            case 9:
                return SettingsGraph.serializer();
            case 10:
                return SettingsRoute.serializer();
            case 11:
                return SettingsRoute.DeleteAccountLandingRoute.serializer();
            case 12:
                return SettingsRoute.PaymentMethodLandingRoute.serializer();
            case 13:
                return SettingsRoute.PhoneNumberPromptRoute.serializer();
            case 14:
                return SettingsRoute.SelectPaymentMethodRoute.serializer();
            case 15:
                return ShebaLocatorGraph.serializer();
            case 16:
                return ShebaLocatorRoute.ShebaLocatorMapRoute.serializer();
            case 17:
                return SimInfoGraph.serializer();
            case 18:
                return SimInfoRoute.serializer();
            case 19:
                return SimInfoRoute.RegisteredNumberCheckerRoute.serializer();
            case 20:
                return SimInfoRoute.SimDetailRoute.serializer();
            case 21:
                return VasGraph.serializer();
            case 22:
                // VAS and VoLTE types from here on are reached through sealedSerializer,
                // objectSerializer and createLandingSerializer instead of serializer(), apart from
                // VoLTEGraph and VoLTERoute.
                return VasRoute.sealedSerializer();
            case 23:
                return VasRoute.StopAllServiceRoute.objectSerializer();
            case 24:
                return VasRoute.VasLandingRoute.objectSerializer();
            case 25:
                return VoLTEGraph.serializer();
            case 26:
                return VoLTERoute.serializer();
            case 27:
                return VoLTERoute.VoLTELandingRoute.createLandingSerializer();
            case 28:
                return Unit.INSTANCE;
            default:
                Lazy lazy = DrawablePainterKt.a;
                // A new Handler is built on every invocation and bound to the main Looper, so work
                // posted to it runs on the main thread no matter which thread called invoke.
                return new Handler(Looper.getMainLooper());
        }
    }
}
