/*
 * Shows the purchasable plans for one ring-back tone in a bottom sheet and drives its purchase.
 * The user chooses between a primary switch and a secondary switch that attaches picked contacts.
 * initPlanViews either takes an already-subscribed fast path or fetches plans into planViewLayout.
 * Switch changes and the contact picker update selectedContacts and alreadySetContacts, then
 * refresh the button and count badge. An action click may first delete existing play rules, then
 * runs verifyPreBuy and startPurchase. handleComboResponse routes the confirmed purchase response
 * to a consent web view, a payment activity or the success sheet, and onActivityResult finishes
 * those routes.
 */
package com.vallevel.rbtsdkui.bottomsheet;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.HttpModuleHelper;
import com.vallevel.rbtsdkui.OnResult;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.CGWebViewActivity;
import com.vallevel.rbtsdkui.activities.ContactViewActivity;
import com.vallevel.rbtsdkui.analytics.AnalyticsCloud;
import com.vallevel.rbtsdkui.analytics.AnalyticsConstants;
import com.vallevel.rbtsdkui.application.RbtConnector;
import com.vallevel.rbtsdkui.application.SharedPrefProviderKt;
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
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTOViMovies;
import com.vallevel.rbtsdkui.http.api_action.dtos.UserSubscriptionDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.NonNetworkCGDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.pricing.availability.PricingIndividualDTO;
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.CallingParty;
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.PurchaseComboResponseDTO;
import com.vallevel.rbtsdkui.http.cache.UserSettingsCacheManager;
import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager;
import com.vallevel.rbtsdkui.http.httpmodulemanagers.IPreBuyUDSCheck;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;
import com.vallevel.rbtsdkui.listener.IRBTPreviewListener;
import com.vallevel.rbtsdkui.model.ContactModelDTO;
import com.vallevel.rbtsdkui.sdkexception.AppBaselineContentPlanCallback;
import com.vallevel.rbtsdkui.util.BlacklistedUserHelper;
import com.vallevel.rbtsdkui.util.Logger;
import com.vallevel.rbtsdkui.widget.AppSnackBar;
import com.vallevel.rbtsdkui.widget.LabeledView;
import com.vallevel.rbtsdkui.widget.PlanView;
import com.vallevel.rbtsdkui.widget.PlanViewLayout;
import com.vallevel.rbtsdkui.widget.ShowCaseBuilderManager;
import com.vallevel.rbtsdkui.widget.chip.Chip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Plan selection for the Vi Movies bottom sheet flow.
 */
public class SetCallerTunePlansBSFragmentForViMovies extends BaseFragment implements OnResult {

