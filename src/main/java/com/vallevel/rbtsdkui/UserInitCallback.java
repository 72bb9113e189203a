/*
 * Handles the user profile response started by AppManager.initialize. On success it fetches
 * subscription info or clears the cached songs, signals start to the listener given to initialize,
 * and creates analytics user properties. On failure it reports 901 to the manager's event
 * listener, or calls Logger.init when there is none.
 */
package com.vallevel.rbtsdkui;

import com.vallevel.rbtsdkui.analytics.AnalyticsCloud;
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.http.cache.UserSettingsCacheManager;
import com.vallevel.rbtsdkui.sdkexception.IRBTSDKEventlistener;
import com.vallevel.rbtsdkui.util.Logger;

class UserInitCallback implements AppBaselineCallback<String> {
    private final AppManager appManager;
    private final IRBTSDKEventlistener listener;

    UserInitCallback(AppManager appManager, IRBTSDKEventlistener iRBTSDKEventlistener) {
        this.appManager = appManager;
        this.listener = iRBTSDKEventlistener;
    }

    @Override
    public void success(String userMobileNumber) {
        // The fetch runs when the feature is enabled, or when it is disabled but the HTTP module
        // is ready. The cache is cleared only when both checks fail.
        if (AppConfigurationValues.isUserSongsFetchEnabled()) {
            AppManager.getInstance().getConnector().fetchSubscriptionInfo(new SongsListCallback());
        } else if (!HttpModuleHelper.isHttpModuleReady()) {
            UserSettingsCacheManager.setSongsList(null);
            UserSettingsCacheManager.purchasedSongs = null;
        } else {
            AppManager.getInstance().getConnector().fetchSubscriptionInfo(new SongsListCallback());
        }
        if (listener != null) {
            listener.onStart(null);
        }
        AnalyticsCloud.getInstance().createUserProperties();
    }

    @Override
    public void failure(String error) {
        System.out.println("inside initUser() failure - " + error);
        IRBTSDKEventlistener eventListener = appManager.eventListener;
        if (eventListener != null)
            eventListener.onFailed(901, error);
        else Logger.init();
    }
}
