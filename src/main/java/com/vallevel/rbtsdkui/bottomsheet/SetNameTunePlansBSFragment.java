/*
 * Bottom-sheet fragment that lets the user apply a name tune (tuneItem) either to all callers or
 * to a picked contact, shows its pricing plans and runs the purchase. setupView reads cached state
 * (whether the tune is already set, and its play rules), sets the two switches, which are kept
 * mutually exclusive, and either shows an already-purchased message or loads content plans into
 * planLayout. On submit, the code may first send existing rule ids to fetchTracksByIds. Then
 * checkAndProceed may offer an upgrade dialog, and loadPlans may ask for confirmation before
 * calling purchaseOrSetRingtone. handlePurchaseResponse routes to a consent web view, an offline
 * consent request or mainFragment. The public fields are mutable state shared by all of these
 * steps and their callbacks.
 */
package com.vallevel.rbtsdkui.bottomsheet;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.HttpModuleHelper;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.CGWebViewActivity;
import com.vallevel.rbtsdkui.activities.ContactViewActivity;
import com.vallevel.rbtsdkui.analytics.AnalyticsCloud;
import com.vallevel.rbtsdkui.analytics.AnalyticsConstants;
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.bottomsheet.base.TuneBottomSheetUtil;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.dialog.AppDialog;
import com.vallevel.rbtsdkui.dialog.custom.PurchaseConfirmDialog;
import com.vallevel.rbtsdkui.dialog.custom.ShuffleUpgradeDialog;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.http.api_action.dtos.PlayRuleDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.PricingSubscriptionDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RUrlResponseDto;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.AppUtilityDTO;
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
import com.vallevel.rbtsdkui.util.BlacklistedUserHelper;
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

public class SetNameTunePlansBSFragment extends BaseFragment {

    public AppCompatTextView submitButton;
    public LinearLayout emptyLayout;
    public TextView emptyText;
    public Chip chipSelected;
    public AppCompatTextView selectedCountText;
    public PlanViewLayout planLayout;
    /**
     * firstOption is bound to the all-contacts switch and secondOption to the contacts switch;
     * labeledListener and onActivityResult keep exactly one of them on.
     */
    public LabeledView firstOption, secondOption;

    /**
     * Parent sheet that is told about purchase success (onItemSelected), an action outcome
     * (onItemAction) and a layout change (onContentChanged).
     */
    public SetNameTuneMainBSFragment mainFragment;

    /**
     * Read from the "key:data-item" argument; setupView dereferences it without a null check, so
     * the bundle must carry it.
     */
    public RingBackToneDTO tuneItem;
    public String callerSource;

    /**
     * Keyed by mobile number with a ContactModelDTO value; onActivityResult clears it before each
     * put, so it holds at most one picked contact.
     */
    public HashMap selectedContacts; // new contacts to set
    /**
     * Maps a calling-party id to a value; buildAlreadySetContacts fills it with true, and the
     * contact picker's result can replace the whole map.
     */
    public Map alreadySetContacts;   // contacts already set
    /**
     * Loaded only when the tune is already set; otherwise it stays null, and the
     * TuneBottomSheetUtil helpers are called with null.
     */
    public ArrayList playRules;      // raw play rules

    /**
     * Snapshot of planLayout's tone, taken at the start of loadPlans and used by its callbacks.
     */
    public RingBackToneDTO ringBackToneDTO;
    /**
     * loadPlans resets this and sets it only when planLayout lists subscription plans; otherwise
     * individualPricing is used.
     */
    public PricingSubscriptionDTO selectedSubscription = null;
    public PricingIndividualDTO individualPricing = null;
    /**
     * True when the tune is in the connector's cached RBT list; cleared after the rule update
     * succeeds with setAll, so the following purchase is treated as a new set.
     */
    public boolean alreadySet;

    /**
     * Set by any switch change; updateSubmitState re-evaluates the enabled state only for an
     * already-set tune once this is true.
     */
    public boolean userChanged; // user interacted with switches

    public AppBaselineCallback baselineCallback;
    public ProgressDialog progressDialog;
    public String description = null;
    public ShowCaseBuilderManager showCaseManager;

    /**
     * Reset on each submit and set by the upgrade paths in checkAndProceed; loadPlans uses it as
     * the starting upgrade flag when it picks the confirmation rule.
     */
    public boolean upgradeSelected = false;

    /**
     * Numbers sent with the last purchase attempt and reported in analytics events; it is null
     * until loadPlans first runs.
     */
    public HashMap consentNumbers;
    /**
     * Taken from the app utility in loadPlans; it stays null for consent events sent before that.
     */
    public String networkType;

