/*
 * Boolean result callback whose failure and success handlers both ignore their argument and do
 * nothing.
 */
package com.vallevel.rbtsdkui.activities;

import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;

class HomeActivity$7 implements AppBaselineCallback<Boolean> {

    @Override
    public void failure(String reason) {
    }

    @Override
    public void success(Boolean response) {

    }

    public HomeActivity$7() {
        throw null;
    }
}
