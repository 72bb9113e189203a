/*
 * Finishes SDK startup once home recommendations have been requested. On success it seeds a
 * default language choice the first time, then tells the manager's event listener to start. On
 * failure it reports code 901 with the error text. The listener is read from AppManager when the
 * response arrives, so the listener set at that moment is the one notified.
 */
package com.vallevel.rbtsdkui;

import com.vallevel.rbtsdkui.application.SharedPrefProviderKt;
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.LanguageDTO;
import com.vallevel.rbtsdkui.sdkexception.IRBTSDKEventlistener;
import com.vallevel.rbtsdkui.sdkexception.SDKUtils;

import java.util.ArrayList;
import java.util.List;

class AppConfigLoadCallback implements AppBaselineCallback<String> {
    private final AppManager appManager;

    AppConfigLoadCallback(AppManager appManager) {
        this.appManager = appManager;
    }

    @Override
    public void success(String tempAudios) {
        List<String> defaultSelectedLanguage = new ArrayList<>();
        // The flag makes the default language seed happen once; later successes go straight to
        // notifying the listener.
        if (!SharedPrefProviderKt.INSTANCE.getBoolean("is_language_selected", false)) {
            LanguageDTO lang = AppConfigDataManipulator.getDefaultSDKLanguage();
            if (lang != null) {
                defaultSelectedLanguage.add(lang.getLanguageCode());
            } else {
                // Falls back to "bn" when the configuration names no default SDK language.
                defaultSelectedLanguage.add("bn");
            }
            SharedPrefProviderKt.INSTANCE.putBoolean("is_language_selected", true);
            System.out.println("inside initAppConfig() Success IS_LANGUAGE_SELECTED");
            // The one-element code list is turned into a single string by the SDK helper before it
            // is saved under "language_code".
            String lang1 = SDKUtils.getRecommendationIdsList(defaultSelectedLanguage);
            SharedPrefProviderKt.INSTANCE.putString("language_code", lang1);
        }
        IRBTSDKEventlistener eventListener = appManager.eventListener;
        if (eventListener != null) {
            eventListener.onStart(null);
        }
    }

    @Override
    public void failure(String error) {
        System.out.println("inside initAppConfig() Failure message - " + error);
        IRBTSDKEventlistener eventListener = appManager.eventListener;
        if (eventListener != null)
            eventListener.onFailed(901, error);
    }
}
