/*
 * Runs one of two kinds of no-argument action, chosen by variant. Variants 0 to 2 set a boolean
 * MutableState to false and then call requestRecharge with the captured view model and callback;
 * they differ only in the flag and the final int they pass. Any other variant navigates a
 * NavHostController to the login route, falling back to the guest home route, and then passes the
 * callback to BuildersKt.c with the captured scope.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.AmountRechargeViewModel;
import com.evnorex.robi_airtel_super_app.ui.navigation.NavHelpersKt;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AuthRoute;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class NavigateOnLogoutAction implements Function0 {
    public final int variant;
    public final Object target;
    public final Object context;
    public final Function callback;

    /**
     * The caller must pass objects that match variant. invoke casts target, context and callback
     * without checks, and a mismatch throws ClassCastException.
     */
    public NavigateOnLogoutAction(Object target, Object context, Function callback, int variant) {
        this.variant = variant;
        this.target = target;
        this.context = context;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                RechargeSectionKt.requestRecharge((AmountRechargeViewModel) this.context, (Function1) this.callback, false, null, 12);
                return Unit.INSTANCE;
            case 1:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                RechargeSectionKt.requestRecharge((AmountRechargeViewModel) this.context, (Function1) this.callback, true, null, 8);
                return Unit.INSTANCE;
            case 2:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                RechargeSectionKt.requestRecharge((AmountRechargeViewModel) this.context, (Function1) this.callback, false, null, 8);
                return Unit.INSTANCE;
            default:
                NavHostController navHostController = (NavHostController) this.target;
                // A null controller skips navigation, but the BuildersKt.c call below still runs.
                if (navHostController != null) {
                    try {
                        NavHelpersKt.navigateToGuest(navHostController, AuthRoute.LoginRoute.INSTANCE);
                    } catch (Exception ignored) {
                        // If navigating to the login route throws, the guest home route is tried
                        // instead. An exception from this second call is not caught.
                        NavHelpersKt.navigateToGuest(navHostController, AuthRoute.GuestHomeRoute.INSTANCE);
                    }
                }
                BuildersKt.c((CoroutineScope) this.context, null, null, new SessionExpiredDialogKt$LogoutDialogContent$2$1$1$1$1$1$1((Function0) this.callback, null), 3);
                return Unit.INSTANCE;
        }
    }
}