    /**
     * Request code for the consent web view opened by handleComboResponse; onActivityResult treats
     * results with this code as consent outcomes and logs a cancel event when one returns without
     * RESULT_OK or without data.
     */
    public static final int DEFAULT_REQUEST_CODE = 0;
    public LabeledView primaryLabeled;
    public LabeledView secondaryLabeled;
    public Chip countChip;
    public AppCompatTextView actionButton;
    public AppCompatTextView countText;
    public ProgressDialog progressDialog;
    public ImageView iconImage;
    public AppCompatTextView titleText;
    public AppCompatTextView subtitleText;
    public PlanViewLayout planViewLayout;
    /**
     * Raw list of PlayRuleDTO items for this tune, loaded only when initPlanViews finds the tune
     * in the cached list; it stays null until then, and the loops here skip a null list.
     */
    public ArrayList playRules;
    public String callerSource;
    /**
     * Map from mobile number to the same mobile number, rebuilt by every startPurchase from the
     * selected contacts; it is empty when the secondary switch is off, and analytics events read
     * whatever the last attempt left here.
     */
    public HashMap contactNumbers;
    /**
     * Picked contacts keyed by mobile number; onActivityResult clears it before adding, so it
     * holds at most one ContactModelDTO, and startPurchase turns it into contactNumbers.
     */
    public HashMap selectedContacts;
    /**
     * Calling-party ids that already have a play rule for this tune, each mapped to Boolean.TRUE;
     * built once by initPlanViewsSecondaryStep and replaced wholesale when the contact picker
     * returns its own map.
     */
    public Map alreadySetContacts;
    public ShowCaseBuilderManager showCaseManager;
    /**
     * Tune read from the arguments; initPlanViews dereferences it without a null check, so
     * readArguments must have found it under key:data-item.
     */
    public RingBackToneDTO dataItem;
    public LinearLayout activeLayout;
    public TextView inactiveText;
    public RingBackToneDTO ringBackTone;
    /**
     * startPurchase sets subscriptionPricing from the selected plan row when rows exist and leaves
     * it null otherwise, falling back to individualPricing; the action click resets
     * individualPricing, so only an upgrade-dialog choice made in the same attempt survives.
     */
    public PricingSubscriptionDTO subscriptionPricing = null;
    public PricingIndividualDTO individualPricing = null;
    public AppBaselineCallback baselineCallback;
    public SetCallerTuneMainBSFragmentViMovies parentFragment;
    public String priceDescription = null;
    /**
     * Taken from the AppUtilityDTO read after purchaseWithDigitalMode; it selects the confirmation
     * type and is reported in every consent event, so consent events sent before the first
     * purchase call carry null.
     */
    public String networkType;
    public IRBTPreviewListener previewListener;
    public LinearLayout planListLayout;
    public RelativeLayout planContainer;
    public LinearLayout confirmLayout;
    /**
     * Height of the plan list captured when the inline confirmation replaces it; it becomes the
     * confirmation panel's minimum height and, on cancel, the container's, so the sheet does not
     * shrink.
     */
    public int minHeight;
    public TextView confirmText;
    public TextView yesButton;
    public TextView noButton;
    /**
     * True when an upgrade path in verifyPreBuy chose an upgrade; reset on every action click and
     * read by startPurchase's success callback when it decides whether an UPGRADE confirmation is
     * shown.
     */
    public boolean upgradeSelected = false;
    /**
     * Whether the tune is already in the user's cached tune list; it picks the update versus
     * proceed-to-pay label and enables the delete-first branches of the action click, and it is
     * cleared after a successful delete so a retried click goes straight to purchase.
     */
    public boolean inCachedList;
    /**
     * Set on the first switch toggle and never cleared; until it is set, updateActionButton leaves
     * the enabled state that initPlanViews chose.
     */
    public boolean userChanged;
    // ── Listeners ──
    public final ViMoviesPlanListener planListener = new ViMoviesPlanListener(this);
    /**
     * Handles only clicks on the action button; it works out whether existing play rules must be
     * deleted, then hands the purchase to verifyPreBuy, either directly or from the delete
     * callback.
     */
    public final View.OnClickListener actionClickListener = view -> {
        if (view.getId() != actionButton.getId()) return;
        // A blacklisted user gets a customer care dial instead of any delete or purchase.
        if (BlacklistedUserHelper.INSTANCE.isUserBlacklisted()) {
            BlacklistedUserHelper.INSTANCE.dialCustomerCare(hostActivity);
            return;
        }

        // Clears choices from an earlier attempt so that only an upgrade picked during this
        // attempt's verifyPreBuy reaches startPurchase.
        individualPricing = null;
        upgradeSelected = false;
        boolean purchaseAfterDelete;
        boolean deleteFirst;
        // The first matching branch wins, based on the switches, existing play rules, a new
        // selection and already-set callers. Example: secondary on, play rules present, no new
        // selection and one already-set caller skips the first four branches and gives delete
        // only. The result is the tune-updated message and dismissal. A tune outside the cached
        // list never deletes.
        if (inCachedList) {
            boolean hasPlayRules = TuneBottomSheetUtil.hasPlayRules(playRules);
            boolean hasAlreadySet = TuneBottomSheetUtil.hasAlreadySetContacts(alreadySetContacts);
            boolean hasSelected = selectedContacts != null && selectedContacts.size() > 0;
            if (primaryLabeled.getSwitchStatus() && hasPlayRules) {
                deleteFirst = true;
                purchaseAfterDelete = true;
            } else if (secondaryLabeled.getSwitchStatus() && !hasPlayRules && hasSelected) {
                deleteFirst = true;
                purchaseAfterDelete = true;
            } else if (secondaryLabeled.getSwitchStatus() && hasSelected && hasAlreadySet) {
                deleteFirst = true;
                purchaseAfterDelete = true;
            } else if (secondaryLabeled.getSwitchStatus() && hasPlayRules && hasSelected && hasAlreadySet) {
                deleteFirst = true;
                purchaseAfterDelete = true;
            } else if (secondaryLabeled.getSwitchStatus() && hasPlayRules && hasAlreadySet) {
                deleteFirst = true;
                purchaseAfterDelete = false;
            } else if (!secondaryLabeled.getSwitchStatus() || hasPlayRules) {
                deleteFirst = false;
                purchaseAfterDelete = true;
            } else {
                deleteFirst = true;
                purchaseAfterDelete = true;
            }
        } else {
            deleteFirst = false;
            purchaseAfterDelete = false;
        }

        if (deleteFirst) {
            // Existing play rules are removed before the new selection is applied
            AppBaselineCallback<List<String>> deleteCallback = new AppBaselineCallback<List<String>>() {
                @Override
                public void success(List<String> result) {
                    // Delete and purchase callbacks can arrive after the fragment is detached,
                    // when calls such as getString would throw, so each returns early in that
                    // case.
                    if (!isAdded()) {
                        return;
                    }
                    if (purchaseAfterDelete) {
                        // The rules are gone, so a retried click skips the delete branches until
                        // initPlanViews recomputes this from the cache.
                        inCachedList = false;
                        verifyPreBuy(new AppBaselineCallback<PurchaseComboResponseDTO>() {
                            @Override
                            public void success(PurchaseComboResponseDTO response) {
                                if (isAdded()) {
                                    handleComboResponse(SetCallerTunePlansBSFragmentForViMovies.this, response);
                                }
                            }

                            @Override
                            public void failure(String message) {
                                if (!isAdded()) {
                                    return;
                                }
                                showProgress(false);
                                getBaseActivity().showInfoMessage(message);
                                // The rules were already removed, so the plan views are rebuilt:
                                // initPlanViews re-reads cache membership and prices before the
                                // button and badge are refreshed.
                                initPlanViews();
                                updateActionButton();
                                updateCountBadge();
                            }
                        });
                    } else {
                        // Delete-only outcome: no purchase is made, the user sees the tune-updated
                        // message and the parent closes the sheet.
                        showProgress(false);
                        getBaseActivity().showInfoMessage(getString(R.string.rbtsdkui_tune_updated));
                        parentFragment.dismissAfterPlans(SetCallerTunePlansBSFragmentForViMovies.this);
                    }
                }

                @Override
                public void failure(String message) {
                    if (!isAdded()) {
                        return;
                    }
                    showProgress(false);
                    getBaseActivity().showInfoMessage(message);
                }
            };
            // Progress stays shown from the delete through the purchase that follows; the failure
            // callbacks hide it.
            showProgress(true);
            ArrayList playRuleIds = new ArrayList<>();
            HashMap alreadySet = TuneBottomSheetUtil.getAlreadySetContacts(alreadySetContacts);
            // When callers are already set, only their rules are deleted; otherwise every non-null
            // rule is. Example: rules for callers A and B plus one with no calling party, with
            // alreadySet {A}, send only A's rule id.
            boolean filterByCallingParty = alreadySet.size() > 0;
            if (playRules != null) {
                for (Object item : playRules) {
                    PlayRuleDTO playRule = (PlayRuleDTO) item;
                    if (playRule == null) {
                        continue;
                    }
                    if (filterByCallingParty) {
                        CallingParty callingParty = playRule.getCallingparty();
                        if (callingParty != null && alreadySet.containsKey(callingParty.getId())) {
                            playRuleIds.add(playRule.getId());
                        }
                        continue;
                    }
                    playRuleIds.add(playRule.getId());
                }
            }
            AppManager.getInstance().getConnector().deletePlayRules(playRuleIds, deleteCallback);
        } else {
            // Not in the cached list, or nothing to delete: purchase directly. Unlike the
            // post-delete path, a failure here leaves the plan views as they are.
            verifyPreBuy(new AppBaselineCallback<PurchaseComboResponseDTO>() {
                @Override
                public void success(PurchaseComboResponseDTO response) {
                    if (isAdded()) {
                        handleComboResponse(SetCallerTunePlansBSFragmentForViMovies.this, response);
                    }
                }

                @Override
                public void failure(String message) {
                    if (!isAdded()) {
                        return;
                    }
                    showProgress(false);
                    getBaseActivity().showInfoMessage(message);
                }
            });
        }
    };
    /**
     * Keeps the two switches exclusive: turning one on deactivates the other, and turning the
     * secondary off reactivates the primary. Turning the primary off reactivates it at once, so
     * the primary is left only by switching the secondary on.
     */
    public final LabeledView.OnLabeledListener labeledListener = new LabeledView.OnLabeledListener() {
        @Override
        public void onSwitchChanged(LabeledView labeledView, boolean checked) {
            userChanged = true;
            if (labeledView.getId() == primaryLabeled.getId()) {
                if (checked) {
                    secondaryLabeled.deactivate();
                } else {
                    primaryLabeled.activate();
                }
            } else if (labeledView.getId() == secondaryLabeled.getId()) {
                int playRuleCount = TuneBottomSheetUtil.countPlayRules(playRules);
                int selectedCount = selectedContacts != null ? selectedContacts.size() : 0;
                int totalContacts = playRuleCount + selectedCount;

                if (checked) {
                    primaryLabeled.deactivate();
                    // Opens the picker when nothing is counted yet, or when play rules exist but
                    // no new contact was picked. For example, 2 rules and 0 selected opens it,
                    // while 0 rules and 1 selected does not.
                    if (totalContacts == 0 || (playRuleCount > 0 && selectedCount == 0)) {
                        openContactPicker();
                    }
                } else {
                    primaryLabeled.activate();
                }
            }
            // Every toggle refreshes the label, the enabled state and the badge, and userChanged
            // now lets updateActionButton change the enabled state.
            updateActionButton();
            updateCountBadge();
        }

        @Override
        public void onLabelClick(LabeledView labeledView) {
        }
    };

