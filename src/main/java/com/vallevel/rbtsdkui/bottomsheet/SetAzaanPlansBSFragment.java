/*
 * Shows the pricing plans for one tone inside a bottom sheet and runs either a play-rule update or
 * an online purchase for it. readArguments supplies the caller source and tone, bindContentView
 * finds the views, and initViews calls loadPlanData. loadPlanData needs those views to be bound
 * first. It sets the two mutually exclusive toggles and loads plans asynchronously. A confirm
 * click picks between re-setting existing play rules and buying, and buying goes through
 * checkBeforePurchase, submitPurchase, an optional confirm dialog, then handlePurchaseResponse and
 * possibly a consent web view. Fields such as playRules, selectedContacts, alreadySetContacts, the
 * selected plans, mobileNumbers and networkType are shared across these steps and read again by
 * the analytics helpers.
 */
package com.vallevel.rbtsdkui.bottomsheet;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.HttpModuleHelper;
import com.vallevel.rbtsdkui.OnResult;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.CGWebViewActivity;
import com.vallevel.rbtsdkui.activities.ContactViewActivity;
import com.vallevel.rbtsdkui.analytics.AnalyticsCloud;
import com.vallevel.rbtsdkui.analytics.AnalyticsConstants;
import com.vallevel.rbtsdkui.application.RbtConnector;
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.bottomsheet.base.TuneBottomSheetUtil;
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
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.CallingParty;
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.PurchaseComboResponseDTO;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.cache.UserSettingsCacheManager;
import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager;
import com.vallevel.rbtsdkui.http.httpmodulemanagers.IPreBuyUDSCheck;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;
import com.vallevel.rbtsdkui.model.ContactModelDTO;
import com.vallevel.rbtsdkui.sdkexception.AppBaselineContentPlanCallback;
import com.vallevel.rbtsdkui.util.Logger;
import com.vallevel.rbtsdkui.widget.LabeledView;
import com.vallevel.rbtsdkui.widget.PlanView;
import com.vallevel.rbtsdkui.widget.PlanViewLayout;
import com.vallevel.rbtsdkui.widget.ShowCaseBuilderManager;
import com.vallevel.rbtsdkui.widget.chip.Chip;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SetAzaanPlansBSFragment extends BaseFragment implements OnResult {

    /**
     * Request code for the contact picker; onActivityResult sends every other request code to the
     * consent branch, where only code 0 (the consent web view) is acted on.
     */
    private static final int REQUEST_CONTACT_PICKER = 2000;

    /**
     * Filled by readArguments from the bundle; stays null when no bundle was given.
     */
    public String intentCallerSource;
    /**
     * loadPlanData calls getId on it without a check, so a tone must have been passed in the
     * arguments before initViews runs.
     */
    public RingBackToneDTO ringBackTone;

    public ShowCaseBuilderManager showCaseManager;
    public LabeledView primaryToggle;
    public LabeledView secondaryToggle;
    public PlanViewLayout planLayout;
    public AppCompatTextView confirmButton;
    public Chip planChip;
    public AppCompatTextView countText;
    public TextView errorText;
    public LinearLayout contentLayout;

    /**
     * Parent sheet told about content changes and results through onContentChanged, onItemAction
     * and onItemSelected; every use checks it for null first.
     */
    public SetAzaanMainBSFragment mainFragment;
    public ProgressDialog progressDialog;
    /**
     * Loaded only when the tone is in the cached list, so it stays null for a tone with no active
     * rule; the TuneBottomSheetUtil helpers are handed it as is.
     */
    public ArrayList<PlayRuleDTO> playRules;
    /**
     * Maps calling-party ids to true; built once from playRules by buildAlreadySetContacts or
     * replaced by the map the contact picker returns.
     */
    public Map alreadySetContacts;
    /**
     * Keyed by mobile number with the ContactModelDTO as value; a picker result clears it first,
     * so it holds at most one entry coming from the picker.
     */
    public HashMap selectedContacts;
    public String planDescription = null;
    /**
     * Rebuilt by every submitPurchase call with each number mapped to itself, and then reused by
     * the analytics events.
     */
    public HashMap mobileNumbers;
    /**
     * Reset to null at the start of submitPurchase and then taken from the selected plan view when
     * the layout has plan views.
     */
    public PricingSubscriptionDTO selectedSubscription = null;
    /**
     * Cleared on every confirm click; it can then be set by the upgrade dialog before
     * submitPurchase runs, and submitPurchase keeps that choice.
     */
    public PricingIndividualDTO selectedIndividual = null;

    /**
     * True when the tone is already in the cached list; the set-then-upgrade path clears it before
     * buying, and loadPlanData reads it again from the cache.
     */
    public boolean isRuleSetActive;
    /**
     * Set by any toggle change; updateConfirmButton only recalculates the enabled state once this
     * is true.
     */
    public boolean hasUserChanged;
    /**
     * Set when the upgrade dialog is accepted or the pre-buy check passes; for the UPGRADE
     * confirmation type it forces the purchase confirm dialog.
     */
    public boolean isUpgradeConfirmed = false;
    /**
     * Network type from the last purchaseWithDigitalMode response; the value "opt_network" selects
     * the alternate confirmation type, and it stays null for analytics sent before that response.
     */
    public String networkType;

    /**
     * Attached to planLayout as its listener; the plan chip is given a separate new instance in
     * loadPlanData.
     */
    public final AzaanPlanListener planSelectionListener = new AzaanPlanListener(this);

    /**
     * A null bundle leaves intentCallerSource and ringBackTone null.
     */
    @Override
    public final void readArguments(Bundle data) {
        if (data != null) {
            intentCallerSource = data.getString("key:intent-caller-source", null);
            ringBackTone = (RingBackToneDTO) data.getSerializable("key:data-item");
        }
    }

    /**
     * Binds the showcase for the tone when bindContentView has created the manager, then loads the
     * plans.
     */
    @Override
    public final void initViews(View rootView) {
        //Initialise showcase view
        if (showCaseManager != null) {
            showCaseManager.bindShowcase(true, ringBackTone);
        }

        loadPlanData();
    }

    /**
     * Starts with an empty selection; the toggle listener and onActivityResult still handle the
     * map being null.
     */
    @Override
    public final void initData() {
        selectedContacts = new HashMap();
    }

    /**
     * Creates the showcase manager over the showcase container and keeps references to every view
     * that loadPlanData and the update helpers use later.
     */
    @Override
    public final void bindContentView(View rootView) {
        showCaseManager = new ShowCaseBuilderManager(intentCallerSource,
                5, hostActivity,
                (ViewGroup) rootView.findViewById(R.id.rbtsdkui_showcase_container));

        planLayout = rootView.findViewById(R.id.rbtsdkui_plan_set_layout);
        confirmButton = rootView.findViewById(R.id.rbtsdkui_plan_set_button);
        planChip = rootView.findViewById(R.id.rbtsdkui_plan_set_chip);
        countText = rootView.findViewById(R.id.rbtsdkui_play_rule_count_text);

        primaryToggle = rootView.findViewById(R.id.rbtsdkui_plan_set_toggle_main);
        secondaryToggle = rootView.findViewById(R.id.rbtsdkui_plan_set_toggle_sub);

        contentLayout = rootView.findViewById(R.id.plan_content_layout);
        errorText = rootView.findViewById(R.id.error_layout);
    }

    @Override
    public final String getDefaultScreenName() {
        return "SetAzaanPlansBSFragment";
    }

    @Override
    public final int getLayoutId() {
        return R.layout.rbt_sheet_caller_tune_plans;
    }

    /**
     * Stops the showcase preview each time the fragment stops; the manager is null until
     * bindContentView has run.
     */
    @Override
    public final void onStop() {
        super.onStop();

        if (showCaseManager != null) showCaseManager.stopPreview();
    }

    public final void loadPlanData() {
        // When no subscription is active, the plan content is hidden and the error view is shown,
        // but the rest of the method still wires listeners and loads plans.
        boolean showPlans = HttpModuleMethodManager.isSubscriptionActive();
        if (showPlans) {
            contentLayout.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
        } else {
            contentLayout.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
        }

        // The secondary toggle is hidden here, yet its switch state is still set below and read by
        // the confirm and purchase logic.
        secondaryToggle.setVisibility(View.GONE);

        // The active-rule flag and the play rules both come from the connector's cache, keyed by
        // the tone id.
        isRuleSetActive = AppManager.getInstance().getConnector().isInCachedRbtList(ringBackTone.getId());
        if (isRuleSetActive) playRules = AppManager.getInstance().getConnector()
                .collectPlayRulesById(ringBackTone.getId());

        //Set Listeners
        primaryToggle.setListener(labeledListener);
        // Both toggles share labeledListener, which keeps exactly one of them switched on.
        secondaryToggle.setListener(labeledListener);
        planChip.setOnChipClickListener(new AzaanPlanListener(this));

        // Confirm starts disabled and the chip hidden; the early-return path, the individual-plan
        // path and updateConfirmButton later decide whether it becomes usable.
        confirmButton.setEnabled(false);
        planChip.setVisibility(View.GONE);
        planLayout.listener = planSelectionListener;
        confirmButton.setOnClickListener(confirmClickListener);

        //Set default values
        if (isRuleSetActive) {
            // When the existing rules name specific callers, the per-contact toggle starts on;
            // otherwise, and for a tone with no active rule, the default toggle starts on.
            List callingPartyList = TuneBottomSheetUtil.getCallingPartyList(playRules);
            if (callingPartyList != null && callingPartyList.size() > 0) {
                primaryToggle.switchOff();
                secondaryToggle.switchOn();
            } else {
                secondaryToggle.switchOff();
                primaryToggle.switchOn();
            }
        } else {
            secondaryToggle.switchOff();
            primaryToggle.switchOn();
        }


        // When repurchase is not allowed and the tone is already subscribed, only an info message
        // is shown (the configured message, or an empty one) and no plans load. Confirm is enabled
        // only if no rule is active. The early return also skips buildAlreadySetContacts, the chip
        // count and the parent refresh.
        if (!AppConfigurationValues.isRepurchaseAllowed() && AppManager.getInstance().getConnector()
                .isAlreadySubscribed(ringBackTone.getId())) {
            planLayout.setRingBackToneDTO(ringBackTone);
            if (AppConfigDataManipulator.getTuneAlreadyPurchasedMessage() != null) {
                planLayout.showInfoMessage(AppConfigDataManipulator.getTuneAlreadyPurchasedMessage());
            } else {
                planLayout.showInfoMessage("");
            }

            if (!isRuleSetActive)
                confirmButton.setEnabled(true);

            return;
        }

        // The loading state stays until one of the three callbacks replaces it with plans or a
        // message.
        planLayout.showLoading();

        // Requests the plans for this tone id with a null second argument and true as the flag.
        AppManager.getInstance().getConnector()
                .loadContentPlans(ringBackTone.getId(), null, true, new AppBaselineContentPlanCallback() {

                    @Override
                    public void success(Object response) {
                        // The response can arrive after the fragment is detached, so every
                        // callback returns early before touching views or resources.
                        if (!isAdded()) return;
                        RingBackToneDTO dto = (RingBackToneDTO) response;

                        //Keep chart and canonical name from the original tone
                        if (ringBackTone != null) {
                            // The loaded DTO takes the chart and canonical names from the tone
                            // passed in the arguments, so the layout and the analytics see those
                            // values.
                            dto.setChartName(ringBackTone.getChartName());
                            dto.setCanonicalName(ringBackTone.getCanonicalName());
                        }

                        planLayout.setRingBackToneDTO(dto);
                        List<PricingSubscriptionDTO> subscriptionDTOS = dto.getPricingSubscriptionDTOS();
                        if (subscriptionDTOS != null && subscriptionDTOS.size() > 0) {
                            // Each subscription gets a new PlanView but is added only if it has a
                            // price amount, taken from its first song price when song prices exist
                            // and from its retail price object otherwise.
                            for (PricingSubscriptionDTO pricingSubscriptionDTO : subscriptionDTOS) {
                                PlanView planView = new PlanView(hostActivity);
                                if (pricingSubscriptionDTO.getSong_prices() != null && !pricingSubscriptionDTO.getSong_prices().isEmpty()) {
                                    UserSubscriptionDTO.Song_prices songPrice = (UserSubscriptionDTO.Song_prices) pricingSubscriptionDTO.getSong_prices().get(0);
                                    if (songPrice.getRetail_price() != null && songPrice.getRetail_price().getAmount() != null) {
                                        planLayout.addPlanView(planView, pricingSubscriptionDTO);
                                    }
                                } else if (pricingSubscriptionDTO.getRetail_priceObject() != null &&
                                        pricingSubscriptionDTO.getRetail_priceObject().getAmount() != null) {
                                    planLayout.addPlanView(planView, pricingSubscriptionDTO);
                                }
                                // The view is checked while the count is 1. With subscriptions A
                                // (no amount) and B (amount present), A is skipped, B becomes the
                                // first added view, and B is checked.
                                if (planLayout.getPlanCount() == 1) {
                                    planView.setChecked(true);
                                }
                            }
                        } else {
                            // Individual pricing is used only when there is no subscription plan
                            // at all.
                            List<PricingIndividualDTO> individualDTOS = dto.getPricingIndividualDTOS();
                            if (individualDTOS != null && individualDTOS.size() > 0) {
                                // The first individual plan is shown, and the whole list is stored
                                // as extras, which checkBeforePurchase reads later. The returned
                                // flag enables confirm only when no rule is active.
                                boolean enabled = planLayout.setIndividualPlan(individualDTOS.get(0));
                                planLayout.setExtras(individualDTOS);
                                if (!isRuleSetActive) {
                                    confirmButton.setEnabled(enabled);
                                }
                            } else {
                                // Neither subscriptions nor individual plans were returned, so
                                // only a prompt message is shown.
                                planLayout.showInfoMessage(getString(R.string.rbtsdkui_select_a_plan));
                            }

                        }

                        // Runs only after a successful load, so the contact map, button state and
                        // chip count reflect the rules fetched in loadPlanData.
                        buildAlreadySetContacts();
                        updateConfirmButton();
                        updateContactCount();

                        //Refresh ui
                        if (mainFragment != null) mainFragment.onContentChanged();

                        // The price display event carries the DTO on success and the error text on
                        // failure or block.
                        AnalyticsCloud.getInstance().sendPriceDisplayEvent(intentCallerSource, dto, null);
                    }

                    @Override
                    public void failure(String error) {
                        if (!isAdded()) return;
                        planLayout.showInfoMessage(error);

                        if (mainFragment != null) mainFragment.onContentChanged();

                        AnalyticsCloud.getInstance().sendPriceDisplayEvent(intentCallerSource, null, error);
                    }

                    @Override
                    public void blocked(String error) {
                        if (!isAdded()) return;
                        planLayout.showInfoMessage(error);

                        if (mainFragment != null) mainFragment.onContentChanged();

                        AnalyticsCloud.getInstance().sendPriceDisplayEvent(intentCallerSource, null, error);
                    }
                });
    }

    /**
     * Stops the preview, resets the upgrade state and then picks between re-setting existing rules
     * and buying.
     */
    public final View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Acts only on clicks from the confirm button, matched by view id.
            if (view.getId() == confirmButton.getId()) {
                if (showCaseManager != null) showCaseManager.stopPreview();

                // Resetting these here stops an upgrade choice from an earlier attempt from
                // carrying into this purchase.
                selectedIndividual = null;
                isUpgradeConfirmed = false;

                // The anonymous BaselineCallback below is built and its success(true) is called at
                // once, so the decision runs synchronously on the click, and its onError is never
                // reached from here.
                getContext();
                (new BaselineCallback<Boolean>() {
                    @Override
                    public void success(Boolean success) {

                        //Check if we need to do online purchase or set rbt from provisioning system
                        boolean upgradeSong = false;
                        boolean setRBT = false;
                        // When no rule is active, both flags stay false and the code goes straight
                        // to purchase. Otherwise, with the default toggle on and a default rule
                        // present, the rules are set and then the tone is bought. With the contact
                        // toggle on, a new contact selected and contacts already set, the same
                        // happens. With the contact toggle on, a default rule and set contacts but
                        // no new selection, it is the merge case: set only.
                        if (isRuleSetActive) {
                            //Check already added contacts
                            boolean isAlreadySetPlayRule = TuneBottomSheetUtil.isAlreadySetPlayRule(playRules);
                            // True when alreadySetContacts holds existing caller entries, as
                            // judged by the util helper.
                            boolean isAlreadySetContacts = TuneBottomSheetUtil.hasAlreadySetContacts(alreadySetContacts);

                            //Check current selections
                            if (primaryToggle.getSwitchStatus() && isAlreadySetPlayRule) {
                                //Set RBT for default num
                                setRBT = true;
                                upgradeSong = true;
                            } else if (secondaryToggle.getSwitchStatus() && !isAlreadySetPlayRule &&
                                    selectedContacts != null && selectedContacts.size() > 0) {
                                setRBT = true;
                                upgradeSong = true;
                            } else if (secondaryToggle.getSwitchStatus() && selectedContacts != null
                                    && selectedContacts.size() > 0 && isAlreadySetContacts) {
                                setRBT = true;
                                upgradeSong = true;
                            } else if (secondaryToggle.getSwitchStatus() && isAlreadySetPlayRule && selectedContacts != null
                                    && selectedContacts.size() > 0 && isAlreadySetContacts) {
                                setRBT = true;
                                upgradeSong = true;
                            } else if (secondaryToggle.getSwitchStatus() && isAlreadySetPlayRule && isAlreadySetContacts) {
                                //Merge case
                                setRBT = true;
                                // In the merge case the rules are only re-set: the success path
                                // shows the updated message and calls onItemAction without any
                                // purchase.
                                upgradeSong = false;
                            } else if (secondaryToggle.getSwitchStatus() && !isAlreadySetPlayRule) {
                                setRBT = true;
                                upgradeSong = true;
                            } else {
                                // Reached with a rule active and none of the cases above, such as
                                // the default toggle on with no default rule. Only the purchase
                                // runs.
                                setRBT = false;
                                upgradeSong = true;
                            }
                        }

                        // setRBT first fetches the matching play-rule tracks and may buy
                        // afterwards; without it the purchase path runs directly and its result
                        // goes to handlePurchaseResponse.
                        if (setRBT) {
                            //Need to set RBT
                            final boolean upgradeAfterSet = upgradeSong;
                            AppBaselineCallback callback = new AppBaselineCallback<List<String>>() {
                                @Override
                                public void success(final List<String> successList) {
                                    if (!isAdded()) return;
                                    if (upgradeAfterSet) {
                                        // The rule flag is cleared before the follow-up purchase,
                                        // so later button text and logic treat the tone as having
                                        // no active rule.
                                        isRuleSetActive = false;
                                        checkBeforePurchase(new AppBaselineCallback<PurchaseComboResponseDTO>() {
                                            @Override
                                            public void success(PurchaseComboResponseDTO responseDTO) {
                                                if (!isAdded()) return;
                                                handlePurchaseResponse(responseDTO);
                                            }

                                            @Override
                                            public void failure(String error) {
                                                if (!isAdded()) return;
                                                showProgress(false);
                                                getBaseActivity().showInfoMessage(error);

                                                // After a failed follow-up purchase the plans are
                                                // loaded again, which also reads isRuleSetActive
                                                // back from the cache.
                                                loadPlanData();
                                                updateConfirmButton();
                                                updateContactCount();
                                            }
                                        });
                                    } else {
                                        //Reset and notify to refresh
                                        showProgress(false);
                                        getBaseActivity().showInfoMessage(getString(R.string.rbtsdkui_tune_updated));

                                        // The parent is told about the update through
                                        // onItemAction, not onItemSelected as on a completed
                                        // purchase.
                                        if (mainFragment != null) mainFragment.onItemAction(SetAzaanPlansBSFragment.this, ringBackTone);
                                    }
                                }

                                @Override
                                public void failure(String error) {
                                    if (!isAdded()) return;
                                    showProgress(false);
                                    getBaseActivity().showInfoMessage(error);
                                }
                            };
                            // Progress shows before the track fetch; the failure path, the merge
                            // path and handlePurchaseResponse hide it again.
                            showProgress(true);
                            ArrayList<String> playRuleIds = new ArrayList();
                            // When there are new contacts, only rules whose calling-party id is
                            // among them are sent. Rules r1 (party A) and r2 (party B) with new
                            // contacts {B} send [r2]; with no new contacts both ids are sent. Null
                            // rules are skipped.
                            Map newContactsMap = TuneBottomSheetUtil.getNewContacts(alreadySetContacts);
                            boolean isNewContact = newContactsMap.size() > 0;
                            if (playRules != null && !playRules.isEmpty()) {
                                for (PlayRuleDTO dto : playRules) {
                                    if (dto != null) {
                                        if (isNewContact) {
                                            CallingParty party = dto.getCallingparty();
                                            if (party != null && newContactsMap.containsKey(party.getId())) {
                                                playRuleIds.add(dto.getId());
                                            }
                                        } else {
                                            playRuleIds.add(dto.getId());
                                        }
                                    }
                                }
                            }

                            // The collected ids are sent to fetchTracksByIds, and the callback
                            // above receives its result.
                            AppManager.getInstance().getConnector().fetchTracksByIds(playRuleIds, callback);
                        } else {
                            //Need to do online purchase
                            checkBeforePurchase(new AppBaselineCallback<PurchaseComboResponseDTO>() {
                                // The direct purchase hands its response to
                                // handlePurchaseResponse, or hides progress and shows the error.
                                @Override
                                public void success(PurchaseComboResponseDTO responseDTO) {
                                    if (!isAdded()) return;
                                    handlePurchaseResponse(responseDTO);
                                }

                                @Override
                                public void failure(String error) {
                                    if (!isAdded()) return;
                                    showProgress(false);
                                    getBaseActivity().showInfoMessage(error);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(ErrorResponse error) {
                    }
                }).success(true);
            }
        }
    };

    /**
     * The upgrade check runs only when the pre-buy check is enabled and the layout extras hold an
     * individual-plan list. Each path that shows a dialog or starts an async check returns, so
     * submitPurchase is called later from a callback; any other path falls through to the plain
     * submitPurchase at the end.
     */
    public final void checkBeforePurchase(AppBaselineCallback callback) {
        try {
            if (AppConfigurationValues.isPreBuyUdsCheckEnabled()) {
                // The elements are cast without a check, so a list of another type ends in the
                // ClassCastException catch below and falls through to a plain purchase.
                if (planLayout.getExtras() != null && planLayout.getExtras() instanceof List) {
                    List<PricingIndividualDTO> pricingIndividualList = (List<PricingIndividualDTO>) planLayout.getExtras();
                    // With more than one individual plan, the connector splits them by type and
                    // reports either upgrade candidates or renewals.
                    if (pricingIndividualList != null && pricingIndividualList.size() > 1) {
                        // Progress is hidden before the async split, since a dialog may be shown
                        // next.
                        showProgress(false);
                        AppManager.getInstance().getConnector()
                                .splitPricingByType(pricingIndividualList, new IPreBuyUDSCheck() {
                                    @Override
                                    public void onPreBuyCheckFailed(ArrayList<PricingIndividualDTO> upgradeIndividuals) {
                                        // The user picks from the upgrade candidates; accepting
                                        // stores the chosen plan as selectedIndividual, so
                                        // submitPurchase uses it instead of the layout's plan.
                                        AppDialog.showShuffleUpgradeDialog(getBaseActivity(), upgradeIndividuals,
                                                new ShuffleUpgradeDialog.ActionCallBack() {
                                                    // Declining only sends the analytics event: no
                                                    // purchase starts and the callback is not called.
                                                    @Override
                                                    public void onNegativeClick() {
                                                        sendUpgradeAnalytics(null, false);
                                                    }

                                                    @Override
                                                    public void onPositiveClick(PricingIndividualDTO pricingIndividualDTO) {
                                                        isUpgradeConfirmed = true;
                                                        selectedIndividual = pricingIndividualDTO;
                                                        sendUpgradeAnalytics(pricingIndividualDTO.getCatalogSubscriptionId(), true);
                                                        submitPurchase(callback);
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onPreBuyCheckPassed(ArrayList<PricingIndividualDTO> renewIndividuals) {
                                        // When the pre-buy check passes, the purchase is marked as
                                        // an upgrade, which makes the UPGRADE confirmation type
                                        // show its dialog.
                                        isUpgradeConfirmed = true;
                                        submitPurchase(callback);
                                    }
                                });
                        return;
                    } else if (pricingIndividualList != null && pricingIndividualList.size() == 1 &&
                            pricingIndividualList.get(0).getCatalogSubscriptionId() != null) {
                        // With exactly one plan, an upgrade is assumed only when a cached user
                        // subscription exists and its catalog id differs from the plan's, compared
                        // without case. With no cached subscription, the plan is bought as is.
                        if (UserSettingsCacheManager.getUserSubscription() != null &&
                                !pricingIndividualList.get(0).getCatalogSubscriptionId()
                                        .equalsIgnoreCase(UserSettingsCacheManager
                                                .getUserSubscription().getCatalog_subscription_id())) {
                            // With the upgrade dialog turned off, the purchase is only flagged as
                            // an upgrade and continues through the submitPurchase call at the end.
                            if (!AppConfigurationValues.isUpgradeDialogEnabled()) {
                                isUpgradeConfirmed = true;
                            } else {
                                showProgress(false);
                                AppDialog.showShuffleUpgradeDialog(getBaseActivity(), pricingIndividualList,
                                        new ShuffleUpgradeDialog.ActionCallBack() {
                                            @Override
                                            public void onNegativeClick() {
                                                sendUpgradeAnalytics(null, false);
                                            }

                                            @Override
                                            public void onPositiveClick(PricingIndividualDTO pricingIndividualDTO) {
                                                isUpgradeConfirmed = true;
                                                selectedIndividual = pricingIndividualDTO;
                                                sendUpgradeAnalytics(pricingIndividualDTO.getCatalogSubscriptionId(), true);
                                                submitPurchase(callback);
                                            }
                                        });
                                // Returning here leaves the dialog callbacks in charge of calling
                                // submitPurchase.
                                return;
                            }
                        }
                    }
                }
            }
        } catch (ClassCastException | NullPointerException e) {
            // A failed cast or a null inside the check is logged and the code falls through to a
            // plain purchase.
            e.printStackTrace();
        }
        // Reached when no dialog or async check took over the flow.
        submitPurchase(callback);
    }

    /**
     * The boolean parameter, not the field of the same name, is what gets sent; mobileNumbers
     * still holds whatever the previous submitPurchase built, or null before the first one.
     */
    public final void sendUpgradeAnalytics(String followUpSubscription, boolean isUpgradeConfirmed) {
        UserSubscriptionDTO userSubscription = UserSettingsCacheManager.getUserSubscription();

        RingBackToneDTO ringBackToneDTO = planLayout.getRingBackToneDTO();

        // With no cached subscription, the event carries a null prepaid subscription id.
        String prepaidSubscriptionId = userSubscription != null ? userSubscription.getCatalog_subscription_id() : null;

        AnalyticsCloud.getInstance().sendPlanUpgradeEvent(intentCallerSource, ringBackToneDTO,
                selectedSubscription, selectedIndividual, mobileNumbers, prepaidSubscriptionId,
                followUpSubscription,isUpgradeConfirmed);
    }

    /**
     * Resolves the plan and target numbers, asks the connector which confirmation applies, then
     * buys directly or through the confirm dialog. The given callback finally receives the
     * purchase result.
     */
    public final void submitPurchase(AppBaselineCallback callback) {
        //Show progress while processing purchase
        showProgress(true);

        //Check selected plan
        RingBackToneDTO ringBackToneDTO = planLayout.getRingBackToneDTO();

        // A subscription plan wins when the layout has plan views; with none, the individual plan
        // is used, keeping one chosen in the upgrade dialog over the layout's default.
        selectedSubscription = null;
        if (planLayout.getPlanCount() == 0) {
            if (selectedIndividual == null) {
                selectedIndividual = planLayout.getPricingIndividualDTO();
            }
        } else {
            // With at least one plan view, the selected view's price DTO becomes the subscription.
            selectedSubscription = planLayout.getSelectedPlan().getPriceDTO();
        }

        //Check if we need to set for other number
        mobileNumbers = new HashMap();
        // Numbers are added only when the contact toggle is on; each selected contact's number
        // maps to itself, so duplicates fold into one entry.
        if (secondaryToggle.getSwitchStatus() && selectedContacts != null) {
            Collection<ContactModelDTO> modelDTOS = selectedContacts.values();
            for (ContactModelDTO dto : modelDTOS) {
                mobileNumbers.put(dto.getMobileNumber(), dto.getMobileNumber());
            }
        }

        // Local copies are captured by the callbacks below, so the values sent on a later dialog
        // confirm are those resolved here, even if the fields change in between.
        PricingSubscriptionDTO subscriptionDTO = selectedSubscription;
        PricingIndividualDTO individualDTO = selectedIndividual;
        HashMap numbers = mobileNumbers;

        // The dialog text is the selected plan's description, else the individual plan's long
        // description, else null.
        if (planLayout.getSelectedPlan() != null) {
            planDescription = planLayout.getSelectedPlan().getPriceDTO().getDescription();
        } else {
            planDescription = selectedIndividual != null ? selectedIndividual.getLongDescription() : null;
        }

        AppManager.getInstance().getConnector()
                .purchaseWithDigitalMode(intentCallerSource, ringBackToneDTO, subscriptionDTO, individualDTO, numbers,
                        new AppBaselineCallback<AppUtilityDTO>() {
                            // Stores the utility response on the connector and picks the
                            // confirmation type from the network type.
                            @Override
                            public void success(final AppUtilityDTO appUtilityDTO) {
                                if (!isAdded()) return;
                                // The connector keeps this response, and the dialog's positive
                                // path sets it again from the same object just before buying.
                                AppManager.getInstance().getConnector().appUtility = appUtilityDTO;

                                //Get network type
                                AppConfigurationValues.getConfiguredNetworkType();
                                networkType = appUtilityDTO.getNetworkType();

                                //Check if purchase confirmation is required
                                APIRequestParameters.ConfirmationType confirmationType;
                                // For the network type "opt_network" the connector's alternate
                                // confirmation type applies; any other value uses the default
                                // type.
                                if (networkType.equalsIgnoreCase("opt_network")) {
                                    confirmationType = AppManager.getInstance().getConnector().getOptNetworkConfirmationType();
                                } else {
                                    confirmationType = AppManager.getInstance().getConnector().getDefaultConfirmationType();
                                }

                                boolean shouldShowDialog;
                                // NEW asks only when the HTTP module is not ready, UPGRADE also
                                // asks whenever the purchase is an upgrade, NONE never asks, and
                                // any other type always asks. For example, UPGRADE with the module
                                // ready and isUpgradeConfirmed true shows the dialog.
                                switch (confirmationType) {
                                    case NEW:
                                        shouldShowDialog = !HttpModuleHelper.isHttpModuleReady();
                                        break;
                                    case UPGRADE:
                                        shouldShowDialog = isUpgradeConfirmed || !HttpModuleHelper.isHttpModuleReady();
                                        break;
                                    case NONE:
                                        shouldShowDialog = false;
                                        break;
                                    default:
                                        shouldShowDialog = true;

                                }

                                // Without a dialog the purchase goes straight to the connector,
                                // and its result goes to the given callback.
                                if (!shouldShowDialog) {
                                    AppManager.getInstance().getConnector().purchaseOrSetRingtone(ringBackToneDTO,
                                            subscriptionDTO, individualDTO, numbers, callback);
                                } else {
                                    // Progress is hidden while the dialog is open; confirming
                                    // shows it again, and cancelling only records the choice.
                                    showProgress(false);
                                    AppDialog.showPurchaseConfirmDialog(getBaseActivity(), planDescription,
                                            new PurchaseConfirmDialog.ActionCallBack() {
                                                @Override
                                                public void onPositiveClick() {
                                                    if (!isAdded()) return;
                                                    // Confirming records "inline"/"yes" and then runs
                                                    // the same purchase call as the no-dialog path.
                                                    showProgress(true);
                                                    sendSecondConsentAnalytics("inline", "yes");
                                                    AppManager.getInstance().getConnector().appUtility = appUtilityDTO;
                                                    AppManager.getInstance().getConnector().purchaseOrSetRingtone(ringBackToneDTO,
                                                            subscriptionDTO, individualDTO, numbers, callback);
                                                }

                                                @Override
                                                public void onNegativeClick() {
                                                    // Cancelling records "inline"/"cancel" and stops the
                                                    // flow with no callback.
                                                    if (!isAdded()) return;
                                                    sendSecondConsentAnalytics("inline", "cancel");
                                                    showProgress(false);
                                                }
                                            });
                                }
                            }

                            @Override
                            public void failure(final String error) {
                                // A failed utility request hides progress and shows the error; the
                                // given callback is not called.
                                if (!isAdded()) return;
                                //Hide progress and show error msg
                                showProgress(false);
                                getBaseActivity().showInfoMessage(error);
                            }
                        });
    }

    /**
     * Hides progress and then routes on the consent data: a null response simply returns, a
     * consent with no third-party URL triggers a server-side consent request, a consent with a URL
     * opens the web view, and no consent tells the parent the purchase is done.
     */
    public final void handlePurchaseResponse(PurchaseComboResponseDTO response) {
        //Hide progress
        showProgress(false);

        //Check if consent is required
        if (response == null) return;
        // The intent below is used only by the web-view branch.
        PurchaseComboResponseDTO.Thirdpartyconsent thirdpartyconsent = response.getThirdpartyconsent();
        Intent intent = new Intent();
        // A consent object with a null or empty third-party URL is handled without the web view by
        // calling fetchCgRequest with the return URL.
        if (thirdpartyconsent != null && (thirdpartyconsent.getThird_party_url() == null
                || thirdpartyconsent.getThird_party_url().isEmpty())) {
            // Read from app configuration; when it is null, a successful request shows no dialog
            // at all.
            NonNetworkCGDTO nonNetworkCGDTO = AppConfigDataManipulator.getOfflineCGConsent();

            AppBaselineCallback baselineCallback;
            baselineCallback = new AppBaselineCallback<RUrlResponseDto>() {
                @Override
                public void success(RUrlResponseDto jsonArray) {
                    if (!isAdded()) return;
                    // hide progress
                    showProgress(false);
                    // The consent analytics and the dialog are sent only when the offline consent
                    // configuration exists.
                    if (nonNetworkCGDTO != null) {
                        sendSecondConsentAnalytics("no 3rd party 2nd consent", "sms consent");
                        //Show dialog
                        String msg = nonNetworkCGDTO.getMessageIOS();
                        if (!isAdded()) return;
                        AppDialog.showAlertDialog(getBaseActivity(), msg, getString(R.string.rbtsdkui_ok));
                    }
                }

                @Override
                public void failure(String error) {
                    if (!isAdded()) return;
                    // hide progress
                    showProgress(false);
                    if (!isAdded()) return;
                    // A failed consent request shows its error in an alert dialog.
                    AppDialog.showAlertDialog(getBaseActivity(), error, getString(R.string.rbtsdkui_ok));
                }
            };

            // The return URL is sent with CG_REQUEST.NO.
            AppManager.getInstance().getConnector().fetchCgRequest(baselineCallback,
                    thirdpartyconsent.getReturn_url(), APIRequestParameters.CG_REQUEST.NO);
        } else if (thirdpartyconsent != null) {
            // The third-party and return URLs travel as intent extras to the web view activity.
            intent.setClass(getBaseActivity(), CGWebViewActivity.class);
            intent.putExtra("third_party_url", thirdpartyconsent.getThird_party_url());
            intent.putExtra("return_url", thirdpartyconsent.getReturn_url());
            // Request code 0 is the value onActivityResult checks to handle the consent result.
            startActivityForResult(intent, 0);
        } else {
            // No consent required
            // hide progress
            showProgress(false);
            // With no consent needed, the parent gets onItemSelected, as it does after a
            // successful consent.
            if (mainFragment != null) mainFragment.onItemSelected(SetAzaanPlansBSFragment.this, ringBackTone);
        }
    }

    /**
     * Builds the map only when it is still null and rules exist; after that, later calls leave it
     * as is, even when loadPlanData has reloaded playRules.
     */
    public final void buildAlreadySetContacts() {
        //Build call party ids
        if (alreadySetContacts == null && playRules != null) {
            // Null rules, null parties, empty ids and the id "0" are skipped. Parties "0" and
            // "123" produce {"123": true}.
            alreadySetContacts = new HashMap();
            for (PlayRuleDTO dto : playRules) {
                if (dto == null) continue;
                CallingParty party = dto.getCallingparty();
                if (party == null) continue;
                String id = party.getId();
                if (!TextUtils.isEmpty(id) && !id.equals("0")) {
                    alreadySetContacts.put(id, true);
                }
            }
        }
    }

    /**
     * Keeps the two toggles exclusive and may open the contact picker; each change then refreshes
     * the button and the chip.
     */
    public final LabeledView.OnLabeledListener labeledListener = new LabeledView.OnLabeledListener() {
        @Override
        public void onLabelClicked(LabeledView view) {
        }

        @Override
        public void onSwitchChanged(LabeledView view, boolean enabled) {
            // Any toggle change counts as a user change, which lets updateConfirmButton
            // recalculate enablement from then on.
            hasUserChanged = true;
            // Switching the default toggle off turns it straight back on, so it can only be left
            // by turning the contact toggle on.
            if (view.getId() == primaryToggle.getId()) {
                if (enabled) {
                    secondaryToggle.switchOff();
                } else {
                    primaryToggle.switchOn();
                }
            } else if (view.getId() == secondaryToggle.getId()) {
                // The picker opens when there are no rules and no selection, or rules but no
                // selection. With 2 rules and 0 selected it opens; with 0 rules and 1 selected it
                // does not.
                int playRuleSize = TuneBottomSheetUtil.getPlayRuleCount(playRules);
                int selectedContactsSize = selectedContacts != null ? selectedContacts.size() : 0;
                int totalContactsSize = playRuleSize + selectedContactsSize;
                if (enabled) {
                    primaryToggle.switchOff();
                    if (totalContactsSize == 0 || (playRuleSize > 0 && selectedContactsSize == 0)) {
                        openContactPicker();
                    }
                } else {
                    primaryToggle.switchOn();
                }
            }

            //Validate if to set rbt or not
            updateConfirmButton();
            // Runs after every toggle change, whichever toggle fired.
            updateContactCount();
        }
    };

    /**
     * The label always follows isRuleSetActive. The enabled state is recalculated only when a rule
     * is active and the user has changed a toggle; otherwise it keeps the value set elsewhere.
     */
    public final void updateConfirmButton() {
        if (!isAdded()) return;
        confirmButton.setText(getString(isRuleSetActive ? R.string.rbtsdkui_update : R.string.rbtsdkui_confirm));
        if (isRuleSetActive && hasUserChanged) {
            //Get current states of selected items
            boolean syncContactsMode = secondaryToggle.getSwitchStatus();
            boolean syncDefaultMode = primaryToggle.getSwitchStatus();
            boolean isAlreadySet = TuneBottomSheetUtil.isAlreadySetPlayRule(playRules);

            // Enabled for the contact toggle with a selection, with no default rule, or with
            // contacts already set, and for the default toggle when a default rule exists. Every
            // other combination disables it.
            if (syncContactsMode && selectedContacts != null && selectedContacts.size() > 0) {
                confirmButton.setEnabled(true);
            } else if (syncContactsMode && !isAlreadySet) {
                confirmButton.setEnabled(true);
            } else if (syncContactsMode && TuneBottomSheetUtil.hasAlreadySetContacts(alreadySetContacts)) {
                confirmButton.setEnabled(true);
            } else if (syncDefaultMode && isAlreadySet) {
                confirmButton.setEnabled(true);
            } else {
                confirmButton.setEnabled(false);
            }
        }
    }

    /**
     * The chip appears with the count from the util when it is above zero and is hidden at zero.
     */
    public final void updateContactCount() {
        if (!isAdded()) return;
        int count = TuneBottomSheetUtil.getContactCount(playRules, selectedContacts, alreadySetContacts);
        if (count > 0) {
            planChip.setVisibility(View.VISIBLE);
            countText.setText(String.valueOf(count));
        } else {
            planChip.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the already-set map first, so the picker receives the existing contacts. It passes
     * the first non-null selected contact and that map under "key:contact", and adds no extra when
     * neither exists.
     */
    public final void openContactPicker() {
        buildAlreadySetContacts();
        Intent intent = new Intent(getBaseActivity(), ContactViewActivity.class);
        ContactViewActivity.ContactData contactData = null;
        if (selectedContacts != null && selectedContacts.size() > 0) {
            contactData = new ContactViewActivity.ContactData();
            Collection<ContactModelDTO> values = selectedContacts.values();
            for (ContactModelDTO value : values) {
                if (value != null) {
                    contactData.setSelectedContact(value);
                    break;
                }
            }
        }
        // The ContactData is created here when no contact was selected, so the picker can still
        // receive the already-set map.
        if (alreadySetContacts != null && alreadySetContacts.size() > 0) {
            if (contactData == null)
                contactData = new ContactViewActivity.ContactData();
            contactData.setAlreadySetContacts(alreadySetContacts);
        }
        if (contactData != null) {
            intent.putExtra("key:contact", contactData);
        }
        // The result comes back in onActivityResult under REQUEST_CONTACT_PICKER.
        startActivityForResult(intent, REQUEST_CONTACT_PICKER);
    }


    /**
     * Handles the contact picker result and the consent web view result, which use request code 0.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CONTACT_PICKER) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                //Get data from intent
                ContactViewActivity.ContactData contactData;
                contactData = (ContactViewActivity.ContactData) data
                        .getSerializableExtra("key:contact");
                // The returned contact is kept only if no rule already covers its number, and it
                // replaces any earlier selection.
                ContactModelDTO selectedDTO = contactData.getSelectedContact();
                //Keep the selected contact
                if (selectedDTO != null && !TuneBottomSheetUtil.isContactAlreadySet(playRules, selectedDTO.getMobileNumber())) {
                    if (selectedContacts == null) selectedContacts = new HashMap();
                    selectedContacts.clear();
                    selectedContacts.put(selectedDTO.getMobileNumber(), selectedDTO);
                }
                //Check for already set contacts
                if (contactData.getAlreadySetContacts() != null) {
                    // The picker's already-set map replaces the local one whenever it returns one.
                    alreadySetContacts = contactData.getAlreadySetContacts();
                }
            }

            //Refresh
            if (!TuneBottomSheetUtil.isAlreadySetPlayRule(playRules)
                    && (selectedContacts == null || selectedContacts.size() <= 0)
                    && !TuneBottomSheetUtil.hasAlreadySetContacts(alreadySetContacts)) {
                // This runs for every picker result, including a cancel. With no default rule, no
                // selection and no already-set contacts the default toggle goes on; otherwise the
                // contact toggle goes on.
                secondaryToggle.switchOff();
                primaryToggle.switchOn();
            } else {
                secondaryToggle.switchOn();
                primaryToggle.switchOff();
            }
           
            updateConfirmButton();
            updateContactCount();
        } else {
            // Only an OK result with data reaches the consent branch; every other result takes the
            // cancel path below.
            if (resultCode == Activity.RESULT_OK && null != data) {
                if (requestCode == 0) { //MODE_CG
                    // An error extra equal to "cg_error" records a consent failure and returns
                    // without hiding progress or calling the parent.
                    String cgErrorCode = data.hasExtra("cg_error") ? data.getStringExtra("cg_error") : null;

                    if ("cg_error".equalsIgnoreCase(cgErrorCode)) {
                        //Send analytics for failure
                        sendSecondConsentAnalytics("online", "cg failure");
                        return;
                    }

                    // The redirect URL from the web view goes to fetchCgRequest with null as the
                    // last argument.
                    String relUrl = data.getStringExtra("cg_rurl");
                    AppManager.getInstance().getConnector().fetchCgRequest(new AppBaselineCallback<RUrlResponseDto>() {
                        @Override
                        public void success(RUrlResponseDto rUrlResponseDto) {
                            // The status is "yes" when the response message matches the analytics
                            // success constant, ignoring case, and "no" otherwise; the parent then
                            // gets onItemSelected either way.
                            if (!isAdded()) return;
                            //Send analytics
                            sendSecondConsentAnalytics("online", AnalyticsConstants.SUCCESS.equalsIgnoreCase(rUrlResponseDto.getMessage())? "yes" : "no");

                            //Hide progress
                            showProgress(false);
                            //notify to refresh
                            if (mainFragment != null) mainFragment.onItemSelected(SetAzaanPlansBSFragment.this, ringBackTone);
                        }

                        @Override
                        public void failure(String error) {
                            // On failure the error is shown and the parent gets onItemAction
                            // rather than onItemSelected.
                            if (!isAdded()) return;

                            //Hide progress
                            showProgress(false);
                            //Show error msg
                            getBaseActivity().showInfoMessage(error);
                            //notify to refresh
                            if (mainFragment != null) mainFragment.onItemAction(SetAzaanPlansBSFragment.this, ringBackTone);
                        }
                    }, relUrl, null);
                }

            } else {
                //Send analytics for cancel
                if (requestCode == 0) {
                    // Only the consent request code sends the cancel event, but progress is hidden
                    // for any request code.
                    sendSecondConsentAnalytics("online", "cancel");
                }
                //Hide click loader
                showProgress(false);
            }
        }
    }

    /**
     * The loading dialog is made once, non-cancelable, and reused by all later calls; it needs an
     * attached activity the first time.
     */
    public final void showProgress(boolean show) {
        if (progressDialog == null) {
            progressDialog = AppDialog.createLoadingDialog(getBaseActivity());
            progressDialog.setCancelable(false);
        }
        if (show) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Sends the current field values, so the selected plans, numbers and network type are whatever
     * the latest purchase attempt left behind.
     */
    public final void sendSecondConsentAnalytics(String consentType, String status) {
        //Get tone from plan layout
        RingBackToneDTO selectedRingBackTone = planLayout.getRingBackToneDTO();
        AnalyticsCloud.getInstance().sendSecondConsentEvent(intentCallerSource, networkType,
                selectedRingBackTone, selectedSubscription, selectedIndividual, mobileNumbers, consentType, status);

    }

    /**
     * Only request code 444 is handled: progress is hidden, success is recorded, and the parent is
     * notified before config and subscriptions are refreshed.
     */
    @Override
    public final void onSuccess(int requestCode) {
        if (requestCode == 444) {
            showProgress(false);
            sendSecondConsentAnalytics("host_app", "success");
            if (mainFragment != null) mainFragment.onItemSelected(SetAzaanPlansBSFragment.this, ringBackTone);

            //Check for latest config
            AppManager.getInstance().getConnector().fetchAppConfig(new AppBaselineCallback<String>() {

                @Override
                public void success(String successMsg) {
                    // The logger is set up again whether the config fetch succeeds or fails.
                    Logger.init();
                }

                @Override
                public void failure(String error) {
                    Logger.init();
                }
            });

            // The refreshed subscription list is turned into a list of tone ids posted on the
            // EventBus.
            AppManager.getInstance().getConnector().fetchSubscriptionInfo(new AppBaselineCallback<ListOfSongsResponseDTO>() {

                @Override
                public void success(ListOfSongsResponseDTO listOfSongsResponseDTO) {
                    if (listOfSongsResponseDTO != null) {
                        //Get tune ids
                        ArrayList<String> arrayList = new ArrayList();
                        // Tone ids are added first, then chart ids converted to strings; a list
                        // with no ids posts no event.
                        if (listOfSongsResponseDTO.getRingBackToneDTOS() != null) {
                            for (RingBackToneDTO ringBackToneDTO : listOfSongsResponseDTO.getRingBackToneDTOS()) {
                                arrayList.add(ringBackToneDTO.getId());
                            }
                        }
                        if (listOfSongsResponseDTO.getChartItemDTO() != null) {
                            for (ChartItemDTO chartItemDTO : listOfSongsResponseDTO.getChartItemDTO()) {
                                arrayList.add(String.valueOf(chartItemDTO.getId()));
                            }
                        }

                        //Post event for subscribed tune
                        if (arrayList.size() > 0) {
                            // Posted on the default EventBus so any registered subscriber can
                            // refresh the subscribed state.
                            EventBus.getDefault().post(new RBTStatus(arrayList));
                        }
                    }
                }

                @Override
                public void failure(String error) {
                }
            });
        }
    }

    /**
     * Whatever the request code, a payment-failed toast uses the application context, the failure
     * is recorded, and progress is hidden.
     */
    @Override
    public final void onFailed(int requestCode) {
        Toast.makeText(AppManager.getInstance().context, AppManager.getInstance().context.getString(R.string.rbtsdkui_payment_failed), Toast.LENGTH_SHORT).show();
        sendSecondConsentAnalytics("host_app", "failure");
        showProgress(false);
    }

    /**
     * Whatever the request code, a payment-cancelled toast is shown, the cancel is recorded, and
     * progress is hidden.
     */
    @Override
    public final void onCancel(int requestCode) {
        Toast.makeText(AppManager.getInstance().context, AppManager.getInstance().context.getString(R.string.rbtsdkui_payment_cancelled), Toast.LENGTH_SHORT).show();
        sendSecondConsentAnalytics("host_app", "canceled");
        showProgress(false);
    }

    /**
     * Only hides progress, with no analytics or message.
     */
    @Override
    public final void onDoNothing(int requestCode) {
        showProgress(false);
    }
}
