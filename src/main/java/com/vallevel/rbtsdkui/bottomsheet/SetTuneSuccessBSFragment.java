/*
 * Shows the success screen after a tune is set and lets the parent sheet close it. bindContentView
 * binds the container, subtitle and action button. initViews then builds a showcase for the tune's
 * kind and either restyles the screen for the vi_movies_flow preference or may show a contest
 * banner. The action button, a banner tap and the auto-dismiss timer each end in
 * parentSheet.onItemAction with dataItem. The timer and banner paths go through a
 * FragmentDelayedTask posted on the shared handler. bindContentView must run before initViews,
 * which uses container, subtitleText and actionButton.
 */
package com.vallevel.rbtsdkui.bottomsheet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.WebViewActivity;
import com.vallevel.rbtsdkui.application.SharedPrefProviderKt;
import com.vallevel.rbtsdkui.bottomsheet.base.BaseBottomSheetFragment;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.UserSubscriptionDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.ContestFeatureDTO;
import com.vallevel.rbtsdkui.http.cache.UserSettingsCacheManager;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;
import com.vallevel.rbtsdkui.listener.BottomSheetFragmentListener;
import com.vallevel.rbtsdkui.listener.IRBTPreviewListener;
import com.vallevel.rbtsdkui.util.AppConstant;
import com.vallevel.rbtsdkui.widget.ShowCaseBuilderManager;

import java.util.Arrays;
import java.util.List;

public class SetTuneSuccessBSFragment extends BaseFragment
{
    public FrameLayout container;
    public TextView actionButton, subtitleText;
    public RingBackToneDTO dataItem;
    public ShowCaseBuilderManager showCaseManager;
    /**
     * Set by the hosting sheet after creation. It must implement BottomSheetFragmentListener,
     * since every callback casts it, and while it is null the callbacks do nothing.
     */
    public BaseBottomSheetFragment parentSheet;
    public IRBTPreviewListener previewListener;
    public String callerSource;
    public LinearLayout contestBanner;
    public AppCompatImageView contestImage;
    public AppCompatTextView titleText;


