/*
 * A bottom sheet for name tunes that first adds a plans page and then swaps in a success page, all
 * inside a child fragment container. showPlanSelection shows the title and adds a
 * SetNameTunePlansBSFragment whose mainFragment points back here. That page calls onItemSelected,
 * onItemAction or onItemDismissed to move on, and those calls set the autoSet flag.
 * bottomSheetChangeListener passes autoSet to the outer listener and records a set-click analytics
 * event when the sheet is shown.
 */
package com.vallevel.rbtsdkui.bottomsheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.HttpModuleHelper;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.analytics.AnalyticsCloud;
import com.vallevel.rbtsdkui.application.RbtConnector;
import com.vallevel.rbtsdkui.bottomsheet.base.BaseBottomSheetFragment;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.listener.BottomSheetFragmentListener;
import com.vallevel.rbtsdkui.listener.OnBottomSheetChangeListener;

public class SetNameTuneMainBSFragment extends BaseBottomSheetFragment<SetNameTuneMainBSFragment> implements BottomSheetFragmentListener<BaseFragment, RingBackToneDTO> {
    public String callerSource;
    public RingBackToneDTO ringBackTone;
    public AppCompatTextView titleView;
    public OnBottomSheetChangeListener listener;
    public boolean autoSet;
    /**
     * getListener returns this object. State and visibility events go to the outer listener with
     * this sheet's autoSet in place of the incoming flag. onShow is passed on first and then
     * logged with the current callerSource and ringBackTone.
     */
    public final OnBottomSheetChangeListener bottomSheetChangeListener = new OnBottomSheetChangeListener() {
        @Override
        public void onBottomSheetStateChanged(DialogInterface dialog, boolean isAutoSet) {
            if (SetNameTuneMainBSFragment.this.listener != null)
                SetNameTuneMainBSFragment.this.listener.onBottomSheetStateChanged(dialog, autoSet);
        }

        @Override
        public void onBottomSheetDismissed(Dialog dialog) {
        }

        @Override
        public void onShow(DialogInterface dialog) {
            if (SetNameTuneMainBSFragment.this.listener != null)
                SetNameTuneMainBSFragment.this.listener.onShow(dialog);
            AnalyticsCloud.getInstance()
                          .sendSetClickEvent(SetNameTuneMainBSFragment.this.callerSource, SetNameTuneMainBSFragment.this.ringBackTone);
        }

        @Override
        public void onBottomSheetVisibilityChanged(DialogInterface dialog, boolean isVisible) {
            if (SetNameTuneMainBSFragment.this.listener != null)
                SetNameTuneMainBSFragment.this.listener.onBottomSheetVisibilityChanged(dialog, autoSet);
        }
    };

    /**
     * The framework recreates fragments through a public no-argument constructor, so state comes
     * back through restoreState rather than constructor arguments.
     */
    public SetNameTuneMainBSFragment() {
    }

    @Override
    public void onItemSelected(BaseFragment fragment, RingBackToneDTO item) {
        if (isAdded()) {
            SetTuneSuccessBSFragment fragmentToShow = null;
            boolean isCancelable = false;
            // Only the plans page leads to the success page. The title is hidden with an animation
            // because the success page replaces the content it labels.
            if (fragment instanceof SetNameTunePlansBSFragment) {
                if (this.titleView != null) {
                    this.titleView.startAnimation(getHideAnimation());
                    this.titleView.setVisibility(View.GONE);
                }
                // The success page is built from the ringBackTone field, not from the item the
                // plans page reported.
                fragmentToShow = SetTuneSuccessBSFragment.newInstance(this.callerSource,
                        this.ringBackTone);
                fragmentToShow.parentSheet = this;
                isCancelable = true;
                autoSet = true;
                getString(R.string.rbtsdkui_tune_set_success);
            }
            if (fragmentToShow != null) {
                if (isAdded()) {
                    FragmentManager fragmentManager = getChildFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
                    // This replace adds no back-stack entry, so once the success page is shown the
                    // plans page cannot be brought back by popping.
                    transaction.replace(R.id.rbt_fragment_container, fragmentToShow, getTag());
                    transaction.commit();
                }
                // Cancelability only changes when a success page was created. It becomes true, so
                // the user can close the sheet from the success page.
                setCancelable(isCancelable);
            }
        }
    }

    @Override
    public void onItemDismissed(BaseFragment fragment) {
        handleBack();
    }

    @Override
    public void onItemAction(BaseFragment fragment, RingBackToneDTO item) {
        if (isAdded()) {
            if (fragment instanceof SetNameTunePlansBSFragment) {
                // A dismissal that comes from the plans page sets autoSet to whether the HTTP
                // module is ready, and bottomSheetChangeListener reports that value afterwards.
                autoSet = HttpModuleHelper.isHttpModuleReady();
            }
            AppManager.getInstance()
                      .getConnector();
            AppManager.getInstance().getConnector().isOtpFlowEnabled();
            // The sheet closes for any calling fragment. Allowing state loss lets this happen
            // after the host's state has been saved.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void showPlanSelection() {
        // titleView is null until bindViews has run, so the title animation is skipped while the
        // plans page is still added.
        if (this.titleView != null) {
            this.titleView.startAnimation(getShowAnimation());
            this.titleView.setVisibility(View.VISIBLE);
        }
        AppManager.getInstance()
                  .getConnector();
        AppManager.getInstance().getConnector().isOtpFlowEnabled();
        String callerSourceLoc = this.callerSource;
        RingBackToneDTO rbtFrage = this.ringBackTone;
        // The page gets the caller source and tone under the same keys restoreState reads, plus a
        // back-reference it uses to call this sheet.
        SetNameTunePlansBSFragment fragment = new SetNameTunePlansBSFragment();
        Bundle mainArgs = new Bundle();
        mainArgs.putString("key:intent-caller-source", callerSourceLoc);
        mainArgs.putSerializable("key:data-item", rbtFrage);
        fragment.setArguments(mainArgs);
        fragment.mainFragment = this;
        // The child manager is only touched while the sheet is attached, because
        // getChildFragmentManager throws without a host. The page is added on top of the container
        // with no back-stack entry.
        if (isAdded()) {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.screen_slide_in_left, R.anim.screen_slide_out_right);
            transaction.add(R.id.rbt_fragment_container, fragment, getTag());
            transaction.commit();
        }
    }

    @Override
    public void restoreState(Bundle savedState) {
        if (savedState != null) {
            // A missing caller source becomes null, and a missing tone leaves ringBackTone null.
            callerSource = savedState.getString("key:intent-caller-source", null);
            ringBackTone = (RingBackToneDTO) savedState.getSerializable("key:data-item");
        }
    }

    @Override
    public void bindViews(View view) {
        this.titleView = view.findViewById(R.id.rbt_title_view);
        // The title starts hidden and only appears when showPlanSelection runs.
        this.titleView.setVisibility(View.GONE);
    }

    @Override
    public OnBottomSheetChangeListener getListener() {
        return bottomSheetChangeListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.rbt_bs_fragment_name_callertune_main;
    }
}
