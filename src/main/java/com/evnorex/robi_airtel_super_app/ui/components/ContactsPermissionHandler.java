/*
 * Acts on the boolean result of a READ_CONTACTS permission request. A grant runs onGranted. A
 * denial is acted on only when shouldShowRationale was true at construction, and then it either
 * calls onDenied or opens the app settings.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.activity.ComponentActivity;
import androidx.core.app.ActivityCompat;

import com.evnorex.robi_airtel_super_app.ui.ui_utils.LocaleSpecificExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContactsPermissionHandler implements Function1 {
    public final ComponentActivity $activity;
    public final Function0 $onDenied;
    public final Function0 $onGranted;
    public final boolean $shouldShowRationale;

    public ContactsPermissionHandler(Function0 onGranted, boolean shouldShowRationale, ComponentActivity activity, Function0 onDenied) {
        this.$onGranted = onGranted;
        this.$shouldShowRationale = shouldShowRationale;
        this.$activity = activity;
        this.$onDenied = onDenied;
    }

    @Override
    public final Object invoke(Object granted) {
        // The argument is cast to Boolean. A non-Boolean value throws ClassCastException, and a
        // null value throws NullPointerException on unboxing.
        if (((Boolean) granted).booleanValue()) {
            this.$onGranted.invoke();
        } else if (this.$shouldShowRationale) {
            ComponentActivity activity = this.$activity;
            // A null activity turns a denial into a no-op, because both the rationale check and
            // openAppSettings need it.
            if (activity != null) {
                // If the system would still show a rationale, onDenied runs; after a permanent
                // denial the app settings screen opens.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_CONTACTS")) {
                    this.$onDenied.invoke();
                } else {
                    LocaleSpecificExtensionsKt.openAppSettings(activity);
                }
            }
        }
        // Every path returns Unit. A denial with shouldShowRationale false calls neither callback.
        return Unit.INSTANCE;
    }
}
