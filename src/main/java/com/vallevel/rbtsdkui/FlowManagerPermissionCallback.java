/*
 * Answers both permission outcomes with the same call, passing a null context, class and data to
 * startActivityWithFlags with no finish and no new task.
 */
package com.vallevel.rbtsdkui;

import com.vallevel.rbtsdkui.activities.base.BaseActivity;

class FlowManagerPermissionCallback implements BaseActivity.IHandlePermissionCallback{
    @Override
    public void onPermissionGranted() {
        FlowManager.startActivityWithFlags(null, null, null, false, false);
    }

    @Override
    public void onPermissionDenied() {
        FlowManager.startActivityWithFlags(null, null, null, false, false);
    }

    // Never meant to be instantiated
    public FlowManagerPermissionCallback() {
        // throw null raises NullPointerException, so the constructor never completes.
        throw null;
    }
}
