/*
 * Action that does something only while PermissionsUtilKt.e reports false for the permission
 * state's current m() value. It then checks PermissionsUtilKt.d and either calls the permission
 * state's a() or sets a separate MutableState flag to true. Both branch values run the same steps.
 */
package com.evnorex.robi_airtel_super_app.ui.components.permission;

import androidx.compose.runtime.MutableState;

import com.google.accompanist.permissions.MutablePermissionState;
import com.google.accompanist.permissions.PermissionsUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionRequestAction implements Function0 {
    public final int branch;
    public final MutablePermissionState permissionState;
    public final MutableState rationaleState;

    public PermissionRequestAction(MutablePermissionState mutablePermissionState, MutableState mutableState, int branch) {
        this.branch = branch;
        this.permissionState = mutablePermissionState;
        this.rationaleState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                MutablePermissionState permissionState = this.permissionState;
                // When e is true nothing happens and Unit is returned at once.
                if (!PermissionsUtilKt.e(permissionState.m())) {
                    // Both d and e read a fresh m() value, so a change in the permission state
                    // between invocations is picked up.
                    boolean showRationale = PermissionsUtilKt.d(permissionState.m());
                    MutableState mutableState = this.rationaleState;
                    if (!showRationale) {
                        permissionState.a();
                        break;
                    } else {
                        // This class only ever sets rationaleState to TRUE; it never resets it.
                        mutableState.setValue(Boolean.TRUE);
                        break;
                    }
                }
                return Unit.INSTANCE;
            default:
                MutablePermissionState permissionState2 = this.permissionState;
                if (!PermissionsUtilKt.e(permissionState2.m())) {
                    boolean showRationale2 = PermissionsUtilKt.d(permissionState2.m());
                    MutableState mutableState2 = this.rationaleState;
                    if (!showRationale2) {
                        permissionState2.a();
                        break;
                    } else {
                        mutableState2.setValue(Boolean.TRUE);
                        break;
                    }
                }
                return Unit.INSTANCE;
        }
        // The breaks above lead here, so every path ends with Unit whether a() ran or the flag was
        // set.
        return Unit.INSTANCE;
    }
}
