/*
 * Runs one of two no-argument actions as a Function0, picked by the variant fixed at construction,
 * and always returns Unit. Variant 0 uses the receiver as a NotificationViewModel and passes its
 * viewModelScope and a new removeAllNotifications block to BuildersKt.c. Any other variant
 * navigates the receiver, as a NavHostController, to HomeRoute.
 */
package com.evnorex.robi_airtel_super_app.ui.features.notification;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.ui.navigation.NavHelpersKt;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class NotificationClickAction implements Function0 {
    public final int variant;
    public final Object receiver;

    /**
     * The receiver's runtime type must suit the variant, or invoke throws ClassCastException.
     */
    public NotificationClickAction(Object obj, int i) {
        this.variant = i;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Clears all notifications in the view model's scope
                NotificationViewModel notificationViewModel = (NotificationViewModel) this.receiver;
                BuildersKt.c(ViewModelKt.getViewModelScope(notificationViewModel), null, null, new NotificationViewModel$removeAllNotifications$1(notificationViewModel, null), 3);
                return Unit.INSTANCE;
            // Any variant other than 0, including negatives, lands here.
            default:
                // Navigates back to the home route
                RootRoute.HomeRoute homeRoute = RootRoute.HomeRoute.INSTANCE;
                NavHelpersKt.navigateTo((NavHostController) this.receiver, homeRoute);
                return Unit.INSTANCE;
        }
    }
}
