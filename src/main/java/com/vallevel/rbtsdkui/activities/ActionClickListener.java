/*
 * Handles clicks for two screens, with index choosing the action: indexes 0 and 1 reach through a
 * DynamicShuffleChartActivity$3 holder to its activity and call fetchContent, and any other index
 * closes a MyAccountActivity with a result.
 */
package com.vallevel.rbtsdkui.activities;

import android.content.Intent;
import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final int index;
    public final Object object;

    public ActionClickListener(final Object object, final int index) {
        this.index = index;
        this.object = object;
    }

    @Override
    public final void onClick(View view) {

        switch (index) {
            case 0:
                ((DynamicShuffleChartActivity$3) object).activity.fetchContent();
                break;
            case 1:
                ((DynamicShuffleChartActivity$3) object).activity.fetchContent();
                break;
            default:
                // This cast throws ClassCastException unless the object passed with a non-0, non-1
                // index is a MyAccountActivity.
                final MyAccountActivity activity = (MyAccountActivity) object;
                Intent intent = new Intent();
                // The intent is empty, so the caller learns only the result code 2343.
                activity.setResult(2343, intent);
                activity.finish();
                break;
        }
    }
}
