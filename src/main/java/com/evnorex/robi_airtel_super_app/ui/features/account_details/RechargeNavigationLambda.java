/*
 * A no-argument function with two uses, picked by kind. Kinds 0 and 1 read a String from state and
 * wrap it in a RechargeLandingDataModel inside a RechargeLandingRoute. They then pass that route
 * to NavController.u with the NavHostController held in source. Any other kind treats source and
 * state as integer states and returns the clamped difference between them as an Integer.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details;

import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.RechargeLandingDataModel;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class RechargeNavigationLambda implements Function0 {
    public final int kind;
    public final Object source;
    public final State state;

    public RechargeNavigationLambda(Object source, State state, int kind) {
        this.kind = kind;
        this.source = source;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                State state = this.state;
                // Only the first model field comes from state, and the other four are null. A null
                // or non-String state value fails the cast or reaches the model as null.
                RechargeRoute.RechargeLandingRoute route = new RechargeRoute.RechargeLandingRoute(new RechargeLandingDataModel((String) state.getValue(), null, null, null, null, 30));
                NavController.u((NavHostController) this.source, route, null, 6);
                return Unit.INSTANCE;
            // Kind 1 repeats kind 0 step for step.
            case 1:
                State state2 = this.state;
                RechargeRoute.RechargeLandingRoute route2 = new RechargeRoute.RechargeLandingRoute(new RechargeLandingDataModel((String) state2.getValue(), null, null, null, null, 30));
                NavController.u((NavHostController) this.source, route2, null, 6);
                return Unit.INSTANCE;
            // Both source and state must be MutableIntState here, or the casts throw.
            default:
                // Difference between the two indices, 0 while either is still unset (-1).
                IntState lastVisibleItem = (MutableIntState) this.source;
                int lastIndex = lastVisibleItem.getIntValue();
                int i = 0;
                if (lastIndex != -1) {
                    IntState baseItem = (MutableIntState) this.state;
                    if (baseItem.getIntValue() != -1) {
                        // Negative differences are clamped to 0. For example, last 5 and base 2
                        // give 3, while last 2 and base 5 give 0 instead of -3.
                        i = RangesKt.coerceAtLeast(lastVisibleItem.getIntValue() - baseItem.getIntValue(), 0);
                    }
                }
                return Integer.valueOf(i);
        }
    }
}
