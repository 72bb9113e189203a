/*
 * Kotlin no-argument callback that reads the pending dialog state and launches a matching system
 * settings screen through one of two activity-result launchers. A ForPermission value opens this
 * app's details page, and a ForGps value opens location settings. Any other value, null included,
 * launches nothing. In every case the state is then set to null.
 */
package com.evnorex.robi_airtel_super_app.ui.ui_utils.location;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.ActivityResult;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/// Opens the settings screen matching the pending dialog intent, then clears the dialog.
public final class DialogIntentHandler implements Function0<Unit> {
    /**
     * Shared Compose state that invoke reads first and then writes null into.
     */
    public final MutableState<DialogIntent> dialogState;
    /**
     * Launcher used only for the app-details settings intent.
     */
    public final ManagedActivityResultLauncher<Intent, ActivityResult> permissionLauncher;
    public final Context context;
    /**
     * Launcher used only for the location-settings intent.
     */
    public final ManagedActivityResultLauncher<Intent, ActivityResult> gpsLauncher;

    public DialogIntentHandler(
            ManagedActivityResultLauncher<Intent, ActivityResult> permissionLauncher,
            Context context,
            ManagedActivityResultLauncher<Intent, ActivityResult> gpsLauncher,
            MutableState<DialogIntent> dialogState
    ) {
        this.permissionLauncher = permissionLauncher;
        this.context = context;
        this.gpsLauncher = gpsLauncher;
        this.dialogState = dialogState;
    }

    @Override
    public Unit invoke() {
        DialogIntent currentIntent = dialogState.getValue();
        if (currentIntent instanceof DialogIntent.ForPermission) {
            // A package-scheme URI carrying this app's package name tells the details-settings
            // action which app to display.
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
            permissionLauncher.launch(intent);
        } else if (currentIntent instanceof DialogIntent.ForGps) {
            Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            gpsLauncher.launch(intent);
        }
        // This runs after either branch and also when nothing matched. A second invoke therefore
        // sees null and launches nothing.
        dialogState.setValue(null);
        return Unit.INSTANCE;
    }
}
