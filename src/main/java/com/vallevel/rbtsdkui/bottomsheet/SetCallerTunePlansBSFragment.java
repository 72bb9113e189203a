/*
 * A bottom-sheet fragment lets the user pick a pricing plan for a ring-back tone and set it either
 * for their own line or for one picked contact, then drives the purchase through the connector.
 * initPlans reads the cached play rules for the tone, sets the two switches, and then either shows
 * an already-purchased message or fetches plans into planLayout. The submit listener may first
 * re-set an existing tune through fetchTracksByIds, then runs loadPlans and startPurchase, which
 * can show upgrade and price-confirmation dialogs before purchaseOrSetRingtone;
 * handlePurchaseResponse then opens a consent web view or a payment screen, or reports to the
 * listener. Outcomes return through onActivityResult (request codes 2000, 0 and 3) and the
 * OnResult methods (code 222). Fields such as playRules, selectedContacts, alreadySetContacts,
 * subscriptionDto and individualDto carry state between these steps, so initPlans must run before
 * a submit.
 */
package com.vallevel.rbtsdkui.bottomsheet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.HttpModuleHelper;
import com.vallevel.rbtsdkui.OnResult;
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
import com.vallevel.rbtsdkui.event.RBTStatus;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.http.api_action.digital.SharedPrefPg;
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
import com.vallevel.rbtsdkui.util.BlacklistedUserHelper;
import com.vallevel.rbtsdkui.util.Logger;
import com.vallevel.rbtsdkui.util.customview.RegularTextView;
import com.vallevel.rbtsdkui.widget.AppSnackBar;
import com.vallevel.rbtsdkui.widget.LabeledView;
import com.vallevel.rbtsdkui.widget.PlanView;
import com.vallevel.rbtsdkui.widget.PlanViewLayout;
import com.vallevel.rbtsdkui.widget.ShowCaseBuilderManager;
import com.vallevel.rbtsdkui.widget.chip.Chip;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Host-app payment outcomes arrive through the OnResult methods onSuccess, onFailed, onCancel and
 * onDoNothing. The parent sheet is reached through listener, which this class never assigns.
 */
public class SetCallerTunePlansBSFragment extends BaseFragment implements OnResult {

    /**
     * True when the tone is in the connector's cached RBT list. initPlans sets it, and the submit
     * flow clears it before reloading plans. It picks the button label (update or confirm) and
     * turns on the enable rules in updateSubmitState.
     */
    public boolean alreadySet;

    /**
     * Text for the purchase confirmation dialog. It comes from the selected subscription plan's
     * description, or else from the individual plan's long description.
     */
    public String priceDescription = null;

    /**
     * Read from the arguments under key:intent-caller-source and passed to the showcase manager,
     * to the purchase call and to every analytics event.
     */
    public String callerSource;
    /**
     * The tone passed in the arguments under key:data-item. initPlans reads its id straight away,
     * so the arguments must carry it.
     */
    public RingBackToneDTO ringBackTone;

    /**
     * Numbers sent with the latest purchase, each used as both key and value. The analytics events
     * send it.
     */
    public HashMap selectedNumbers;

    // Whether a switch has been touched.
    public boolean switchTouched;

    // Logic variables
    public ArrayList playRules;
    /**
     * Ids of contacts that already have this tone, each mapped to true. buildAlreadySetContacts
     * derives it from playRules, or the contact picker's result replaces it.
     */
    public Map alreadySetContacts;
    /**
     * Holds at most one picked contact, keyed by mobile number, because onActivityResult clears it
     * before adding a new pick.
     */
    public HashMap selectedContacts;
    /**
     * Tone taken from planLayout when a purchase starts, so every later step of that purchase uses
     * the same item.
     */
    public RingBackToneDTO currentTune;
    /**
     * Subscription plan chosen for the current purchase. It stays null when the layout lists no
     * subscription plans and an individual plan is bought.
     */
    public PricingSubscriptionDTO subscriptionDto = null;
    /**
     * Individual plan for the purchase. It is reset on each submit, then set by an upgrade dialog
     * choice or by startPurchase from planLayout.
     */
    public PricingIndividualDTO individualDto = null;
    /**
     * Set once a plan upgrade is accepted or detected. It feeds oldStatus in startPurchase, which
     * decides whether an UPGRADE confirmation shows price details.
     */
    public boolean planChanged = false;

    // UI variables
    public PlanViewLayout planLayout;
    public AppCompatTextView chipCountView, submitButton;
    /**
     * The two switches work as a pair. labeledListener turns one off whenever the other turns on,
     * so at most one is on after a user change.
     */
    public LabeledView contactSwitch, ownSwitch;
    /**
     * Made visible only while updateChipCount counts at least one contact.
     */
    public Chip chipView;

    /**
     * Created lazily by showProgress, reused afterwards, and not cancellable by the user.
     */
    public ProgressDialog progressDialog;
    /**
     * Purchase callback stored by startPurchase and handed to purchaseOrSetRingtone, either at
     * once or after the confirmation dialog.
     */
    public AppBaselineCallback callback;
    /**
     * Taken from the app utility after purchaseWithDigitalMode succeeds. 'opt_network' selects the
     * opt confirmation type; the value is also sent with consent events, so it is null before the
     * first such success.
     */
    public String networkType;

    /**
     * Parent sheet that is told about content size changes (onContentChanged), finished sets
     * (onItemSelected) and failed or update-only outcomes (onItemAction).
     */
    public SetCallerTuneMainBSFragment listener;

    /**
     * Created in bindContentView. Its media preview is stopped on submit, whenever progress is
     * shown and in onStop.
     */
    public ShowCaseBuilderManager showCaseManager;

    /**
     * Receives plan selections from planLayout. initPlans gives the chip view a separate instance
     * of the same listener type.
     */
    public final CallerTunePlanListener planSelectionListener = new CallerTunePlanListener(this);

