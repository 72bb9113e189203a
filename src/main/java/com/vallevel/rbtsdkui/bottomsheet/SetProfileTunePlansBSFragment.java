/*
 * Lets the user pick a ringback tone, artist, language and play duration for a profile tune, shows
 * the pricing plans for that choice and runs the purchase and consent flow. initViews relies on
 * sourceItem from readArguments and on the views and profileUtil bound in bindContentView. For a
 * chart it fetches the chart, groups the songs by artist and preselects the tone already set for
 * the user; for a single ringback item it loads that item's plans directly. Both paths then call
 * loadSelectedTone, which turns artistIndex and toneIndex into selectedTone, reloads its plans
 * into planLayout, and uses refreshConfirmButton to set the confirm button's label and state from
 * the cached play rules. Pressing confirm may run a pre-buy upgrade check before submitPurchase,
 * which calls purchaseWithAuthToken and then purchaseRingtone, optionally behind a confirmation
 * dialog. Consent and payment results come back through onActivityResult and the OnResult
 * callbacks, which report completion to parentFragment.
 */
package com.vallevel.rbtsdkui.bottomsheet;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentActivity;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.HttpModuleHelper;
import com.vallevel.rbtsdkui.OnResult;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.CGWebViewActivity;
import com.vallevel.rbtsdkui.analytics.AnalyticsCloud;
import com.vallevel.rbtsdkui.analytics.AnalyticsConstants;
import com.vallevel.rbtsdkui.application.SharedPrefProviderKt;
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.dialog.AppDialog;
import com.vallevel.rbtsdkui.dialog.custom.PurchaseConfirmDialog;
import com.vallevel.rbtsdkui.dialog.custom.ShuffleUpgradeDialog;
import com.vallevel.rbtsdkui.event.RBTStatus;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.http.api_action.dtos.AppUtilityDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.ListOfSongsResponseDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.PlayRuleDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.PricingSubscriptionDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RUrlResponseDto;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.UserSubscriptionDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.NonNetworkCGDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.pricing.availability.PricingIndividualDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.PurchaseComboResponseDTO;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.cache.UserSettingsCacheManager;
import com.vallevel.rbtsdkui.http.httpmodulemanagers.IPreBuyUDSCheck;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;
import com.vallevel.rbtsdkui.musicplayback.BaselineMusicPlayer;
import com.vallevel.rbtsdkui.sdkexception.AppBaselineContentPlanCallback;
import com.vallevel.rbtsdkui.sdkexception.SDKUtils;
import com.vallevel.rbtsdkui.util.ArtistPickerDialog;
import com.vallevel.rbtsdkui.util.BlacklistedUserHelper;
import com.vallevel.rbtsdkui.util.DurationPickerDialog;
import com.vallevel.rbtsdkui.util.LanguagePickerDialog;
import com.vallevel.rbtsdkui.util.Logger;
import com.vallevel.rbtsdkui.util.ProfileUtil;
import com.vallevel.rbtsdkui.widget.AppSnackBar;
import com.vallevel.rbtsdkui.widget.PlanView;
import com.vallevel.rbtsdkui.widget.PlanViewLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Bottom-sheet page for setting a profile tune; implementing OnResult lets results from the host
 * app arrive in onSuccess, onFailed, onCancel and onDoNothing, which close the progress dialog and
 * report consent analytics.
 */
public class SetProfileTunePlansBSFragment extends BaseFragment implements com.vallevel.rbtsdkui.OnResult {
    public AppCompatTextView titleText, subtitleText, artistText, languageText, durationText, confirmButton;
    public AppCompatImageView playIcon, languageArrowIcon, artistArrowIcon;
    public LinearLayout artistLayout, languageLayout, durationLayout, noPlansLayout;
    public ContentLoadingProgressBar previewProgress;
    public PlanViewLayout planLayout;
    public ViewGroup previewLayout;
    public ViewGroup contentLayout;
    public ViewGroup loadingLayout;
    /**
     * Caller source taken from the arguments; it is passed to every analytics event and to
     * purchaseWithAuthToken so those calls are attributed to the screen that opened this sheet.
     */
    public String callerSource;
    /**
     * Item passed in the arguments; its type, compared case-insensitively with "chart" or
     * "ringback", decides which loading path initViews takes, and its name or track name becomes
     * the title.
     */
    public RingBackToneDTO sourceItem;
    /**
     * Pricing chosen by submitPurchase: when planLayout holds subscription plans this is set and
     * selectedIndividual is cleared, otherwise the reverse, so at most one of the two is non-null
     * after that method.
     */
    public PricingSubscriptionDTO selectedSubscription = null;
    public PricingIndividualDTO selectedIndividual = null;
    public TextView termsText;
    /**
     * Songs the artist and language pickers are built from: the chart's tones on the chart path,
     * or a one-element list holding the loaded item on the ringback path.
     */
    public List<RingBackToneDTO> chartSongs;
    /**
     * Raw map produced by profileUtil.groupByArtist from chartSongs and handed back to
     * getTracksByArtist to look up one artist's tones.
     */
    public HashMap artistToTones;
    /**
     * Snapshot of artistToTones' keys; artistIndex indexes into this list, and the artist picker
     * shows it in this order.
     */
    public ArrayList<String> artistNames;
    /**
     * Tones of the artist at artistIndex, refreshed by loadSelectedTone; toneIndex indexes into it
     * and the language picker shows one entry per element.
     */
    public List<RingBackToneDTO> artistTones;
    /**
     * Tone whose plans are shown and which is reported to parentFragment when a purchase
     * completes; null until loadSelectedTone or the ringback load sets it, and
     * refreshConfirmButton does nothing while it is null.
     */
    public RingBackToneDTO selectedTone;
    public int artistIndex = 0;
    /**
     * Network type from the AppUtilityDTO returned by purchaseWithAuthToken; it chooses between
     * the opt and non-opt confirmation types and is included in consent analytics, so it is null
     * in those events before the first purchase call succeeds.
     */
    public String networkType;
    public int toneIndex = 0;
    public SetProfileTuneMainBSFragment parentFragment;
    /**
     * Text for the purchase confirmation dialog, taken in submitPurchase from the selected plan's
     * description or the individual price's long description; if neither is available the previous
     * value is kept.
     */
    public String confirmationMessage = null;
    public ProfileUtil profileUtil;
    /**
     * Duration the user has chosen, in milliseconds; submitPurchase converts it into the ISO-8601
     * duration sent with the purchase.
     */
    public long durationMillis;
    /**
     * Baseline duration written together with durationMillis by setDurationMinutes; the duration
     * picker compares a new choice against it to set durationChanged.
     */
    public long initialDurationMillis;
    /**
     * Set when the user accepts or is routed into a plan upgrade; under an UPGRADE confirmation
     * type it forces the confirmation dialog in submitPurchase.
     */
    public boolean upgradeRequested = false;
    /**
     * Duration split as {days, hours, minutes}; it seeds the duration picker's wheels and is
     * replaced by the picker's result on confirm.
     */
    public int[] durationParts;
    public ArtistPickerDialog artistPicker;
    public LanguagePickerDialog languagePicker;
    public DurationPickerDialog durationPicker;
    /**
     * Blocking loading dialog, created lazily by showProgress on first use and reused afterwards.
     */
    public ProgressDialog progressDialog;
    /**
     * True when the picked duration differs from initialDurationMillis; refreshConfirmButton
     * enables the button on it for a tone that already has play rules.
     */
    public boolean durationChanged = false;
    /**
     * Starts true and is set to false by submitPurchase when the feature config turns confirmation
     * off or cannot be read; nothing in this class sets it back to true.
     */
    public boolean showConfirmation = true;

    @Override
    public final void readArguments(Bundle bundle) {
        if (bundle != null) {
            callerSource = bundle.getString("key:intent-caller-source", null);
            sourceItem = (RingBackToneDTO) bundle.getSerializable("key:data-item");
        }
    }

