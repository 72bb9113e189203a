/*
 * Lets the user pick the languages of the music they want, then saves the choice and moves on.
 * bindViews starts from the user's saved language codes, builds one switchable LabeledView per
 * language in the app config, and switches on the ones already saved. languageListener keeps
 * selectedLanguageCodes in step as switches change. Tapping Done writes the codes and the
 * switched-on labels to shared preferences, sends an analytics event tagged with callerSource, and
 * only then navigates. bindViews needs initViews to have run first, because it fills
 * languageContainer and languageViews.
 */
package com.vallevel.rbtsdkui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.base.BaseActivity;
import com.vallevel.rbtsdkui.analytics.AnalyticsCloud;
import com.vallevel.rbtsdkui.application.SharedPrefProviderKt;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator;
import com.vallevel.rbtsdkui.sdkexception.SDKUtils;
import com.vallevel.rbtsdkui.widget.LabeledView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class MusicLanguageActivity extends BaseActivity {

    /**
     * Where the screen was opened from. It is replaced by the intent's caller-source extra when
     * present and is sent with the language-selection analytics event.
     */
    public String callerSource = "onboarding";
    public ViewGroup languageContainer;
    public ViewGroup loadingView;
    /**
     * Maps each language code to its LabeledView. It is filled in bindViews and read on Done to
     * collect the names of the switched-on languages.
     */
    public HashMap languageViews;
    /**
     * Codes of the languages that are switched on. It is seeded from the saved codes in bindViews
     * and updated by languageListener.
     */
    public ArrayList<String> selectedLanguageCodes;

    @Override
    public final void handleIntent(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                callerSource = bundle.getString("key:intent-caller-source", "onboarding");
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_music_language;
    }

    @Override
    public final String getScreenTitle() {
        return MusicLanguageActivity.class.getSimpleName();
    }

    @Override
    public final void initViews() {
        languageContainer = findViewById(R.id.languages_container);
        loadingView = findViewById(R.id.empty_state_container);
        languageViews = new HashMap();

        // The loading view stays visible until bindViews has built the language list.
        loadingView.setVisibility(View.VISIBLE);
        languageContainer.setVisibility(View.GONE);
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initBeforeContent() {
    }

    @Override
    public final void setupActionBar() {
        setHomeIcon(R.drawable.ic_back_arrow, R.color.rbtsdkui_toolbar_icon);
        setToolbarColor(R.color.grayscale_transparent, true);
        setToolbarElevation(getResources().getDimension(R.dimen._1sdp));
        setTitleColor(R.color.grayscale_dark);
        showTitle(getString(R.string.music_language_title));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.menuDone) {
            // At least one language is required, so an empty selection shows a message and nothing
            // is saved.
            if (selectedLanguageCodes.size() == 0) {
                showInfoMessage(getString(R.string.msg_validation_language_required));
            } else {
                // Save User Selected Language code
                String userLanguageCode = SDKUtils.getRecommendationIdsList(selectedLanguageCodes);
                SharedPrefProviderKt.INSTANCE.putString("language_code", userLanguageCode);
                SharedPrefProviderKt.INSTANCE.putBoolean("is_language_selected", true);

                // Save User Selected Language Names
                StringBuilder languageBuilder = new StringBuilder();
                // Names are comma-joined in HashMap iteration order, which the map does not fix.
                // For example, Hindi and English switched on could give "Hindi,English" or
                // "English,Hindi".
                for (Object object : languageViews.values()) {
                    LabeledView labelView = (LabeledView) object;
                    if (labelView != null && labelView.getSwitchStatus()) {
                        // A comma is added only once the builder already holds a name, so there is
                        // never a leading comma.
                        if (!TextUtils.isEmpty(languageBuilder)) languageBuilder.append(",");
                        languageBuilder.append(labelView.getLabel());
                    }
                }
                SharedPrefProviderKt.INSTANCE.putString("user_selected_languages", languageBuilder.toString());
                AnalyticsCloud.getInstance().sendContentLanguageSelectionEvent(callerSource, languageBuilder.toString());
                AnalyticsCloud.getInstance().updateUserProperties();

                // Now navigate
                checkLanguageAndNavigate();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void bindViews() {
        selectedLanguageCodes = new ArrayList<>();

        // Build New Selected Language Codes
        List<String> userLanguageCodes = SDKUtils.getUserLanguageCode();
        // With no saved codes, the list starts empty and no switch is pre-set.
        if (userLanguageCodes != null && userLanguageCodes.size() > 0)
            selectedLanguageCodes.addAll(userLanguageCodes);

        AppManager.getInstance().getConnector();
        Map<String, String> localesMap = AppConfigDataManipulator.getConfigLanguage();

        if (localesMap != null) {
            for (Map.Entry<String, String> entry : localesMap.entrySet()) {
                String langCode = entry.getKey();
                String langName = entry.getValue();
                LabeledView labelView = new LabeledView(this);
                labelView.setLabel(langName);
                // (787 - 1) + 1 is 787, so nextInt returns 0 to 786, and the +1 gives a view id
                // from 1 to 787.
                int id = (new Random().nextInt((787 - 1) + 1) + 1);
                labelView.setId(id);
                // The language code is kept as the view's tag, and languageListener reads it back
                // to add or remove the code.
                labelView.setTag(langCode);
                labelView.showButtonDrawable = true;
                labelView.invalidate();

                // Pre-sets the switch for a language the user had saved before.
                if (selectedLanguageCodes.size() > 0)
                    if (selectedLanguageCodes.contains(langCode))
                        labelView.toggleSwitch();

                labelView.setListener(languageListener);
                languageContainer.addView(labelView);

                languageViews.put(langCode, labelView);
            }

            // Drops saved codes the config no longer offers. For example, saved [hi, xx] with
            // config {hi, en} leaves [hi], so Done never saves a stale code.
            selectedLanguageCodes.retainAll(localesMap.keySet());

            loadingView.setVisibility(View.GONE);
            languageContainer.setVisibility(View.VISIBLE);
        } else {
            showLongToast(getString(R.string.msg_error_something_went_wrong));
            onBackPressed();
        }
    }

    public final LabeledView.OnLabeledListener languageListener = new LabeledView.OnLabeledListener() {
        @Override
        public final void onSwitchChanged(LabeledView labelView, boolean switchStatus) {
            // Switching on adds the view's tag code, and switching off removes one matching entry.
            if (labelView == null) return;
            if (switchStatus) {
                selectedLanguageCodes.add((String) labelView.getTag());
            } else {
                selectedLanguageCodes.remove(labelView.getTag());
            }
        }

        @Override
        public final void onLabelClicked(LabeledView labelView) {
            // Ignore
        }
    };


}
