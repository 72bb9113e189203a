/*
 * Packages marker loading for the locator map as a no-argument callback. The constructor captures
 * a coroutine scope, two permission states, the Android context, the view model and a user-action
 * consumer. Each invoke call builds a fresh getMarkers block from everything except the scope,
 * then passes that block with the scope to BuildersKt.c. Nothing is cached between calls, so
 * invoking twice builds two independent blocks.
 */
package com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.components.locator_map_view;

import android.content.Context;

import com.google.accompanist.permissions.MutablePermissionState;
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer;
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.ShebaLocatorViewModel;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class LocatorMarkersLoader implements Function0 {
    public final CoroutineScope scope;
    public final MutablePermissionState locationPermission;
    public final MutablePermissionState otherPermission;
    public final Context context;
    public final ShebaLocatorViewModel viewModel;
    /**
     * Typed as the concrete consumer class, but the block receives it through the
     * AutoUserActionConsumer interface.
     */
    public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 userActionConsumer;

    public LocatorMarkersLoader(CoroutineScope scope, MutablePermissionState locationPermission, MutablePermissionState otherPermission, Context context, ShebaLocatorViewModel viewModel, AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 userActionConsumer) {
        this.scope = scope;
        this.locationPermission = locationPermission;
        this.otherPermission = otherPermission;
        this.context = context;
        this.viewModel = viewModel;
        this.userActionConsumer = userActionConsumer;
    }

    @Override
    public final Object invoke() {
        MutablePermissionState locationPermission = this.locationPermission;
        MutablePermissionState otherPermission = this.otherPermission;
        ShebaLocatorViewModel viewModel = this.viewModel;
        AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 userActionConsumer = this.userActionConsumer;
        Context context = this.context;
        // The trailing null fills the block's last constructor slot; the scope stays out of the
        // block and is used only in the next call.
        LocatorMapViewKt$LocatorMapView$getMarkers$1$1$1 markerLoadBlock = new LocatorMapViewKt$LocatorMapView$getMarkers$1$1$1(locationPermission, otherPermission, context, viewModel, (AutoUserActionConsumer) userActionConsumer, null);
        // Whatever BuildersKt.c returns is handed back unchanged, so callers get that result
        // rather than Unit.
        return BuildersKt.c(scope, null, null, markerLoadBlock, 3);
    }
}