    public SetNameTunePlansBSFragment() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.rbt_sheet_name_tune_plans;
    }

    @Override
    public final String getDefaultScreenName() {
        return "SetNameTunePlansBSFragment";
    }

    @Override
    public final void readArguments(Bundle arguments) {
        // With no bundle, callerSource and tuneItem stay null.
        if (arguments == null) return;
        callerSource = arguments.getString("key:intent-caller-source", null);
        tuneItem = (RingBackToneDTO) arguments.getSerializable("key:data-item");
    }

    @Override
    public final void initData() {
        // Gives click handlers a non-null map before any contact is picked.
        selectedContacts = new HashMap<>();
    }

    @Override
    public final void bindContentView(View view) {
        // The showcase anchor and the hostActivity are captured here; initViews binds the showcase
        // afterwards.
        showCaseManager = new ShowCaseBuilderManager(callerSource, 1, hostActivity, view.findViewById(R.id.showCaseAnchor));
        planLayout = view.findViewById(R.id.plan_layout);
        submitButton = view.findViewById(R.id.submit_button);
        chipSelected = view.findViewById(R.id.chipSelected);
        selectedCountText = view.findViewById(R.id.tag_count);
        firstOption = view.findViewById(R.id.all_contacts_option);
        secondOption = view.findViewById(R.id.contacts_option);
        emptyLayout = view.findViewById(R.id.emptyLayout);
        emptyText = view.findViewById(R.id.emptyText);
    }

    @Override
    public final void initViews(View view) {
        if (showCaseManager != null) showCaseManager.bindShowcase(true, tuneItem);
        setupView();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2000 comes from openContactPicker; this branch runs for any result code, so
        // cancelling the picker still recomputes the switches and the submit state.
        if (requestCode == 2000) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                ContactModelDTO selected = null;
                // The extra key matches the one written by openContactPicker.
                ContactViewActivity.ContactData contactData = (ContactViewActivity.ContactData) data.getSerializableExtra("key:contact");
                // A picked contact is kept only if its number is not already in the play rules,
                // and it replaces any earlier pick.
                if (((selected = contactData.getSelectedContact()) != null) && !TuneBottomSheetUtil.isContactInPlayRules(playRules, selected.getMobileNumber())) {
                    if (selectedContacts == null) selectedContacts = new HashMap<>();
                    else selectedContacts.clear();
                    selectedContacts.put(selected.getMobileNumber(), selected);
                }
                // The picker's already-set map replaces the local one only when the picker returns
                // one.
                if (null != contactData.getAlreadySetContacts()) {
                    alreadySetContacts = contactData.getAlreadySetContacts();
                }
            }
            // The contacts switch wins when hasAllCallersRule holds for the play rules, a contact
            // is selected, or hasRemovedContacts holds; otherwise the all-callers switch is turned
            // on.
            if (TuneBottomSheetUtil.hasAllCallersRule(playRules) || (selectedContacts != null && selectedContacts.size() > 0) || TuneBottomSheetUtil.hasRemovedContacts(alreadySetContacts)) {
                secondOption.switchOn();
                firstOption.switchOff();
            } else {
                secondOption.switchOff();
                firstOption.switchOn();
            }

            updateSubmitState();
            updateSelectedCount();

        } else if (resultCode == Activity.RESULT_OK && null != data) {
            // Request code 0 is the consent web view started by handlePurchaseResponse.
            if (requestCode == 0) {
                // A "cg_error" result only logs a failure event and returns here, before any
                // request is made.
                if (data.hasExtra("cg_error") && "cg_error".equalsIgnoreCase(data.getStringExtra("cg_error"))) {
                    sendConsentEvent("online", "cg failure");
                    return;
                }
                // Sends the returned cg_rurl; on success the event action is "yes" only when the
                // message equals SUCCESS ignoring case, and either way the parent gets
                // onItemSelected. On failure the parent gets onItemAction.
                AppManager.getInstance().getConnector().fetchCgRequest(new AppBaselineCallback<RUrlResponseDto>() {
                    @Override
                    public void success(RUrlResponseDto result) {
                        if (!isAdded()) return;
                        sendConsentEvent("online", AnalyticsConstants.SUCCESS.equalsIgnoreCase(result.getMessage()) ? "yes" : "no");
                        showProgress(false);
                        if (mainFragment != null) mainFragment.onItemSelected(SetNameTunePlansBSFragment.this, tuneItem);
                    }

                    @Override
                    public void failure(String failureMessage) {
                        if (!isAdded()) return;
                        showProgress(false);
                        getBaseActivity().showInfoMessage(failureMessage);
                        if (mainFragment != null) mainFragment.onItemAction(SetNameTunePlansBSFragment.this, tuneItem);
                    }
                }, data.getStringExtra("cg_rurl"), null);
            }
        } else {
            // Reached when the result is not OK or carries no data; the cancel event is logged
            // only for the consent request, but the progress dialog is hidden for every request
            // code.
            if (requestCode == 0)
                sendConsentEvent("online", "cancel");
            showProgress(false);
        }
    }

    /**
     * Creates one non-cancelable loading dialog on first use and reuses it afterwards; showing it
     * also stops the showcase preview.
     */
    public final void showProgress(boolean toShow) {
        if (toShow && showCaseManager != null) showCaseManager.stopPreview();
        if (progressDialog == null) {
            progressDialog = AppDialog.createLoadingDialog(getBaseActivity());
            progressDialog.setCancelable(false);
        }
        if (toShow) progressDialog.show();
        else progressDialog.dismiss();
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (showCaseManager != null) showCaseManager.stopPreview();
    }

    /**
     * Created when the fragment is constructed and handed to planLayout in setupView; the chip
     * gets its own separate listener instance.
     */
    public final NameTunePlansListener planListener = new NameTunePlansListener(this);

    /**
     * Runs from initViews and again after a purchase that follows a rule update fails. Each run
     * re-reads alreadySet from the cache and rebuilds the switches and plans.
     */
    public final void setupView() {
        // An active subscription shows emptyLayout and hides emptyText; otherwise the reverse.
        if (HttpModuleMethodManager.isSubscriptionActive()) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }

        if (AppConfigurationValues.isButtonTextColorEnabled()) {
            submitButton.setTextColor(getResources().getColor(R.color.rbtsdkui_chip_selected));
        }
        // Play rules are fetched only for a tune that is already set; for a new tune playRules
        // keeps its previous value, which starts as null.
        this.alreadySet = AppManager.getInstance().getConnector().isInCachedRbtList(tuneItem.getId());
        if (alreadySet) {
            submitButton.setEnabled(false);
            this.playRules = AppManager.getInstance().getConnector().collectPlayRulesById(tuneItem.getId());
        }

        firstOption.setListener(labeledListener);
        secondOption.setListener(labeledListener);
        chipSelected.setOnChipClickListener(new NameTunePlansListener(this));

        // Submit always starts disabled; the plan-loading paths below and updateSubmitState
        // re-enable it.
        submitButton.setEnabled(false);
        chipSelected.setVisibility(View.GONE);
        planLayout.listener = planListener;
        submitButton.setOnClickListener(submitClickListener);

        // For a set tune, the contacts switch is turned on only when the existing rules contain
        // contact rules; a new tune always starts with all callers.
        if (alreadySet) {
            List contacts = TuneBottomSheetUtil.getContactPlayRules(playRules);
            if (contacts != null && contacts.size() > 0) {
                firstOption.switchOff();
                secondOption.switchOn();
            } else {
                secondOption.switchOff();
                firstOption.switchOn();
            }
        } else {
            secondOption.switchOff();
            firstOption.switchOn();
        }

        // Short path with no network call: plans are not forced, the tune is already subscribed,
        // and the cached user subscription is ACTIVE. getStatus() is dereferenced here, so the
        // cached subscription must carry a status.
        if ((!AppConfigurationValues.isAlwaysShowPlans() && AppManager.getInstance().getConnector().isAlreadySubscribed(tuneItem.getId())) && null != UserSettingsCacheManager.getUserSubscription() && UserSettingsCacheManager.getUserSubscription().getStatus().equalsIgnoreCase(APIRequestParameters.UserType.ACTIVE.getValue())) {
            // no need to fetch plans/pricing
            planLayout.setRingBackToneDTO(tuneItem);
            buildAlreadySetContacts();
            updateSubmitState();
            updateSelectedCount();
            if (AppConfigDataManipulator.getTuneAlreadyPurchasedMessage() != null) {
                planLayout.showMessage(AppConfigDataManipulator.getTuneAlreadyPurchasedMessage());
            } else {
                planLayout.showMessage("");
            }
            // A set tune keeps submit disabled until the user changes a switch (see
            // updateSubmitState).
            if (!alreadySet) submitButton.setEnabled(true);
        } else {
            // The Boolean from the status check is ignored; any success goes on to load content
            // plans for tuneItem.
            planLayout.showLoading();
            AppManager.getInstance().getConnector().checkUserStatusIfStale(new AppBaselineCallback<Boolean>() {
                @Override
                public void success(Boolean result) {
                    AppManager.getInstance().getConnector().loadContentPlans(tuneItem.getId(), null, true, new AppBaselineContentPlanCallback<RingBackToneDTO>() {
                        @Override
                        public void success(RingBackToneDTO ringBackTone) {
                            // Callbacks may arrive after the fragment is detached; getString and
                            // the views would not be usable then, so each callback returns early.
                            if (!isAdded()) return;
                            // Keeps the chart and canonical names of the passed-in item on the
                            // freshly fetched DTO.
                            if (null != tuneItem) {
                                ringBackTone.setChartName(tuneItem.getChartName());
                                ringBackTone.setCanonicalName(tuneItem.getCanonicalName());
                            }
                            planLayout.setRingBackToneDTO(ringBackTone);
                            List<PricingSubscriptionDTO> pricingSubscriptionDTOS = ringBackTone.getPricingSubscriptionDTOS();
                            // Subscription plans take priority. Individual pricing is shown only
                            // when there are none: only its first entry becomes a plan, but the
                            // whole list is stored as extras for checkAndProceed.
                            if (null == pricingSubscriptionDTOS || pricingSubscriptionDTOS.size() <= 0) {
                                List<PricingIndividualDTO> pricingIndividualDTOS = ringBackTone.getPricingIndividualDTOS();
                                if (null != pricingIndividualDTOS && pricingIndividualDTOS.size() > 0) {
                                    boolean initial = planLayout.addIndividualPlan(pricingIndividualDTOS.get(0));
                                    planLayout.setExtras(pricingIndividualDTOS);
                                    if (!alreadySet) submitButton.setEnabled(initial);
                                } else {
                                    planLayout.showMessage(getString(R.string.rbtsdkui_select_a_plan));
                                }
                            } else {
                                // Only subscriptions with a retail amount are added. The first
                                // added plan is pre-checked, because the count becomes 1 right
                                // after it. Example: with three priced plans, only the first view
                                // is checked.
                                for (PricingSubscriptionDTO info : pricingSubscriptionDTOS) {
                                    PlanView planView = new PlanView(hostActivity);
                                    if (info.getRetail_priceObject() != null && info.getRetail_priceObject().getAmount() != null) {
                                        planLayout.addPlan(planView, info);
                                    }
                                    if (planLayout.getPlanCount() == 1) planView.setChecked(true);
                                }
                            }

                            // The already-set contact map, the submit state and the counter are
                            // refreshed only after the plans exist.
                            buildAlreadySetContacts();

                            updateSubmitState();
                            updateSelectedCount();
                            if (mainFragment != null) mainFragment.onContentChanged();
                            AnalyticsCloud.getInstance().sendPriceDisplayEvent(callerSource, ringBackTone, null);
                            // Runs after the submit-state update, so whatever it sets on these
                            // views is the final state for this load.
                            BlacklistedUserHelper.INSTANCE.applyBlacklistedState(hostActivity, planLayout, emptyText, submitButton, firstOption, secondOption, chipSelected);
                        }

                        @Override
                        public void blocked(String failureMessage) {
                            // A blocked response shows its message but sends no price-display
                            // event, unlike failure.
                            if (!isAdded()) return;
                            planLayout.showMessage(failureMessage);
                            if (mainFragment != null) mainFragment.onContentChanged();
                        }

                        @Override
                        public void failure(String failureMessage) {
                            if (!isAdded()) return;
                            planLayout.showMessage(failureMessage);
                            if (mainFragment != null) mainFragment.onContentChanged();
                            AnalyticsCloud.getInstance().sendPriceDisplayEvent(callerSource, null, failureMessage);
                        }
                    });
                }

                @Override
                public void failure(final String failureMessage) {
                    if (!isAdded()) return;
                    planLayout.showMessage(failureMessage);
                    if (mainFragment != null) mainFragment.onContentChanged();
                    AnalyticsCloud.getInstance().sendPriceDisplayEvent(callerSource, null, failureMessage);
                }
            });
        }
    }

    /**
     * Builds the map only once: when it is still null and play rules exist. A map that came from
     * the picker is left untouched. Example: rules with calling-party ids "0", "98765" and an
     * empty id give {"98765": true}.
     */
    public final void buildAlreadySetContacts() {
        if (alreadySetContacts == null && playRules != null) {
            alreadySetContacts = new HashMap<>();
            for (Object obj : playRules) {
                PlayRuleDTO rule = (PlayRuleDTO) obj;
                if (rule == null) continue;
                CallingParty calling = rule.getCallingparty();
                if (calling == null) continue;
                String id = calling.getId();
                if (!TextUtils.isEmpty(id) && !id.equals("0")) alreadySetContacts.put(id, true);
            }
        }
    }

    /**
     * Submit handler that either sends existing rule ids first, or goes straight to the purchase,
     * depending on the switches and the current rules.
     */
    public final View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == submitButton.getId()) {
                if (showCaseManager != null) showCaseManager.stopPreview();
                // Blacklisted users are sent to the customer-care dialer, and nothing is
                // purchased.
                if (BlacklistedUserHelper.INSTANCE.isUserBlacklisted()) {
                    BlacklistedUserHelper.dialCustomerCare(hostActivity);
                    return;
                }

                // Clears any upgrade choice from an earlier submit so it does not carry into this
                // purchase.
                individualPricing = null;
                upgradeSelected = false;
                // The anonymous callback is invoked at once with success(true), so its body runs
                // synchronously and onError is never reached from here.
                new BaselineCallback<Boolean>() {
                    @Override
                    public void success(Boolean result) {
                        // For a tune that is not set, both flags stay false and the flow goes
                        // straight to checkAndProceed.
                        boolean onlyChartActive = false;
                        boolean aInnerSetAll = false;
                        // Decide whether existing play rules are removed first and whether the purchase flow follows
                        if (alreadySet) {
                            boolean b = TuneBottomSheetUtil.hasAllCallersRule(playRules);
                            boolean dInnerSetAll = TuneBottomSheetUtil.hasRemovedContacts(alreadySetContacts);
                            // Examples: all callers on with the all-callers rule gives (true,
                            // true). Contacts on with the rule, no new pick and a removed contact
                            // gives (true, false), which updates only. All callers on without the
                            // rule, or contacts on with the rule but nothing new or removed, gives
                            // (false, true), a purchase only.
                            if (firstOption.getSwitchStatus() && b) {
                                onlyChartActive = true;
                                aInnerSetAll = true;
                            } else if (secondOption.getSwitchStatus() && !b && selectedContacts != null && selectedContacts.size() > 0) {
                                onlyChartActive = true;
                                aInnerSetAll = true;
                            } else if (secondOption.getSwitchStatus() && selectedContacts != null && selectedContacts.size() > 0 && dInnerSetAll) {
                                onlyChartActive = true;
                                aInnerSetAll = true;
                            } else if (secondOption.getSwitchStatus() && b && selectedContacts != null && selectedContacts.size() > 0 && dInnerSetAll) {
                                onlyChartActive = true;
                                aInnerSetAll = true;
                            } else if (secondOption.getSwitchStatus() && b && dInnerSetAll) {
                                onlyChartActive = true;
                                aInnerSetAll = false;
                            } else if (!secondOption.getSwitchStatus() || b) {
                                onlyChartActive = false;
                                aInnerSetAll = true;
                            } else {
                                onlyChartActive = true;
                                aInnerSetAll = true;
                            }
                        }

                        // Effectively-final copies are needed because the anonymous callbacks
                        // below capture them.
                        final boolean chartActive = onlyChartActive;
                        final boolean setAll = aInnerSetAll;
                        if (chartActive) {
                            AppBaselineCallback<List<String>> ruleCallback = new AppBaselineCallback<List<String>>() {
                                @Override
                                public void success(List<String> result) {
                                    if (!isAdded()) return;
                                    // After the rule update, the tune counts as not set, so the
                                    // full purchase runs next. A purchase failure rebuilds the
                                    // view from the cache.
                                    if (setAll) {
                                        alreadySet = false;
                                        checkAndProceed(new AppBaselineCallback<PurchaseComboResponseDTO>() {
                                            @Override
                                            public void success(PurchaseComboResponseDTO result) {
                                                if (!isAdded()) return;
                                                handlePurchaseResponse(SetNameTunePlansBSFragment.this, result);
                                            }

                                            @Override
                                            public void failure(String failureMessage) {
                                                if (!isAdded()) return;
                                                showProgress(false);
                                                getBaseActivity().showInfoMessage(failureMessage);
                                                setupView();
                                                updateSubmitState();
                                                updateSelectedCount();
                                            }
                                        });
                                    } else {
                                        // Update-only path: no purchase follows, and the parent is
                                        // told the action finished.
                                        showProgress(false);
                                        getBaseActivity().showInfoMessage(getString(R.string.rbtsdkui_tune_updated));
                                        mainFragment.onItemAction(SetNameTunePlansBSFragment.this, tuneItem);
                                    }
                                }

                                @Override
                                public void failure(String failureMessage) {
                                    if (!isAdded()) return;
                                    showProgress(false);
                                    getBaseActivity().showInfoMessage(failureMessage);
                                }
                            };

                            showProgress(true);
                            boolean contactsMode = false;
                            List<String> ruleIds = new ArrayList<>();
                            // If any contacts are marked removed, only rules whose calling-party
                            // id is in that map are sent; otherwise every rule id is sent.
                            // Example: rules A (party "111") and B (party "222") with removed
                            // {"222"} give [B]; with an empty map they give [A, B].
                            Map knownContacts = TuneBottomSheetUtil.getRemovedContacts(alreadySetContacts);
                            if (knownContacts.size() > 0) {
                                contactsMode = true;
                            }
                            if (playRules != null) {
                                for (Object obj : playRules) {
                                    PlayRuleDTO rule = (PlayRuleDTO) obj;
                                    if (null == rule) continue;
                                    if (contactsMode) {
                                        CallingParty calling = rule.getCallingparty();
                                        if (calling != null && knownContacts.containsKey(calling.getId())) {
                                            ruleIds.add(rule.getId());
                                        }
                                    } else
                                        ruleIds.add(rule.getId());
                                }
                            }
                            // Continues in ruleCallback, which either purchases or reports the
                            // update.
                            AppManager.getInstance().getConnector().fetchTracksByIds(ruleIds, ruleCallback);
                        } else {
                            checkAndProceed(new AppBaselineCallback<PurchaseComboResponseDTO>() {
                                @Override
                                public void success(PurchaseComboResponseDTO result) {
                                    if (!isAdded()) return;
                                    handlePurchaseResponse(SetNameTunePlansBSFragment.this, result);
                                }

                                @Override
                                public void failure(String failureMessage) {
                                    if (!isAdded()) return;
                                    showProgress(false);
                                    getBaseActivity().showInfoMessage(failureMessage);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {

                    }
                }.success(true);
            }
        }
    };

    /**
     * The upgrade logic runs only when plan upgrade is enabled and planLayout's extras are a List
     * (the individual pricing set in setupView). Paths that show a dialog return early and reach
     * loadPlans only on a positive click; a negative click only logs the event. A
     * ClassCastException or NullPointerException here is logged, and the normal purchase still
     * goes ahead.
     */
    public final void checkAndProceed(AppBaselineCallback callback) {
        if (AppConfigurationValues.isPlanUpgradeEnabled() && planLayout.getExtras() != null &&
                planLayout.getExtras() instanceof List) {
            try {
                final List extras = (List) planLayout.getExtras();

                if (extras != null && extras.size() > 1) {
                    // Progress is hidden before the asynchronous pre-buy check; loadPlans shows it
                    // again if the flow continues.
                    showProgress(false);
                    AppManager.getInstance().getConnector().preBuyUserDetailsCheck(extras, new IPreBuyUDSCheck() {
                        @Override
                        public void onPreBuyCheckPassed(ArrayList catalogList) {
                            AppDialog.showShuffleUpgradeDialog(getBaseActivity(),
                                    catalogList, new ShuffleUpgradeDialog.ActionCallBack() {
                                        @Override
                                        public void onPositiveClick(PricingIndividualDTO selectedInfo) {
                                            upgradeSelected = true;
                                            individualPricing = selectedInfo;
                                            sendUpgradeEvent(selectedInfo.getCatalogSubscriptionId(), true);
                                            loadPlans(callback);
                                        }

                                        @Override
                                        public void onNegativeClick() {
                                            sendUpgradeEvent(null, false);
                                        }
                                    });
                        }

                        @Override
                        public void onPreBuyCheckFailed(ArrayList catalogList) {
                            // When the check fails, individualPricing stays null, so loadPlans
                            // falls back to planLayout.getPricingIndividualDTO(); the event
                            // reports the first extra's catalog id.
                            upgradeSelected = true;
                            PricingIndividualDTO defaultPricing = (PricingIndividualDTO) extras.get(0);
                            sendUpgradeEvent(defaultPricing.getCatalogSubscriptionId(), true);
                            loadPlans(callback);
                        }
                    });
                    return;
                } else if (extras != null && extras.size() == 1) {
                    // With a single extra, an upgrade applies only when its catalog subscription
                    // id differs (ignoring case) from the cached user subscription's id.
                    if (((PricingIndividualDTO) extras.get(0)).getCatalogSubscriptionId() != null) {
                        if (null != UserSettingsCacheManager.getUserSubscription()) {
                            if (!((PricingIndividualDTO) extras.get(0)).getCatalogSubscriptionId().equalsIgnoreCase(UserSettingsCacheManager.getUserSubscription().getCatalog_subscription_id())) {
                                if (AppConfigurationValues.isUpgradeDialogEnabled()) {
                                    showProgress(false);
                                    AppDialog.showShuffleUpgradeDialog(getBaseActivity(),
                                            extras, new ShuffleUpgradeDialog.ActionCallBack() {
                                                @Override
                                                public void onPositiveClick(PricingIndividualDTO selectedInfo) {
                                                    upgradeSelected = true;
                                                    individualPricing = selectedInfo;
                                                    sendUpgradeEvent(selectedInfo.getCatalogSubscriptionId(), true);
                                                    loadPlans(callback);
                                                }

                                                @Override
                                                public void onNegativeClick() {
                                                    sendUpgradeEvent(null, false);
                                                }
                                            });
                                    return;
                                } else {
                                    // With the dialog disabled, the upgrade is flagged and logged,
                                    // and execution falls through to loadPlans with planLayout's
                                    // individual pricing.
                                    upgradeSelected = true;
                                    sendUpgradeEvent(((PricingIndividualDTO) extras.get(0)).getCatalogSubscriptionId(), true);
                                }
                            }
                        }
                    }
                }
            } catch (ClassCastException | NullPointerException e) {
                e.printStackTrace();
            }
        }
        loadPlans(callback);
    }

    /**
     * Static, taking the fragment explicitly; every branch hides progress first, and a null result
     * does nothing more.
     */
    public static void handlePurchaseResponse(SetNameTunePlansBSFragment fragment, PurchaseComboResponseDTO result) {
        fragment.showProgress(false);
        if (null != result) {

            PurchaseComboResponseDTO.Thirdpartyconsent consent = result.getThirdpartyconsent();
            // The intent is used only in the third-party-url branch.
            Intent openPlanActivityIntent = new Intent();
            // Consent with a null or empty third-party url goes to a direct request with the
            // return url and CG_REQUEST.NO. Its success shows the configured offline message only
            // when that config exists.
            if (consent != null && (consent.getThird_party_url() == null || consent.getThird_party_url().isEmpty())) {
                NonNetworkCGDTO cgdto = AppConfigDataManipulator.getOfflineCGConsent();
                AppManager.getInstance().getConnector().fetchCgRequest(new AppBaselineCallback<RUrlResponseDto>() {
                    @Override
                    public void success(RUrlResponseDto result) {
                        if (!fragment.isAdded()) return;
                        fragment.showProgress(false);
                        if (cgdto != null) {
                            fragment.sendConsentEvent("no 3rd party 2nd consent", "sms consent");
                            String message = cgdto.getMessageIOS();
                            if (fragment.isAdded()) AppDialog.showAlertDialog(fragment.getBaseActivity(), message, fragment.getString(R.string.rbtsdkui_ok));
                        }
                    }

                    @Override
                    public void failure(String failureMessage) {
                        if (!fragment.isAdded()) return;
                        fragment.showProgress(false);
                        if (fragment.isAdded()) AppDialog.showAlertDialog(fragment.getBaseActivity(), failureMessage, fragment.getString(R.string.rbtsdkui_ok));
                    }
                }, consent.getReturn_url(), APIRequestParameters.CG_REQUEST.NO);
            } else if (consent != null) {
                // The web view result returns to onActivityResult with request code 0.
                openPlanActivityIntent.setClass(fragment.getBaseActivity(), CGWebViewActivity.class);
                openPlanActivityIntent.putExtra("third_party_url", consent.getThird_party_url());
                openPlanActivityIntent.putExtra("return_url", consent.getReturn_url());
                fragment.startActivityForResult(openPlanActivityIntent, 0);
            } else {
                // With no consent step, the purchase is reported to the parent right away.
                fragment.showProgress(false);
                if (fragment.mainFragment != null)
                    fragment.mainFragment.onItemSelected(fragment, fragment.tuneItem);
            }
        }
    }

    /**
     * Picks the plan, the numbers and the confirmation rule, then purchases through the connector;
     * the given callback receives the purchase result.
     */
    public final void loadPlans(AppBaselineCallback callback) {
        this.baselineCallback = callback;
        showProgress(true);
        ringBackToneDTO = planLayout.getRingBackToneDTO();

        selectedSubscription = null;
        if (planLayout.getPlanCount() == 0) {
            // An individual price chosen in the upgrade dialog is kept; otherwise planLayout's own
            // individual price is used.
            if (individualPricing == null)
                individualPricing = planLayout.getPricingIndividualDTO();
        } else {
            // Assumes a selected plan exists whenever plans are listed, since setupView pre-checks
            // the first one.
            selectedSubscription = planLayout.getSelectedPlan().getPriceDTO();
        }

        HashMap nums = new HashMap();
        // Numbers are sent only with the contacts switch on, each mobile number mapped to itself;
        // with all callers on, the map stays empty.
        if (secondOption.getSwitchStatus()) {
            if (selectedContacts != null) {
                for (ContactModelDTO contact : (Collection<ContactModelDTO>) selectedContacts.values()) {
                    nums.put(contact.getMobileNumber(), contact.getMobileNumber());
                }
            }
        }

        consentNumbers = nums;
        // purchaseWithDigitalMode runs first; its result is stored on the connector, and
        // configuration is refreshed before the confirmation type is read.
        AppManager.getInstance().getConnector().purchaseWithDigitalMode(callerSource, ringBackToneDTO, selectedSubscription, individualPricing, nums, new AppBaselineCallback<AppUtilityDTO>() {
            @Override
            public void success(final AppUtilityDTO appUtility) {
                if (!isAdded()) {
                    return;
                }
                AppManager.getInstance().getConnector().appUtility = appUtility;
                AppConfigurationValues.fetchDefaultConfigurationData();
                String toneId = ringBackToneDTO.getId();
                if (AppConfigurationValues.isAlwaysShowPlans() || !AppManager.getInstance().getConnector().isAlreadySubscribed(toneId)) {
                    if (individualPricing != null && selectedSubscription == null) {
                        individualPricing.getCatalogSubscriptionId();
                    }
                    if (individualPricing == null && selectedSubscription != null && selectedSubscription.getCatalog_subscription_id() == null) {
                        selectedSubscription.getId();
                    }
                }

                // Locals fix the tone and pricing for this attempt, so later field changes before
                // the dialog is answered do not alter what gets purchased.
                final RingBackToneDTO tone = ringBackToneDTO;
                final PricingSubscriptionDTO subscription = selectedSubscription;
                final PricingIndividualDTO individual = individualPricing;

                // The dialog text comes from the selected plan's description, or else from the
                // individual price's long description.
                if (planLayout.getSelectedPlan() != null)
                    description = planLayout.getSelectedPlan().getPriceDTO().getDescription();
                else if (individual != null) {
                    description = individual.getLongDescription();
                }
                final AppUtilityDTO util = AppManager.getInstance().getConnector().getAppUtility();
                networkType = util.getNetworkType();
                APIRequestParameters.ConfirmationType type;
                // The "opt_network" type picks the opt confirmation type; any other value picks
                // the non-opt one. networkType is dereferenced, so the utility must supply it.
                if (networkType.equalsIgnoreCase("opt_network")) {
                    type = AppManager.getInstance().getConnector().getOptConfirmationType();
                } else {
                    type = AppManager.getInstance().getConnector().getNonOptConfirmationType();
                }

                boolean upgrade = upgradeSelected;
                // "subscribed" is HttpModuleHelper.isHttpModuleReady(); when it is true and a plan
                // is selected, the purchase counts as an upgrade.
                boolean subscribed = HttpModuleHelper.isHttpModuleReady();
                boolean confirm = true;
                if (subscribed && planLayout.getSelectedPlan() != null) {
                    upgrade = true;
                }
                // Examples: UPGRADE with subscribed true and no upgrade skips the dialog, but with
                // a selected plan it confirms. NEW confirms only when not subscribed. NONE never
                // confirms. Any other type confirms.
                switch (type) {
                    case UPGRADE:
                        if (!upgrade && subscribed) confirm = false;
                        break;
                    case NEW:
                        confirm = !subscribed;
                        break;
                    case NONE:
                        confirm = false;
                        break;
                    default:
                        break;
                }

                if (confirm) {
                    showProgress(false);
                    AppDialog.showPurchaseConfirmDialog(getBaseActivity(), description, new PurchaseConfirmDialog.ActionCallBack() {
                        @Override
                        public void onPositiveClick() {
                            showProgress(true);
                            sendConsentEvent("inline", "yes");
                            // Puts this flow's utility back on the connector, so the purchase uses
                            // it even if the field was reassigned while the dialog was open.
                            AppManager.getInstance().getConnector().appUtility = util;
                            AppManager.getInstance().getConnector().purchaseOrSetRingtone(tone, subscription, individual, nums, callback);
                        }

                        @Override
                        public void onNegativeClick() {
                            // Cancelling only logs the choice and hides progress; the callback is
                            // never invoked.
                            sendConsentEvent("inline", "cancel");
                            showProgress(false);
                        }
                    });
                } else {
                    AppManager.getInstance().getConnector().purchaseOrSetRingtone(tone, subscription, individual, nums, callback);
                }
            }

            @Override
            public void failure(String failureMessage) {
                if (!isAdded()) return;
                showProgress(false);
                getBaseActivity().showInfoMessage(failureMessage);
            }
        });
    }

    /**
     * Reports the current field values, so networkType and consentNumbers reflect the most recent
     * loadPlans call, or null before the first one.
     */
    public final void sendConsentEvent(String source, String action) {
        RingBackToneDTO rbt = planLayout.getRingBackToneDTO();
        AnalyticsCloud.getInstance().sendSecondConsentEvent(callerSource, networkType, rbt, selectedSubscription, individualPricing, consentNumbers, source, action);
    }

    /**
     * The upgrade paths call this before loadPlans, so selectedSubscription and consentNumbers
     * still hold values from any earlier attempt, or null.
     */
    public final void sendUpgradeEvent(String oldSubId, boolean isUpgraded) {
        UserSubscriptionDTO userSubscription = UserSettingsCacheManager.getUserSubscription();
        RingBackToneDTO rbt = planLayout.getRingBackToneDTO();
        String currentSubId = null;
        if (userSubscription != null) {
            currentSubId = userSubscription.getCatalog_subscription_id();
        }
        AnalyticsCloud.getInstance().sendPlanUpgradeEvent(callerSource, rbt, selectedSubscription, individualPricing, consentNumbers, currentSubId, oldSubId, isUpgraded);
    }

    /**
     * Keeps the two switches exclusive. Turning all-callers off turns it straight back on, and
     * turning contacts off turns all-callers on.
     */
    public final LabeledView.OnLabeledListener labeledListener = new LabeledView.OnLabeledListener() {
        @Override
        public void onSwitchChanged(LabeledView view, boolean value) {
            // Set before the refresh so updateSubmitState evaluates this change.
            userChanged = true;
            if (view.getId() == firstOption.getId()) {
                if (value) {
                    secondOption.switchOff();
                } else {
                    firstOption.switchOn();
                }
            } else if (view.getId() == secondOption.getId()) {
                // The picker opens when there is nothing to show, or when contact rules exist but
                // nothing new is picked. Example: two contact rules and no pick opens it; no rules
                // and one pick does not.
                int removeMySize = TuneBottomSheetUtil.getContactRuleCount(playRules);
                int currentSize = selectedContacts != null ? selectedContacts.size() : 0;
                int count = removeMySize + currentSize;
                if (value) {
                    firstOption.switchOff();
                    if (count == 0 || (removeMySize > 0 && currentSize == 0)) openContactPicker();
                } else {
                    firstOption.switchOn();
                }
            }
            updateSubmitState();
            updateSelectedCount();
        }

        @Override
        public void onLabelClicked(LabeledView view) {
        }
    };

    /**
     * Restores alpha and clickability as well as the enabled flag.
     */
    public final void enableSubmit() {
        submitButton.setEnabled(true);
        submitButton.setAlpha(1.0F);
        submitButton.setClickable(true);
    }

    /**
     * The label is Update for a set tune and Confirm otherwise. For a new tune the enabled state
     * is left to setupView; it is recomputed only for a set tune the user has changed.
     */
    public final void updateSubmitState() {
        if (!isAdded()) return;

        submitButton.setText(getString(alreadySet ? R.string.rbtsdkui_update : R.string.rbtsdkui_confirm));

        if (AppConfigurationValues.isButtonTextColorEnabled()) {
            submitButton.setTextColor(getResources().getColor(alreadySet ? R.color.rbtsdkui_chip_selected : R.color.rbtsdkui_button_text));
        }

        if (alreadySet && userChanged) {
            boolean contactChecked = secondOption.getSwitchStatus();
            boolean chartChecked = firstOption.getSwitchStatus();
            boolean myNumberSet = TuneBottomSheetUtil.hasAllCallersRule(playRules);

            // Enabled when contacts are chosen with a new pick, with no all-callers rule, or with
            // a removed contact, or when all callers is chosen and the all-callers rule exists.
            // Example: a set tune with the rule, switched to contacts with nothing picked or
            // removed, stays disabled.
            if (contactChecked && (selectedContacts != null && selectedContacts.size() > 0)) {
                submitButton.setEnabled(true);
                this.enableSubmit();
                if (AppConfigurationValues.isButtonTextColorEnabled()) {
                    submitButton.setTextColor(getResources().getColor(R.color.rbtsdkui_button_text));
                }
            } else if (contactChecked && !myNumberSet) {
                submitButton.setEnabled(true);
                this.enableSubmit();
                if (AppConfigurationValues.isButtonTextColorEnabled()) {
                    submitButton.setTextColor(getResources().getColor(R.color.rbtsdkui_button_text));
                }
            } else if (contactChecked && TuneBottomSheetUtil.hasRemovedContacts(alreadySetContacts)) {
                submitButton.setEnabled(true);
                this.enableSubmit();
                if (AppConfigurationValues.isButtonTextColorEnabled()) {
                    submitButton.setTextColor(getResources().getColor(R.color.rbtsdkui_button_text));
                }
            } else if (chartChecked && myNumberSet) {
                submitButton.setEnabled(true);
                this.enableSubmit();
                if (AppConfigurationValues.isButtonTextColorEnabled()) {
                    submitButton.setTextColor(getResources().getColor(R.color.rbtsdkui_button_text));
                }
            } else {
                submitButton.setEnabled(false);
                if (AppConfigurationValues.isButtonTextColorEnabled()) {
                    submitButton.setTextColor(getResources().getColor(R.color.rbtsdkui_chip_selected));
                }
            }
        }
    }

    public final void openContactPicker() {
        // The map is built first so the picker can show contacts that already have the tune.
        buildAlreadySetContacts();
        Intent intent = new Intent(getBaseActivity(), ContactViewActivity.class);
        ContactViewActivity.ContactData data = null;
        // Only the first non-null selected contact is passed, matching the single-contact
        // selection.
        if (selectedContacts != null && selectedContacts.size() > 0) {
            data = new ContactViewActivity.ContactData();
            for (Object value : selectedContacts.values()) {
                ContactModelDTO element = (ContactModelDTO) value;
                if (element == null) continue;
                data.setSelectedContact(element);
                break;
            }
        }
        if (alreadySetContacts != null && alreadySetContacts.size() > 0) {
            if (data == null) data = new ContactViewActivity.ContactData();
            data.setAlreadySetContacts(alreadySetContacts);
        }
        // When there is nothing to pass, the extra is omitted; the result returns with request
        // code 2000.
        if (data != null) intent.putExtra("key:contact", data);
        startActivityForResult(intent, 2000);
    }

    public final void updateSelectedCount() {
        if (!isAdded()) return;
        // The chip is shown only when TuneBottomSheetUtil reports a positive count.
        int currentCount = TuneBottomSheetUtil.getSelectedCount(playRules, selectedContacts, alreadySetContacts);
        if (currentCount > 0) {
            chipSelected.setVisibility(View.VISIBLE);
            selectedCountText.setText(String.valueOf(currentCount));
        } else {
            chipSelected.setVisibility(View.GONE);
        }
    }
}
