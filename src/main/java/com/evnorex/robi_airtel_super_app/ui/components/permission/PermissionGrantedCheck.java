/*
 * Lambda that returns a boxed Boolean computed afresh on each invoke from the
 * MutablePermissionState it holds.
 */
package com.evnorex.robi_airtel_super_app.ui.components.permission;

import com.google.accompanist.permissions.MutablePermissionState;
import com.google.accompanist.permissions.PermissionsUtilKt;

import kotlin.jvm.functions.Function0;

public final class PermissionGrantedCheck implements Function0 {
    public final int branch;
    public final MutablePermissionState permissionState;

    public PermissionGrantedCheck(MutablePermissionState mutablePermissionState, int branch) {
        this.branch = branch;
        this.permissionState = mutablePermissionState;
    }

    @Override
    public final Object invoke() {
        // The 0 branch and any other value compute the same thing: PermissionsUtilKt.e applied to
        // permissionState.m(), boxed as a Boolean.
        switch (this.branch) {
            case 0:
                return Boolean.valueOf(PermissionsUtilKt.e(this.permissionState.m()));
            default:
                return Boolean.valueOf(PermissionsUtilKt.e(this.permissionState.m()));
        }
    }
}
