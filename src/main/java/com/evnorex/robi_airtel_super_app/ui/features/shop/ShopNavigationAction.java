/*
 * Turns one of three shop actions into a Function0, where the kind decides how the untyped target
 * is cast and used. Kind 0 starts the select-all-categories block on a ShopBrandViewModel. Kind 1
 * does the same on a ShopViewModel. Any other kind navigates a NavHostController to the home
 * landing route. Each call returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.shop;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.ui.navigation.NavHelpersKt;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.HomeTabRoute;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class ShopNavigationAction implements Function0 {

    public final int kind;
    /**
     * Must match the kind: a target of the wrong type throws ClassCastException at invoke, not at
     * construction.
     */
    public final Object target;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                final ShopBrandViewModel brandViewModel = (ShopBrandViewModel) this.target;
                // The block receives the view model's own viewModelScope, which ties the work to
                // that view model's lifetime rather than to the screen.
                BuildersKt.c(ViewModelKt.getViewModelScope(brandViewModel), null, null, new ShopBrandViewModel$selectAllCategory$1(brandViewModel, null), 3);
                return Unit.INSTANCE;
            case 1:
                final Lazy placeholder = ShopScreenKt.placeholderLazy;
                final ShopViewModel viewModel = (ShopViewModel) this.target;
                BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), null, null, new ShopViewModel$selectAllCategory$1(viewModel, null), 3);
                return Unit.INSTANCE;
            default:
                final Lazy placeholder2 = ShopScreenKt.placeholderLazy;
                // Uses the project's navigation helper with the singleton home landing route.
                NavHelpersKt.navigateKeepingDestination((NavHostController) this.target, HomeTabRoute.HomeLanding.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    public ShopNavigationAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
