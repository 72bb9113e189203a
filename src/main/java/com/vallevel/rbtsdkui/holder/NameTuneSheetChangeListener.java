package com.vallevel.rbtsdkui.holder;

import android.app.Dialog;
import android.content.DialogInterface;

import com.vallevel.rbtsdkui.activities.HomeActivity;
import com.vallevel.rbtsdkui.activities.base.BaseActivity;
import com.vallevel.rbtsdkui.listener.OnBottomSheetChangeListener;

/**
 * Name tune sheet opened from the name tune card: playback stops while it shows; a tune set from
 * a screen other than home goes back to home, like the other cards' sheets.
 */
public final class NameTuneSheetChangeListener implements OnBottomSheetChangeListener {
    public final NameTunesStackViewHolder holder;

    public NameTuneSheetChangeListener(NameTunesStackViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        if (holder.getMusicPlayer().isPlaying()) {
            holder.getMusicPlayer().stop();
        }
    }

    @Override
    public void onBottomSheetStateChanged(DialogInterface dialogInterface, boolean state) {
        openHome(state);
    }

    @Override
    public void onBottomSheetVisibilityChanged(DialogInterface dialogInterface, boolean visible) {
    }

    @Override
    public void onBottomSheetDismissed(Dialog dialog) {
    }

    private void openHome(boolean done) {
        if (done && holder.context instanceof BaseActivity && !(holder.context instanceof HomeActivity)) {
            ((BaseActivity) holder.context).openActivity(HomeActivity.class, null, true, true);
        }
    }
}