    @Override
    public final void initViews(View view) {
        // Runs first so the title appears at once; selectedTone is still null here, so only the
        // title is filled.
        populateViews();
        if(sourceItem.getType().equalsIgnoreCase("chart")) {
            AppManager.getInstance().getConnector().fetchRingbackChartForKey(new AppBaselineCallback<ChartItemDTO>() {
                @Override
                public void success(ChartItemDTO data) {
                    // The fetch completes asynchronously, so the fragment may already be detached;
                    // getString and the views need it to still be added.
                    if (!isAdded()) return;
                    chartSongs = data.getRingBackToneDTOS();
                    if (chartSongs.size() > 0) {
                        // Example: songs by artists A, B, A give a two-key map and artistNames
                        // holding those two names, whose order is taken from the map's key set.
                        artistToTones = profileUtil.groupByArtist(chartSongs);
                        artistNames = new ArrayList<String>(artistToTones.keySet());
                        String artistName;
                        List tones;
                        // Preselect the artist and tone that are already set for the user
                        for (RingBackToneDTO item : chartSongs) {
                            // Looks for the first chart song already in the user's cached RBT list
                            // and points artistIndex and toneIndex at it; the outer loop stops at
                            // that song.
                            if (AppManager.getInstance().getConnector().isInCachedRbtList(item.getId())) {
                                // Position of the song's primary artist in artistNames, found by
                                // linear search; for names [A, B, C] and a song by B this gives 1.
                                int nameIndex = 0;
                                for (String name : artistNames) {
                                    if (name.equals(item.getPrimaryArtistName())) {
                                        break;
                                    }
                                    nameIndex++;
                                }
                                artistName = artistNames.get(nameIndex);
                                tones = profileUtil.getTracksByArtist(artistName, artistToTones);
                                // Position of the first cached tone within that artist's tones;
                                // for tones [x, y] where y is cached this gives 1, which becomes
                                // the field toneIndex.
                                int toneIndex = 0;
                                if (tones != null) {
                                    for (Object e : tones) {
                                        if (AppManager.getInstance().getConnector().isInCachedRbtList(((RingBackToneDTO) e).getId())) {
                                            break;
                                        }
                                        toneIndex++;
                                    }
                                    // The indexes are committed only when the artist has a tone
                                    // list; otherwise the fields keep their previous values, which
                                    // start at 0.
                                    artistIndex = nameIndex;
                                    SetProfileTunePlansBSFragment.this.toneIndex = toneIndex;
                                }
                                break;
                            }
                        }
                        // Runs even when no song was cached, in which case the indexes stay at 0
                        // and the first artist's first tone is selected.
                        loadSelectedTone(SetProfileTunePlansBSFragment.this);
                    } else {
                        // An empty chart leaves selectedTone unset, so populateViews can refresh
                        // only the title before the message is shown and purchasing is blocked.
                        populateViews();
                        planLayout.showMessage(getString(R.string.str_no_tones_available));
                        confirmButton.setEnabled(false);
                    }
                }

                @Override
                public void failure(String errorMessage) {
                    if (!isAdded()) return;
                    planLayout.showMessage(errorMessage);
                    confirmButton.setEnabled(false);
                }
            }, sourceItem.getId());
        }else {
            if(sourceItem.getType().equalsIgnoreCase("ringback")){
                // Ringback path: loads the plans for this one item with the profile subtype, then
                // builds the same artist and tone structures the chart path uses.
                AppManager.getInstance().getConnector().loadContentPlans(sourceItem.getId(), APIRequestParameters.ParamSubType.RINGBACK_PROFILE.value(), true, new AppBaselineContentPlanCallback<RingBackToneDTO>() {
                    @Override
                    public void success(RingBackToneDTO ringBackToneDTO) {
                        if (!isAdded()) return;
                        // Clears plan views and every selection planLayout holds so nothing from
                        // an earlier load survives into the new plan list.
                        planLayout.planContainer.removeAllViews();
                        planLayout.selectedPlan = null;
                        planLayout.pricingIndividualDTO = null;
                        planLayout.extras = null;
                        planLayout.ringBackToneDTO = null;
                        planLayout.selectedPriceDTO = null;
                        planLayout.setRingBackToneDTO(ringBackToneDTO);
                        selectedTone = ringBackToneDTO;
                        List<PricingSubscriptionDTO> subscriptionDTOS = ringBackToneDTO.getPricingSubscriptionDTOS();
                        if (subscriptionDTOS != null && subscriptionDTOS.size() > 0) {
                            for (PricingSubscriptionDTO priceDTO : subscriptionDTOS) {
                                // A view is made for every subscription DTO but added only when
                                // the DTO has a retail price amount; the count check after the add
                                // marks the first priced plan as selected.
                                PlanView planView = new PlanView(hostActivity);
                                if (priceDTO != null
                                        && priceDTO.getRetail_priceObject() != null
                                        && priceDTO.getRetail_priceObject().getAmount() != null) {
                                    planLayout.addPlan(planView, priceDTO);
                                }
                                if (planLayout.getPlanCount() == 1) {
                                    planView.setChecked(true);
                                }
                            }
                        } else {
                            // Without subscription plans the first individual price is displayed,
                            // and the whole list is kept as extras so the confirm click can run
                            // its pre-buy upgrade check on it.
                            List<PricingIndividualDTO> individualDTOS = ringBackToneDTO.getPricingIndividualDTOS();
                            if (individualDTOS != null && individualDTOS.size() > 0) {
                                boolean isDigital = planLayout.showIndividualPlan(individualDTOS.get(0));
                                planLayout.setExtras(individualDTOS);
                                // For an item not yet set for the user, the button follows whether
                                // the individual plan is digital; for an item already set,
                                // refreshConfirmButton decides instead.
                                if (!AppManager.getInstance().getConnector().isInCachedRbtList(sourceItem.getId())) {
                                    confirmButton.setEnabled(isDigital);
                                }
                            } else {
                                planLayout.showMessage(getString(R.string.str_no_tones_available));
                                confirmButton.setEnabled(false);
                            }
                        }
                        // Sets Set or Update as the label and, when play rules exist, the enabled
                        // state from the duration comparison.
                        refreshConfirmButton(SetProfileTunePlansBSFragment.this);
                        if (parentFragment != null) {
                            parentFragment.onContentChanged();
                        }
                        // Applied after the plan views and the button have been set up, so
                        // whatever it changes on them is not overwritten by the steps above in
                        // this callback.
                        BlacklistedUserHelper.INSTANCE.applyBlacklistedState(hostActivity, planLayout, termsText, confirmButton, null, null, null);
                        // Wraps the loaded item as a one-song chart so the artist and language
                        // pickers and loadSelectedTone work the same way as on the chart path; the
                        // size check is true by construction.
                        chartSongs = new ArrayList<>();
                        chartSongs.add(ringBackToneDTO);
                        if (chartSongs.size() > 0) {
                            String artistName;
                            List tones;
                            artistToTones = profileUtil.groupByArtist(chartSongs);
                            artistNames = new ArrayList<String>(artistToTones.keySet());
                            // Preselect the artist and tone that are already set for the user
                            for (RingBackToneDTO item : chartSongs) {
                                if (AppManager.getInstance().getConnector().isInCachedRbtList(item.getId())) {
                                    int nameIndex = 0;
                                    for (String name : artistNames) {
                                        if (name.equals(item.getPrimaryArtistName())) {
                                            break;
                                        }
                                        nameIndex++;
                                    }
                                    artistName = artistNames.get(nameIndex);
                                    tones = profileUtil.getTracksByArtist(artistName, artistToTones);
                                    int toneIndex = 0;
                                    if (tones != null) {
                                        for (Object e : tones) {
                                            if (AppManager.getInstance().getConnector().isInCachedRbtList(((RingBackToneDTO) e).getId())) {
                                                break;
                                            }
                                            toneIndex++;
                                        }
                                        artistIndex = nameIndex;
                                        SetProfileTunePlansBSFragment.this.toneIndex = toneIndex;
                                    }
                                    break;
                                }
                            }
                            // Loads the plans again for the tone resolved from the indexes,
                            // replacing what this callback has just rendered and hiding the
                            // loading layout.
                            loadSelectedTone(SetProfileTunePlansBSFragment.this);
                        }
                    }

                    @Override
                    public void blocked(String errorMessage) {
                        if (!isAdded()) return;
                        planLayout.showMessage(errorMessage);
                        if (parentFragment != null) {
                            parentFragment.onContentChanged();
                        }
                    }

                    @Override
                    public void failure(String errorMessage) {
                        if (!isAdded()) return;
                        planLayout.showMessage(errorMessage);
                        if (parentFragment != null) {
                            parentFragment.onContentChanged();
                        }
                    }
                });
            }
        }
    }