    // ════════════════════════════════════════════════
    // LIFECYCLE
    // ════════════════════════════════════════════════

    @Override
    public final int getLayoutId() {
        return R.layout.rbt_layout_bs_content_plans_viminutes;
    }

    @Override
    public final String getDefaultScreenName() {
        return "SetCallerTunePlansBSFragmentForViMovies";
    }

    @Override
    public final void readArguments(Bundle bundle) {
        if (bundle != null) {
            // Both values are optional in the bundle; a missing tune leaves dataItem null, and a
            // null bundle leaves both fields unchanged.
            callerSource = bundle.getString("key:intent-caller-source", null);
            dataItem = (RingBackToneDTO) bundle.getSerializable("key:data-item");
        }
    }

    /**
     * Runs before initViews: it creates the showcase manager and finds every view that
     * initPlanViews and the listeners use. The slider tag prefixes the caller source, so the
     * source search gives "search slider" and an empty source gives "slider".
     */
    @Override
    public final void bindContentView(View view) {
        String source = callerSource;
        FragmentActivity activity = hostActivity;
        ViewGroup container = view.findViewById(R.id.container);
        IRBTPreviewListener listener = previewListener;
        ShowCaseBuilderManager manager = new ShowCaseBuilderManager();
        manager.sliderTag = (!TextUtils.isEmpty(source) ? source + " " : "") + "slider";
        manager.showcaseType = 1;
        manager.activity = activity;
        manager.container = container;
        manager.previewListener = listener;
        manager.inflateShowcase();
        showCaseManager = manager;
        planViewLayout = view.findViewById(R.id.plan_view_layout);
        actionButton = view.findViewById(R.id.btn_action);
        countChip = view.findViewById(R.id.chip_count);
        iconImage = view.findViewById(R.id.pv_icon);
        countText = view.findViewById(R.id.tv_count);
        primaryLabeled = view.findViewById(R.id.primary_labeled);
        secondaryLabeled = view.findViewById(R.id.secondary_labeled);
        activeLayout = view.findViewById(R.id.active_layout);
        inactiveText = view.findViewById(R.id.inactive_layout);
        titleText = view.findViewById(R.id.tv_title);
        subtitleText = view.findViewById(R.id.tv_subtitle);
        planContainer = view.findViewById(R.id.bs_layout);
        planListLayout = view.findViewById(R.id.plan_list);
        confirmLayout = view.findViewById(R.id.confirm_layout);
        confirmText = confirmLayout.findViewById(2131363045);
        yesButton = confirmLayout.findViewById(R.id.btn_positive);
        noButton = confirmLayout.findViewById(R.id.btn_negative);
    }

    @Override
    public final void initData() {
        // Starts each data init with an empty selection; other code still null-checks this map.
        selectedContacts = new HashMap<>();
    }

    @Override
    public final void initViews(View view) {
        // Binds the showcase to the opened tune before the plans are loaded.
        if (showCaseManager != null) {
            showCaseManager.bindShowcase(true, dataItem);
        }
        initPlanViews();
    }

    // ════════════════════════════════════════════════
    // INITIALIZATION
    // ════════════════════════════════════════════════

