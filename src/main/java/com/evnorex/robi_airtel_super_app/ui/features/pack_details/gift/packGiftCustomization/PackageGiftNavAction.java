/*
 * A no-argument callback whose action is fixed by an integer variant given at construction.
 * Variant 0 pops the navigation back stack and variant 1 navigates to a new
 * EliteRoutes.EliteLandingRoute. Any other value leaves navigation alone: it gathers the
 * destination route of every back-stack entry into a list and logs that list under a fixed tag.
 * Every branch returns Kotlin's Unit singleton, which lets the object serve as a () -> Unit
 * lambda.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.packGiftCustomization;

import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.evnorex.robi_airtel_super_app.gen_utils.ExtensionsKt;
import com.evnorex.robi_airtel_super_app.ui.navigation.CompositionLocalsKt;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.EliteRoutes;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class PackageGiftNavAction implements Function0 {
    public final int variant;
    public final NavController controller;

    public PackageGiftNavAction(
            NavController navController,
            int i) {
        this.variant = i;
        this.controller = navController;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        NavController controller = this.controller;

        // Only 0 and 1 navigate; 2, -1 or any other value falls through to the logging branch.
        switch (i) {
            case 0:
                controller.popBackStack();
                return Unit.INSTANCE;

            case 1:
                controller.navigate(new EliteRoutes.EliteLandingRoute());
                return Unit.INSTANCE;

            default:
                androidx.compose.runtime.ProvidableCompositionLocal localGlobalUiDependencies = CompositionLocalsKt.getLocalGlobalUiDependencies();

                // Collects the route of every entry in the back stack
                Iterable iterable = (Iterable) controller.getCurrentBackStack().getValue();

                // Presizes the list to the back stack's size when it is a Collection, otherwise to
                // 10.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));

                Iterator iterator = iterable.iterator();

                while (iterator.hasNext()) {
                    // getRoute() can be null for a destination without a route, so the logged list
                    // may hold nulls.
                    arrayList.add(((NavBackStackEntry) iterator.next()).getDestination().getRoute());
                }

                ExtensionsKt.logMessage(arrayList, "CHATBOT_SSO-PAGES");
                return Unit.INSTANCE;
        }
    }
}
