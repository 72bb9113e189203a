/*
 * Zero-argument callback whose target type depends on mode. In mode 0 the target is a
 * DiscoverViewModel, and the callback starts the selectAllCategory work. In any other mode the
 * target is a NavHostController, and the callback navigates to the home landing route.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.ui.navigation.NavHelpersKt;
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.HomeTabRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class DiscoverViewAction implements Function0 {

  public final int mode;

  public final Object target;

  public DiscoverViewAction(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (this.mode) {
      case 0:
        DiscoverViewModel discoverViewModel = (DiscoverViewModel) this.target;
        // The work runs in the view model's scope, so clearing the view model cancels it. A target
        // of the wrong type for the mode fails with a ClassCastException.
        BuildersKt.c(ViewModelKt.getViewModelScope(discoverViewModel), null, null, new DiscoverViewModel$selectAllCategory$1(discoverViewModel, null), 3);
        return Unit.INSTANCE;

      default:
        HomeTabRoute.HomeLanding homeLanding = HomeTabRoute.HomeLanding.INSTANCE;
        NavHelpersKt.navigateKeepingDestination((NavHostController) this.target, homeLanding);
        return Unit.INSTANCE;
    }
  }
}