    @Override
    public final void bindContentView(View view) {
        loadingLayout = view.findViewById(R.id.loading_layout);
        contentLayout = view.findViewById(R.id.content_layout);
        artistText = view.findViewById(R.id.artist_text);
        durationText = view.findViewById(R.id.duration_text);
        languageText = view.findViewById(R.id.language_text);
        subtitleText = view.findViewById(R.id.subtitle_text);
        titleText = view.findViewById(R.id.title_text);
        artistArrowIcon = view.findViewById(R.id.artist_menu_icon);
        languageArrowIcon = view.findViewById(R.id.language_menu_icon);
        AppCompatImageView playButton = view.findViewById(R.id.play_button);
        previewLayout = view.findViewById(R.id.listen_preview);
        playIcon = view.findViewById(R.id.play_icon);
        previewProgress = view.findViewById(R.id.listen_preview_progress);
        artistLayout = view.findViewById(R.id.artist_layout);
        durationLayout = view.findViewById(R.id.duration_layout);
        languageLayout = view.findViewById(R.id.language_layout);
        artistLayout.setOnClickListener(clickListener);
        durationLayout.setOnClickListener(clickListener);
        languageLayout.setOnClickListener(clickListener);
        planLayout = view.findViewById(R.id.plan_view_layout);
        confirmButton = view.findViewById(R.id.confirm_button);
        noPlansLayout = view.findViewById(R.id.no_plans_layout);
        termsText = view.findViewById(R.id.terms_text);
        noPlansLayout.setVisibility(View.GONE);
        UserSubscriptionDTO userSubscriptionDTO = UserSettingsCacheManager.getUserSubscription();
        if (userSubscriptionDTO != null && userSubscriptionDTO.getStatus() != null) {
            userSubscriptionDTO.getStatus().equalsIgnoreCase(APIRequestParameters.UserType.ACTIVE.getValue());
        }
        termsText.setVisibility(View.VISIBLE);
        // Lazily creates the shared ProfileUtil instance so grouping, duration parsing and
        // formatting all go through one object.
        if (ProfileUtil.instance == null) {
            ProfileUtil.instance = new ProfileUtil();
        }
        profileUtil = ProfileUtil.instance;
        // Content stays hidden until loadSelectedTone swaps the layouts once a tone is known.
        loadingLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        resetPreview();
        // Disabled until a plan load decides whether the tone can be bought.
        confirmButton.setEnabled(false);
        // New UX uses the new primary color for the selector texts and the secondary color on the
        // disabled confirm button; otherwise the action text color is used.
        if (AppConfigurationValues.isNewUxEnabled()) {
            durationText.setTextColor(getContext().getColor(R.color.new_ux_primary_color));
            artistText.setTextColor(getContext().getColor(R.color.new_ux_primary_color));
            languageText.setTextColor(getContext().getColor(R.color.new_ux_primary_color));
            confirmButton.setTextColor(getResources().getColor(R.color.new_ux_secondary_color));
        } else {
            durationText.setTextColor(getContext().getColor(R.color.action_text_color));
            artistText.setTextColor(getContext().getColor(R.color.action_text_color));
            languageText.setTextColor(getContext().getColor(R.color.action_text_color));
        }

        // Plan taps in planLayout are reported to this fragment's PlanSelectionListener.
        planLayout.listener = planSelectedListener;
        confirmButton.setOnClickListener(clickListener);
        previewLayout.setOnClickListener(clickListener);

        // Default when no saved play rule exists: 60 minutes gives durationParts {0, 1, 0} and
        // durationMillis 3,600,000.
        setDurationMinutes(60);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_set_profile_plans_bs;
    }

    @Override
    public final void initData() {
    }