    public final void initPlanViews() {
        // Also reruns when the views are rebuilt after a failed post-delete purchase, so
        // visibility follows the current subscription state.
        if (HttpModuleMethodManager.isSubscriptionActive()) {
            activeLayout.setVisibility(View.VISIBLE);
            inactiveText.setVisibility(View.GONE);
        } else {
            activeLayout.setVisibility(View.GONE);
            inactiveText.setVisibility(View.VISIBLE);
        }

        // Cache membership decides the button label and whether play rules are loaded; a tune
        // outside the cache keeps whatever playRules already held.
        inCachedList = AppManager.getInstance().getConnector().isInCachedRbtList(dataItem.getId());
        if (inCachedList) {
            playRules = AppManager.getInstance().getConnector().collectPlayRulesById(dataItem.getId());
        }

        primaryLabeled.setListener(labeledListener);
        secondaryLabeled.setListener(labeledListener);
        primaryLabeled.setLabelTextColor(getResources().getColor(R.color.rbt_text_primary));
        secondaryLabeled.setLabelTextColor(getResources().getColor(R.color.rbt_text_primary));
        iconImage.setImageResource(R.drawable.ic_plan_view);
        countText.setTextColor(getResources().getColor(R.color.rbt_white));
        titleText.setTextColor(getResources().getColor(R.color.rbt_text_primary));
        subtitleText.setTextColor(getResources().getColor(R.color.rbt_text_primary));
        primaryLabeled.setDivider(false);
        secondaryLabeled.setDivider(false);
        countChip.setOnChipClickListener(new ViMoviesPlanListener(this));

        // Disabled until the fast path or the plan load decides; updateActionButton enables it
        // only for a cached tune after a switch toggle.
        actionButton.setEnabled(false);

        if (AppConfigurationValues.isStyledButtonEnabled()) {
            actionButton.setTextColor(getResources().getColor(R.color.rbt_text_primary));
        }

        countChip.setVisibility(View.GONE);
        planViewLayout.listener = planListener;
        actionButton.setOnClickListener(actionClickListener);

        // Starts on the secondary switch when getPlayRuleContacts finds contacts in the cached
        // rules, otherwise on the primary.
        if (inCachedList) {
            List contacts = TuneBottomSheetUtil.getPlayRuleContacts(playRules);
            if (contacts != null && contacts.size() > 0) {
                primaryLabeled.deactivate();
                secondaryLabeled.activate();
            } else {
                secondaryLabeled.deactivate();
                primaryLabeled.activate();
            }
        } else {
            secondaryLabeled.deactivate();
            primaryLabeled.activate();
        }

        // ── Check if already subscribed (fast path) ──
        if (!AppConfigurationValues.isDirectPurchaseEnabled()
                && AppManager.getInstance().getConnector().isAlreadySubscribed(dataItem.getId())
                && UserSettingsCacheManager.getUserSubscription() != null
                && UserSettingsCacheManager.getUserSubscription().getStatus()
                .equalsIgnoreCase(APIRequestParameters.UserType.ACTIVE.getValue())) {

            // Fast path, taken only when direct purchase is off, the connector reports the tune as
            // subscribed and the cached subscription status matches ACTIVE. No plans are fetched,
            // and the layout shows the already-purchased message or an empty one.
            planViewLayout.setRingBackToneDTO(dataItem);
            initPlanViewsSecondaryStep();
            updateActionButton();
            updateCountBadge();

            if (AppManager.getInstance().getConnector().getTuneAlreadyPurchasedMessage() != null) {
                planViewLayout.showMessage(
                        AppManager.getInstance().getConnector().getTuneAlreadyPurchasedMessage());
            } else {
                planViewLayout.showMessage("");
            }
            // A cached tune keeps the button disabled until the user toggles a switch; a tune
            // outside the cache can proceed at once.
            if (!inCachedList) {
                actionButton.setEnabled(true);
            }
            return;
        }

        // ── Otherwise fetch the plans ──
        planViewLayout.showLoading();
        // Plans are fetched only after the staleness check succeeds, and the check's Boolean
        // result is not used. A failed check ends the load with its message and a price-display
        // event carrying that message.
        AppManager.getInstance().getConnector().checkUserStatusIfStale(new AppBaselineCallback<Boolean>() {
            @Override
            public void success(Boolean hasActiveSubscription) {
                AppManager.getInstance().getConnector().fetchRingtonePlans(dataItem,
                        new AppBaselineContentPlanCallback<RingBackToneDTO>() {
                            @Override
                            public void success(RingBackToneDTO result) {
                                if (!isAdded()) return;

                                // Carry over the chart and canonical names of the selected item
                                if (dataItem != null) {
                                    result.setChartName(dataItem.getChartName());
                                    result.setCanonicalName(dataItem.getCanonicalName());
                                }

                                // The layout keeps result, not dataItem; startPurchase and the
                                // analytics calls later read it back through getRingBackToneDTO,
                                // so the copied names travel with the purchase.
                                planViewLayout.setRingBackToneDTO(result);

                                List<PricingSubscriptionDTO> subs = result.getPricingSubscriptionDTOS();
                                if (subs != null && subs.size() > 0) {

                                    // ── Build all plans ──
                                    for (PricingSubscriptionDTO plan : subs) {
                                        // A plan row is added only when it has a price amount: the
                                        // first song price's retail amount when song prices exist,
                                        // otherwise the plan's own retail price. Plans without one
                                        // get no row.
                                        PlanView planView = new PlanView(hostActivity);

                                        if (plan.getSong_prices() != null && !plan.getSong_prices().isEmpty()) {
                                            UserSubscriptionDTO.Song_prices priceObj = (UserSubscriptionDTO.Song_prices) plan.getSong_prices().get(0);
                                            if (priceObj.getRetail_price() != null && priceObj.getRetail_price().getAmount() != null) {
                                                planViewLayout.addPlan(planView, plan);
                                            }
                                        } else if (plan.getRetail_priceObject() != null && plan.getRetail_priceObject().getAmount() != null) {
                                            planViewLayout.addPlan(planView, plan);
                                        }

                                        // Checks the view built in an iteration where exactly one
                                        // row exists; when every plan is priced, that is the first
                                        // row.
                                        if (planViewLayout.getPlanCount() == 1) {
                                            planView.setChecked(true);
                                        }
                                    }

                                } else {
                                    // Without subscription plans, only the first individual price
                                    // gets a row, but the whole list is stored as extras for
                                    // verifyPreBuy's split-pricing checks. addIndividualPlan's
                                    // result sets the button only for a tune outside the cache.
                                    List<PricingIndividualDTO> individuals = result.getPricingIndividualDTOS();
                                    if (individuals != null && individuals.size() > 0) {
                                        boolean enabled = planViewLayout.addIndividualPlan(individuals.get(0));
                                        planViewLayout.setExtras(individuals);
                                        if (!inCachedList) {
                                            actionButton.setEnabled(enabled);
                                        }
                                    } else {
                                        planViewLayout.showMessage(getString(R.string.rbt_no_tariffrates));
                                    }
                                }

                                // alreadySetContacts is built now that playRules is known, before
                                // the button and badge read it.
                                initPlanViewsSecondaryStep();
                                updateActionButton();
                                updateCountBadge();

                                if (parentFragment != null) {
                                    parentFragment.hideLoading();
                                }

                                AnalyticsCloud.getInstance().sendPriceDisplayEvent(callerSource, result, null);
                                // Runs after every view it receives has been configured above.
                                BlacklistedUserHelper.INSTANCE.applyBlacklistedState(hostActivity,
                                        planViewLayout, inactiveText, actionButton, primaryLabeled,
                                        secondaryLabeled, countChip);
                            }

                            @Override
                            public void blocked(String reason) {
                                if (!isAdded()) return;
                                planViewLayout.showMessage(reason);
                                if (parentFragment != null) parentFragment.hideLoading();
                            }

                            @Override
                            public void failure(String message) {
                                if (!isAdded()) return;
                                planViewLayout.showMessage(message);
                                if (parentFragment != null) parentFragment.hideLoading();
                            }
                        });
            }

            @Override
            public void failure(String message) {
                if (!isAdded()) return;
                planViewLayout.showMessage(message);
                if (parentFragment != null) {
                    parentFragment.hideLoading();
                }
                AnalyticsCloud.getInstance().sendPriceDisplayEvent(callerSource, null, message);
            }
        });
    }

    // Collects the calling parties that already have a play rule for this tune
    public final void initPlanViewsSecondaryStep() {
        // Builds the map only while it is still null and playRules exists, so later calls change
        // nothing even if playRules was reloaded. Rules with no calling party, an empty id or the
        // id "0" are skipped, so calling parties "0" and "C1" give {C1: TRUE}.
        if (alreadySetContacts == null && playRules != null) {
            alreadySetContacts = new HashMap<>();
            for (Object item : playRules) {
                PlayRuleDTO playRule = (PlayRuleDTO) item;
                if (playRule == null) {
                    continue;
                }
                CallingParty callingParty = playRule.getCallingparty();
                if (callingParty == null) {
                    continue;
                }
                String id = callingParty.getId();
                if (!TextUtils.isEmpty(id) && !id.equals("0")) {
                    alreadySetContacts.put(id, Boolean.TRUE);
                }
            }
        }
    }

