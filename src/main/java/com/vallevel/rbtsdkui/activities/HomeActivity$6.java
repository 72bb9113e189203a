/*
 * Handles the reply to a launch-event notification request made for HomeActivity. On success it
 * stores the returned user id in shared preferences under "event_user_id". On error it reads the
 * description and code but takes no other action, so a failed call leaves any stored id unchanged.
 */
package com.vallevel.rbtsdkui.activities;

import android.content.Context;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.application.SharedPrefProviderKt;
import com.vallevel.rbtsdkui.http.api_action.dtos.userjourneynotifi.NotifyLaunchEventResponseDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

import java.util.Objects;

class HomeActivity$6 implements BaselineCallback<NotifyLaunchEventResponseDTO> {
    public final HomeActivity activity;

    @Override
    public void onError(ErrorResponse errorResponse) {
        errorResponse.getDescription();
        Objects.toString(errorResponse.getCode());
    }

    @Override
    public void success(NotifyLaunchEventResponseDTO responseBody) {
        responseBody.getUserId();
        responseBody.getEventId();
        responseBody.getStatus();
        // Resolves a context in three steps: the application context, then the AppManager
        // singleton's context, then the activity's getActivity2().
        Context ctx = this.activity.getApplicationContext();
        if (ctx == null) {
            ctx = AppManager.getInstance().context;
        }
        if (ctx == null) {
            int i = HomeActivity.homeTabIndex;
            ctx = this.activity.getActivity2();
        }
        SharedPrefProviderKt.INSTANCE.putString("event_user_id", responseBody.getUserId());
    }

    public HomeActivity$6(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}
