/*
 * Turns a fetched ring-back tone into a pre-purchase screen. The content counts as available
 * unless its clearance status is missing or equals "D" in any case. Available content first
 * triggers onSuccess on the status listener; then, if a ringtone ID was given, an intent for one
 * of two pre-buy activities is built carrying that ID and a one-item list. Other outcomes map to
 * 910 for unavailable content, 911 when blocked and 902 on failure.
 */
package com.vallevel.rbtsdkui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.vallevel.rbtsdkui.activities.PreBuyActivity;
import com.vallevel.rbtsdkui.activities.PreBuyActivityScreenViMovies;
import com.vallevel.rbtsdkui.application.SharedPrefProviderKt;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.listener.IRBTPreviewListener;
import com.vallevel.rbtsdkui.model.ListItem;
import com.vallevel.rbtsdkui.sdkexception.AppBaselineContentPlanCallback;
import com.vallevel.rbtsdkui.sdkexception.IContentStatusListener;

import java.util.ArrayList;
import java.util.List;

class PreviewContentCallback implements AppBaselineContentPlanCallback {

    private final AppManager appManager;
    private final IContentStatusListener contentStatusListener;
    private final String ringtoneId;
    private final IRBTPreviewListener previewListener;

    PreviewContentCallback(AppManager appManager, IContentStatusListener contentStatusListener, String ringtoneId, IRBTPreviewListener previewListener) {
        this.appManager = appManager;
        this.contentStatusListener = contentStatusListener;
        this.ringtoneId = ringtoneId;
        this.previewListener = previewListener;
    }

    @Override
    public void success(Object data) {
        // The cast assumes a RingBackToneDTO arrives; any other type throws ClassCastException
        // here.
        RingBackToneDTO ringBackToneDTO = (RingBackToneDTO) data;
        if (ringBackToneDTO.getClearanceStatusCode() != null && !ringBackToneDTO.getClearanceStatusCode().equalsIgnoreCase("D")) {
            contentStatusListener.onSuccess();

            Intent preBuyActivity = null;
            List<RingBackToneDTO> list = new ArrayList<>();
            list.add(ringBackToneDTO);


            // Pairs a blank RingBackToneDTO with a list holding only the fetched tone.
            ListItem listItem = new ListItem(new RingBackToneDTO(), list);
            Context context = appManager.context;
            if (!TextUtils.isEmpty(ringtoneId)) {
                if (SharedPrefProviderKt.INSTANCE.getBoolean("vi_movies_flow", false)) {
                    preBuyActivity = new Intent(context, PreBuyActivityScreenViMovies.class);
                } else {
                    preBuyActivity = new Intent(context, PreBuyActivity.class);
                }
                preBuyActivity.putExtra("key:ring-back-tone-id", ringtoneId);
                preBuyActivity.putExtra("key:data-list-item", listItem);

                // The intent was built with an explicit class, so getComponent names the chosen
                // pre-buy activity, and that name becomes the redirect target.
                String className = preBuyActivity.getComponent().getClassName();
                preBuyActivity.putExtra("key:class-redirect-activity", className);
                preBuyActivity.putExtra("key:intent-caller-source", "PreBuy_Source");
            }


            // With an empty ringtone ID no intent is built, so the method returns after onSuccess
            // without opening anything.
            if (preBuyActivity == null) {
                return;
            }
            if (SharedPrefProviderKt.INSTANCE.getBoolean("vi_movies_flow", false)) {
                preBuyActivity.putExtra("key:intent-caller-source", "PreBuy_Source_Vi_Movies");
                // NEW_TASK is needed because the manager's context may not be an Activity, and
                // starting an activity from a non-Activity context without this flag throws.
                preBuyActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appManager.context.startActivity(preBuyActivity);
                // Hands the preview listener to the activity through a static field, assigned
                // right after the start request.
                PreBuyActivityScreenViMovies.previewListener = previewListener;
            } else {
                FlowManager.routeLaunchIntent(appManager.context, preBuyActivity);
            }
        } else
            contentStatusListener.onFailed(910, "Requested Content has been Expired");
    }

    @Override
    public void blocked(String error) {
        contentStatusListener.onFailed(911, error);
    }

    @Override
    public void failure(String error) {
        contentStatusListener.onFailed(902, error);
    }
}