    /**
     * Builds alreadySetContacts first so it can go with the first non-null selected contact. The
     * extra is attached only when either exists, and request code 2000 routes the answer back to
     * onActivityResult.
     */
    public final void openContactPicker() {
        initPlanViewsSecondaryStep();
        Intent intent = new Intent(getBaseActivity(), ContactViewActivity.class);
        ContactViewActivity.ContactData contactData = null;

        if (selectedContacts != null && selectedContacts.size() > 0) {
            contactData = new ContactViewActivity.ContactData();
            for (Object value : selectedContacts.values()) {
                ContactModelDTO contact = (ContactModelDTO) value;
                if (contact != null) {
                    contactData.setSelectedContact(contact);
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

    public final void updateCountBadge() {
        if (!isAdded()) return;

        // Counts pending selections from play rules, picked contacts and already-set callers; the
        // chip shows the number and hides at zero.
        int totalCount = TuneBottomSheetUtil.countPendingSelections(playRules, selectedContacts, alreadySetContacts);

        if (totalCount > 0) {
            countChip.setVisibility(View.VISIBLE);
            countText.setText(String.valueOf(totalCount));
        } else {
            countChip.setVisibility(View.GONE);
        }
    }

    public final void updateActionButton() {
        if (!isAdded()) return;

        // A cached tune reads as an update, any other as a purchase.
        actionButton.setText(getString(inCachedList ? R.string.rbt_update : R.string.rbt_proceed_to_pay));

        if (AppConfigurationValues.isStyledButtonEnabled()) {
            actionButton.setTextColor(getResources().getColor(R.color.rbt_text_white));
        }

        // Applies only to a cached tune after a switch toggle. The button is enabled when the
        // secondary switch has a selection, the secondary switch has no play rules, the secondary
        // switch has already-set callers, or the primary switch has play rules. For example,
        // primary on with no play rules disables it.
        if (inCachedList && userChanged) {
            boolean isSecondaryOn = secondaryLabeled.getSwitchStatus();
            boolean isPrimaryOn = primaryLabeled.getSwitchStatus();
            boolean hasPlayRules = TuneBottomSheetUtil.hasPlayRules(playRules);

            if (isSecondaryOn && selectedContacts != null && selectedContacts.size() > 0) {
                actionButton.setEnabled(true);
                if (AppConfigurationValues.isStyledButtonEnabled()) {

                    actionButton.setTextColor(getResources().getColor(R.color.rbt_white_gray));
                }
            } else if (isSecondaryOn && !hasPlayRules) {
                actionButton.setEnabled(true);
                if (AppConfigurationValues.isStyledButtonEnabled()) {
                    actionButton.setTextColor(getResources().getColor(R.color.rbt_white_gray));
                }
            } else if (isSecondaryOn && TuneBottomSheetUtil.hasAlreadySetContacts(alreadySetContacts)) {
                actionButton.setEnabled(true);
                if (AppConfigurationValues.isStyledButtonEnabled()) {
                    actionButton.setTextColor(getResources().getColor(R.color.rbt_white_gray));
                }
            } else if (isPrimaryOn && hasPlayRules) {
                actionButton.setEnabled(true);
                if (AppConfigurationValues.isStyledButtonEnabled()) {
                    actionButton.setTextColor(getResources().getColor(R.color.rbt_white_gray));
                }
            } else {
                actionButton.setEnabled(false);
                if (AppConfigurationValues.isStyledButtonEnabled()) {
                    actionButton.setTextColor(getResources().getColor(R.color.rbt_text_primary));
                }
            }
        }
        // Runs last, so in that flow the white text overrides every colour chosen above.
        if (SharedPrefProviderKt.INSTANCE.getBoolean("vi_movies_flow", false)){
            actionButton.setTextColor(getResources().getColor(R.color.rbt_white));
        }

    }

    // ════════════════════════════════════════════════
    // PURCHASE & NAVIGATION
    // ════════════════════════════════════════════════

    public final void verifyPreBuy(final AppBaselineCallback callback) {
        // Without split pricing the purchase starts at once. With it, the individual prices stored
        // as planViewLayout extras decide whether an upgrade step comes first.
        if (!AppConfigurationValues.isSplitPricingEnabled()) {
            startPurchase(callback);
        } else {
            if (planViewLayout.getExtras() != null && planViewLayout.getExtras() instanceof List) {
                try {
                    final List<PricingIndividualDTO> extras = (List<PricingIndividualDTO>) planViewLayout.getExtras();

                    // ── Prebuy check when split pricing is detected ──
                    if (extras != null && extras.size() > 1) {

                        // More than one individual price: the connector's pre-buy check decides,
                        // and any spinner left from a delete step is hidden before a dialog can
                        // appear.
                        showProgress(false);
                        IPreBuyUDSCheck iPreBuyUDSCheck = new IPreBuyUDSCheck() {
                            @Override
                            public void onPreBuyCheckPassed(ArrayList<PricingIndividualDTO> pricingIndividualDTOS) {

                                // Declining only logs the event and starts no purchase. Accepting
                                // stores the chosen price in individualPricing, which
                                // startPurchase keeps when there are no plan rows.
                                AppDialog.showShuffleUpgradeDialog(
                                        getBaseActivity(), pricingIndividualDTOS, new ShuffleUpgradeDialog.ActionCallBack() {
                                            @Override
                                            public void onNegativeClick() {
                                                sendUpgradeEvent(SetCallerTunePlansBSFragmentForViMovies.this, null, false);
                                            }
                                            @Override
                                            public void onPositiveClick(PricingIndividualDTO plan) {
                                                upgradeSelected = true;
                                                individualPricing = plan;
                                                sendUpgradeEvent(SetCallerTunePlansBSFragmentForViMovies.this, plan.getCatalogSubscriptionId(), true);
                                                startPurchase(callback);
                                            }

                                        });
                            }

                            @Override
                            public void onPreBuyCheckFailed(ArrayList<PricingIndividualDTO> pricingIndividualDTOS) {
                                // A failed check still buys, flagged as an upgrade and logged with
                                // the first extra's catalog id. individualPricing is not set here,
                                // so with no plan rows startPurchase falls back to the layout's
                                // own individual price.
                                upgradeSelected = true;
                                sendUpgradeEvent(SetCallerTunePlansBSFragmentForViMovies.this, extras.get(0).getCatalogSubscriptionId(), true);
                                startPurchase(callback);
                            }
                        };
                        AppManager.getInstance().getConnector().splitPricingByType(extras, iPreBuyUDSCheck);
                        return;

                    } else if (extras != null && extras.size() == 1 &&
                            extras.get(0).getCatalogSubscriptionId() != null &&
                            UserSettingsCacheManager.getUserSubscription() != null &&
                            !extras.get(0).getCatalogSubscriptionId().equalsIgnoreCase(UserSettingsCacheManager.getUserSubscription()
                                    .getCatalog_subscription_id())) {

                        // Reached for one individual price whose catalog subscription id differs
                        // from the user's current one. With shuffle upgrade the user picks in a
                        // dialog; otherwise the purchase below is flagged as an upgrade without
                        // asking. A matching id or no cached subscription buys without the flag.
                        if (AppConfigurationValues.isShuffleUpgradeEnabled()) {
                            showProgress(false);
                            AppDialog.showShuffleUpgradeDialog(getBaseActivity(), extras,
                                    new ShuffleUpgradeDialog.ActionCallBack() {
                                        @Override
                                        public void onNegativeClick() {
                                            sendUpgradeEvent(SetCallerTunePlansBSFragmentForViMovies.this, null, false);
                                        }

                                        @Override
                                        public void onPositiveClick(PricingIndividualDTO pricingIndividualDTO) {
                                            upgradeSelected = true;
                                            individualPricing = pricingIndividualDTO;
                                            sendUpgradeEvent(SetCallerTunePlansBSFragmentForViMovies.this,
                                                    pricingIndividualDTO.getCatalogSubscriptionId(), true);
                                            startPurchase(callback);
                                        }
                                    });
                            return;
                        } else {
                            upgradeSelected = true;
                        }
                    }
                } catch (ClassCastException e) {
                    // A failed cast or a null met inside the checks is only printed; the purchase
                    // below still starts.
                    e.printStackTrace();
                } catch (NullPointerException e1) {
                    e1.printStackTrace();
                }
            }
            startPurchase(callback);
        }
    }

    /**
     * Runs before startPurchase, so subscriptionPricing and contactNumbers still hold the previous
     * attempt's values, or null on the first. A null catalog id marks a declined upgrade.
     */
    public static void sendUpgradeEvent(SetCallerTunePlansBSFragmentForViMovies fragment, String catalogSubscriptionId, boolean upgraded) {
        UserSubscriptionDTO userSubscriptionDTO =
                UserSettingsCacheManager.getUserSubscription();
        RingBackToneDTO tone = fragment.planViewLayout.getRingBackToneDTO();
        String currentSubscriptionId = userSubscriptionDTO != null ? userSubscriptionDTO.getCatalog_subscription_id() : null;
        AnalyticsCloud.getInstance().sendPlanUpgradeEvent(fragment.callerSource, tone, fragment.subscriptionPricing, fragment.individualPricing, fragment.contactNumbers, currentSubscriptionId, catalogSubscriptionId, upgraded);
    }

    /**
     * Hides progress first, and a null response ends the flow there. A consent with an empty or
     * missing third-party URL triggers an offline consent request. A consent with a URL opens the
     * consent web view under request code 0.
     */
    public static void handleComboResponse(final SetCallerTunePlansBSFragmentForViMovies fragment, PurchaseComboResponseDTO response) {
        fragment.showProgress(false);
        if (response == null) {
            return;
        }

        PurchaseComboResponseDTO.Thirdpartyconsent consent = response.getThirdpartyconsent();
        Intent intent = new Intent();
        if (consent != null && (consent.getThird_party_url() == null || consent.getThird_party_url().isEmpty())) {
            // Read before the asynchronous request and captured by its callback; when it is null,
            // a successful request shows nothing.
            NonNetworkCGDTO initiateCGDTO = AppManager.getInstance().getConnector().getOfflineCGConsent();
            AppManager.getInstance().getConnector().fetchCgRequest(new AppBaselineCallback<RUrlResponseDto>() {
                @Override
                public void success(RUrlResponseDto result) {
                    if (!fragment.isAdded()) {
                        return;
                    }
                    fragment.showProgress(false);
                    if (initiateCGDTO != null) {
                        fragment.sendConsentEvent("no 3rd party 2nd consent", "sms consent");
                        String cgMessage = initiateCGDTO.getMessageIOS();

                        if (!fragment.isAdded()) {
                            return;
                        }
                        AppDialog.showAlertDialog(fragment.getBaseActivity(), cgMessage, fragment.getString(R.string.rbt_alert_popup_title));
                    }
                }

                @Override
                public void failure(String message) {
                    if (!fragment.isAdded()) {
                        return;
                    }
                    fragment.showProgress(false);

                    if (fragment.isAdded()) {
                        AppDialog.showAlertDialog(fragment.getBaseActivity(), message, fragment.getString(R.string.rbt_alert_popup_title));
                    }
                }
            }, consent.getReturn_url(), APIRequestParameters.CG_REQUEST.NO);
        } else if (consent != null) {
            intent.setClass(fragment.getBaseActivity(), CGWebViewActivity.class);
            intent.putExtra("third_party_url", consent.getThird_party_url());
            intent.putExtra("return_url", consent.getReturn_url());
            fragment.startActivityForResult(intent, DEFAULT_REQUEST_CODE);
        } else {
            // With no consent, only a subscription whose digital payment attribute is the string
            // "true" goes to request code 3. Individual purchases and other subscriptions show the
            // success sheet when a parent is present.
            if (fragment.subscriptionPricing != null
                    && fragment.subscriptionPricing.getBehavioralAttributes() != null
                    && fragment.subscriptionPricing.getBehavioralAttributes().getAllowDigitalPaymentMode().equalsIgnoreCase("true")) {
                // Digital payment path

                fragment.startActivityForResult(intent, 3);
            } else {
                fragment.showProgress(false);
                if (fragment.parentFragment != null) {
                    new RingBackToneDTOViMovies(HttpModuleHelper.isHttpModuleReady(), fragment.dataItem);
                    fragment.parentFragment.showSuccessSheet(fragment);
                }
            }
        }
    }

    /**
     * Snapshots the tune, the price and the contacts for this attempt. With no plan rows it keeps
     * an individual price picked in an upgrade dialog, else takes the layout's. With rows it uses
     * the selected row, after clearing subscriptionPricing so an earlier value never carries over.
     */
    public final void startPurchase(AppBaselineCallback callback) {
        baselineCallback = callback;
        showProgress(true);
        ringBackTone = planViewLayout.getRingBackToneDTO();
        subscriptionPricing = null;

        if (planViewLayout.getPlanCount() == 0) {
            if (individualPricing == null) {
                individualPricing = planViewLayout.getPricingIndividualDTO();
            }
        } else {
            subscriptionPricing = planViewLayout.getSelectedPlan().getPriceDTO();
        }

        // Contacts count only while the secondary switch is on; each mobile number maps to itself,
        // so one picked contact m1 gives {m1: m1}.
        HashMap contactNumbers = new HashMap();
        if (secondaryLabeled.getSwitchStatus()) {
            if (selectedContacts != null) {
                for (Object value : selectedContacts.values()) {
                    ContactModelDTO contact = (ContactModelDTO) value;
                    contactNumbers.put(contact.getMobileNumber(), contact.getMobileNumber());
                }
            }
        }
        this.contactNumbers = contactNumbers;

        // The confirmation is decided only inside this call's success callback, which then calls
        // purchaseOrSetRingtone with the callback passed in from verifyPreBuy.
        AppManager.getInstance().getConnector().purchaseWithDigitalMode(callerSource,
                ringBackTone,
                subscriptionPricing,
                individualPricing,
                contactNumbers,
                new AppBaselineCallback<AppUtilityDTO>() {
                    @Override
                    public void success(final AppUtilityDTO appUtilityDto) {
                        if (!isAdded()) {
                            return;
                        }

                        // Stores the returned utility and resets session state, then reads the
                        // utility back; that value supplies the network type and is re-applied
                        // before a confirmed purchase.
                        AppManager.getInstance().getConnector().setAppUtility(appUtilityDto);
                        AppManager.getInstance().getConnector().resetSessionState();

                        // These copies are what the confirmation handlers buy with, even if the
                        // fields change while a dialog is open.
                        final RingBackToneDTO tone = ringBackTone;
                        final PricingSubscriptionDTO subscription = subscriptionPricing;
                        final PricingIndividualDTO individual = individualPricing;

                        if (planViewLayout.getSelectedPlan() != null) {
                            PricingSubscriptionDTO selectedPlan = planViewLayout.getSelectedPlan().getPriceDTO();
                            priceDescription = selectedPlan.getDescription();
                        } else if (individual != null) {
                            priceDescription = individual.getLongDescription();
                        }

                        final AppUtilityDTO appUtility = AppManager.getInstance().getConnector().getAppUtility();
                        networkType = appUtility.getNetworkType();

                        boolean showProgressDialog = true;
                        APIRequestParameters.ConfirmationType confirmationType;

                        // The opt network and all other networks use separate confirmation types
                        // from the connector.
                        if (networkType.equalsIgnoreCase("opt_network")) {
                            confirmationType = AppManager.getInstance().getConnector().getOptConfirmationType();
                        } else {
                            confirmationType = AppManager.getInstance().getConnector().getNonOptConfirmationType();
                        }

                        boolean upgrade = upgradeSelected;
                        boolean moduleReady = HttpModuleHelper.isHttpModuleReady();
                        // A selected plan row counts as an upgrade whenever the HTTP module is
                        // ready.
                        if (moduleReady && planViewLayout.getSelectedPlan() != null) {
                            upgrade = true;
                        }

                        // NEW asks only when the module is not ready, UPGRADE asks for an upgrade
                        // or a not-ready module, NONE never asks, and any other type keeps asking.
                        // For example, UPGRADE with the module ready, no plan row and no upgrade
                        // flag buys at once.
                        switch (confirmationType) {
                            case NEW:
                                showProgressDialog = !moduleReady;
                                break;
                            case UPGRADE:
                                showProgressDialog = upgrade || !moduleReady;
                                break;
                            case NONE:
                                showProgressDialog = false;
                                break;
                        }
                        if (!showProgressDialog) {
                            AppManager.getInstance().getConnector().purchaseOrSetRingtone(tone, subscription, individual, contactNumbers, callback);
                        } else {
                            showProgress(false);

                            final boolean user_msisdn = SharedPrefProviderKt.INSTANCE.getBoolean("vi_movies_flow", false);
                            // The popup dialog handles individual prices, missing subscriptions
                            // and use outside the vi_movies_flow preference; only a subscription
                            // plan inside that flow gets the inline panel.
                            if (individual != null || subscription == null || !user_msisdn) {

                                AppDialog.showPurchaseConfirmDialog(getBaseActivity(), priceDescription, new PurchaseConfirmDialog.ActionCallBack() {
                                    @Override
                                    public void onNegativeClick() {
                                        if (!isAdded()) {
                                            return;
                                        }
                                        sendConsentEvent("inline", "cancel");
                                        showProgress(false);
                                    }

                                    @Override
                                    public void onPositiveClick() {
                                        if (!isAdded()) {
                                            return;
                                        }
                                        showProgress(true);
                                        sendConsentEvent("inline", "yes");

                                        // Re-applies the utility read after the first call, so the
                                        // purchase sees it even if the stored one changed while
                                        // the dialog was open.
                                        AppManager.getInstance().getConnector().setAppUtility(appUtility);
                                        AppManager.getInstance().getConnector().purchaseOrSetRingtone(tone, subscription, individual, contactNumbers, callback);
                                    }
                                });

                            } else {

                                // Slides the panel in over the plan list and pins its minimum
                                // height to the list's last measured height, so the sheet keeps
                                // its size.
                                Animation translate_up = AnimationUtils.loadAnimation(hostActivity, R.anim.translate_up);
                                confirmLayout.setVisibility(View.VISIBLE);
                                confirmLayout.startAnimation(translate_up);
                                planListLayout.setVisibility(View.GONE);
                                minHeight = planListLayout.getHeight();
                                confirmLayout.setMinimumHeight(minHeight);

                                // Same purchase as the dialog's positive button, using the values
                                // captured above.
                                yesButton.setOnClickListener(new android.view.View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showProgress(true);
                                        sendConsentEvent("inline", "yes");
                                        AppManager.getInstance().getConnector().setAppUtility(appUtility);
                                        AppManager.getInstance().getConnector().purchaseOrSetRingtone(tone, subscription, individual, contactNumbers, callback);
                                    }
                                });

                                // Cancelling hides the panel, restores the plan list and holds the
                                // container at the saved height.
                                noButton.setOnClickListener(new android.view.View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        sendConsentEvent("inline", "cancel");
                                        showProgress(false);
                                        Animation translate_down = AnimationUtils.loadAnimation(hostActivity, R.anim.translate_down);
                                        planContainer.setMinimumHeight(minHeight);
                                        confirmLayout.setVisibility(View.GONE);
                                        confirmLayout.startAnimation(translate_down);
                                        planListLayout.setVisibility(View.VISIBLE);
                                    }
                                });

                                confirmText.setText(priceDescription);
                            }
                        }
                    }

                    @Override
                    public void failure(String message) {
                        if (!isAdded()) return;
                        showProgress(false);
                        getBaseActivity().showInfoMessage(message);
                    }
                });
    }