    /**
     * Single handler for confirm, preview, artist, duration and language taps, dispatched by
     * comparing view ids; every branch except preview first stops any playing preview.
     */
    public final View.OnClickListener clickListener = view -> {
        if(view.getId() == confirmButton.getId()){
            if (getMusicPlayer().isPlaying()) {
                getMusicPlayer().stop();
            }
            // A blacklisted user is sent to dial customer care instead of starting a purchase.
            if (BlacklistedUserHelper.INSTANCE.isUserBlacklisted()) {
                BlacklistedUserHelper.dialCustomerCare(hostActivity);
            } else {
                // Clears the state of an earlier attempt so only this click's upgrade choice
                // reaches submitPurchase.
                selectedIndividual = null;
                upgradeRequested = false;
                // The callback object is created and its success is invoked directly with TRUE at
                // the end, so this body runs right away in the click.
                new BaselineCallback<Boolean>() {
                    @Override
                    public void success(Boolean data) {
                        // Without the HTTP module the pre-buy checks are skipped and the purchase
                        // goes ahead directly.
                        if (!HttpModuleHelper.isHttpModuleReady()) {
                            submitPurchase();
                        } else {
                            // Pre-buy check runs when it is enabled in config and planLayout holds
                            // the individual price list stored by a plan load.
                            if (AppConfigurationValues.isEnablePreBuyUDSCheck() && planLayout.getExtras() != null && planLayout.getExtras() instanceof List) {
                                try {
                                    List<PricingIndividualDTO> individuals = (List<PricingIndividualDTO>) planLayout.getExtras();
                                    // With several individual prices the split by type runs
                                    // asynchronously; the return stops the purchase below, so
                                    // submitPurchase is reached from the callbacks instead.
                                    if (individuals != null && individuals.size() > 1) {
                                        showProgress(false);
                                        AppManager.getInstance().getConnector().splitPricingByType(individuals, new IPreBuyUDSCheck() {
                                            @Override
                                            public void onPreBuyCheckPassed(ArrayList<PricingIndividualDTO> preferedPricingList) {
                                                AppDialog.showShuffleUpgradeDialog(getBaseActivity(), preferedPricingList, new ShuffleUpgradeDialog.ActionCallBack() {
                                                    @Override
                                                    public void onPositiveClick(PricingIndividualDTO individual) {
                                                        upgradeRequested = true;
                                                        selectedIndividual = individual;
                                                        trackPlanUpgrade(individual.getCatalogSubscriptionId(), true);
                                                        submitPurchase();
                                                    }

                                                    @Override
                                                    public void onNegativeClick() {
                                                        // Declining the upgrade only records analytics; no
                                                        // purchase is started.
                                                        trackPlanUpgrade(null, false);
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onPreBuyCheckFailed(ArrayList<PricingIndividualDTO> allPricingListFromBackend) {
                                                upgradeRequested = true;
                                                trackPlanUpgrade(individuals.get(0).getCatalogSubscriptionId(), true);
                                                submitPurchase();
                                            }
                                        });
                                        return;
                                    }
                                    // A single individual price whose catalog subscription differs
                                    // from the user's current one counts as an upgrade.
                                    if(individuals != null && individuals.size() == 1 && individuals.get(0).getCatalogSubscriptionId() != null && UserSettingsCacheManager.getUserSubscription() != null &&  !individuals.get(0).getCatalogSubscriptionId().equalsIgnoreCase(UserSettingsCacheManager.getUserSubscription().getCatalog_subscription_id())) {
                                        // With shuffle upgrade enabled the user confirms in a
                                        // dialog and the purchase starts from its positive button;
                                        // otherwise the upgrade is recorded and the flow falls
                                        // through to submitPurchase.
                                        if (AppConfigurationValues.isShuffleUpgradeEnabled()) {
                                            AppDialog.showShuffleUpgradeDialog(getBaseActivity(), individuals, new ShuffleUpgradeDialog.ActionCallBack() {
                                                @Override
                                                public void onNegativeClick() {
                                                    trackPlanUpgrade(null, false);
                                                }

                                                @Override
                                                public void onPositiveClick(PricingIndividualDTO individual) {
                                                    upgradeRequested = true;
                                                    selectedIndividual = individual;
                                                    trackPlanUpgrade(individual.getCatalogSubscriptionId(), true);
                                                    submitPurchase();
                                                }
                                            });
                                            return;
                                        }
                                        upgradeRequested = true;
                                        trackPlanUpgrade(individuals.get(0).getCatalogSubscriptionId(), true);
                                    }
                                } catch (ClassCastException | NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }
                            submitPurchase();
                        }
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                    }
                }.success(Boolean.TRUE);
            }
        }else if(view.getId() == previewLayout.getId()){
            // Tap toggles: a playing preview is stopped; otherwise the player is stopped
            // defensively, swallowing errors, then pointed at the tone's preview URL and this
            // fragment's listener before play.
            if (getMusicPlayer().isPlaying()) {
                getMusicPlayer().stop();
            } else {
                try {
                    getMusicPlayer().stop();
                } catch (Exception ignored) {}
                if(selectedTone !=  null) {
                    String audioUrl = selectedTone.getPreviewStreamUrl();
                    getMusicPlayer().previewUrl = audioUrl;
                    getMusicPlayer().previewListener = this.previewListener;
                    getMusicPlayer().play(getContext());
                }
            }
        }else if(view.getId() == artistLayout.getId()){
            if (getMusicPlayer().isPlaying()) {
                getMusicPlayer().stop();
            } else {
                try {
                    getMusicPlayer().stop();
                } catch (Exception ignored) {}
            }
            // The picker opens at the current artist; choosing a different one resets toneIndex to
            // 0 because tone positions belong to the previous artist, then reloads plans.
            artistPicker = new ArtistPickerDialog(getActivity(), artistNames, artistIndex, new ArtistPickerDialog.IArtistPickerListener() {
                @Override
                public void onCancel() {
                    artistPicker.dismiss();
                }

                @Override
                public void onArtistSelected(int index) {
                    artistPicker.dismiss();
                    if (artistIndex != index) {
                        artistIndex = index;
                        toneIndex = 0;
                        loadSelectedTone(SetProfileTunePlansBSFragment.this);
                    }
                }
            });
            artistPicker.show();
        }else if(view.getId() == durationLayout.getId()){
            if (getMusicPlayer().isPlaying()) {
                getMusicPlayer().stop();
            } else {
                try {
                    getMusicPlayer().stop();
                } catch (Exception ignored) {}
            }
            FragmentActivity activity = getActivity();
            // Builds the duration dialog by hand as a full-width, transparent, bottom-anchored
            // sheet whose wheels start from durationParts.
            DurationPickerDialog durationPickerDialog = new DurationPickerDialog(activity);
            durationPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            durationPickerDialog.setContentView(R.layout.set_rbt_duration_picker_dialog);
            Window window = durationPickerDialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            durationPickerDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
            DurationPickerDialog dialog = durationPickerDialog;
            dialog.activity = activity;
            // The dialog receives the durationParts array itself, and its wheels are seeded from
            // result[0], result[1] and result[2].
            dialog.result = durationParts;
            dialog.listener = new DurationPickerDialog.IDurationPickerListener() {
                @Override
                public void onCancel() {
                    durationPicker.dismiss();
                }

                @Override
                public void onDurationSelected(int[] units) {
                    // Converts {days, hours, minutes} to milliseconds, e.g. {1, 2, 30} gives
                    // 86,400,000 + 7,200,000 + 1,800,000 = 95,400,000, then compares it with the
                    // baseline to set durationChanged.
                    durationPicker.dismiss();
                    durationParts = units;
                    // units are days, hours and minutes
                    durationMillis = TimeUnit.DAYS.toMillis(units[0]) + TimeUnit.HOURS.toMillis(units[1]) + TimeUnit.MINUTES.toMillis(units[2]);
                    if(initialDurationMillis != durationMillis){
                        SetProfileTunePlansBSFragment.this.durationChanged = true;
                    }else{
                        SetProfileTunePlansBSFragment.this.durationChanged = false;
                    }
                    durationText.setText(profileUtil.formatDuration(getActivity(), durationMillis));
                    // The duration changed, so the button state is worked out again against the
                    // saved play rule and the blacklist state is reapplied after it.
                    refreshConfirmButton(SetProfileTunePlansBSFragment.this);
                    BlacklistedUserHelper.INSTANCE.applyBlacklistedState(hostActivity, planLayout, termsText, confirmButton, null, null, null);
                }
            };
            NumberPicker daysPicker = durationPickerDialog.findViewById(R.id.number_picker_days);
            dialog.hourPicker = daysPicker;
            // Days wheel runs 0 to 31 with 32 labels; label i is the number followed by the
            // localized day suffix, so the index matches the value shown.
            daysPicker.setMinValue(0);
            daysPicker.setMaxValue(31);
            daysPicker.setValue(dialog.result[0]);
            String[] values = new String[32];
            if(activity !=  null) {
                for (int i = 0; i < values.length; i++) {
                    values[i] = i + dialog.activity.getString(R.string.str_day_lower);
                }
            }
            daysPicker.setDisplayedValues(values);
            daysPicker.setWrapSelectorWheel(true);
            NumberPicker hourPicker = durationPickerDialog.findViewById(R.id.number_picker_hours);
            dialog.minutePicker = hourPicker;
            // Hours wheel runs 0 to 23, matching 24 labels with the hour suffix.
            hourPicker.setMinValue(0);
            hourPicker.setMaxValue(23);
            hourPicker.setValue(dialog.result[1]);
            String[] values1 = new String[24];
            if(dialog.activity !=  null) {
                for (int i = 0; i < values1.length; i ++) {
                    values1[i] = i + dialog.activity.getString(R.string.str_hour_lower);
                }
            }
            hourPicker.setDisplayedValues(values1);
            hourPicker.setWrapSelectorWheel(true);
            NumberPicker minutePicker = durationPickerDialog.findViewById(R.id.number_picker_minutes);
            dialog.secondPicker = minutePicker;
            // Minutes wheel runs 0 to 59, matching 60 labels with the minute suffix.
            minutePicker.setMinValue(0);
            minutePicker.setMaxValue(59);
            minutePicker.setValue(dialog.result[2]);
            String[] values2 = new String[60];
            if(dialog.activity !=  null) {
                for (int i = 0; i < values2.length; i++) {
                    values2[i] = i + dialog.activity.getString(R.string.str_minute_lower);
                }
            }
            minutePicker.setDisplayedValues(values2);
            minutePicker.setWrapSelectorWheel(true);
            ImageButton cancelBtn = durationPickerDialog.findViewById(R.id.cancel_btn);
            ImageButton confirmBtn = durationPickerDialog.findViewById(R.id.confirm_btn);
            cancelBtn.setOnClickListener(dialog);
            confirmBtn.setOnClickListener(dialog);
            // Stored before show so the listener above can dismiss it through the field.
            durationPicker = durationPickerDialog;
            durationPickerDialog.show();
        }else if(view.getId() == languageLayout.getId()){
            if (getMusicPlayer().isPlaying()) {
                getMusicPlayer().stop();
            } else {
                try {
                    getMusicPlayer().stop();
                } catch (Exception ignored) {}
            }
            LanguagePickerDialog languagePickerDialog = new LanguagePickerDialog(getActivity());
            languagePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            languagePickerDialog.setContentView(R.layout.language_picker_dialog);
            Window window = languagePickerDialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            languagePickerDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
            LanguagePickerDialog dialog = languagePickerDialog;
            // One wheel entry per tone of the current artist, starting at toneIndex; choosing a
            // different entry updates toneIndex and reloads plans.
            dialog.items = artistTones;
            dialog.selectedIndex = toneIndex;
            dialog.listener = new LanguagePickerDialog.ILanguagePickerListener() {
                @Override
                public void onCancel() {
                    languagePicker.dismiss();
                }

                @Override
                public void onSelect(int index) {
                    languagePicker.dismiss();
                    if (toneIndex != index) {
                        toneIndex = index;
                        loadSelectedTone(SetProfileTunePlansBSFragment.this);
                    }
                }
            };
            ArrayList<String> langs = new ArrayList<>();
            String lang;
            for (Object item : artistTones) {
                lang = ((RingBackToneDTO) item).getLanguage();
                // Language codes are shown through the catalog language table, falling back to the
                // raw code when the table has no entry.
                String catalogLanguage = (String) AppConfigDataManipulator.getCatalogLanguage().get(lang);
                if (catalogLanguage != null) {
                    lang = catalogLanguage;
                }
                langs.add(lang);
            }
            NumberPicker numberPicker = languagePickerDialog.findViewById(R.id.languages_listview);
            dialog.picker = numberPicker;
            numberPicker.setMinValue(0);
            // Wheel bounds follow the label count, e.g. three tones give values 0 to 2;
            // loadSelectedTone detaches this listener when the artist has a single tone.
            numberPicker.setMaxValue(langs.size() - 1);
            numberPicker.setValue(dialog.selectedIndex);
            numberPicker.setDisplayedValues(langs.toArray(new String[langs.size()]));
            numberPicker.setWrapSelectorWheel(true);
            ImageButton cancelBtn = languagePickerDialog.findViewById(R.id.cancel_btn);
            ImageButton confirmBtn = languagePickerDialog.findViewById(R.id.confirm_btn);
            cancelBtn.setOnClickListener(dialog);
            confirmBtn.setOnClickListener(dialog);
            // Stored before show so the listener can dismiss it through the field.
            languagePicker = languagePickerDialog;
            languagePickerDialog.show();
        }
    };

    /**
     * Static entry point used after index changes: needs artistNames, artistToTones and
     * profileUtil set and both indexes in range, since the lookups below throw otherwise.
     */
    public static void loadSelectedTone(SetProfileTunePlansBSFragment fragment) {
        String artistName = fragment.artistNames.get(fragment.artistIndex);
        fragment.artistTones = fragment.profileUtil.getTracksByArtist(artistName, fragment.artistToTones);
        RingBackToneDTO item;
        item = ((RingBackToneDTO) fragment.artistTones.get(fragment.toneIndex));
        fragment.selectedTone = item;
        String language =item.getLanguage();
        // The artist selector is clickable and visible only when there is more than one artist;
        // with one it is hidden and greyed.
        if (fragment.artistNames.size() > 1) {
            fragment.artistLayout.setOnClickListener(fragment.clickListener);
            fragment.artistLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.artistLayout.setOnClickListener(null);
            fragment.artistLayout.setVisibility(View.INVISIBLE);
            fragment.artistText.setTextColor(fragment.getContext().getColor(R.color.grey_primary_color));
            fragment.artistArrowIcon.setColorFilter(fragment.getContext().getColor(R.color.grey_primary_color), PorterDuff.Mode.SRC_IN);
        }
        // Likewise the language selector needs more than one tone for the artist.
        if (fragment.artistTones.size() > 1) {
            fragment.languageLayout.setOnClickListener(fragment.clickListener);
            fragment.languageLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.languageLayout.setOnClickListener(null);
            fragment.languageLayout.setVisibility(View.INVISIBLE);
            fragment.languageText.setTextColor(fragment.getContext().getColor(R.color.disabled_text_color));
            fragment.languageArrowIcon.setColorFilter(fragment.getContext().getColor(R.color.disabled_text_color), PorterDuff.Mode.SRC_IN);
        }
        // Button stays disabled while plans load; populateViews fills the texts and the duration
        // from the saved play rule before the content is revealed.
        fragment.confirmButton.setEnabled(false);
        fragment.populateViews();
        fragment.loadingLayout.setVisibility(View.GONE);
        fragment.contentLayout.setVisibility(View.VISIBLE);
        fragment.planLayout.showLoading();
        // The user status is checked first, and the plans for the selected tone are loaded once
        // that call succeeds.
        AppManager.getInstance().getConnector().checkUserStatusIfStale(new AppBaselineCallback<Boolean>() {
            @Override
            public void success(Boolean shouldRefresh) {
                AppManager.getInstance().getConnector().loadContentPlans(fragment.selectedTone.getId(), APIRequestParameters.ParamSubType.RINGBACK_PROFILE.value(), true, new AppBaselineContentPlanCallback<RingBackToneDTO>() {
                    @Override
                    public void success(RingBackToneDTO ringBackToneDTO) {
                        if (!fragment.isAdded()) return;
                        if (fragment.selectedTone != null) {
                            // Carries the selected tone's chart and canonical names onto the
                            // freshly loaded DTO, which becomes planLayout's tone and so the tone
                            // passed to the purchase calls.
                            ringBackToneDTO.setChartName(fragment.selectedTone.getChartName());
                            ringBackToneDTO.setCanonicalName(fragment.selectedTone.getCanonicalName());
                        }
                        // Resets planLayout completely before rendering, as the ringback path in
                        // initViews does, so plans of the previously selected tone disappear.
                        fragment.planLayout.planContainer.removeAllViews();
                        fragment.planLayout.selectedPlan = null;
                        fragment.planLayout.pricingIndividualDTO = null;
                        fragment.planLayout.extras = null;
                        fragment.planLayout.ringBackToneDTO = null;
                        fragment.planLayout.selectedPriceDTO = null;
                        fragment.planLayout.setRingBackToneDTO(ringBackToneDTO);
                        List<PricingSubscriptionDTO> subscriptionDTOS = ringBackToneDTO.getPricingSubscriptionDTOS();
                        if (subscriptionDTOS != null && subscriptionDTOS.size() > 0) {
                            for (PricingSubscriptionDTO priceDTO: subscriptionDTOS) {
                                PlanView planView = new PlanView(fragment.hostActivity);
                                if (priceDTO != null
                                        && priceDTO.getRetail_priceObject() != null
                                        && priceDTO.getRetail_priceObject().getAmount() != null) {
                                    fragment.planLayout.addPlan(planView, priceDTO);
                                }
                                if (fragment.planLayout.getPlanCount() == 1) {
                                    planView.setChecked(true);
                                }
                            }
                        } else {
                            List<PricingIndividualDTO> individualDTOS = ringBackToneDTO.getPricingIndividualDTOS();
                            if (individualDTOS != null && individualDTOS.size() > 0) {
                                boolean isDigital = fragment.planLayout.showIndividualPlan(individualDTOS.get(0));
                                fragment.planLayout.setExtras(individualDTOS);
                                if (!AppManager.getInstance().getConnector().isInCachedRbtList(fragment.selectedTone.getId())) {
                                    fragment.confirmButton.setEnabled(isDigital);
                                }
                            } else {
                                fragment.planLayout.showMessage(fragment.getString(R.string.str_no_tones_available));
                                fragment.confirmButton.setEnabled(false);
                            }
                        }
                        refreshConfirmButton(fragment);
                        if (fragment.parentFragment != null) {
                            fragment.parentFragment.onContentChanged();
                        }
                        // A price display event is sent after each successful plan load.
                        AnalyticsCloud.getInstance().sendPriceDisplayEvent(fragment.callerSource, ringBackToneDTO, null);
                        BlacklistedUserHelper.INSTANCE.applyBlacklistedState(fragment.hostActivity, fragment.planLayout, fragment.termsText, fragment.confirmButton, null, null, null);
                    }

                    @Override
                    public void blocked(String errorMessage) {
                        if (!fragment.isAdded()) return;
                        fragment.planLayout.showMessage(errorMessage);
                        if (fragment.parentFragment != null) {
                            fragment.parentFragment.onContentChanged();
                        }
                    }

                    @Override
                    public void failure(String errorMessage) {
                        if (!fragment.isAdded()) return;
                        fragment.planLayout.showMessage(errorMessage);
                        if (fragment.parentFragment != null) {
                            fragment.parentFragment.onContentChanged();
                        }
                    }
                });
            }

            @Override
            public void failure(String s) {
                if (!fragment.isAdded()) return;
                fragment.planLayout.showMessage(s);
                if (fragment.parentFragment != null) {
                    fragment.parentFragment.onContentChanged();
                }
            }
        });
    }

    /**
     * Sets Update when the tone is already in the cached RBT list and Set otherwise; with new UX
     * the label color follows the same test.
     */
    public static void refreshConfirmButton(SetProfileTunePlansBSFragment setProfileTunePlansBSFragment) {
        if (!setProfileTunePlansBSFragment.isAdded() || setProfileTunePlansBSFragment.selectedTone == null) return;
        setProfileTunePlansBSFragment.confirmButton.setText(setProfileTunePlansBSFragment.getString((AppManager.getInstance().getConnector().isInCachedRbtList(setProfileTunePlansBSFragment.selectedTone.getId()) ? R.string.str_update : R.string.str_set)));
        if (AppConfigurationValues.isNewUxEnabled()) {
            setProfileTunePlansBSFragment.confirmButton.setTextColor(setProfileTunePlansBSFragment.getResources().getColor((AppManager.getInstance().getConnector().isInCachedRbtList(setProfileTunePlansBSFragment.selectedTone.getId()) ? R.color.new_ux_secondary_color : R.color.new_ux_enabled_button_color)));
        }
        // Play rules are read only for a tone already set; the last rule's schedule gives the
        // saved duration.
        List playruleList = AppManager.getInstance().getConnector().isInCachedRbtList(setProfileTunePlansBSFragment.selectedTone.getId()) ? AppManager.getInstance().getConnector().collectPlayRulesById(setProfileTunePlansBSFragment.selectedTone.getId()) : null;
        if (playruleList != null && playruleList.size() > 0) {
            PlayRuleDTO rule = (PlayRuleDTO) playruleList.get(playruleList.size()-1);
            long mSeconds = setProfileTunePlansBSFragment.profileUtil.getDurationMillis(rule.getSchedule());
            // An unchanged duration cannot be submitted again
            if (mSeconds != -1 && mSeconds == setProfileTunePlansBSFragment.durationMillis) {
                setProfileTunePlansBSFragment.confirmButton.setEnabled(false);
                if (AppConfigurationValues.isNewUxEnabled()) {
                    setProfileTunePlansBSFragment.confirmButton.setTextColor(setProfileTunePlansBSFragment.getResources().getColor(R.color.new_ux_secondary_color));
                }
            } else if (setProfileTunePlansBSFragment.durationChanged) {
                setProfileTunePlansBSFragment.confirmButton.setEnabled(true);
                if (AppConfigurationValues.isNewUxEnabled()) {
                    setProfileTunePlansBSFragment.confirmButton.setTextColor(setProfileTunePlansBSFragment.getResources().getColor(R.color.new_ux_enabled_button_color));
                }
            } else {
                setProfileTunePlansBSFragment.confirmButton.setEnabled(false);
                if (AppConfigurationValues.isNewUxEnabled()) {
                    setProfileTunePlansBSFragment.confirmButton.setTextColor(setProfileTunePlansBSFragment.getResources().getColor(R.color.new_ux_secondary_color));
                }
            }
        }
    }

    public final void submitPurchase() {
        // Shows the blocking dialog and picks the pricing: with no subscription plans the
        // individual price is used, keeping one chosen in the upgrade dialog; otherwise the
        // checked plan's price.
        showProgress(true);
        RingBackToneDTO tone = planLayout.getRingBackToneDTO();
        selectedSubscription = null;
        if (planLayout.getPlanCount() == 0) {
            if (selectedIndividual == null) {
                selectedIndividual = planLayout.getPricingIndividualDTO();
                selectedSubscription =  null;
            }
        } else {
            selectedSubscription = planLayout.getSelectedPlan().getPriceDTO();
            selectedIndividual = null;
        }
        // Splits the duration into days, hours and minutes; 95,400,000 ms gives 1590 minutes and
        // 26 hours, so P1DT2H30M0S.
        long totalMinutes = durationMillis / 1000L / 60L;
        long totalHours = totalMinutes / 60L;
        // ISO-8601 duration, e.g. P0DT1H0M0S
        String iso = "P" + totalHours / 24L + "DT" + totalHours % 24L + "H" + totalMinutes % 60L + "M" + "0S";
        // Effectively final copies captured by the callbacks below, fixing the pricing chosen at
        // this moment for the whole purchase.
        PricingSubscriptionDTO subscription = selectedSubscription;
        PricingIndividualDTO individual = selectedIndividual;
        boolean isConfirmationNeeded;
        // A failure reading the feature config is treated as confirmation not wanted.
        try {
            isConfirmationNeeded = AppConfigDataManipulator.getFeatureConfig().isShownConfirmationForProfileTune();
        } catch (Exception e) {
            isConfirmationNeeded = false;
        }
        if (!isConfirmationNeeded) {
            showConfirmation = false;
        }
        if (planLayout.getSelectedPlan() != null) {
            confirmationMessage = planLayout.getSelectedPlan().getPriceDTO().getDescription();
        } else if(individual != null) {
            confirmationMessage = individual.getLongDescription();
        }
        // First step: purchaseWithAuthToken returns the AppUtilityDTO that is stored on the
        // connector and whose network type selects the opt or non-opt confirmation type.
        AppManager.getInstance().getConnector().purchaseWithAuthToken(this.callerSource, tone, subscription, individual, new AppBaselineCallback<AppUtilityDTO>() {
            @Override
            public void success(AppUtilityDTO appUtility) {
                if(!isAdded())return;
                AppManager.getInstance().getConnector().appUtility = appUtility;
                AppConfigurationValues.isConsentRendered();
                networkType = appUtility.getNetworkType();
                APIRequestParameters.ConfirmationType confirmationType;
                if (networkType.equalsIgnoreCase("opt_network")) {
                    confirmationType = AppManager.getInstance().getConnector().getOptConfirmationType();
                } else {
                    confirmationType = AppManager.getInstance().getConnector().getNonOptConfirmationType();
                }
                if (showConfirmation) {
                    boolean showDialog;
                    boolean httpmoduleAvailable = HttpModuleHelper.isHttpModuleReady();
                    // Example: UPGRADE with upgradeRequested true shows the dialog even when the
                    // HTTP module is ready; NEW shows it only when the module is not ready; NONE
                    // skips it; other types show it.
                    switch (confirmationType) {
                        case UPGRADE:
                            showDialog = upgradeRequested || !httpmoduleAvailable;
                            break;
                        case NEW:
                            showDialog = !httpmoduleAvailable;
                            break;
                        case NONE:
                            showDialog = false;
                            break;
                        default:
                            showDialog = true;
                    }

                    // The dialog replaces the direct purchase: the progress dialog closes, the
                    // positive button runs purchaseRingtone, and the return keeps the direct call
                    // below from running.
                    if (showDialog) {
                        showProgress(false);
                        AppDialog.showPurchaseConfirmDialog(getBaseActivity(), confirmationMessage, new PurchaseConfirmDialog.ActionCallBack() {
                            @Override
                            public void onNegativeClick() {
                                if(!isAdded())return;
                                trackConsentEvent("inline", "cancel");
                                showProgress(false);
                            }

                            @Override
                            public void onPositiveClick() {
                                if(!isAdded())return;
                                showProgress(true);
                                trackConsentEvent("inline", "yes");
                                // Puts this call's AppUtilityDTO back on the connector right
                                // before purchaseRingtone, since it is read there.
                                AppManager.getInstance().getConnector().appUtility = appUtility;
                                AppManager.getInstance().getConnector().purchaseRingtone(tone, subscription, individual, iso, new AppBaselineCallback<PurchaseComboResponseDTO>() {
                                    @Override
                                    public void success(PurchaseComboResponseDTO purchaseComboResponseDTO) {
                                        if(!isAdded())return;
                                        // Three outcomes: consent without a third-party URL calls
                                        // fetchCgRequest on the return URL and may show the
                                        // offline consent message; consent with a URL opens
                                        // CGWebViewActivity under request code 0; otherwise a
                                        // digital payment mode starts request code 3, else the
                                        // purchase is done.
                                        if (purchaseComboResponseDTO != null) {
                                            PurchaseComboResponseDTO.Thirdpartyconsent thirdPartyConsent = purchaseComboResponseDTO.getThirdpartyconsent();
                                            Intent intent = new Intent();
                                            if (thirdPartyConsent != null && (thirdPartyConsent.getThird_party_url() == null || thirdPartyConsent.getThird_party_url().isEmpty())) {
                                                NonNetworkCGDTO cgOffline = AppConfigDataManipulator.getOfflineCGConsent();
                                                AppManager.getInstance().getConnector().fetchCgRequest(new AppBaselineCallback<RUrlResponseDto>() {
                                                    @Override
                                                    public void success(RUrlResponseDto rUrlResponseDto) {
                                                        if(!isAdded())return;
                                                        showProgress(false);
                                                        if (cgOffline != null) {
                                                            trackConsentEvent("no 3rd party 2nd consent", "sms consent");
                                                            String message = cgOffline.getMessageIOS();
                                                            if (isAdded())
                                                                AppDialog.showAlertDialog(getBaseActivity(), message, getString(R.string.str_ok));
                                                        }
                                                    }

                                                    @Override
                                                    public void failure(String s) {
                                                        if(!isAdded())return;
                                                        showProgress(false);
                                                        if (isAdded())
                                                            AppDialog.showAlertDialog(getBaseActivity(), s, getString(R.string.str_ok));
                                                    }
                                                }, thirdPartyConsent.getReturn_url(), APIRequestParameters.CG_REQUEST.NO);
                                            } else if (thirdPartyConsent != null) {
                                                intent.setClass(getBaseActivity(), CGWebViewActivity.class);
                                                intent.putExtra("third_party_url", thirdPartyConsent.getThird_party_url());
                                                intent.putExtra("return_url", thirdPartyConsent.getReturn_url());
                                                startActivityForResult(intent, 0);
                                            } else if(subscription != null && subscription.getBehavioralAttributes() != null && subscription.getBehavioralAttributes().getAllowDigitalPaymentMode().equalsIgnoreCase("true"))
                                                startActivityForResult(intent, 3);
                                            else {
                                                showProgress(false);
                                                if (parentFragment != null) {
                                                    parentFragment.onItemSelected(SetProfileTunePlansBSFragment.this, selectedTone);
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void failure(String s) {
                                        if(!isAdded())return;
                                        showProgress(false);
                                        getBaseActivity().showInfoMessage(s);
                                    }
                                });
                            }
                        });
                        return;
                    }
                }
                // Direct purchase, used when no confirmation dialog is shown; the response
                // handling matches the dialog path above.
                AppManager.getInstance().getConnector().purchaseRingtone(tone, subscription, individual, iso, new AppBaselineCallback<PurchaseComboResponseDTO>() {
                    @Override
                    public void success(PurchaseComboResponseDTO purchaseComboResponseDTO) {
                        if(!isAdded())return;
                        if (purchaseComboResponseDTO != null) {
                            PurchaseComboResponseDTO.Thirdpartyconsent thirdPartyConsent = purchaseComboResponseDTO.getThirdpartyconsent();
                            Intent intent = new Intent();
                            // Consent required but no third-party page: the return URL goes to
                            // fetchCgRequest and the configured offline consent message is shown
                            // when one exists.
                            if (thirdPartyConsent != null && (thirdPartyConsent.getThird_party_url() == null || thirdPartyConsent.getThird_party_url().isEmpty())) {
                                NonNetworkCGDTO cgOffline = AppConfigDataManipulator.getOfflineCGConsent();
                                AppManager.getInstance().getConnector().fetchCgRequest(new AppBaselineCallback<RUrlResponseDto>() {
                                    @Override
                                    public void success(RUrlResponseDto rUrlResponseDto) {
                                        if(!isAdded())return;
                                        showProgress(false);
                                        if (cgOffline != null) {
                                            trackConsentEvent("no 3rd party 2nd consent", "sms consent");
                                            String message = cgOffline.getMessageIOS();
                                            if (isAdded())
                                                AppDialog.showAlertDialog(getBaseActivity(), message, getString(R.string.str_ok));
                                        }
                                    }

                                    @Override
                                    public void failure(String s) {
                                        if(!isAdded())return;
                                        showProgress(false);
                                        if (isAdded())
                                            AppDialog.showAlertDialog(getBaseActivity(), s, getString(R.string.str_ok));
                                    }
                                }, thirdPartyConsent.getReturn_url(), APIRequestParameters.CG_REQUEST.NO);
                            } else if (thirdPartyConsent != null) {
                                // Third-party consent page: opened in CGWebViewActivity with both
                                // URLs, and its result comes back to onActivityResult under
                                // request code 0.
                                intent.setClass(getBaseActivity(), CGWebViewActivity.class);
                                intent.putExtra("third_party_url", thirdPartyConsent.getThird_party_url());
                                intent.putExtra("return_url", thirdPartyConsent.getReturn_url());
                                startActivityForResult(intent, 0);
                            } else if(subscription != null && subscription.getBehavioralAttributes() != null && subscription.getBehavioralAttributes().getAllowDigitalPaymentMode().equalsIgnoreCase("true"))
                                startActivityForResult(intent, 3);
                            else {
                                // No consent or payment step is needed, so the parent is told the
                                // tone is set.
                                showProgress(false);
                                if (parentFragment != null) {
                                    parentFragment.onItemSelected(SetProfileTunePlansBSFragment.this, selectedTone);
                                }
                            }
                        }
                    }

                    @Override
                    public void failure(String s) {
                        if(!isAdded())return;
                        showProgress(false);
                        getBaseActivity().showInfoMessage(s);
                    }
                });
            }

            @Override
            public void failure(String s) {
                if(!isAdded())return;
                showProgress(false);
                getBaseActivity().showInfoMessage(s);
            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null && requestCode != 3) {
            if(requestCode != 2){
                if(requestCode == 0) {
                    // A cg_error result from the consent page is reported and nothing else
                    // happens.
                    if (data.hasExtra("cg_error") && "cg_error".equalsIgnoreCase(data.getStringExtra("cg_error"))) {
                        trackConsentEvent("online", "cg failure");
                        return;
                    }
                    // The return URL from the consent page is confirmed with fetchCgRequest; the
                    // analytics action is yes when the response message matches SUCCESS and no
                    // otherwise.
                    String rurl = data.getStringExtra("cg_rurl");
                    AppManager.getInstance().getConnector().fetchCgRequest(new AppBaselineCallback<RUrlResponseDto>() {
                        @Override
                        public void success(RUrlResponseDto rUrlResponseDto) {
                            if(!isAdded())return;
                            trackConsentEvent("online", AnalyticsConstants.SUCCESS.equalsIgnoreCase(rUrlResponseDto.getMessage()) ? "yes" : "no");
                            showProgress(false);
                            if (parentFragment != null) {
                                parentFragment.onItemSelected(SetProfileTunePlansBSFragment.this, selectedTone);
                            }
                        }

                        @Override
                        public void failure(String s) {
                            if(!isAdded())return;
                            showProgress(false);
                            getBaseActivity().showInfoMessage(s);
                            if (parentFragment != null) {
                                // On failure the parent gets onItemAction instead of
                                // onItemSelected.
                                parentFragment.onItemAction(SetProfileTunePlansBSFragment.this, selectedTone);
                            }
                        }
                    }, rurl, null);
                }
            }
        } else if (requestCode == 3 && data != null) {
            // The payment result's error flag decides success; on error, user_cancelled routes to
            // onCancel and anything else to onFailed, both with action id 0.
            boolean hasError = data.getBooleanExtra("error", false);
            showProgress(false);
            if (!hasError) {
                if (parentFragment != null) {
                    parentFragment.onItemSelected(SetProfileTunePlansBSFragment.this, selectedTone);
                }
            } else {
                if (data.getBooleanExtra("user_cancelled", false))
                    onCancel(0);
                else
                    onFailed(0);
            }
        } else {
            // A cancelled result or missing data ends up here; for the consent page it is reported
            // as a cancel, and the progress dialog is released for any code.
            if(requestCode == 0)
                trackConsentEvent("online", "cancel");
            showProgress(false);
        }
    }

    @Override
    public final void onSuccess(int actionId) {
        if(actionId == 333) {
            showProgress(false);
            trackConsentEvent("host_app", "success");
            if (parentFragment != null) {
                parentFragment.onItemSelected(SetProfileTunePlansBSFragment.this, selectedTone);
            }
            AppManager.getInstance().getConnector().fetchAppConfig(new AppBaselineCallback<String>() {
                @Override
                public void success(String s) {
                    getScreenName();
                    Logger.init();
                }

                @Override
                public void failure(String s) {
                    getScreenName();
                    Logger.init();
                }
            });
            AppManager.getInstance().getConnector().fetchSubscriptionInfo(new AppBaselineCallback<ListOfSongsResponseDTO>() {
                @Override
                public void success(ListOfSongsResponseDTO listOfSongsResponseDTO) {
                    // Collects the ids of active tones and charts and posts them as one RBTStatus
                    // event; nothing is posted when both lists are empty or missing.
                    if (listOfSongsResponseDTO != null) {
                        ArrayList<String> activeImplicitPacks = new ArrayList<>();
                        if (listOfSongsResponseDTO.getRingBackToneDTOS() != null) {
                            for (RingBackToneDTO ringBackToneDTO : listOfSongsResponseDTO.getRingBackToneDTOS()) {
                                activeImplicitPacks.add(ringBackToneDTO.getId());
                            }
                        }
                        if (listOfSongsResponseDTO.getChartItemDTO() != null) {
                            for (ChartItemDTO chartItemDTO : listOfSongsResponseDTO.getChartItemDTO()) {
                                activeImplicitPacks.add(String.valueOf(chartItemDTO.getId()));
                            }
                        }
                        if (activeImplicitPacks.size() > 0) {
                            EventBus.getDefault().post(new RBTStatus(activeImplicitPacks));
                        }                    }
                }

                @Override
                public void failure(String s) {
                }
            });
        }
    }

    @Override
    public final void onFailed(int actionId) {
        String message = getResources().getString(R.string.str_consent_failure);
        SDKUtils.getDecryptedString(SharedPrefProviderKt.INSTANCE.getString("msisdn"));
        trackConsentEvent("host_app", "failure");
        showSnackBar(AppSnackBar.Type.FAILURE, message);
        showProgress(false);
    }

    @Override
    public final void onCancel(int actionId) {
        String message = getResources().getString(R.string.str_consent_cancel);
        SDKUtils.getDecryptedString(SharedPrefProviderKt.INSTANCE.getString("msisdn"));
        trackConsentEvent("host_app", "canceled");
        showSnackBar(AppSnackBar.Type.FAILURE, message);
        showProgress(false);
    }

    @Override
    public final void onDoNothing(int actionId) {
        showProgress(false);
    }

    @Override
    public final String getDefaultScreenName() {
        return "SetProfileTunePlansBSFragment";
    }

    public final void populateViews() {
        // Title falls back to the track name when the item has no name; the other texts need
        // selectedTone.
        titleText.setText(sourceItem.getName() != null ? sourceItem.getName() : sourceItem.getTrackName());
        if (selectedTone != null) {
            artistText.setText(selectedTone.getPrimaryArtistName());
            // For a tone already set, the duration is taken from its last play rule, or 60 minutes
            // if the schedule gives -1; a tone not set resets to 60 minutes.
            List playruleList = AppManager.getInstance().getConnector().isInCachedRbtList(selectedTone.getId()) ? AppManager.getInstance().getConnector().collectPlayRulesById(selectedTone.getId()) : null;
            if (playruleList != null && playruleList.size() > 0) {
                PlayRuleDTO rule = (PlayRuleDTO) playruleList.get(playruleList.size()-1);
                long mSeconds = profileUtil.getDurationMillis(rule.getSchedule());
                // setDurationMinutes also resets initialDurationMillis, so a later picker choice
                // is compared with the saved duration.
                setDurationMinutes(mSeconds != -1 ? TimeUnit.MILLISECONDS.toMinutes(mSeconds) : 60);
            } else {
                setDurationMinutes(60);
            }
            durationText.setText(profileUtil.formatDuration(getActivity(), durationMillis));
            String language =selectedTone.getLanguage();
            // Non-empty language codes are shown through the catalog language table, keeping the
            // code when it has no entry.
            if (!TextUtils.isEmpty(language)) {
                language =(String) AppConfigDataManipulator.getCatalogLanguage().get(language);
                language = language == null ? selectedTone.getLanguage() : language;
            }
            languageText.setText(language);
            subtitleText.setText(selectedTone.getPrimaryArtistName());
            // Runs on every call with a tone, so each tone loaded by loadSelectedTone sends a set
            // click event.
            AnalyticsCloud.getInstance().sendSetClickEvent(this.callerSource, selectedTone);
        }
    }

    /**
     * Created with the fragment as a field initializer, and handed to planLayout in
     * bindContentView.
     */
    public final PlanSelectionListener planSelectedListener = new PlanSelectionListener(this, 1);

    /**
     * Returns the preview control to its idle look: no spinner and a play icon.
     */
    public final void resetPreview() {
        previewProgress.setVisibility(View.GONE);
        playIcon.setVisibility(View.VISIBLE);
        playIcon.setImageResource(R.drawable.ic_play_filled);
    }

    public final BaselineMusicPlayer.MusicPreviewListener previewListener = new BaselineMusicPlayer.MusicPreviewListener() {
        @Override
        public final void onPreviewLoading() {
            // While the preview buffers, the spinner replaces the icon.
            previewProgress.setVisibility(View.VISIBLE);
            playIcon.setVisibility(View.GONE);
        }

        @Override
        public final void onPreviewProgress(int progress) {
            // A progress report below 10 swaps the spinner for a stop icon; reports of 10 or more
            // leave the views unchanged.
            if (progress < 10) {
                previewProgress.setVisibility(View.GONE);
                playIcon.setVisibility(View.VISIBLE);
                playIcon.setImageResource(R.drawable.ic_stop);
            }
        }

        @Override
        public final void onPreviewCompleted() {
            // A finished preview resets the control and reports a completed preview for the
            // selected tone.
            resetPreview();
            if (selectedTone != null) {
                AnalyticsCloud.getInstance().sendPreviewEvent("Profile tune card",true,selectedTone);
            }
        }

        @Override
        public final void onPreviewFailed() {
            resetPreview();
        }

        @Override
        public final void onPreviewStopped() {
            resetPreview();
        }
    };

    public final void setDurationMinutes(long minutes) {
        // Writes both the current duration and the baseline, so durationChanged compares against
        // this value; 1590 minutes gives durationParts {1, 2, 30}.
        durationMillis = initialDurationMillis = TimeUnit.MINUTES.toMillis(minutes);
        long mins = durationMillis / 1000 / 60;
        long hours = mins / 60;
        long days = hours / 24;
        hours %= 24;
        mins %= 60;
        durationParts = new int[] {(int) days, (int) hours, (int) mins};
    }

    public final void trackConsentEvent(String consentType, String userAction) {
        // Reports the consent step with the tone held by planLayout and the pricing and network
        // type as they stand at the call.
        RingBackToneDTO tone = planLayout.getRingBackToneDTO();
        AnalyticsCloud.getInstance().sendSecondConsentEvent(callerSource, networkType, tone, selectedSubscription, selectedIndividual, null, consentType, userAction);
    }

    public final void trackPlanUpgrade(String planName, boolean confirmed) {
        // Reports the plan upgrade against the user's cached catalog subscription; in the confirm
        // click it runs before submitPurchase reassigns the pricing fields.
        UserSubscriptionDTO subscription = UserSettingsCacheManager.getUserSubscription();
        RingBackToneDTO tone = planLayout.getRingBackToneDTO();
        String existingSubscriptionName =  subscription != null ? subscription.getCatalog_subscription_id() : null;
        AnalyticsCloud.getInstance().sendPlanUpgradeEvent(callerSource, tone, selectedSubscription, selectedIndividual, null, existingSubscriptionName, planName, confirmed);
    }

    public final void showProgress(boolean show) {
        // The dialog is created on first use against the base activity and cannot be dismissed by
        // the user; the flag toggles between show and dismiss.
        if(progressDialog == null){
            progressDialog = AppDialog.createLoadingDialog(getBaseActivity());
            progressDialog.setCancelable(false);
        }
        if(show)
            progressDialog.show();
        else progressDialog.dismiss();
    }

    @Override
    public final void onStop() {
        if (getMusicPlayer().isPlaying()) {
            getMusicPlayer().stop();
        } else {
            try {
                getMusicPlayer().stop();
            } catch (Exception ignored) {}
        }
        super.onStop();
    }

}
