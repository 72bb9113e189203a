/*
 * Shows the user's cached subscription and, when the feature config allows it, a list of plans to
 * buy, then runs the purchase flow started from the purchase button. onClick chains
 * processPgPayment, fetchSubscriptionPricing and an optional confirmation dialog before
 * subscribeToPack, whose result goes to PurchaseCallback. PurchaseCallback may start consent
 * screens, and their results come back through onActivityResult as request 0 or 3. The OnResult
 * methods hide the progress dialog and send analytics events. selectedPricing, networkType and
 * progressDialog are fields shared by all of these callbacks, so each step reads values left by
 * the one before.
 */
package com.vallevel.rbtsdkui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.HttpModuleHelper;
import com.vallevel.rbtsdkui.OnResult;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.base.BaseActivity;
import com.vallevel.rbtsdkui.analytics.AnalyticsCloud;
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.dialog.AppDialog;
import com.vallevel.rbtsdkui.dialog.custom.PurchaseConfirmDialog;
import com.vallevel.rbtsdkui.http.api_action.dtos.AppUtilityDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.PricingSubscriptionDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RUrlResponseDto;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.UserSubscriptionDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator;
import com.vallevel.rbtsdkui.http.cache.UserSettingsCacheManager;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;
import com.vallevel.rbtsdkui.model.PlanBean;
import com.vallevel.rbtsdkui.util.BlacklistedUserHelper;
import com.vallevel.rbtsdkui.util.customview.MediumTextView;
import com.vallevel.rbtsdkui.util.customview.RegularTextView;
import com.vallevel.rbtsdkui.widget.PlanView;
import com.vallevel.rbtsdkui.widget.PlanViewLayout;

import java.text.SimpleDateFormat;
import java.util.List;

public class MyAccountActivity extends BaseActivity implements View.OnClickListener, OnResult {

    /**
     * Equals the local request code PurchaseCallback uses to start CGWebViewActivity, so that
     * result reaches the fetchCgRequest branch of onActivityResult.
     */
    public static final int REQUEST_CG_CODE = 0;
    /**
     * Created once with this activity and assigned to planViewLayout's listener in initViews.
     */
    public final SearchSpeechPlanListener planSelectionListener = new SearchSpeechPlanListener(this);
    /**
     * Created lazily by showProgress and made non-cancelable; every callback shows or hides this
     * one instance.
     */
    public ProgressDialog progressDialog;
    public LinearLayout startDateContainer;
    public LinearLayout endDateContainer;
    public LinearLayout accountContainer;
    public LinearLayout planInfoContainer;
    public LinearLayout discountContainer;
    public MediumTextView planDetailsText;
    public MediumTextView planStatusText;
    public MediumTextView endDateText;
    public MediumTextView startDateText;
    public MediumTextView validityText;
    public MediumTextView planNameText;
    public MediumTextView priceText;
    public MediumTextView discountText;
    public PlanViewLayout planViewLayout;
    public RegularTextView plansLoadingText;
    public RelativeLayout contentLayout;
    public RegularTextView purchaseButton;
    /**
     * Re-read from the plan selected in planViewLayout at several steps of the purchase flow; the
     * analytics events and PurchaseCallback's request-3 decision read whatever value it holds
     * last.
     */
    public PricingSubscriptionDTO selectedPricing;
    /**
     * Stays null until fetchSubscriptionPricing succeeds, so analytics events sent earlier carry a
     * null network type.
     */
    public String networkType;
    /**
     * Loaded from UserSettingsCacheManager in bindViews and used to leave the user's current plan
     * out of the plan list.
     */
    public UserSubscriptionDTO currentSubscription;
    public MediumTextView changePlanButton;

    @Override
    public final void handleIntent(Intent intent) {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.atom_sdk_myaccount_activity;
    }

    @Override
    public final String getScreenTitle() {
        return "MyAccountActivity";
    }