    /**
     * Reports the current field values, so the event reflects the most recent purchase attempt.
     */
    public final void sendConsentEvent(String consentType, String status) {
        RingBackToneDTO ringBackTone = planViewLayout.getRingBackToneDTO();
        AnalyticsCloud.getInstance().sendSecondConsentEvent(callerSource, networkType, ringBackTone, subscriptionPricing, individualPricing, contactNumbers, consentType, status);
    }

    /**
     * Showing progress stops any running preview first. The loading dialog is created on first use
     * and cannot be cancelled by the user, so it closes only through a later showProgress(false).
     */
    public final void showProgress(boolean show) {
        if (show && showCaseManager != null) {
            showCaseManager.stopPreview();
        }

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

    // ════════════════════════════════════════════════
    // ACTIVITY RESULT
    // ════════════════════════════════════════════════

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2000 is the contact picker, 0 the consent web view and 3 the payment
        // activity. Any other combination, including a result without RESULT_OK or without data,
        // only hides progress and logs a cancel for code 0.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2000) {
            // Contact picker callback
            if (resultCode == Activity.RESULT_OK && data != null) {
                ContactViewActivity.ContactData contactData = (ContactViewActivity.ContactData) data.getSerializableExtra("key:contact");
                ContactModelDTO contact = contactData.getSelectedContact();
                // A contact already covered by an existing play rule is ignored; otherwise it
                // replaces any earlier choice, so at most one contact stays selected.
                if (contact != null && !TuneBottomSheetUtil.containsContact(playRules, contact.getMobileNumber())) {
                    if (selectedContacts == null) {
                        selectedContacts = new HashMap();
                    }
                    selectedContacts.clear();



                    selectedContacts.put(contact.getMobileNumber(), contact);
                }

                // The picker's map replaces the local one, which then feeds the switch choice,
                // button and badge below.
                if (contactData.getAlreadySetContacts() != null) {
                    alreadySetContacts = contactData.getAlreadySetContacts();
                }
            }

            // Evaluated for every picker return, whatever its result. With no rules, no selection
            // and no already-set callers the sheet falls back to the primary switch; otherwise it
            // stays on the secondary.
            if (!TuneBottomSheetUtil.hasPlayRules(playRules) && (selectedContacts == null || selectedContacts.size() <= 0) && !TuneBottomSheetUtil.hasAlreadySetContacts(alreadySetContacts)) {
                secondaryLabeled.deactivate();
                primaryLabeled.activate();
            } else {
                secondaryLabeled.activate();
                primaryLabeled.deactivate();
            }

            updateActionButton();
            updateCountBadge();
            return;
        }

