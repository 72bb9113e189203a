/*
 * Implements the permission callback interface with grant and denial handlers that each throw as
 * soon as they are called.
 */
package com.vallevel.rbtsdkui.activities.base;

class BaseActivity$4 implements BaseActivity.IHandlePermissionCallback {
    @Override
    public final void onPermissionGranted() {
        throw null;
    }

    @Override
    public final void onPermissionDenied() {
        throw null;
    }
}
