/*
 * A bottom sheet for profile tunes that hosts a plans page and then a success page inside a child
 * fragment container. It also listens to a radio group and to its own close button.
 * showPlanSelection adds a SetProfileTunePlansBSFragment that points back here. Any radio check
 * replaces the container with a fresh plans page, makes the sheet cancelable and hides the close
 * button. The plans page calls onItemSelected to show the success page, onItemAction to close the
 * sheet, or onItemDismissed to go back. autoSet records the outcome and reaches the outer listener
 * through bottomSheetChangeListener.
 */
package com.vallevel.rbtsdkui.bottomsheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.HttpModuleHelper;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.application.RbtConnector;
import com.vallevel.rbtsdkui.bottomsheet.base.BaseBottomSheetFragment;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.listener.BottomSheetFragmentListener;
import com.vallevel.rbtsdkui.listener.OnBottomSheetChangeListener;

public class SetProfileTuneMainBSFragment extends BaseBottomSheetFragment<SetProfileTuneMainBSFragment> implements BottomSheetFragmentListener<BaseFragment, RingBackToneDTO>, RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    public String callerSource;
    public RingBackToneDTO ringBackTone;
    public AppCompatTextView titleView;
    /**
     * Registered in bindViews with this sheet as its click handler, and hidden at first.
     * onCheckedChanged hides it again after a radio change.
     */
    public AppCompatImageButton closeButton;
    public OnBottomSheetChangeListener listener;
    public boolean autoSet;
    /**
     * getListener returns this object. onShow is passed straight to the outer listener, while
     * state and visibility events carry this sheet's autoSet field in place of the incoming flag.
     */
    public final OnBottomSheetChangeListener bottomSheetChangeListener = new OnBottomSheetChangeListener() {
        @Override
        public void onBottomSheetStateChanged(DialogInterface dialog, boolean isAutoSet) {
            if (SetProfileTuneMainBSFragment.this.listener != null)
                SetProfileTuneMainBSFragment.this.listener.onBottomSheetStateChanged(dialog, autoSet);
        }

        @Override
        public void onBottomSheetDismissed(Dialog dialog) {
        }

        @Override
        public void onShow(DialogInterface dialog) {
            if (SetProfileTuneMainBSFragment.this.listener != null)
                SetProfileTuneMainBSFragment.this.listener.onShow(dialog);
        }

        @Override
        public void onBottomSheetVisibilityChanged(DialogInterface dialog, boolean isVisible) {
            if (SetProfileTuneMainBSFragment.this.listener != null)
                SetProfileTuneMainBSFragment.this.listener.onBottomSheetVisibilityChanged(dialog, autoSet);
        }
    };

    /**
     * The framework needs a public no-argument constructor to recreate the fragment, so saved
     * values come back through restoreState instead.
     */
    public SetProfileTuneMainBSFragment() {
    }

    @Override
    public void onItemSelected(BaseFragment fragment, RingBackToneDTO item) {
        if (isAdded()) {
            SetTuneSuccessBSFragment baseBottomSheetFragment = null;
            boolean cancelable = false;
            // The success page is shown only when the plans page reports a selection. Calls from
            // any other fragment change nothing.
            if (fragment instanceof SetProfileTunePlansBSFragment) {
                if (this.titleView != null) {
                    this.titleView.startAnimation(this.getHideAnimation());
                    this.titleView.setVisibility(View.GONE);
                }
                // The success page is built from the item the plans page reported, while
                // callerSource still comes from this sheet's field.
                baseBottomSheetFragment = SetTuneSuccessBSFragment.newInstance(this.callerSource, item);
                baseBottomSheetFragment.parentSheet = this;
                cancelable = true;
                this.autoSet = true;
                getString(R.string.rbtsdkui_tune_set_success);
            }

            if (baseBottomSheetFragment != null) {
                if (isAdded()) {
                    FragmentManager fragmentManager = this.getChildFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
                    // No back-stack entry is added, so the success page replaces the plans page
                    // for good.
                    transaction.replace(R.id.rbt_fragment_container, baseBottomSheetFragment, getTag());
                    transaction.commit();
                }
                // Set just after the asynchronous commit, so the sheet becomes cancelable while
                // the success page is still animating in.
                this.setCancelable(cancelable);
            }
        }
    }

    @Override
    public void onItemDismissed(BaseFragment fragment) {
        this.handleBack();
    }

    @Override
    public void onItemAction(BaseFragment fragment, RingBackToneDTO item) {
        if (isAdded()) {
            if (fragment instanceof SetProfileTunePlansBSFragment) {
                // Only a dismissal from the plans page updates autoSet, setting it to whether the
                // HTTP module is ready. In every case the sheet then closes with state loss
                // allowed.
                autoSet = HttpModuleHelper.isHttpModuleReady();
            }
            AppManager.getInstance().getConnector();
            AppManager.getInstance().getConnector().isOtpFlowEnabled();
            dismissAllowingStateLoss();
        }

    }

    @Override
    public void showPlanSelection() {
        // titleView is null until bindViews has run, so before then the title step is skipped but
        // the plans page is still added.
        if (this.titleView != null) {
            this.titleView.startAnimation(getShowAnimation());
            this.titleView.setVisibility(View.VISIBLE);
        }
        AppManager.getInstance()
                  .getConnector();
        AppManager.getInstance().getConnector().isOtpFlowEnabled();
        String callerSourceLoc = this.callerSource;
        RingBackToneDTO rbtFrage = this.ringBackTone;
        SetProfileTunePlansBSFragment fragment = new SetProfileTunePlansBSFragment();
        Bundle mainArgs = new Bundle();
        mainArgs.putString("key:intent-caller-source", callerSourceLoc);
        mainArgs.putSerializable("key:data-item", rbtFrage);
        fragment.setArguments(mainArgs);
        // The back-reference lets the plans page call onItemSelected, onItemAction and
        // onItemDismissed on this sheet.
        fragment.parentFragment = this;
        if (this.isAdded()) {
            FragmentManager fragmentManager = this.getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.screen_slide_in_left, R.anim.screen_slide_out_right);
            // The page is added with add, not replace, and without a back-stack entry. It slides
            // in from the left over the current container content.
            transaction.add(R.id.rbt_fragment_container, fragment, this.getTag());
            transaction.commit();
        }
    }

    /**
     * Whatever checkedId is, a new plans page built from the current callerSource and ringBackTone
     * replaces the container content with a slide-up animation.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        String callerSourceLoc = this.callerSource;
        RingBackToneDTO rbtFrage = this.ringBackTone;
        SetProfileTunePlansBSFragment fragment = new SetProfileTunePlansBSFragment();
        Bundle mainArgs = new Bundle();
        mainArgs.putString("key:intent-caller-source", callerSourceLoc);
        mainArgs.putSerializable("key:data-item", rbtFrage);
        fragment.setArguments(mainArgs);
        fragment.parentFragment = this;
        if (this.isAdded()) {
            FragmentManager fragmentManager = this.getChildFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
            ft.replace(R.id.rbt_fragment_container, fragment, this.getTag());
            ft.commit();
        }
        // After a radio change the sheet can be cancelled by the usual sheet gestures, so the
        // separate close button is hidden.
        if (this.isAdded()) {
            this.setCancelable(true);
            this.closeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only clicks whose view id matches the close button close the sheet. Other views that
        // share this listener are ignored.
        if (v.getId() == this.closeButton.getId())
            dismissAllowingStateLoss();
    }

    @Override
    public void restoreState(Bundle savedState) {
        if (savedState != null) {
            // The same keys are used for the child arguments. The auto-set value read next is not
            // stored, so autoSet keeps its current value.
            this.callerSource = savedState.getString("key:intent-caller-source", null);
            this.ringBackTone = (RingBackToneDTO) savedState.getSerializable("key:data-item");
            savedState.getBoolean("key:auto-set", false);
        }
    }

    @Override
    public void bindViews(View view) {
        this.titleView = view.findViewById(R.id.rbt_title_view);
        this.closeButton = view.findViewById(R.id.rbt_clostBtn);
        // Both the title and the close button start hidden. The title appears when
        // showPlanSelection runs.
        this.titleView.setVisibility(View.GONE);
        this.closeButton.setOnClickListener(this);
        this.closeButton.setVisibility(View.GONE);
    }

    @Override
    public OnBottomSheetChangeListener getListener() {
        return bottomSheetChangeListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.rbt_bs_fragment_profile_callertune_main;
    }
}
