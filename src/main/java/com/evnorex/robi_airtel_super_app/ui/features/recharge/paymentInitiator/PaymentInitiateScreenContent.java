/*
 * Wraps a deferred call to one of two screen composables and replays it later as a Function2
 * taking a Composer. The constructor stores the eight arguments, and invoke picks the target by
 * variant: 0 calls PaymentInitiateScreen and any other value calls SubscribeInitiateScreen, each
 * with the same stored arguments.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.paymentInitiator;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RechargeInitiateResponse;
import com.evnorex.robi_airtel_super_app.ui.features.vas.details.initiator.SubscribeInitiateScreenKt;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentInitiateScreenContent implements Function2 {
    public final Modifier modifier;
    public final RechargeInitiateResponse response;
    public final RechargeRoute.RechargeDestinationRoute route;
    public final String tag;
    public final String message;
    public final String details;
    /**
     * Changed-flags mask from the original call; invoke sets bit 0 on it before passing it on.
     */
    public final int changedFlags;
    /**
     * Selects the target in invoke: 0 for the payment screen, any other value for the subscribe
     * screen.
     */
    public final int variant;

    public PaymentInitiateScreenContent(Modifier modifier, RechargeInitiateResponse response, RechargeRoute.RechargeDestinationRoute route, String tag, String message, String details, int changedFlags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.response = response;
        this.route = route;
        this.tag = tag;
        this.message = message;
        this.details = details;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) p0;
                // updateChangedFlags turns the stored mask, with bit 0 set, into the flags for the
                // replayed call; the second argument p1 is never read.
                PaymentInitiateScreenKt.PaymentInitiateScreen(this.modifier, this.response, this.route, this.tag, this.message, this.details, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p0;
                SubscribeInitiateScreenKt.SubscribeInitiateScreen(this.modifier, this.response, this.route, this.tag, this.message, this.details, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
