/*
 * Ends the app from a callback. Variant 0 finishes the activity together with the activities below
 * it in its task and then returns. Every other variant also shuts down the Java runtime.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import android.app.Activity;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import com.evnorex.robi_airtel_super_app.ui.features.bottom_sheet.BottomSheetWrapperKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExitAppAction implements Function0 {
    public final Activity $activity;
    public final int $variant;

    public ExitAppAction(Activity activity, int variant) {
        this.$variant = variant;
        this.$activity = activity;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.$activity;
        switch (this.$variant) {
            case 0:
                // With a null activity, variant 0 returns Unit and finishes nothing.
                if (activity == null) {
                    return Unit.INSTANCE;
                }
                activity.finishAffinity();
                return Unit.INSTANCE;
            default:
                // Reading the composition local makes sure the wrapper's class is initialized.
                StaticProvidableCompositionLocal localBottomSheet = BottomSheetWrapperKt.LocalBottomSheet;
                if (activity != null) {
                    activity.finishAffinity();
                }
                // In this branch a null activity only skips finishAffinity, and the runtime still
                // exits with status 0. The throw below runs only if exit returns.
                Runtime.getRuntime().exit(0);
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
    }
}
