/*
 * Handles the start signal by settling which music languages the user has, then opens a screen
 * through FlowManager. Errors are passed on to the manager's own event listener. When no choice is
 * stored yet, a single configured language is taken as the choice; otherwise the SDK default
 * language, or "en", is used. The codes are saved as one string under "language_code".
 */
package com.vallevel.rbtsdkui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.vallevel.rbtsdkui.activities.HomeActivity;
import com.vallevel.rbtsdkui.activities.MusicLanguageActivity;
import com.vallevel.rbtsdkui.application.SharedPrefProviderKt;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.LanguageDTO;
import com.vallevel.rbtsdkui.sdkexception.IRBTSDKEventlistener;
import com.vallevel.rbtsdkui.sdkexception.SDKUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class AppStartEventListener implements IRBTSDKEventlistener {
    private final AppManager appManager;

    AppStartEventListener(AppManager appManager) {
        this.appManager = appManager;
    }

    @Override
    public void onStart(Bundle params) {
        Context context = appManager.context;
        if (!SharedPrefProviderKt.INSTANCE.getBoolean("is_language_selected", false)) {
            Map<String, String> languages = AppManager.getInstance().getConnector().getConfiguredLanguages();
            // Only a configuration with exactly one language is auto-selected, so the loop runs
            // once. If the helper returns an empty string, the flag stays unset.
            if (languages.size() == 1) {
                List<String> defaultSelectedLanguage = new ArrayList<>();
                for (Map.Entry<String, String> entry : languages.entrySet()) {
                    defaultSelectedLanguage.add(entry.getKey());
                    String language = SDKUtils.getRecommendationIdsList(defaultSelectedLanguage);
                    if (!TextUtils.isEmpty(language)) {
                        SharedPrefProviderKt.INSTANCE.putString("language_code", language);
                        SharedPrefProviderKt.INSTANCE.putBoolean("is_language_selected", true);
                    }
                }
            }
        }
        List<String> defaultSelectedLanguage = new ArrayList<>();
        // languageCodeList starts as an alias of defaultSelectedLanguage, so the code added in the
        // else branch ends up in the list that is saved. For example, with default "ta" the list
        // becomes ["ta"], which is converted and stored.
        List<String> languageCodeList = defaultSelectedLanguage;
        if (SharedPrefProviderKt.INSTANCE.getBoolean("is_language_selected", false)) {
            // When a language is already chosen, the stored user codes are read back and saved
            // again under "language_code".
            languageCodeList = SDKUtils.getUserLanguageCode();
        } else {
            LanguageDTO lang = AppConfigDataManipulator.getDefaultSDKLanguage();
            if (lang != null) {
                defaultSelectedLanguage.add(lang.getLanguageCode());
            } else {
                defaultSelectedLanguage.add("en");
            }
            SharedPrefProviderKt.INSTANCE.putBoolean("is_language_selected", true);
        }
        String lang = SDKUtils.getRecommendationIdsList(languageCodeList);
        SharedPrefProviderKt.INSTANCE.putString("language_code", lang);


        if (SharedPrefProviderKt.INSTANCE.getBoolean("is_language_selected", false)) {
            FlowManager.launchActivity(context, HomeActivity.class, null, false, false);
        } else {
            FlowManager.launchActivity(context, MusicLanguageActivity.class, null, false, false);
        }
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        // Forwards the code and message unchanged. appManager.eventListener is dereferenced
        // without a check, so it must be set.
        appManager.eventListener.onFailed(errorCode, errorMsg);
    }

    @Override
    public void onExitSDK(Bundle params) {
    }
}
