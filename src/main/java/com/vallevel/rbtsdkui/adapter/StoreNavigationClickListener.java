/*
 * Click listener that opens StoreActivity from the given activity through
 * BaseActivity.openActivity, with no extras and false for both flags.
 */
package com.vallevel.rbtsdkui.adapter;

import android.view.View;

import com.vallevel.rbtsdkui.activities.StoreActivity;
import com.vallevel.rbtsdkui.activities.base.BaseActivity;

public final class StoreNavigationClickListener implements View.OnClickListener {

    public final BaseActivity activity;

    public StoreNavigationClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int flag = MusicShuffleRecyclerAdapter.ViewHolder.DEFAULT_INDEX;
        activity.openActivity(StoreActivity.class, null, false, false);
    }
}
