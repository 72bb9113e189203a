/*
 * Reuses all of PreBuyActivity's loading, fragment and bottom-sheet logic with the same layout;
 * only the screen title returned here differs.
 */
package com.vallevel.rbtsdkui.activities;

import com.vallevel.rbtsdkui.R;

public class PreBuyRecommendationActivity extends PreBuyActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.rbt_activity_pre_buy;
    }

    @Override
    public final String getScreenTitle() {
        return PreBuyRecommendationActivity.class.getSimpleName();
    }

    @Override
    public final void setupActionBar() {

    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initBeforeContent() {

    }
}
