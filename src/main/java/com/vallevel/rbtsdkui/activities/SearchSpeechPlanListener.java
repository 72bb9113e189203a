/*
 * Serves two listener roles from one object: speech results fill a search field, and plan
 * selection updates a footer. Each method casts object to the type it needs, so only the role
 * matching the object passed in works; calling the other throws ClassCastException.
 */
package com.vallevel.rbtsdkui.activities;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatEditText;

import com.vallevel.rbtsdkui.activities.base.BaseActivity;
import com.vallevel.rbtsdkui.listener.SpeechRecognizerListener;
import com.vallevel.rbtsdkui.widget.PlanView;
import com.vallevel.rbtsdkui.widget.PlanViewLayout;

public final class SearchSpeechPlanListener implements SpeechRecognizerListener, PlanViewLayout.PlanSelectedListener {

    public final Object object;

    public SearchSpeechPlanListener(final Object object) {
        this.object = object;
    }

    @Override
    public void onSpeechResult(String result) {
        // object is the search activity whose toolbar asked for speech input.
        BaseActivity activity = (BaseActivity) object;
        if (!TextUtils.isEmpty(result)) {
            AppCompatEditText searchText = activity.getSearchEditText();
            if (searchText != null) {
                searchText.setText(result);
                // The cursor moves to the end of the recognised text so further typing appends to
                // it.
                searchText.setSelection(searchText.getText().length());
            }
        }
    }

    @Override
    public void onPlanSelected(PlanView planView) {
        MyAccountActivity activity = (MyAccountActivity) object;
        // Unchecking a plan leaves the footer as it was.
        if (planView.isChecked()) {
            // Unsubscribed plans show their price description; subscribed ones show the
            // description of their catalog subscription.
            if (!planView.isSubscribed) {
                activity.planViewLayout.setFooterText(planView.getPriceDTO().getDescription());
            } else {
                activity.planViewLayout.setFooterText(planView.getUserSubscriptionDTO().getCatalog_subscription().getDescription());
            }
        }
    }

}
