/*
 * Builds the launch event body and hands it to NotifyLaunchEventRequest, which reports back
 * through the callback it is given.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos.userjourneynotifi;

import android.app.Activity;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.http.api_action.NotifyLaunchEventRequest;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

/**
 * Tells the notification server that the user opened the SDK (the launch event of the user
 * journey).
 */
public class ServerSyncHelper {

    /**
     * The activity argument is not read, and msisdn comes from AppManager's sessionToken. The
     * callback and the body are set on the request before either send method is called.
     */
    public static void pushNotifyLaunchRequest(Activity activity, BaselineCallback<NotifyLaunchEventResponseDTO> callback) {
        NotifyLaunchEventRequestDTO dto = new NotifyLaunchEventRequestDTO();
        dto.setEventType("launch");
        dto.setMsisdn(AppManager.getInstance().sessionToken);
        NotifyLaunchEventRequest request = new NotifyLaunchEventRequest();
        request.callback = callback;
        request.requestDTO = dto;
        request.sendLaunchEvent();
        request.retryRequest();
    }
}
