/*
 * Click action for a permission dialog. It clears the dialog flag held in a MutableState and, when
 * an Activity is present, calls LocaleSpecificExtensionsKt.openAppSettings on it. The branch value
 * chosen at construction decides whether the state is written directly or through
 * LocatorListViewKt.setDialogShown, and in which order the two steps run.
 */
package com.evnorex.robi_airtel_super_app.ui.components.permission;

import android.app.Activity;

import androidx.compose.runtime.MutableState;

import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.components.locator_list_view.LocatorListViewKt;
import com.evnorex.robi_airtel_super_app.ui.ui_utils.LocaleSpecificExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClosePermissionDialogAction implements Function0 {
    public final int branch;
    public final Activity activity;
    public final MutableState dialogState;

    /**
     * A null activity is accepted; every branch then only updates the dialog state.
     */
    public ClosePermissionDialogAction(Activity activity, MutableState mutableState, int branch) {
        this.branch = branch;
        this.activity = activity;
        this.dialogState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                // Branches 0 and 1, and any unmatched value, write false straight into the state
                // before opening settings.
                this.dialogState.setValue(Boolean.FALSE);
                Activity activity = this.activity;
                if (activity != null) {
                    LocaleSpecificExtensionsKt.openAppSettings(activity);
                }
                return Unit.INSTANCE;
            case 1:
                this.dialogState.setValue(Boolean.FALSE);
                Activity activity2 = this.activity;
                if (activity2 != null) {
                    LocaleSpecificExtensionsKt.openAppSettings(activity2);
                }
                return Unit.INSTANCE;
            // Branch 2 opens settings first and then passes the state and false to
            // LocatorListViewKt.setDialogShown instead of writing it directly.
            case 2:
                Activity activity3 = this.activity;
                if (activity3 != null) {
                    LocaleSpecificExtensionsKt.openAppSettings(activity3);
                }
                LocatorListViewKt.setDialogShown(this.dialogState, false);
                return Unit.INSTANCE;
            default:
                this.dialogState.setValue(Boolean.FALSE);
                Activity activity4 = this.activity;
                if (activity4 != null) {
                    LocaleSpecificExtensionsKt.openAppSettings(activity4);
                }
                return Unit.INSTANCE;
        }
    }
}
