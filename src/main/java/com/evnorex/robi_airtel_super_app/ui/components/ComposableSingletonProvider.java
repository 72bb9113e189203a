/*
 * Implements a no-argument callback whose behaviour is fixed by the integer given to the
 * constructor. Several variants only read a static member of another class into an unused local
 * and return Unit. Variant 4 ends the process, variant 12 returns a value built from the pair (0,
 * 0), and variant 13 always throws. Any number outside the listed cases reaches the default branch
 * and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import android.os.Process;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposableSingletonProvider implements Function0 {
    public final int $variant;

    public ComposableSingletonProvider(int variant) {
        this.$variant = variant;
    }

    @Override
    public final Object invoke() {
        // Cases 2 and 3 share one branch. Cases 6 through 11, 14 and the default do nothing but
        // return Unit.
        switch (this.$variant) {
            case 0:
                ComposableSingletons$BuyingForCardKt$3 buyingForCard = ComposableSingletons$BuyingForCardKt$3.INSTANCE;
                return Unit.INSTANCE;
            case 1:
                int maintenanceStable = ComposableSingletons$MaintenanceMoodDialogKt$2.$stable;
                return Unit.INSTANCE;
            case 2:
            case 3:
                ComposableSingletons$NoInternetDialogKt$1 noInternet = ComposableSingletons$NoInternetDialogKt$1.INSTANCE;
                return Unit.INSTANCE;
            case 4:
                ComposableSingletons$RootWrapperKt$2 rootWrapper = ComposableSingletons$RootWrapperKt$2.INSTANCE;
                // killProcess on the current pid stops the app process, and System.exit(0)
                // follows. The throw after it is reached only if exit returns, which it is not
                // expected to do.
                Process.killProcess(Process.myPid());
                System.exit(0);
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            case 5:
                int titledContainerStable = ComposableSingletons$TitledContainerKt$2.$stable;
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                // The pair (0, 0) goes to SnapshotStateKt.g, and its result is returned. This is
                // the only case that hands back something other than Unit.
                return SnapshotStateKt.g(TuplesKt.to(0, 0));
            case 13:
                DynamicProvidableCompositionLocal overlayLocal = OverlayWrapperKt.LocalOverlayController;
                // The composition local is read and then an exception is thrown in every call.
                // Invoking variant 13 therefore always fails, with a message naming the missing
                // overlay controller.
                throw new IllegalStateException("No OverlayController provided. Make sure OverlayWrapper is present in the composition hierarchy.");
            case 14:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