    @Override
    public final void initViews() {
        contentLayout = findViewById(R.id.content_layout);
        planNameText =  findViewById(R.id.plan_name_text);
        planDetailsText =  findViewById(R.id.plan_details_text);
        validityText =  findViewById(R.id.plan_validity_text);
        endDateText =  findViewById(R.id.end_date_text);
        startDateText = findViewById(R.id.start_date_text);
        priceText = findViewById(R.id.plan_sub_validity_price);
        discountText = findViewById(R.id.plan_discount_text);
        planInfoContainer = findViewById(R.id.plan_info_container);
        discountContainer = findViewById(R.id.discount_container);
        startDateContainer = findViewById(R.id.start_date_container);
        endDateContainer = findViewById(R.id.end_date_container);
        planStatusText = findViewById(R.id.plan_status_text);
        planViewLayout = findViewById(R.id.plan_view_layout);
        planViewLayout.setMyAccount(true);
        planViewLayout.listener = planSelectionListener;
        accountContainer = findViewById(R.id.account_container);
        // onClick identifies this view by the id payment_margin_layout and by its RegularTextView
        // type.
        purchaseButton = findViewById(R.id.payment_margin_layout);
        changePlanButton = findViewById(R.id.plan_change_button);
        plansLoadingText = findViewById(R.id.plan_loading_view);
        purchaseButton.setOnClickListener(this);
        changePlanButton.setOnClickListener(new ActionClickListener(this, 2));
        findViewById(R.id.text_need_help);
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initBeforeContent() {
    }

    @Override
    public final void setupActionBar() {
        setHomeIcon(R.drawable.ic_navigation_arrow_back_black_24dp, R.color.rbtsdkui_toolbar_icon);
        setToolbarColor(R.color.orange_color_code, true);
        setToolbarElevation(getResources().getDimension(R.dimen.elevation_small));
        setTitleColor(R.color.white);
        showTitle(getString(R.string.info_my_account));
    }

    /**
     * The dialog is built on the first call and reused afterwards; a first call with false builds
     * it and then dismisses it.
     */
    public final void showProgress(boolean showProgress) {
        if (progressDialog == null) {
            progressDialog = AppDialog.createLoadingDialog(this);
            progressDialog.setCancelable(false);
        }

        if (showProgress) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 3 is always handled below, whatever the result.
        if (resultCode == RESULT_OK && data != null && requestCode != 3) {
            // Request 2 hides the progress and closes the screen; the
            // callback_offline_sms_verification value only picks between two branches that both
            // call finish().
            if (requestCode == 2) {
                showProgress(false);
                String responseCode = (String) data.getSerializableExtra("callback_offline_sms_verification");
                if (responseCode != null && responseCode.equalsIgnoreCase("success")) {
                    finish();
                } else {
                    finish();
                }
            } else if (requestCode == (REQUEST_CG_CODE)) {

                // A cg_error extra with the value "cg_error" ends the flow with the progress
                // hidden and no request sent.
                if (data.hasExtra("cg_error") && "cg_error".equalsIgnoreCase(data.getStringExtra("cg_error"))) {
                    showProgress(false);
                    return;
                }

                String rurl = data.getStringExtra("cg_rurl");

                // The return URL from the consent screen goes to fetchCgRequest; on success the
                // screen shows the success message and closes, on failure it shows a toast and
                // stays open.
                AppManager.getInstance().getConnector().fetchCgRequest(new AppBaselineCallback<RUrlResponseDto>() {
                    @Override public void success(RUrlResponseDto data) {
                        MyAccountActivity.this.showProgress(false);
                        MyAccountActivity.this.showInfoMessage(MyAccountActivity.this.getString(R.string.transaction_success));
                        MyAccountActivity.this.finish();
                    }

                    @Override public void failure(String errorMsg) {
                        MyAccountActivity.this.showProgress(false);
                        MyAccountActivity.this.showShortToast(errorMsg);
                    }
                }, rurl, null);

            }

        } else if (requestCode == 3) {

            // A request-3 result with no Intent counts as a failure with code 0, which shows the
            // reactivation-failure message.
            if (data == null) {
                onFailed(0);
                return;
            }

            // The extra defaults to false, so a result without an error flag is treated as a
            // successful payment.
            boolean isError = data.getBooleanExtra("error", false);

            showProgress(false);

            if (!isError) {
                showProgress(false);
                showInfoMessage(getString(R.string.transaction_success));
                finish();
            } else {
                // user_cancelled is read only when error is true; a cancel goes to onCancel(0) and
                // anything else to onFailed(0).
                boolean userCancelled = data.getBooleanExtra("user_cancelled", false);

                if (userCancelled) {
                    onCancel(0);
                    return;
                }

                onFailed(0);
            }

        } else {

            // Covers non-OK results, a null Intent and unknown request codes other than 3: the
            // progress is hidden and nothing else happens.
            showProgress(false);
        }
    }

    @Override
    public final void onCancel(int requestCode) {

        // Sends a "canceled" consent event with the current network type and pricing; the
        // cancellation message appears only for request code 0.
        AnalyticsCloud.getInstance().sendSecondConsentEvent("My account page", networkType, null, selectedPricing, null, null, "host_app", "canceled");

        showProgress(false);
        if(requestCode==0) {
            showInfoMessage(getResources().getString(R.string.message_fetch_rtdd_offline_cancelled));
        }


    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.payment_margin_layout && v instanceof RegularTextView) {

            // A blacklisted user is sent to the customer-care dialler instead of the purchase
            // flow.
            if (BlacklistedUserHelper.isUserBlacklisted()) {
                BlacklistedUserHelper.dialCustomerCare(getActivity2());
            } else {

                showProgress(true);

                // With no plan selected, selectedPricing keeps any value it held from an earlier
                // attempt.
                if (planViewLayout.getSelectedPlan() != null) {
                    selectedPricing = planViewLayout.getSelectedPlan().getPriceDTO();
                }

                if (selectedPricing != null) {

                    boolean allowDigitalPaymentMode = false;
                    // True only when the attribute equals "true" ignoring case: "TRUE" gives true,
                    // while "yes", an empty string or missing attributes give false.
                    if (selectedPricing.getBehavioralAttributes() != null && !TextUtils.isEmpty(selectedPricing.getBehavioralAttributes().getAllowDigitalPaymentMode())) {
                        allowDigitalPaymentMode = selectedPricing.getBehavioralAttributes()
                                .getAllowDigitalPaymentMode().equalsIgnoreCase("true");
                    }

                    // Any success of the payment-gateway check moves on to the pricing fetch; a
                    // failure hides the progress and shows the message.
                    AppManager.getInstance().getConnector().processPgPayment(allowDigitalPaymentMode, new AppBaselineCallback<Boolean>() {
                        @Override
                        public void success(Boolean isPgEnabled) {

                            AppManager.getInstance().getConnector().fetchSubscriptionPricing(selectedPricing, new AppBaselineCallback<AppUtilityDTO>() {
                                @Override
                                public void success(AppUtilityDTO appUtilityDTO) {


                                    networkType = appUtilityDTO.getNetworkType();

                                    // The pricing response is stored on the connector, and
                                    // getAppUtility() at the confirmation step reads it back.
                                    AppManager.getInstance().getConnector().appUtility = appUtilityDTO;

                                    AppConfigurationValues.loadValues();


                                    // The selection is checked again after the network calls; if
                                    // none is selected, the flow stops with the progress hidden.
                                    if (planViewLayout.getSelectedPlan() == null) {
                                        showProgress(false);
                                        return;
                                    }
                                    selectedPricing = planViewLayout.getSelectedPlan().getPriceDTO();

                                    if (selectedPricing != null) {

                                        String dialogMessage = selectedPricing.getDescription();

                                        AppUtilityDTO appUtility = AppManager.getInstance().getConnector().getAppUtility();
                                        networkType = appUtility.getNetworkType();

                                        APIRequestParameters.ConfirmationType confirmationType;
                                        // The network type, compared to "opt_network" ignoring
                                        // case, decides which of the connector's two confirmation
                                        // types applies.
                                        if (networkType.equalsIgnoreCase("opt_network")) {
                                            confirmationType = AppManager.getInstance().getConnector().getOptConfirmationType();
                                        } else {
                                            confirmationType = AppManager.getInstance().getConnector().getNonOptConfirmationType();
                                        }

                                        boolean isHttpModuleReady = HttpModuleHelper.isHttpModuleReady();
                                        boolean haveActiveSub = isHttpModuleReady
                                                && planViewLayout.getSelectedPlan() != null;
                                        // whether the purchase has to be confirmed in a dialog first
                                        boolean flag = true;
                                        // flag true means the confirmation dialog is shown. NEW
                                        // asks only when the module is not ready. NONE never asks,
                                        // and any other type asks. For UPGRADE a plan is already
                                        // selected at this point, so haveActiveSub equals
                                        // isHttpModuleReady and the result is true either way.
                                        // Example: NEW with the module ready gives false, so the
                                        // purchase starts at once.
                                        switch (confirmationType) {
                                            case NEW:
                                                flag = !isHttpModuleReady;
                                                break;

                                            case UPGRADE:
                                                flag = haveActiveSub || !isHttpModuleReady;
                                                break;

                                            case NONE:
                                                flag = false;
                                                break;

                                            default:
                                                break;
                                        }


                                        if (!flag) {

                                            // The progress stays visible here; PurchaseCallback
                                            // hides it when the subscription result arrives.
                                            selectedPricing = planViewLayout.getSelectedPlan().getPriceDTO();
                                            if (selectedPricing != null) {
                                                AppManager.getInstance().getConnector().subscribeToPack(selectedPricing, new PurchaseCallback(MyAccountActivity.this));
                                            }
                                        } else {

                                            // The progress is hidden while the dialog is open; the
                                            // positive button shows it again before subscribing.
                                            showProgress(false);

                                            AppDialog.showPurchaseConfirmDialog(getActivity2(), dialogMessage, new PurchaseConfirmDialog.ActionCallBack() {

                                                @Override
                                                public void onNegativeClick() {

                                                    showProgress(false);
                                                }

                                                @Override
                                                public void onPositiveClick() {

                                                    showProgress(true);
                                                    // The AppUtilityDTO read before the dialog opened is
                                                    // put back on the connector, and the selection is
                                                    // read again before subscribePack runs.
                                                    AppManager.getInstance().getConnector().appUtility = appUtility;
                                                    selectedPricing = planViewLayout.getSelectedPlan().getPriceDTO();

                                                    if (selectedPricing != null) {
                                                        AppManager.getInstance().getConnector().subscribeToPack(selectedPricing, new PurchaseCallback(MyAccountActivity.this));
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }

                                @Override
                                public void failure(String errorMsg) {
                                    // A pricing-fetch failure leaves the screen open with the
                                    // error message shown.
                                    showProgress(false);
                                    showInfoMessage(errorMsg);
                                }
                            });
                        }

                        @Override
                        public void failure(String errorMsg) {
                            showProgress(false);
                            showInfoMessage(errorMsg);
                        }
                    });
                } else {
                    // With no pricing available, the click only ends up hiding the progress it
                    // just showed.
                    showProgress(false);
                }
            }
        }
    }

    @Override
    public final void onDoNothing(int requestCode) {
        showProgress(false);
    }

    @Override
    public final void onFailed(int requestCode) {
        // Sends a "failure" consent event; the failure message appears only for request code 0.
        AnalyticsCloud.getInstance().sendSecondConsentEvent("My account page", networkType, null, selectedPricing, null, null, "host_app", "failure");

        showProgress(false);
        if(requestCode==0) {
            showInfoMessage(getResources().getString(R.string.msg_reactivation_fail));
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home button triggers onBackPressed, and the item is still passed to the superclass,
        // whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public final void onSuccess(int requestCode) {

        // Only request code 101 is handled; any other code leaves the progress dialog as it is.
        if(requestCode == 101) {

            showProgress(false);

            AnalyticsCloud.getInstance().sendSecondConsentEvent("My account page", networkType, null, selectedPricing, null, null, "host_app", "success");
            finish();
        }
    }

    @Override
    public final void bindViews() {

        this.currentSubscription = UserSettingsCacheManager.getUserSubscription();
        if (HttpModuleHelper.isHttpModuleReady()) {

            // PlanBean builds the description and price text from the cached subscription.
            PlanBean bean = (new PlanBean.Builder()).build(this,currentSubscription);

            // Newlines become " / ", so "Monthly\nAuto-renew" reads "Monthly / Auto-renew"; the
            // view is then hidden on the next lines.
            planDetailsText.setText(bean.description.replaceAll("\n"," / "));
            planNameText.setText(currentSubscription.getCatalog_subscription().getName());

            planDetailsText.setVisibility(View.GONE);
            // An empty catalog name falls back to the label "Plan".
            if(TextUtils.isEmpty(currentSubscription.getCatalog_subscription().getName())) {
                planNameText.setText("Plan");
            }
            validityText.setText(currentSubscription.getBilled_period().getDisplayValiditySecondary());

            if (!TextUtils.isEmpty(currentSubscription.getEnd_date())) {
                String endDate = null;
                try {
                    // Converts "yyyy-MM-dd HH:mm:ss" into "dd/MM/yyyy"; a missing date makes the
                    // container INVISIBLE, so its space in the layout is kept.
                    endDate = new SimpleDateFormat("dd/MM/yyyy")
                            .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(currentSubscription.getEnd_date()));
                } catch (Exception e) {
                    // an unparseable date leaves the text empty
                }
                endDateText.setText(endDate);

            }else {
                endDateContainer.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(currentSubscription.getStart_date())) {
                String startDate = null;
                try {
                    startDate = new SimpleDateFormat("dd/MM/yyyy")
                            .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(currentSubscription.getStart_date()));
                } catch (Exception e) {
                    // an unparseable date leaves the text empty
                }
                startDateText.setText(startDate);
            }else {
                startDateContainer.setVisibility(View.INVISIBLE);
            }

            priceText.setText(bean.price);


            String discount = null;

            if (!TextUtils.isEmpty(discount)) {
                discountText.setText(discount);
            } else {

                discountContainer.setVisibility(View.GONE);
            }

            // The account section becomes visible only inside this module-ready branch.
            contentLayout.setVisibility(View.VISIBLE);
            accountContainer.setVisibility(View.VISIBLE);

        }


        // A user type of "cocp", ignoring case, hides the plan list and returns before any plan
        // request is made.
        if(AppManager.getInstance().userDetails!=null && AppManager.getInstance().userDetails.getUserType()!=null && AppManager.getInstance().userDetails.getUserType().equalsIgnoreCase("cocp")) {
            planViewLayout.setVisibility(View.GONE);
            return;
        }


        planViewLayout.clearPlans();



        boolean isShowMultiPlansInMyAccount = false;
        try {
            // Any exception while reading the feature config is treated as the feature being off.
            isShowMultiPlansInMyAccount = AppConfigDataManipulator.getFeatureConfig().isShowMultiPlansInMyAccount();
        }catch (Exception e){
            isShowMultiPlansInMyAccount = false;
        }


        if (isShowMultiPlansInMyAccount) {



            // The multi-plan path hides the info container and refreshes the user status before
            // fetching plans.
            planInfoContainer.setVisibility(View.GONE);

            AppManager.getInstance().getConnector().checkUserStatusIfStale(new AppBaselineCallback<Boolean>() {
                @Override
                public void success(Boolean aBoolean) {

                    plansLoadingText.setVisibility(View.INVISIBLE);

                    AppManager.getInstance().getConnector().fetchUserSongs(1, new AppBaselineCallback<List<PricingSubscriptionDTO>>() {
                        @Override
                        public void success(List<PricingSubscriptionDTO> data) {

                            // A null or empty list adds no plans, but the price-display event and
                            // the blacklisted state are still applied below.
                            if (data != null && data.size() > 0) {
                                for (int i = 0; i < data.size(); i++) {


                                    PricingSubscriptionDTO dto = data.get(i);

                                    // Entries that are null or have an empty catalog subscription
                                    // id are skipped.
                                    if (dto != null && !TextUtils.isEmpty(dto.getCatalog_subscription_id())) {

                                        // The plan matching the current subscription id is left
                                        // out only when the HTTP module is ready.
                                        if (currentSubscription != null && currentSubscription.getCatalog_subscription_id() != null &&
                                                dto.getCatalog_subscription_id().equals(currentSubscription.getCatalog_subscription_id())) {


                                            if (HttpModuleHelper.isHttpModuleReady()) {
                                                continue;
                                            }

                                        }

                                        PlanView planView = new PlanView(getActivity2()
                                        );

                                        // A PlanView is created for every valid entry, but it is
                                        // added only when it has a retail price amount.
                                        if (dto.getRetail_priceObject() != null && dto.getRetail_priceObject().getAmount() != null) {
                                            planViewLayout.addPlanView(planView, data.get(i));
                                        }

                                        // The first plan added is pre-checked, so the purchase
                                        // button has a selection by default.
                                        if (planViewLayout.getPlanCount() == 1) {
                                            planView.setChecked(true);
                                        }
                                    }
                                }

                                plansLoadingText.setVisibility(View.VISIBLE);
                                purchaseButton.setVisibility(View.VISIBLE);
                            }

                            RingBackToneDTO ringBackToneDTO = new RingBackToneDTO();
                            // The list, which may be null, is wrapped in a RingBackToneDTO for the
                            // price-display event.
                            ringBackToneDTO.setPricingSubscriptionDTOS(data);
                            AnalyticsCloud.getInstance().sendPriceDisplayEvent("My account page", ringBackToneDTO, null);

                            // The blacklisted state is applied to the list and button after they
                            // are built.
                            BlacklistedUserHelper.applyBlacklistedState(MyAccountActivity.this.getActivity2(), planViewLayout, null, purchaseButton, null, null, null);

                        }

                        @Override
                        public void failure(String errorMsg) {

                            plansLoadingText.setVisibility(View.INVISIBLE);

                            // A plan-fetch failure hides the list and reports the error in the
                            // price-display event.
                            planViewLayout.setVisibility(View.GONE);
                            AnalyticsCloud.getInstance().sendPriceDisplayEvent("My account page", null, errorMsg);

                        }
                    });
                }

                @Override
                public void failure(String errorMsg) {
                    plansLoadingText.setVisibility(View.INVISIBLE);
                    // A failed status check hides the list without requesting any plans.
                    planViewLayout.setVisibility(View.GONE);

                }
            });

        } else {
            // With multi-plans off, the list is hidden either way; the "no plan" message shows
            // only when the module is not ready.
            if (HttpModuleHelper.isHttpModuleReady()) {
                planViewLayout.setVisibility(View.GONE);
                planInfoContainer.setVisibility(View.GONE);
            } else {

                planViewLayout.setVisibility(View.GONE);
                planInfoContainer.setVisibility(View.VISIBLE);
                planStatusText.setText(getString(R.string.you_dont_have_any_plan));
            }
        }
    }


}
