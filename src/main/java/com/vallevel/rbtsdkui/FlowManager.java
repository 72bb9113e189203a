/*
 * Chooses and starts the first screen when the app is entered. routeLaunchIntent first looks in
 * the intent extras for an activity class name under the redirect key and, if it matches a fixed
 * set of activities, opens that screen at once. Otherwise it settles the user's language in shared
 * preferences and then opens a start screen. Every start goes through launchActivity, which can
 * block PreBuyActivity by configuration, and then startActivityWithFlags, which builds the intent
 * and sets the task flags.
 */
package com.vallevel.rbtsdkui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.vallevel.rbtsdkui.activities.DiscoverActivity;
import com.vallevel.rbtsdkui.activities.DynamicShuffleChartActivity;
import com.vallevel.rbtsdkui.activities.HomeActivity;
import com.vallevel.rbtsdkui.activities.MusicLanguageActivity;
import com.vallevel.rbtsdkui.activities.NameTuneSeeAllActivity;
import com.vallevel.rbtsdkui.activities.PreBuyActivity;
import com.vallevel.rbtsdkui.activities.ProfileTuneSeeAllActivity;
import com.vallevel.rbtsdkui.activities.StoreActivity;
import com.vallevel.rbtsdkui.activities.StoreContentActivity;
import com.vallevel.rbtsdkui.activities.StoreSeeAllActivity;
import com.vallevel.rbtsdkui.activities.WebViewActivity;
import com.vallevel.rbtsdkui.application.SharedPrefProviderKt;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator;
import com.vallevel.rbtsdkui.sdkexception.SDKUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FlowManager {

    /**
     * Method responsible for launching default activity according to APP Entry Point
     */
    public  static void routeLaunchIntent(Context context, Intent intent) {
        //route to specific activity if one is named in the launch intent extras.
        //Here deep link app from external link can route here to specific activity.
        Bundle data = null;
        // A null intent, or one with no extras, leaves data null and goes straight to the language
        // flow below.
        if ((intent != null) && (intent.getExtras() != null)) {
            data = intent.getExtras();
        }

        if (data != null) {
            // TextUtils.isEmpty is true both for a missing key (null default) and for an empty
            // string, so either one skips routing.
            String classNameToRoute = data.getString("key:class-redirect-activity", null);
            if (!TextUtils.isEmpty(classNameToRoute)) {
                Class<?> activityToRoute = null;
                // Matching is on the fully qualified class name; a name outside this list leaves
                // activityToRoute null and falls through to the default flow.
                if (DiscoverActivity.class.getName().equals(classNameToRoute)) {
                    activityToRoute = DiscoverActivity.class;
                } else if (HomeActivity.class.getName().equals(classNameToRoute)) {
                    activityToRoute = HomeActivity.class;
                } else if (StoreContentActivity.class.getName().equals(classNameToRoute)) {
                    activityToRoute = StoreContentActivity.class;
                } else if (StoreSeeAllActivity.class.getName().equals(classNameToRoute)) {
                    activityToRoute = StoreSeeAllActivity.class;
                } else if (StoreContentActivity.class.getName().equals(classNameToRoute)) {
                    activityToRoute = StoreContentActivity.class;
                } else if (PreBuyActivity.class.getName().equals(classNameToRoute)) {
                    activityToRoute = PreBuyActivity.class;
                } else if (ProfileTuneSeeAllActivity.class.getName().equals(classNameToRoute)) {
                    activityToRoute = ProfileTuneSeeAllActivity.class;
                } else if (DynamicShuffleChartActivity.class.getName().equals(classNameToRoute)) {
                    activityToRoute = DynamicShuffleChartActivity.class;
                } else if (StoreActivity.class.getName().equals(classNameToRoute)) {
                    activityToRoute = StoreActivity.class;
                } else if (NameTuneSeeAllActivity.class.getName().equals(classNameToRoute)) {
                    activityToRoute = NameTuneSeeAllActivity.class;
                } else if (WebViewActivity.class.getName().equals(classNameToRoute)) {
                    activityToRoute = WebViewActivity.class;
                }

                if (activityToRoute != null) {
                    // Unless the movies-flow flag is set, a target other than Home or Discover
                    // keeps the redirect key, now holding HomeActivity's name. For example, a
                    // PreBuyActivity request opens PreBuyActivity with HomeActivity's name in its
                    // extras. In every other case the key is removed from the bundle before it is
                    // passed on.
                    if(!SharedPrefProviderKt.INSTANCE.getBoolean("vi_movies_flow", false) && !(HomeActivity.class.getName().equals(activityToRoute.getName())  || DiscoverActivity.class.getName().equals(activityToRoute.getName()) )) {
                        data.putString("key:class-redirect-activity",HomeActivity.class.getName());
                    }else {
                        data.remove("key:class-redirect-activity");
                    }
                    // Opened without finishing the caller or clearing the task, and the return
                    // skips the language handling.
                    launchActivity(context, activityToRoute, data,false,false);
                    return;
                }
            }
        }

        if (!SharedPrefProviderKt.INSTANCE.getBoolean("is_language_selected", false)) {
            Map<String, String> languageMap = AppConfigDataManipulator.getConfigLanguage();
            // With exactly one configured language the loop runs once, storing that code and
            // marking the language as chosen.
            if (languageMap.size() == 1) {
                ArrayList<String> langCodeList = new ArrayList<>();
                for (Map.Entry<String, String> entry : languageMap.entrySet()) {
                    langCodeList.add(entry.getKey());
                    String languageCode = SDKUtils.getRecommendationIdsList(langCodeList);
                    SharedPrefProviderKt.INSTANCE.putString("language_code", languageCode);
                    SharedPrefProviderKt.INSTANCE.putBoolean("is_language_selected", true);
                }

            }
        }
        List<String> userLanguageCodeList;
        if (SharedPrefProviderKt.INSTANCE.getBoolean("is_language_selected", false)) {
            userLanguageCodeList = SDKUtils.getUserLanguageCode();
        } else {
            // If no language was chosen or resolved, the code list holds a single empty string and
            // the flag is still set to true.
            userLanguageCodeList = new ArrayList<>();
            userLanguageCodeList.add("");
            SharedPrefProviderKt.INSTANCE.putBoolean("is_language_selected", true);
        }
        // The stored language code is recomputed on each launch, replacing any value written in
        // the single-language step above.
        String languageCode = SDKUtils.getRecommendationIdsList(userLanguageCodeList);
        SharedPrefProviderKt.INSTANCE.putString("language_code", languageCode);


        if (SharedPrefProviderKt.INSTANCE.getBoolean("is_language_selected", false)) {
            // Both calls finish the caller, so context must be an Activity here, and both start
            // the screen with the task cleared.
            launchActivity(context, HomeActivity.class, null, true, true);
        } else {
            launchActivity(context, MusicLanguageActivity.class, null, true, true);
        }

    }

    /**
     * With isNewInstance, setFlags replaces any existing flags with new-task, clear-top and
     * clear-task; otherwise only new-task is added, which lets a non-Activity context start the
     * screen. The finish step casts context to Activity, so isFinishNeeded with any other Context
     * throws ClassCastException.
     */
    public static void startActivityWithFlags(Context context, Class<?> activityToBeRouted, Bundle data, boolean isFinishNeeded, boolean isNewInstance) {
        Intent intent = new Intent(context, activityToBeRouted);
        if (data != null) {
            intent.putExtras(data);
        }
        if (isNewInstance) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (isFinishNeeded) {
            ((Activity) context).finish();
        }
    }

    /**
     * When the configuration blocks PreBuyActivity nothing is started, and because finishing
     * happens inside startActivityWithFlags, the caller is not finished either.
     */
    public static  void launchActivity(Context context, Class<?> activityToBeRouted, Bundle data, boolean isFinishNeeded, boolean isNewInstance) {
        // PreBuyActivity is not launched when the configuration blocks it
        if(!(activityToBeRouted == PreBuyActivity.class && AppConfigurationValues.isPreBuyDisabled())) {
            startActivityWithFlags(context, activityToBeRouted, data, isFinishNeeded, isNewInstance);
        }
    }
}