        if (resultCode == Activity.RESULT_OK && data != null && requestCode != 3) {
            if (requestCode == DEFAULT_REQUEST_CODE) {
                // An explicit cg_error value means consent failed; only the event is sent, and the
                // flow stops here.
                if (data.hasExtra("cg_error") && "cg_error".equalsIgnoreCase(data.getStringExtra("cg_error"))) {
                    sendConsentEvent("online", "cg failure");
                    return;
                }

                String rUrl = data.getStringExtra("cg_rurl");
                // Confirms consent with the returned URL. The event records yes or no from the
                // response message, but the success sheet opens either way, and a failed request
                // shows the message and closes the sheet.
                AppManager.getInstance().getConnector().fetchCgRequest(new AppBaselineCallback<RUrlResponseDto>() {
                    @Override
                    public void success(RUrlResponseDto result) {
                        if (!isAdded()) {
                            return;
                        }

                        sendConsentEvent("online", AnalyticsConstants.SUCCESS.equalsIgnoreCase(result.getMessage()) ? "yes" : "no");

                        showProgress(false);

                        if (parentFragment != null) {
                            parentFragment.showSuccessSheet(SetCallerTunePlansBSFragmentForViMovies.this);
                        }
                    }

                    @Override
                    public void failure(String message) {
                        if (!isAdded()) {
                            return;
                        }
                        showProgress(false);
                        getBaseActivity().showInfoMessage(message);

                        if (parentFragment != null) {
                            parentFragment.dismissAfterPlans(SetCallerTunePlansBSFragmentForViMovies.this);
                        }
                    }
                }, rUrl, null);
            }
        } else if (requestCode == 3 && data != null) {
            // Payment result: no error opens the success sheet. An error calls onCancel when
            // user_cancelled is set, else onFailed, both with code 0.
            boolean hasError = data.getBooleanExtra("error", false);
            showProgress(false);
            if (!hasError) {
                if (parentFragment != null) {
                    parentFragment.showSuccessSheet(SetCallerTunePlansBSFragmentForViMovies.this);
                }
            } else {
                boolean userCancelled = data.getBooleanExtra("user_cancelled", false);
                if (userCancelled) {
                    onCancel(0);
                } else {
                    onFailed(0);
                }
            }
        } else {
            if (requestCode == DEFAULT_REQUEST_CODE) {
                sendConsentEvent("online", "cancel");
            }
            showProgress(false);
        }
    }

    // ════════════════════════════════════════════════
    // OnResult callbacks
    // ════════════════════════════════════════════════

    @Override
    public final void onSuccess(int requestCode) {
        // Only request code 222 is handled. It shows the success sheet, then refreshes the config
        // and the subscription list in the background.
        if (requestCode == 222) {
            showProgress(false);
            sendConsentEvent("host_app", "success");

            if (parentFragment != null) {
                parentFragment.showSuccessSheet(this);
            }

            // Both outcomes do the same: call getScreenName and re-initialise logging.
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
                    if (listOfSongsResponseDTO != null) {
                        // Merges tone ids and chart item ids into one list and posts it as an
                        // RBTStatus event only when it is non-empty; two tones and one chart item
                        // post three ids.
                        ArrayList<String> tones = new ArrayList<>();
                        if (listOfSongsResponseDTO.getRingBackToneDTOS() != null) {
                            for (RingBackToneDTO ringBackToneDTO : listOfSongsResponseDTO.getRingBackToneDTOS()) {
                                tones.add(ringBackToneDTO.getId());
                            }
                        }

                        if (listOfSongsResponseDTO.getChartItemDTO() != null) {
                            for (ChartItemDTO ringBackToneDTO : listOfSongsResponseDTO.getChartItemDTO()) {
                                tones.add(String.valueOf(ringBackToneDTO.getId()));
                            }
                        }

                        if (tones.size() > 0) {
                            EventBus.getDefault().post(new RBTStatus(tones));
                        }
                    }
                }

                @Override
                public void failure(String s) {

                }
            });
        }
    }

    @Override
    public final void onCancel(int requestCode) {
        // requestCode is ignored; this logs a host_app consent event, shows a failure snack bar
        // and hides progress, as onFailed does with its own message.
        String message = getResources().getString(R.string.rbt_main_ui_rbt_failure);
        sendConsentEvent("host_app", "canceled");
        showSnackBar(AppSnackBar.Type.FAILURE, message);
        showProgress(false);
    }

    @Override
    public final void onFailed(int requestCode) {
        String message = getResources().getString(R.string.rbt_main_ui_rbt_cancelled);
        sendConsentEvent("host_app", "failure");
        showSnackBar(AppSnackBar.Type.FAILURE, message);
        showProgress(false);
    }

    @Override
    public final void onDoNothing(int requestCode) {
        // Only hides progress; no event is sent.
        showProgress(false);
    }

    @Override
    public final void onStop() {
        // Stops the showcase preview when the fragment stops, as showProgress(true) does.
        super.onStop();
        if (showCaseManager != null) {
            showCaseManager.stopPreview();
        }
    }
}