    /**
     * Packs the caller source and tune under the same keys readArguments reads back.
     */
    public static SetTuneSuccessBSFragment newInstance(String callerSource, RingBackToneDTO dataItem)
    {
        SetTuneSuccessBSFragment fragment = new SetTuneSuccessBSFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key:intent-caller-source", callerSource);
        bundle.putSerializable("key:data-item", dataItem);

        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public final void readArguments(Bundle bundle)
    {
        if (bundle != null) {
            callerSource = bundle.getString("key:intent-caller-source");
            // A null bundle leaves callerSource and dataItem null, which initViews treats as
            // showcase type 1.
            dataItem = (RingBackToneDTO)
                    bundle.getSerializable("key:data-item");
        }
    }


    @Override
    public final void initViews(View view)
    {
        // Showcase type is 2 for a profile subtype, 3 for a name tune subtype, 4 for a station
        // type with no subtype, and 1 otherwise, including when the tune is null.
        int  showCaseType = 1;
        if (dataItem != null) {

            APIRequestParameters.EModeSubType subType = dataItem.getSubType();

            if(subType != null) {
                // The comparison is by value and ignores case, so a subtype value that differs
                // only in case still counts as a profile.
                if (APIRequestParameters.EModeSubType.RINGBACK_PROFILE.value().equalsIgnoreCase(subType.value())) {
                    showCaseType = 2;
                } else if (APIRequestParameters.EModeSubType.RINGBACK_NAMETUNE.value().equalsIgnoreCase(subType.value())) {
                    showCaseType = 3;

                } else {
                    showCaseType = 1;
                }
            } else {
                if (APIRequestParameters.EMode.RINGBACK_STATION.value().equalsIgnoreCase(dataItem.getType())
                        || APIRequestParameters.EMode.RINGBACK_STATION.value().equalsIgnoreCase(dataItem.getType())) {
                    showCaseType = 4;
                } else {
                    showCaseType = 1;
                }
            }
        }
        // Needs container from bindContentView; the manager's showcaseView is also used further
        // down.
        showCaseManager = new ShowCaseBuilderManager(callerSource, showCaseType, hostActivity, container);
        showCaseManager.bindShowcase(false,dataItem);


        titleText=view.findViewById(R.id.text_title_success);
        // In this flow the screen is recolored and left-aligned, and the method returns right
        // after, so the contest banner is never offered.
        if(SharedPrefProviderKt.INSTANCE.getBoolean("vi_movies_flow", false)) {

            titleText.setTextColor(getResources().getColor(R.color.green_dark));
            titleText.setText(R.string.msg_success_set);
            titleText.setGravity(Gravity.START);
            subtitleText.setText(getResources().getString(R.string.msg_subtitle_set));
            subtitleText.setTextColor(getResources().getColor(R.color.text_grey));
            subtitleText.setGravity(Gravity.START);
            actionButton.setText(getResources().getString(R.string.msg_set_success));
            actionButton.setTextColor(getResources().getColor(R.color.blue_dark));
            // Hide two of the showcase views in this flow
            showCaseManager.showcaseView.findViewById(2131362990).setVisibility(View.GONE);
            showCaseManager.showcaseView.findViewById(2131363053).setVisibility(View.GONE);
        }
        if(SharedPrefProviderKt.INSTANCE.getBoolean("vi_movies_flow", false))
            return;



        if(AppConfigurationValues.isContestEnabled()) {
            boolean postPurchaseDialog = false;
            // Any exception while reading the contest config leaves the flag false, which keeps
            // the banner hidden.
            try {
                postPurchaseDialog = AppConfigDataManipulator.
                        getBaseline2DtoAppConfig().getContestFeatureDTO().isEnable_Post_Purchase_Dialog();
            } catch (Exception e) { }
            if (postPurchaseDialog) {
                contestBanner = view.findViewById(R.id.conetst_banner);
                contestImage = view.findViewById(R.id.img_background);
                UserSubscriptionDTO subscriptionDTO = UserSettingsCacheManager.getUserSubscription();
                ContestFeatureDTO contestFeatureDTO = AppConfigDataManipulator.
                        getBaseline2DtoAppConfig().getContestFeatureDTO();
                if (subscriptionDTO != null && contestFeatureDTO != null) {
                    // Splits the comma list and trims spaces around each comma: "A , B,C" gives
                    // [A, B, C].
                    List<String> userServiceVicekey = Arrays.asList(contestFeatureDTO.getEnable_users_servicevicekey().split("\\s*,\\s*"));

                    // The banner qualifies for a new user, or for a user whose catalog
                    // subscription name is in that list. It shows only when a banner bitmap is
                    // loaded.
                    if (subscriptionDTO.getStatusUserTypeAction().isAny(
                            APIRequestParameters.UserTypeAction.NEW_USER) || (subscriptionDTO.getCatalog_subscription() != null && subscriptionDTO
                            .getCatalog_subscription().getName() != null && userServiceVicekey.contains(subscriptionDTO.getCatalog_subscription().getName()))) {
                        if (AppManager.getInstance().contestBanner != null) {
                            contestBanner.setVisibility(View.VISIBLE);
                            contestImage.setImageBitmap(AppManager.getInstance().contestBanner);
                            contestBanner.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {
                                    Intent intent = new Intent(getBaseActivity(), WebViewActivity.class);
                                    intent.putExtra("heading", getResources().getString(R.string.contest_promotion_blue));
                                    intent.putExtra("load", AppConstant.WebViewType.CONTEST_PROMOTION);
                                    startActivity(intent);
                                    // This replaces the shared handler, so a later onResume finds
                                    // it set and won't schedule the auto-dismiss task.
                                    handler = new Handler();
                                    // After one second, kind 1 reports the tune to parentSheet
                                    // through onItemAction without checking whether the fragment
                                    // is still added.
                                    handler.postDelayed(new FragmentDelayedTask(SetTuneSuccessBSFragment.this, 1), 1000L);
                                }
                            });
                        }

                    }

                }
            }
        }
    }

    /**
     * Becomes non-null once a delayed task is posted; onResume schedules auto-dismiss only while
     * it is null.
     */
    public Handler handler;

    @Override
    public final void onResume()
    {
        super.onResume();
        if (isAdded() && !isDetached())
        {
            if (handler == null)
            {
                if (AppConfigurationValues.isAutoDismissEnabled())
                {
                    handler = new Handler();
                    // Five seconds after the first resume, kind 3 checks that the fragment is
                    // still added and not detached before reporting to parentSheet.
                    handler.postDelayed(new FragmentDelayedTask(this, 3), 5000L);

                }
            }
        }
    }

    @Override
    public final void onStop()
    {
        super.onStop();
        // showCaseManager is only set in initViews, so it may still be null here.
        if (showCaseManager != null)
            showCaseManager.stopPreview();
    }


    /**
     * Reports an action-button tap to parentSheet along with the tune, passing the wrapped
     * fragment as the sender.
     */
    private class TuneSuccessClickListener implements View.OnClickListener
    {
        private SetTuneSuccessBSFragment fragment;

        public TuneSuccessClickListener(SetTuneSuccessBSFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view)
        {
            if (parentSheet != null)
                ((BottomSheetFragmentListener) parentSheet).onItemAction(fragment, dataItem);
        }
    }

    @Override
    public final void bindContentView(View view)
    {
        container = view.findViewById(R.id.container);

        actionButton = view.findViewById(R.id.text_set_action);
        actionButton.setOnClickListener(new TuneSuccessClickListener(this));
        subtitleText=view.findViewById(R.id.text_subtitle);
    }

    @Override
    public final void initData()
    {

    }


    @Override
    public final int getLayoutId()
    {
        return R.layout.fragment_bottom_success;
    }

    @Override
    public final String getDefaultScreenName()
    {
        return "SetTuneSuccessBSFragment";
    }

}
