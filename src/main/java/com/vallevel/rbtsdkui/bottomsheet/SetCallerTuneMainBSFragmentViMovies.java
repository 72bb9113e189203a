/*
 * A bottom sheet that walks the user from a plans page to a success page inside its own child
 * fragment container, built on SetCallerTuneMainBSFragment. showPlanSelection adds a
 * SetCallerTunePlansBSFragmentForViMovies that carries the caller source, the tone and a
 * back-reference to this sheet. That page reports back through onItemSelected (show the success
 * page), onItemAction (close the sheet) or onItemDismissed (go back). Those paths set the shared
 * autoSet flag, and bottomSheetChangeListener passes it to the outer listener. restoreState reads
 * the same two Bundle keys that are written into the child arguments.
 */
package com.vallevel.rbtsdkui.bottomsheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.vallevel.rbtsdkui.HttpModuleHelper;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.analytics.AnalyticsCloud;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.listener.IRBTPreviewListener;
import com.vallevel.rbtsdkui.listener.OnBottomSheetChangeListener;

public class SetCallerTuneMainBSFragmentViMovies extends SetCallerTuneMainBSFragment {
    /**
     * Handed on unchanged to the plans page and the success page, so both report previews to the
     * same listener.
     */
    public IRBTPreviewListener previewListener;
    public String callerSource2;
    public RingBackToneDTO ringBackTone;
    public AppCompatTextView overlayView;
    public FloatingActionButton dismissFab;
    public LinearLayout dismissLayout;
    public OnBottomSheetChangeListener listener;
    public boolean autoSet;
    /**
     * getListener returns this object. State and visibility changes are passed to the outer
     * listener with this sheet's autoSet field in place of the incoming flag. onShow only records
     * analytics and does not reach the outer listener.
     */
    public final OnBottomSheetChangeListener bottomSheetChangeListener = new OnBottomSheetChangeListener() {
        @Override
        public void onBottomSheetStateChanged(DialogInterface dialog, boolean isAutoSet) {
            if (SetCallerTuneMainBSFragmentViMovies.this.listener != null)
                SetCallerTuneMainBSFragmentViMovies.this.listener.onBottomSheetStateChanged(dialog, autoSet);
        }

        @Override
        public void onBottomSheetDismissed(Dialog dialog) {
        }

        @Override
        public void onShow(DialogInterface dialog) {
            // Reads callerSource2 and ringBackTone at show time, so the event carries whatever
            // restoreState or a caller put there beforehand.
            AnalyticsCloud.getInstance().sendSetClickEvent(SetCallerTuneMainBSFragmentViMovies.this.callerSource2, SetCallerTuneMainBSFragmentViMovies.this.ringBackTone);
        }

        @Override
        public void onBottomSheetVisibilityChanged(DialogInterface dialog, boolean isVisible) {
            if (SetCallerTuneMainBSFragmentViMovies.this.listener != null)
                SetCallerTuneMainBSFragmentViMovies.this.listener.onBottomSheetVisibilityChanged(dialog, autoSet);
        }
    };

    @Override
    public void onItemSelected(BaseFragment fragment, RingBackToneDTO item) {
        // Every selection is routed through showSuccessSheet, which ignores fragments other than
        // the plans page.
        showSuccessSheet(fragment);
    }

    @Override
    public void onItemDismissed(BaseFragment fragment) {
        handleBack();
    }

    @Override
    public void onItemAction(BaseFragment fragment, RingBackToneDTO item) {
        dismissAfterPlans(fragment);
    }

    @Override
    public void showPlanSelection() {
        // overlayView is only set by bindViews, so this check lets the plans page be added even
        // before the views exist.
        if (overlayView != null) {
            overlayView.startAnimation(getShowAnimation());
            overlayView.setVisibility(View.VISIBLE);
        }
        // The argument keys match the ones restoreState reads, so the child gets the caller source
        // and tone under the same names.
        String callerSourceLoc = this.callerSource2;
        RingBackToneDTO rbtFrage = ringBackTone;
        IRBTPreviewListener rbtPreviewListener = this.previewListener;
        SetCallerTunePlansBSFragmentForViMovies fragment = new SetCallerTunePlansBSFragmentForViMovies();
        Bundle mainArgs = new Bundle();
        mainArgs.putString("key:intent-caller-source", callerSourceLoc);
        mainArgs.putSerializable("key:data-item", rbtFrage);
        fragment.setArguments(mainArgs);
        fragment.previewListener = rbtPreviewListener;
        fragment.parentFragment = this;
        // getChildFragmentManager throws when the fragment has no host, so nothing is committed
        // once the sheet is detached.
        if (isAdded()) {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The page is added with add rather than replace and without a back-stack entry, so it
            // sits on top of whatever the container already holds.
            transaction.setCustomAnimations(R.anim.screen_slide_in_left, R.anim.screen_slide_out_right);
            transaction.add(R.id.rbt_fragment_container, fragment, getTag());
            transaction.commit();
        }
    }

