/*
 * Bottom-sheet listener that sends the user to HomeActivity from any other screen, using the
 * holder's context. It does so when the sheet reports a true state or becomes visible; show and
 * dismiss events do nothing.
 */
package com.vallevel.rbtsdkui.holder;

import android.app.Dialog;
import android.content.DialogInterface;

import com.vallevel.rbtsdkui.activities.HomeActivity;
import com.vallevel.rbtsdkui.activities.base.BaseActivity;
import com.vallevel.rbtsdkui.listener.OnBottomSheetChangeListener;

class HomeRedirectBottomSheetListener implements OnBottomSheetChangeListener {
    public final NameTunesStackViewHolder holder;

    public HomeRedirectBottomSheetListener(NameTunesStackViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onShow(DialogInterface dialog) {
    }

    @Override
    public void onBottomSheetStateChanged(DialogInterface bottomSheet, boolean state) {
        // A null context passes the instanceof test, so the null check is what keeps openActivity
        // from being called on null. Otherwise context must be a BaseActivity for the cast.
        if (!(holder.context instanceof HomeActivity) && state && (holder.context != null)) {
            ((BaseActivity) holder.context).openActivity(HomeActivity.class, null, true, true);
        }
    }

    @Override
    public void onBottomSheetVisibilityChanged(DialogInterface bottomSheet, boolean isShowing) {
        if (!(holder.context instanceof HomeActivity) && isShowing && (holder.context != null)) {
            ((BaseActivity) holder.context).openActivity(HomeActivity.class, null, true, true);
        }
    }

    @Override
    public void onBottomSheetDismissed(Dialog dialog) {
    }

}
