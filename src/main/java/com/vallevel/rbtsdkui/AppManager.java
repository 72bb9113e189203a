/*
 * Holds the SDK's shared state in a lazily created singleton: the Android context, the connector
 * used for network calls, the host's listeners, the user and session values, and the contest
 * banner bitmap. initialize starts the user profile fetch, whose callback drives the rest of
 * startup, and queues a banner image load in rotation. getConnector builds the connector on first
 * use and, on each call, copies the current context into it and refreshes the global secure-flow
 * flag. Both read context, so it needs to be assigned first.
 */
package com.vallevel.rbtsdkui;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.util.Executors;
import com.vallevel.rbtsdk.dto.IMsisdnInfoListener;
import com.vallevel.rbtsdk.dto.MsisdnType;
import com.vallevel.rbtsdk.dto.UserDetails;
import com.vallevel.rbtsdkui.analytics.IAnalyticsListener;
import com.vallevel.rbtsdkui.application.AppLocaleHelper;
import com.vallevel.rbtsdkui.application.RbtConnector;
import com.vallevel.rbtsdkui.application.SharedPrefProviderKt;
import com.vallevel.rbtsdkui.configuration.AppConfigConstants;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator;
import com.vallevel.rbtsdkui.http.cache.UserSettingsCacheManager;
import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager;
import com.vallevel.rbtsdkui.sdkexception.IContentIdSupportlistener;
import com.vallevel.rbtsdkui.sdkexception.IRBTSDKEventlistener;

public class AppManager {
    public static AppManager instance = null;


    public Context context;
    public RbtConnector connector;

    public IRBTSDKEventlistener eventListener;

    public IContentIdSupportlistener contentIdSupportListener;
    public IAnalyticsListener analyticsListener;
    public IMsisdnInfoListener msisdnInfoListener;

    public String sessionToken;
    public String msisdn;
    public String languageCode;

    public Environment environment;


    public MsisdnType msisdnType;
    public UserDetails userDetails;
    public AppLocaleHelper localeHelper;
    public Bitmap contestBanner;
    public OnPurchaseListenar purchaseListener;

    private AppManager() {

    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static AppManager getInstance() {
        if (instance == null) {
            return instance = new AppManager();
        } else {
            return instance;
        }
    }

    public final void initialize(IRBTSDKEventlistener iRBTSDKEventlistener) {
        // reset the cached user settings before the user is initialised
        getInstance().getConnector();
        UserSettingsCacheManager.languageSetting = null;
        // The profile callback sends its start notification to the listener passed here, not to
        // eventListener.
        getInstance().getConnector().fetchUserProfile(new UserInitCallback(this, iRBTSDKEventlistener));

        if (AppConfigDataManipulator.getContestBannersPath() != null && AppConfigDataManipulator.getContestBannersPath().size() > 0) {
            int index = SharedPrefProviderKt.INSTANCE.getInt(0, "contest_banner_last_index");
            // Wraps a stale index back to the first banner. For example, with three paths and a
            // stored index of 3, the load uses index 0. ContestBannerLoader saves index + 1 after
            // a successful load, so each initialize shows the next banner.
            if (AppConfigDataManipulator.getContestBannersPath().size() <= index) index = 0;
            Glide.with(context).asBitmap().load((String) AppConfigDataManipulator.getContestBannersPath().get(index))
                    .into(new ContestBannerLoader(this, index));
        }
    }

    public final String getLanguageCode() {

        // Lazily defaults to "en" and keeps that value until the field is reassigned.
        if (languageCode == null) {
            languageCode = "en";
        }
        return languageCode;
    }

    public final RbtConnector getConnector() {
        // The connector is built once. appContext keeps the context from that first call, while
        // context is refreshed on every call.
        if (connector == null) {
            connector = new RbtConnector();
            connector.isInitialized = false;
            connector.context = context;
            connector.appContext = context;
        }
        connector.context = context;
        boolean isSecureFlow;
        try {
            // Any exception while reading the setting, such as a missing module map or key, counts
            // as false. Only "TRUE" in any letter case enables the flow, and the static flag is
            // rewritten on every call.
            isSecureFlow = AppConfigurationValues.configurationValues.get(AppConfigConstants.Modules.MainApp.toString()).get(AppConfigConstants.MainApp.SecureAuthenticationFlow.toString()).equalsIgnoreCase("TRUE");
        } catch (Exception e) {
            isSecureFlow = false;
        }
        HttpModuleMethodManager.secureFlow = isSecureFlow;
        return connector;
    }
}