    @Override
    public void restoreState(Bundle savedState) {
        if (savedState != null) {
            // The caller source falls back to null when the key is absent, and the tone is null
            // when no serializable is stored.
            callerSource2 = savedState.getString("key:intent-caller-source", null);
            ringBackTone = (RingBackToneDTO) savedState.getSerializable("key:data-item");
        }
    }

    @Override
    public void bindViews(View view) {
        overlayView = view.findViewById(R.id.rbt_title_view);
        dismissFab = view.findViewById(R.id.rbt_dismiss_fab);
        dismissLayout = view.findViewById(R.id.rbt_dismiss_layout);
        // The overlay stays hidden until showPlanSelection animates it in, and hideLoading hides
        // it again.
        overlayView.setVisibility(View.GONE);
        dismissFab.setOnClickListener(v1 -> {
            // Both the fab and the layout close the sheet. dismissAllowingStateLoss still works
            // after the host's state has been saved, and the isAdded check drops late clicks.
            if (!isAdded()) return;
            SetCallerTuneMainBSFragmentViMovies.this.dismissAllowingStateLoss();
        });
        dismissLayout.setOnClickListener(v -> {
            if (!isAdded()) return;
            SetCallerTuneMainBSFragmentViMovies.this.dismissAllowingStateLoss();
        });
    }

    @Override
    public OnBottomSheetChangeListener getListener() {
        return bottomSheetChangeListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.rbt_bs_fragment_viu_callertune_main;
    }

    @Override
    public void onBackAction() {
        handleBack();
    }

    /** The plans page has its content: the loading overlay goes and the sheet fits the page. */
    public void hideLoading() {
        if (overlayView != null) overlayView.setVisibility(View.GONE);
        onContentChanged();
    }

    @Override
    public void dismissAfterPlans(BaseFragment fragment) {
        if (!isAdded()) return;
        // Only a dismissal from the plans page changes autoSet, setting it to whether the HTTP
        // module is ready. Other fragments close the sheet with the flag left as it was.
        if (fragment instanceof SetCallerTunePlansBSFragmentForViMovies) {
            autoSet = HttpModuleHelper.isHttpModuleReady();
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void showSuccessSheet(BaseFragment fragment) {
        if (!isAdded()) return;
        // These defaults mean that any fragment other than the plans page leads to no transaction
        // and no change in cancelability.
        boolean isCancelable = false;
        SetTuneSuccessBSFragment fragmentToShow = null;
        if (fragment instanceof SetCallerTunePlansBSFragmentForViMovies) {
            String callerSourceLoc = this.callerSource2;
            RingBackToneDTO rbtFrage = this.ringBackTone;
            IRBTPreviewListener rbtPreviewListener = this.previewListener;
            fragmentToShow = new SetTuneSuccessBSFragment();
            Bundle successArgs = new Bundle();
            successArgs.putString("key:intent-caller-source", callerSourceLoc);
            successArgs.putSerializable("key:data-item", rbtFrage);
            fragmentToShow.previewListener = rbtPreviewListener;
            fragmentToShow.setArguments(successArgs);
            fragmentToShow.parentSheet = this;
            getString(R.string.rbtsdkui_tune_set_success);
            // A success page forces autoSet to true whatever the HTTP module state, and lets the
            // user cancel the sheet again.
            autoSet = true;
            isCancelable = true;
        }

        if (fragmentToShow != null) {
            if (isAdded()) {
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
                // Because the replace is on the back stack, popping it restores the plans page
                // that showPlanSelection added.
                transaction.addToBackStack(getTag());
                transaction.replace(R.id.rbt_fragment_container, fragmentToShow, getTag());
                transaction.commit();
            }
            // Set right after the asynchronous commit, so the sheet becomes cancelable before the
            // success page has finished animating in.
            setCancelable(isCancelable);
        }
    }
}