    // Click listener for submit button.
    public final View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Acts only when the clicked view has the submit button's id.
            if (view.getId() == submitButton.getId()) {
                // Handle media based preview on purchase press action.
                if (showCaseManager != null) {
                    showCaseManager.stopPreview();
                }

                // A blacklisted user is sent to customer care and no purchase starts.
                if (BlacklistedUserHelper.INSTANCE.isUserBlacklisted()) {
                    BlacklistedUserHelper.dialCustomerCare(hostActivity);
                    return;
                }
                // Clears a plan left over from an earlier upgrade dialog, so that startPurchase
                // picks the plan on screen unless a new dialog sets one.
                individualDto = null;
                planChanged = false;

                getContext();
                // The callback is created and its success is called at once with true, so the
                // whole decision below runs synchronously inside the click.
                new BaselineCallback<Boolean>() {

                    @Override
                    public void success(Boolean response) {

                        // everSetFlow means re-setting the tune through its existing play rules
                        // first. refreshPlans means going on to load plans and purchase. For a
                        // tone that is not yet set, both stay false and the flow goes straight to
                        // loadPlans.
                        boolean everSetFlow = false;
                        boolean refreshPlans = false;
                        if (alreadySet) {
                            boolean isPlayListEmpty = TuneBottomSheetUtil.isPlayListEmpty(playRules);
                            boolean isContactListEmpty = TuneBottomSheetUtil.isContactListEmpty(alreadySetContacts);

                            // The branches are tried in order and the first match wins. Example:
                            // with the contact switch on, no play rules, no already-set contacts
                            // and nothing picked, the first four branches fail and the fifth sets
                            // only everSetFlow, so the tune is re-set and no purchase follows.
                            if (ownSwitch.getSwitchStatus() && isPlayListEmpty) {
                                everSetFlow = true;
                                refreshPlans = true;
                            } else if (contactSwitch.getSwitchStatus() && !isPlayListEmpty && selectedContacts != null && selectedContacts.size() > 0) {
                                everSetFlow = true;
                                refreshPlans = true;
                            } else if (contactSwitch.getSwitchStatus() && selectedContacts != null && selectedContacts.size() > 0 && isContactListEmpty) {
                                everSetFlow = true;
                                refreshPlans = true;
                            } else if (contactSwitch.getSwitchStatus() && isPlayListEmpty && selectedContacts != null && selectedContacts.size() > 0 && isContactListEmpty) {
                                everSetFlow = true;
                                refreshPlans = true;
                            } else if (contactSwitch.getSwitchStatus() && isPlayListEmpty && isContactListEmpty) {
                                everSetFlow = true;
                            } else if (!contactSwitch.getSwitchStatus() || isPlayListEmpty) {
                                refreshPlans = true;
                            } else {
                                everSetFlow = true;
                                refreshPlans = true;
                            }
                        }
                        // Copied into a final local so that the anonymous callback below can read
                        // it.
                        final boolean shouldRefreshPlans = refreshPlans;
                        if (everSetFlow) {
                            AppBaselineCallback<List<String>> purchaseCallback = new AppBaselineCallback<List<String>>() {
                                @Override
                                public void success(List<String> response) {

                                    // Every async callback in this class returns early once the
                                    // fragment is detached, because its views and resources are no
                                    // longer usable.
                                    if (!isAdded()) return;
                                    if (shouldRefreshPlans) {
                                        // Cleared so that the purchase that follows counts as a
                                        // new set: the button label and updateSubmitState read
                                        // this flag.
                                        alreadySet = false;
                                        loadPlans(new AppBaselineCallback<PurchaseComboResponseDTO>() {
                                            @Override
                                            public void success(PurchaseComboResponseDTO response) {

                                                if (!isAdded()) return;
                                                handlePurchaseResponse(response);
                                            }

                                            @Override
                                            public void failure(String error) {

                                                if (!isAdded()) return;
                                                showProgress(false);
                                                getBaseActivity().showInfoMessage(error);
                                                // On failure the sheet is rebuilt from the cache,
                                                // which also recomputes alreadySet and playRules,
                                                // before the button and chip are refreshed.
                                                initPlans();
                                                updateSubmitState();
                                                updateChipCount();
                                            }
                                        });
                                        return;
                                    }
                                    // No purchase is needed here, so the update is reported and
                                    // the tone is handed back to the parent sheet.
                                    showProgress(false);
                                    getBaseActivity().showInfoMessage(getString(R.string.rbtsdkui_tune_updated));
                                    listener.onItemAction(SetCallerTunePlansBSFragment.this, ringBackTone);
                                }

                                @Override
                                public void failure(String error) {

                                    if (!isAdded()) return;
                                    showProgress(false);
                                    getBaseActivity().showInfoMessage(error);
                                }

                            };
                            showProgress(true);
                            // Collects play rule ids to fetch. When any contact already has the
                            // tone, only rules whose calling party id is in that map are taken;
                            // otherwise every rule is. Example: with a map holding "A1" and rules
                            // for parties "A1" and "B2", only the first rule's id is sent.
                            ArrayList playRuleUrlList = new ArrayList();
                            HashMap<String, Boolean> contactsMap = TuneBottomSheetUtil.toContactsMap(alreadySetContacts);
                            boolean isSetForContacts = false;
                            if (contactsMap.size() > 0) {
                                isSetForContacts = true;
                            }

                            if (playRules != null) {
                                for (Object o : playRules) {
                                    PlayRuleDTO playRuleDTO = (PlayRuleDTO) o;
                                    String contactId = null;
                                    if (playRuleDTO != null) {
                                        if (isSetForContacts) {
                                            CallingParty callingParty = playRuleDTO.getCallingparty();
                                            if (callingParty != null) {
                                                contactId = callingParty.getId();
                                                if (contactsMap.containsKey(contactId)) {
                                                    playRuleUrlList.add(playRuleDTO.getId());
                                                }
                                            }
                                        } else {
                                            playRuleUrlList.add(playRuleDTO.getId());
                                        }
                                    }
                                }
                            }
                            // purchaseCallback above decides what happens once the tracks are
                            // fetched.
                            AppManager.getInstance().getConnector().fetchTracksByIds(playRuleUrlList, purchaseCallback);
                        } else {
                            loadPlans(new AppBaselineCallback<PurchaseComboResponseDTO>() {
                                @Override
                                public void success(PurchaseComboResponseDTO response) {

                                    if (!isAdded()) return;
                                    handlePurchaseResponse(response);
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
                    public void onError(ErrorResponse errorResponse) {

                    }
                }.success(true);
            }
        }
    };

    /**
     * Turning the own switch off turns it straight back on, so it goes off only when the contact
     * switch is turned on. Turning the contact switch off turns the own switch on.
     */
    public final LabeledView.OnLabeledListener labeledListener = new LabeledView.OnLabeledListener() {
        @Override
        public void onSwitchChanged(LabeledView labeledView, boolean checked) {

            // Marks that the user has changed a switch. For an already-set tone, updateSubmitState
            // applies its enable rules only after this.
            switchTouched = true;
            if (labeledView.getId() == ownSwitch.getId()) {
                if (checked) {
                    contactSwitch.switchOff();
                } else {
                    ownSwitch.switchOn();
                }
            } else if (labeledView.getId() == contactSwitch.getId()) {
                int numDomesticRules = TuneBottomSheetUtil.getPlayRuleCount(playRules);
                int numContactsSelected = (selectedContacts != null) ? selectedContacts.size() : 0;
                int totalItems = numDomesticRules + numContactsSelected;
                if (checked) {
                    ownSwitch.switchOff();
                    // The picker opens when nothing is counted yet, or when play rules exist but
                    // no contact is picked. Example: 2 rules and 0 picks give a total of 2, and
                    // the second clause opens the picker; 0 rules and 1 pick give 1, and neither
                    // clause holds.
                    if (totalItems == 0 || (numDomesticRules > 0 && numContactsSelected == 0)) {
                        openContactPicker();
                    }
                } else {
                    ownSwitch.switchOn();
                }
            }
            // Both are refreshed after every switch change so that the button and chip match the
            // new switch state.
            updateSubmitState();
            updateChipCount();
        }

        @Override
        public void onLabelClick(LabeledView labeledView) {

        }

    };

    /**
     * Values are read only when arguments exist. ringBackTone must be present, because initPlans
     * reads its id.
     */
    @Override
    public void readArguments(Bundle arguments) {
        if (arguments != null) {
            callerSource = arguments.getString("key:intent-caller-source", null);
            ringBackTone = (RingBackToneDTO) arguments.getSerializable("key:data-item");
        }
    }

    /**
     * Binds every view that initPlans and the handlers use, so it must complete before initViews.
     * The showcase manager is attached to the coordinator layout.
     */
    @Override
    public void bindContentView(View mainView) {
        showCaseManager = new ShowCaseBuilderManager(callerSource, 1, hostActivity, (ViewGroup) mainView.findViewById(R.id.coordinatorLayout));
        planLayout = mainView.findViewById(R.id.plan_layout);
        submitButton = mainView.findViewById(R.id.submit_button);
        chipView = mainView.findViewById(R.id.chip_view);
        chipCountView = mainView.findViewById(R.id.chip_count_view);
        ownSwitch = mainView.findViewById(R.id.own_switch);
        contactSwitch = mainView.findViewById(R.id.contact_switch);
        contentLayout = mainView.findViewById(R.id.linear_layout);
        messageView = mainView.findViewById(R.id.message_view);
    }

    /**
     * Starts with an empty selection, so that size checks see zero rather than null.
     */
    @Override
    public void initData() {
        selectedContacts = new HashMap();
    }

    @Override
    public void initViews(View rootView) {
        // The showcase is bound before the plans are built.
        if (showCaseManager != null)
            showCaseManager.bindShowcase(true, ringBackTone);
        initPlans();

    }

    /**
     * contentLayout is shown while a subscription is active, and messageView takes its place
     * otherwise.
     */
    public LinearLayout contentLayout;
    public RegularTextView messageView;

    /**
     * Rebuilds the sheet state from the connector cache. It then either shows the
     * already-purchased message or fetches plans asynchronously, and it runs again when reloading
     * plans fails after a submit.
     */
    public void initPlans() {
        if (HttpModuleMethodManager.isSubscriptionActive()) {
            contentLayout.setVisibility(View.VISIBLE);
            messageView.setVisibility(View.GONE);
        } else {
            contentLayout.setVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);
        }

        // alreadySet and playRules come from the connector's cache. playRules keeps its earlier
        // value when the tone is not set.
        alreadySet = AppManager.getInstance().getConnector().isInCachedRbtList(ringBackTone.getId());
        if (alreadySet) {
            playRules = AppManager.getInstance().getConnector().collectPlayRulesById(ringBackTone.getId());
        }
        ownSwitch.setListener(labeledListener);
        contactSwitch.setListener(labeledListener);
        chipView.setOnChipClickListener(new CallerTunePlanListener(this));

        // The button stays disabled until loaded plans, the already-purchased path or
        // updateSubmitState enables it.
        submitButton.setEnabled(false);
        if (AppConfigurationValues.isButtonTextColorEnabled()) {
            submitButton.setTextColor(getResources().getColor(R.color.rbtsdkui_chip_selected));
        }
        chipView.setVisibility(View.GONE);
        planLayout.listener = planSelectionListener;
        submitButton.setOnClickListener(submitClickListener);

        // The contact switch starts on when any existing play rule targets a contact; otherwise
        // the own switch starts on.
        if (alreadySet) {
            if (TuneBottomSheetUtil.getContactPlayRules(playRules) != null && TuneBottomSheetUtil.getContactPlayRules(playRules).size() > 0) {
                ownSwitch.switchOff();
                contactSwitch.switchOn();
            } else {
                contactSwitch.switchOff();
                ownSwitch.switchOn();
            }
        } else {
            contactSwitch.switchOff();
            ownSwitch.switchOn();
        }

        // Short path, taken when repurchase is not allowed, the tone is already subscribed and the
        // cached user subscription is active. No plans are fetched, and the layout shows the
        // configured already-purchased message or an empty one.
        if (!AppConfigurationValues.isRepurchaseAllowed() && AppManager.getInstance().getConnector().isAlreadySubscribed(ringBackTone.getId()) &&
                UserSettingsCacheManager.getUserSubscription() != null &&
                UserSettingsCacheManager.getUserSubscription().getStatus().equalsIgnoreCase(APIRequestParameters.UserType.ACTIVE.getValue())) {
            planLayout.setRingBackToneDTO(ringBackTone);
            buildAlreadySetContacts();
            updateSubmitState();
            updateChipCount();
            if (AppConfigDataManipulator.getTuneAlreadyPurchasedMessage() != null) {
                planLayout.setMessage(AppConfigDataManipulator.getTuneAlreadyPurchasedMessage());
            } else {
                planLayout.setMessage("");
            }

            // A tone that is bought but not set can still be set, so the button is enabled. For an
            // already-set tone, updateSubmitState keeps control.
            if (!alreadySet) {
                submitButton.setEnabled(true);
                enableSubmitButton();
            }
            return;
        }
        planLayout.showLoading();


        // Plans are fetched only after the user status check succeeds. A failed check shows the
        // error in the layout and is reported as a price display event.
        AppManager.getInstance().getConnector().checkUserStatusIfStale(new AppBaselineCallback<Boolean>() {
            @Override
            public void success(Boolean status) {

                AppManager.getInstance().getConnector().fetchRingtonePlans(ringBackTone, new AppBaselineContentPlanCallback<RingBackToneDTO>() {
                    @Override
                    public void success(RingBackToneDTO response) {

                        if (!isAdded()) return;
                        RingBackToneDTO updatedDto = response;
                        // Keep the chart and canonical names of the original item.
                        if (ringBackTone != null) {
                            updatedDto.setChartName(ringBackTone.getChartName());
                            updatedDto.setCanonicalName(ringBackTone.getCanonicalName());
                        }
                        planLayout.setRingBackToneDTO(updatedDto);

                        List<PricingSubscriptionDTO> subscriptionList = updatedDto.getPricingSubscriptionDTOS();
                        List<PricingIndividualDTO> individualList;
                        // Subscription plans take precedence; individual plans are used only when
                        // no subscription plan comes back.
                        if (subscriptionList != null && subscriptionList.size() > 0) {
                            for (PricingSubscriptionDTO o : subscriptionList) {
                                PlanView planView = new PlanView(hostActivity);
                                // A plan is added only when it has a price amount. The amount is
                                // taken from the first song price when song prices exist, and from
                                // the retail price object otherwise.
                                if (o.getSong_prices() != null && !o.getSong_prices().isEmpty()) {
                                    UserSubscriptionDTO.Song_prices song_prices = o.getSong_prices().get(0);
                                    if (song_prices.getRetail_price() != null && song_prices.getRetail_price().getAmount() != null) {
                                        planLayout.addPlan(planView, o);
                                    }
                                } else {
                                    if (o.getRetail_priceObject() != null && o.getRetail_priceObject().getAmount() != null) {
                                        planLayout.addPlan(planView, o);
                                    }
                                }
                                // The first plan added becomes the checked default.
                                if (planLayout.getPlanCount() == 1) {
                                    planView.setChecked(true);
                                }
                                // For each plan that carries a digital payment flag, its catalog
                                // subscription id is stored under "sub_id"; when several plans
                                // carry the flag, the last one wins.
                                if (o.getBehavioralAttributes() != null && o.getBehavioralAttributes().getAllowDigitalPaymentMode() != null) {
                                    o.getBehavioralAttributes().getAllowDigitalPaymentMode();
                                    o.getCatalog_subscription_id();
                                    String subId = o.getCatalog_subscription_id();
                                    SharedPrefPg.INSTANCE.putValue("sub_id", subId);
                                }
                            }
                        } else {
                            individualList = updatedDto.getPricingIndividualDTOS();
                            if (individualList != null && individualList.size() > 0) {
                                // Only the first individual plan is displayed, but the whole list
                                // is stored as extras for the upgrade checks in loadPlans. For a
                                // tone not yet set, the result of setIndividualPlan decides
                                // whether the button is enabled.
                                boolean enable = planLayout.setIndividualPlan(individualList.get(0));
                                planLayout.setExtras(individualList);
                                if (!alreadySet) {
                                    submitButton.setEnabled(enable);
                                }
                            } else {
                                planLayout.setMessage(getString(R.string.rbtsdkui_select_a_plan));
                            }
                        }

                        // Recomputed after plans load so that the button and chip reflect the
                        // contacts that already have the tone.
                        buildAlreadySetContacts();
                        updateSubmitState();
                        updateChipCount();
                        // The sheet is told on success, failure and blocked alike, to fit the page again.
                        if (listener != null) {
                            listener.onContentChanged();
                        }
                        // Report in analytics.
                        AnalyticsCloud.getInstance().sendPriceDisplayEvent(callerSource, updatedDto, null);
                        BlacklistedUserHelper blacklistedUserHelper = BlacklistedUserHelper.INSTANCE;
                        // Applied after the button state and chip count are set.
                        blacklistedUserHelper.applyBlacklistedState(hostActivity, planLayout, messageView, submitButton, ownSwitch, contactSwitch, chipView);
                    }

                    @Override
                    public void failure(String error) {

                        if (!isAdded()) return;
                        planLayout.setMessage(error);
                        if (listener != null) {
                            listener.onContentChanged();
                        }
                    }

                    @Override
                    public void blocked(String errorMsg) {

                        if (!isAdded()) return;
                        planLayout.setMessage(errorMsg);
                        if (listener != null) {
                            listener.onContentChanged();
                        }
                    }
                });
            }

            @Override
            public void failure(String error) {

                if (!isAdded()) return;
                planLayout.setMessage(error);
                if (listener != null) {
                    listener.onContentChanged();
                }
                // The price display is reported with the error and no tone.
                AnalyticsCloud.getInstance().sendPriceDisplayEvent(callerSource, null, error);
            }
        });


    }

    /**
     * Request 2000 is the contact picker, 0 the consent web view opened by handlePurchaseResponse,
     * and 3 the payment screen. Branch order matters: a code 3 result with data gets its own
     * branch whatever the result code, a non-OK code 0 or a code 3 without data reaches the final
     * branch, and an OK result with data for any other code does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2000) {
            if (resultCode == hostActivity.RESULT_OK && data != null) {
                ContactViewActivity.ContactData response = (ContactViewActivity.ContactData) data.getSerializableExtra("key:contact");
                ContactModelDTO o = response.getSelectedContact();
                // A pick whose number already has this tone is ignored. Otherwise it replaces any
                // earlier pick, so at most one contact stays selected.
                if (o != null && !TuneBottomSheetUtil.isAlreadySetForNumber(playRules, o.getMobileNumber())) {
                    if (selectedContacts == null) {
                        selectedContacts = new HashMap();
                    }
                    selectedContacts.clear();
                    selectedContacts.put(o.getMobileNumber(), o);
                }
                // The picker's already-set map replaces the local one only when the picker returns
                // one.
                if (response.getAlreadySetContacts() != null) {
                    alreadySetContacts = response.getAlreadySetContacts();
                }
            }
            // This also runs when the picker was cancelled. The contact switch is turned on when
            // there are no play rules, a contact is picked, or no contacts already have the tone;
            // otherwise the own switch is turned back on.
            if (TuneBottomSheetUtil.isPlayListEmpty(playRules) || (selectedContacts != null && selectedContacts.size() > 0) || TuneBottomSheetUtil.isContactListEmpty(alreadySetContacts)) {
                contactSwitch.switchOn();
                ownSwitch.switchOff();
            } else {
                contactSwitch.switchOff();
                ownSwitch.switchOn();
            }
            updateSubmitState();
            updateChipCount();
        } else if (resultCode == hostActivity.RESULT_OK && data != null && requestCode != 3) {
            if (requestCode == 0) {
                if (data.hasExtra("cg_error")) {
                    String cgErrorStatus = data.getStringExtra("cg_error");
                    // A consent error is reported to analytics, and no consent request is sent.
                    if ("cg_error".equalsIgnoreCase(cgErrorStatus)) {
                        sendConsentEvent("online", "cg failure");
                        return;
                    }
                }
                // The return URL from the web view goes to fetchCgRequest. Success tells the
                // parent that the tone is set; failure shows the error and calls onItemAction.
                String rURL = data.getStringExtra("cg_rurl");
                AppManager.getInstance().getConnector().fetchCgRequest(new AppBaselineCallback<RUrlResponseDto>() {
                    @Override
                    public void success(RUrlResponseDto response) {

                        if (!isAdded()) return;
                        // The consent result is "yes" only when the response message equals
                        // SUCCESS, ignoring case, and "no" otherwise.
                        sendConsentEvent("online", AnalyticsConstants.SUCCESS.equalsIgnoreCase(response.getMessage()) ? "yes" : "no");
                        SetCallerTunePlansBSFragment.this.showProgress(false);
                        if (listener != null) {
                            listener.onItemSelected(SetCallerTunePlansBSFragment.this, ringBackTone);
                        }
                    }

                    @Override
                    public void failure(String error) {

                        if (!isAdded()) return;
                        showProgress(false);
                        SetCallerTunePlansBSFragment.this.getBaseActivity().showInfoMessage(error);
                        if (listener != null) {
                            listener.onItemAction(SetCallerTunePlansBSFragment.this, ringBackTone);
                        }
                    }


                }, rURL, null);
            }
        } else if (requestCode == 3 && data != null) {
            // A missing "error" extra counts as success. An error with "user_cancelled" goes to
            // onCancel, and any other error to onFailed, both with code 0.
            boolean hasError = data.getBooleanExtra("error", false);
            showProgress(false);
            if (!hasError) {
                if (listener != null) {
                    listener.onItemSelected(this, this.ringBackTone);
                }
            } else {
                boolean hasUserCancelled = data.getBooleanExtra("user_cancelled", false);
                if (hasUserCancelled) {
                    onCancel(0);
                } else {
                    onFailed(0);
                }
            }
        } else {
            // Only code 0 ending here counts as a cancelled consent; progress is hidden for every
            // result that reaches this branch.
            if (requestCode == 0) {
                sendConsentEvent("online", "cancel");
            }
            showProgress(false);
        }


    }

    @Override
    public void onSuccess(int requestCode) {
        // Only request code 222 is handled. The tone is reported as set, and then app config and
        // subscription info are refreshed without blocking the sheet.
        if (requestCode == 222) {
            {
                showProgress(false);
                sendConsentEvent("host_app", "success");
                if (listener != null) {
                    listener.onItemSelected(this, ringBackTone);
                }
                // Both outcomes of the config fetch re-read the screen name and re-initialise the
                // logger.
                AppManager.getInstance().getConnector().fetchAppConfig(new AppBaselineCallback<String>() {
                    @Override
                    public void success(String response) {
                        getScreenName();
                        Logger.init();
                    }

                    @Override
                    public void failure(String error) {
                        getScreenName();
                        Logger.init();
                    }
                });
                AppManager.getInstance().getConnector().fetchSubscriptionInfo(new AppBaselineCallback<ListOfSongsResponseDTO>() {
                    @Override
                    public void success(ListOfSongsResponseDTO response) {
                        if (response != null) {
                            // Ids of subscribed tones and of chart items go into one list, chart
                            // ids converted to strings, and are posted as one RBTStatus event;
                            // nothing is posted when the list is empty.
                            ArrayList<String> rbtIds = new ArrayList<>();
                            if (response.getRingBackToneDTOS() != null)
                                for (RingBackToneDTO o : response.getRingBackToneDTOS()) {
                                    rbtIds.add(o.getId());
                                }
                            if (response.getChartItemDTO() != null)
                                for (ChartItemDTO o : response.getChartItemDTO()) {
                                    rbtIds.add(String.valueOf(o.getId()));
                                }
                            if (rbtIds.size() > 0) {
                                EventBus.getDefault().post(new RBTStatus(rbtIds));
                            }
                        }
                    }

                    @Override
                    public void failure(String error) {

                    }
                });
            }
        }

    }

    @Override
    public void onFailed(int requestCode) {
        // Also reached from a code 3 result that has an error but no user cancel; requestCode is
        // not read.
        String message = getResources().getString(R.string.rbtsdkui_payment_failed);
        sendConsentEvent("host_app", "failure");
        showSnackBar(AppSnackBar.Type.FAILURE, message);
        showProgress(false);
    }

    @Override
    public void onCancel(int requestCode) {
        // Also reached from a code 3 result with "user_cancelled" set; the message uses the
        // failure snackbar style.
        String message = getResources().getString(R.string.rbtsdkui_payment_cancelled);
        sendConsentEvent("host_app", "canceled");
        showSnackBar(AppSnackBar.Type.FAILURE, message);
        showProgress(false);
    }

    @Override
    public void onDoNothing(int requestCode) {

        // Only hides progress; no event or message is sent.
        showProgress(false);
    }

    @Override
    public int getLayoutId() {

        return R.layout.rbt_sheet_caller_tune_plans;
    }

    /**
     * Passes the current pick and the already-set contacts to the picker, and leaves out the extra
     * when both are empty. The result comes back in onActivityResult under request 2000.
     */
    public void openContactPicker() {
        // Built first so that the picker receives the contacts that already have the tone.
        buildAlreadySetContacts();
        Intent intent = new Intent(getBaseActivity(), ContactViewActivity.class);
        ContactViewActivity.ContactData contactData = null;
        if (selectedContacts != null && selectedContacts.size() > 0) {
            contactData = new ContactViewActivity.ContactData();
            // Only the first non-null contact is passed, which matches the single selection.
            for (Object o : selectedContacts.values()) {
                ContactModelDTO contact = (ContactModelDTO) o;
                if (contact != null) {
                    contactData.setSelectedContact((ContactModelDTO) o);
                    break;
                }
            }
        }
        if (alreadySetContacts != null && alreadySetContacts.size() > 0) {
            if (contactData == null) {
                contactData = new ContactViewActivity.ContactData();
            }
            contactData.setAlreadySetContacts(alreadySetContacts);
        }
        if (contactData != null) {
            intent.putExtra("key:contact", contactData);
        }
        startActivityForResult(intent, 2000);
    }

    /**
     * Builds the map only while it is null and playRules exist, so a map from the picker or from
     * an earlier call is kept. Rules without a calling party, or with an empty or "0" id, are
     * skipped. Example: parties "0" and "A1" give a map of "A1" to true.
     */
    public void buildAlreadySetContacts() {
        if (this.alreadySetContacts == null && playRules != null) {
            this.alreadySetContacts = new HashMap();
            for (Object o : playRules) {
                PlayRuleDTO playRuleDTO = (PlayRuleDTO) o;
                if (playRuleDTO == null) {
                    continue;
                }
                CallingParty callingParty = playRuleDTO.getCallingparty();
                if (callingParty == null) {
                    continue;
                }
                String id = callingParty.getId();
                if (TextUtils.isEmpty(id) || id.equals("0")) {
                    continue;
                }
                this.alreadySetContacts.put(id, true);
            }
        }
    }

    public void updateSubmitState() {
        if (!isAdded()) return;
        // The label is set on every call from alreadySet. For a tone not yet set, or before any
        // switch is touched, the enabled state is left as initPlans left it.
        submitButton.setText(getString(alreadySet ? R.string.rbtsdkui_update : R.string.rbtsdkui_confirm));
        if (AppConfigurationValues.isButtonTextColorEnabled()) {
            submitButton.setTextColor(getResources().getColor(R.color.rbtsdkui_button_text_set));
        }
        if (alreadySet && switchTouched) {
            boolean contactSwitchStatus = contactSwitch.getSwitchStatus();
            boolean ownSwitchStatus = ownSwitch.getSwitchStatus();
            boolean isPlayListEmpty = TuneBottomSheetUtil.isPlayListEmpty(playRules);
            // For an already-set tone, the button is enabled when the contact switch is on with a
            // pick, with existing play rules, or with no contacts already set, or when the own
            // switch is on with no play rules. Otherwise it is disabled. Example: own switch on
            // with existing rules disables it.
            if (contactSwitchStatus && selectedContacts != null && selectedContacts.size() > 0) {
                submitButton.setEnabled(true);
                enableSubmitButton();
                if (AppConfigurationValues.isButtonTextColorEnabled()) {
                    submitButton.setTextColor(getResources().getColor(R.color.rbtsdkui_button_text));
                }

            } else if (contactSwitchStatus && !isPlayListEmpty) {
                submitButton.setEnabled(true);
                enableSubmitButton();
                if (AppConfigurationValues.isButtonTextColorEnabled()) {
                    submitButton.setTextColor(getResources().getColor(R.color.rbtsdkui_button_text));
                }
            } else if (contactSwitchStatus && TuneBottomSheetUtil.isContactListEmpty(alreadySetContacts)) {
                submitButton.setEnabled(true);
                enableSubmitButton();
                if (AppConfigurationValues.isButtonTextColorEnabled()) {
                    submitButton.setTextColor(getResources().getColor(R.color.rbtsdkui_button_text));
                }

            } else if (ownSwitchStatus && isPlayListEmpty) {
                submitButton.setEnabled(true);
                enableSubmitButton();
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

    /**
     * Sets full opacity and clickability along with the enabled state.
     */
    public void enableSubmitButton() {
        submitButton.setEnabled(true);
        submitButton.setAlpha(1);
        submitButton.setClickable(true);
    }

    public void updateChipCount() {
        if (!isAdded()) return;
        // The chip shows the count from getContactCount and is hidden when the count is zero or
        // less.
        int count = TuneBottomSheetUtil.getContactCount(playRules, selectedContacts, alreadySetContacts);
        if (count > 0) {
            chipView.setVisibility(View.VISIBLE);
            chipCountView.setText(String.valueOf(count));
        } else {
            chipView.setVisibility(View.GONE);
        }
    }

    /**
     * Showing progress also stops any media preview. The dialog is created on the first call, even
     * a call that hides it, and reused after that.
     */
    public void showProgress(boolean show) {
        if (show) {
            if (showCaseManager != null) {
                showCaseManager.stopPreview();
            }
        }
        if (progressDialog == null) {
            progressDialog = AppDialog.createProgressDialog(getBaseActivity(), getString(R.string.please_wait));
            progressDialog.setCancelable(false);
        }
        if (show) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Stores the callback, picks the plan and calls purchaseWithDigitalMode. On success, the
     * network's confirmation type decides whether to buy at once or to show a price confirmation
     * dialog first.
     */
    public void startPurchase(AppBaselineCallback callback) {
        this.callback = callback;

        showProgress(true);

        currentTune = planLayout.getRingBackToneDTO();
        subscriptionDto = null;
        // With no subscription plans listed, an individual plan is used, and one already chosen in
        // an upgrade dialog is kept; otherwise the selected subscription plan is used.
        if (planLayout.getPlanCount() == 0) {
            if (individualDto == null) {
                individualDto = planLayout.getPricingIndividualDTO();
            }
        } else {
            subscriptionDto = planLayout.getSelectedPlan().getPriceDTO();
        }

        HashMap<String, String> contacts = new HashMap<>();
        boolean contactSwitchStatus = contactSwitch.getSwitchStatus();
        // Numbers are sent only while the contact switch is on. Each number is both key and value,
        // so a duplicate number collapses to one entry.
        if (contactSwitchStatus && selectedContacts != null) {
            for (Object o : selectedContacts.values()) {
                ContactModelDTO dto = (ContactModelDTO) o;
                contacts.put(dto.getMobileNumber(), dto.getMobileNumber());
            }
        }
        selectedNumbers = contacts;
        AppManager.getInstance().getConnector().purchaseWithDigitalMode(callerSource, currentTune, subscriptionDto, individualDto, contacts, new AppBaselineCallback<AppUtilityDTO>() {
            @Override
            public void success(final AppUtilityDTO response) {

                if (!isAdded()) return;
                // The returned utility becomes the connector's current one before the
                // configuration is reloaded.
                AppManager.getInstance().getConnector().appUtility = response;

                AppConfigurationValues.reload();
                // Local copies fix the plan chosen now, so that the dialog callback buys it even
                // if the fields change before the user answers.
                RingBackToneDTO item = currentTune;
                PricingSubscriptionDTO mSubscription = subscriptionDto;
                PricingIndividualDTO mIndividual = individualDto;
                if (planLayout.getSelectedPlan() != null) {
                    priceDescription = planLayout.getSelectedPlan().getPriceDTO().getDescription();
                } else if (mIndividual != null) {
                    priceDescription = mIndividual.getLongDescription();
                }

                final AppUtilityDTO currentUtility = AppManager.getInstance().getConnector().getAppUtility();
                networkType = currentUtility.getNetworkType();
                boolean displayPriceDetails = true;
                APIRequestParameters.ConfirmationType confirmationType = null;
                if (networkType.equalsIgnoreCase("opt_network")) {
                    confirmationType = AppManager.getInstance().getConnector().getOptConfirmationType();
                } else {
                    confirmationType = AppManager.getInstance().getConnector().getNonOptConfirmationType();
                }
                // oldStatus is true when a plan change was recorded, or when the HTTP module is
                // ready and a subscription plan is selected.
                boolean oldStatus = planChanged || (HttpModuleHelper.isHttpModuleReady() && planLayout.getSelectedPlan() != null);
                // NONE hides the details. UPGRADE hides them only when oldStatus is false and the
                // module is ready. NEW shows them only when the module is not ready. Any other
                // type keeps the default of showing them. Example: UPGRADE with the module ready
                // and an individual plan without an upgrade gives oldStatus false, so the purchase
                // goes straight through.
                switch (confirmationType) {
                    case NONE:
                        displayPriceDetails = false;
                        break;
                    case UPGRADE:
                        displayPriceDetails = (!oldStatus && HttpModuleHelper.isHttpModuleReady()) ? false : true;
                        break;
                    case NEW:
                        displayPriceDetails = !HttpModuleHelper.isHttpModuleReady();
                        break;
                }

                if (!displayPriceDetails) {
                    AppManager.getInstance().getConnector().purchaseOrSetRingtone(item, mSubscription, mIndividual, contacts, callback);
                } else {
                    showProgress(false);
                    AppDialog.showPurchaseConfirmDialog(getBaseActivity(), priceDescription, new PurchaseConfirmDialog.ActionCallBack() {
                        @Override
                        public void onPositiveClick() {

                            if (!isAdded()) return;
                            showProgress(true);
                            sendConsentEvent("inline", "yes");
                            // The utility captured before the dialog opened is put back before
                            // buying, because the connector's current one may have been replaced
                            // while the dialog was open.
                            AppManager.getInstance().getConnector().appUtility = currentUtility;
                            AppManager.getInstance().getConnector().purchaseOrSetRingtone(item, mSubscription, mIndividual, contacts, callback);
                        }

                        @Override
                        public void onNegativeClick() {

                            if (!isAdded()) return;
                            sendConsentEvent("inline", "cancel");
                            showProgress(false);
                        }
                    });
                }
            }

            @Override
            public void failure(String error) {

                if (!isAdded()) return;
                showProgress(false);
                getBaseActivity().showInfoMessage(error);
            }

        });
    }

    /**
     * Routes a purchase result. A third-party URL opens the consent web view under request 0. With
     * no consent object, a plan that allows digital payment starts request 3; otherwise the tone
     * is reported as set. A consent object without a URL requests consent with CG_REQUEST.NO. A
     * null response only hides progress.
     */
    public void handlePurchaseResponse(PurchaseComboResponseDTO response) {

        showProgress(false);
        if (response != null) {
            PurchaseComboResponseDTO.Thirdpartyconsent dto = response.getThirdpartyconsent();
            Intent intent = new Intent();
            if (dto == null || (dto.getThird_party_url() != null && !dto.getThird_party_url().isEmpty())) {
                if (dto != null) {
                    intent.setClass(getBaseActivity(), CGWebViewActivity.class);
                    intent.putExtra("third_party_url", dto.getThird_party_url());
                    intent.putExtra("return_url", dto.getReturn_url());
                    startActivityForResult(intent, 0);
                } else {
                    PricingSubscriptionDTO subDto = subscriptionDto;
                    if (subDto != null && subDto.getBehavioralAttributes() != null && "true".equalsIgnoreCase(subDto.getBehavioralAttributes().getAllowDigitalPaymentMode())) {
                        startActivityForResult(intent, 3);
                    } else {
                        showProgress(false);
                        if (listener != null) {
                            listener.onItemSelected(this, this.ringBackTone);
                        }
                    }
                }

            } else {
                // The offline consent config is read before the request so that the callback can
                // use it.
                NonNetworkCGDTO offlineCGConsent = AppConfigDataManipulator.getOfflineCGConsent();
                AppManager.getInstance().getConnector().fetchCgRequest(new AppBaselineCallback<RUrlResponseDto>() {

                    @Override
                    public void success(RUrlResponseDto responseDto) {
                        if (!isAdded()) return;
                        showProgress(false);
                        // Without an offline consent config, nothing is shown after the request
                        // succeeds.
                        if (offlineCGConsent != null) {
                            sendConsentEvent("no 3rd party " + "2nd consent", "sms consent");
                        } else {
                            return;
                        }
                        String message;
                        message = offlineCGConsent.getMessageIOS();
                        if (!isAdded()) return;
                        AppDialog.showAlertDialog(getBaseActivity(), message, getString(R.string.rbtsdkui_ok));
                    }

                    @Override
                    public void failure(String error) {
                        if (!isAdded()) return;
                        showProgress(false);
                        AppDialog.showAlertDialog(getBaseActivity(), error, getString(R.string.rbtsdkui_ok));
                    }


                }, dto.getReturn_url(), APIRequestParameters.CG_REQUEST.NO);
            }
        }
    }

    /**
     * Runs upgrade checks before startPurchase, but only when shuffle upgrade is enabled and the
     * layout extras hold a list of individual plans; in every other case it buys straight away.
     */
    public void loadPlans(AppBaselineCallback callback) {
        if (AppConfigurationValues.isShuffleUpgradeEnabled() && planLayout.getExtras() != null && planLayout.getExtras() instanceof List) {
            try {
                List<PricingIndividualDTO> extras = (List<PricingIndividualDTO>) planLayout.getExtras();
                // With more than one plan, splitPricingByType decides: a passed check buys at
                // once, a failed one offers the upgrade dialog, and declining that dialog only
                // sends an event.
                if (extras != null && extras.size() > 1) {
                    showProgress(false);
                    AppManager.getInstance().getConnector().splitPricingByType(extras, new IPreBuyUDSCheck() {
                        @Override
                        public void onPreBuyCheckPassed(ArrayList<PricingIndividualDTO> arrayList) {

                            planChanged = true;
                            // The passed check keeps individualDto as it was (null after a
                            // submit), so startPurchase falls back to the layout's plan. The event
                            // names the first extra's catalog id.
                            sendPlanUpgradeEvent(((PricingIndividualDTO) extras.get(0)).getCatalogSubscriptionId(), true);
                            startPurchase(callback);
                        }

                        @Override
                        public void onPreBuyCheckFailed(ArrayList<PricingIndividualDTO> arrayList) {

                            AppDialog.showShuffleUpgradeDialog(getBaseActivity(), arrayList, new ShuffleUpgradeDialog.ActionCallBack() {

                                @Override
                                public void onPositiveClick(PricingIndividualDTO dto) {
                                    planChanged = true;
                                    individualDto = dto;
                                    sendPlanUpgradeEvent(dto.getCatalogSubscriptionId(), true);
                                    startPurchase(callback);
                                }

                                @Override
                                public void onNegativeClick() {

                                    sendPlanUpgradeEvent(null, false);
                                }
                            });
                        }
                    });
                    return;
                } else {
                    // Example: a single extra with catalog id "B" while the user's subscription
                    // has "A" counts as a plan change. Matching ids, compared ignoring case, or a
                    // missing subscription go straight to purchase.
                    if (extras != null && extras.size() == 1 && extras.get(0).getCatalogSubscriptionId() != null && UserSettingsCacheManager.getUserSubscription() != null &&
                            !extras.get(0).getCatalogSubscriptionId().equalsIgnoreCase(UserSettingsCacheManager.getUserSubscription().getCatalog_subscription_id())
                    ) {
                        if (AppConfigurationValues.isUpgradeDialogEnabled()) {
                            showProgress(false);
                            AppDialog.showShuffleUpgradeDialog(getBaseActivity(), extras, new ShuffleUpgradeDialog.ActionCallBack() {

                                @Override
                                public void onPositiveClick(PricingIndividualDTO dto) {

                                    planChanged = true;
                                    individualDto = dto;
                                    sendPlanUpgradeEvent(dto.getCatalogSubscriptionId(), true);
                                    startPurchase(callback);
                                }

                                @Override
                                public void onNegativeClick() {

                                    sendPlanUpgradeEvent(null, false);
                                }
                            });
                            return;
                        }
                        // Without the dialog, the change is still recorded, which sets oldStatus
                        // in startPurchase.
                        planChanged = true;
                    }
                }
            } catch (ClassCastException | NullPointerException e) {
                e.printStackTrace();
            }
        }
        startPurchase(callback);
    }

    @Override
    public String getDefaultScreenName() {

        return "SetCallerTunePlansBSFragment";
    }

    /**
     * Reports the user's current catalog id next to the offered one. When the user declines,
     * otherCatalogId is null and isConsentSharing is false.
     */
    public void sendPlanUpgradeEvent(String otherCatalogId, boolean isConsentSharing) {
        String oldCatalogId = null;
        if (UserSettingsCacheManager.getUserSubscription() != null) {
            oldCatalogId = UserSettingsCacheManager.getUserSubscription().getCatalog_subscription_id();
        }
        RingBackToneDTO ringBackToneDTO = planLayout.getRingBackToneDTO();
        AnalyticsCloud.getInstance().sendPlanUpgradeEvent(callerSource, ringBackToneDTO, subscriptionDto, individualDto, selectedNumbers, oldCatalogId, otherCatalogId, isConsentSharing);
    }

    /**
     * Sends the plan fields of the latest purchase, so subscriptionDto, individualDto and
     * selectedNumbers describe that purchase, not the screen's current state.
     */
    public void sendConsentEvent(String consentSource, String consentResult) {
        RingBackToneDTO ringBackToneDTO = planLayout.getRingBackToneDTO();
        AnalyticsCloud.getInstance().sendSecondConsentEvent(callerSource, networkType, ringBackToneDTO, subscriptionDto, individualDto, selectedNumbers, consentSource, consentResult);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stop preview on component stop.
        if (showCaseManager != null) {
            showCaseManager.stopPreview();
        }
    }

}
