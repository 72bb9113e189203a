/*
 * Hosts the flow for setting a caller tune in a bottom sheet, with the same steps as the Azaan
 * sheet. The caller source and the tune item go from the arguments into a
 * SetCallerTunePlansBSFragment, and a SetTuneSuccessBSFragment replaces it when the plans step
 * reports a selection. onItemSelected hands off to showSuccessSheet and onItemAction to
 * dismissAfterPlans. consentGranted is set in those two methods and is sent to the outer listener
 * in place of the consent flag each event brings. onShow also sends a set-click analytics event.
 */
package com.vallevel.rbtsdkui.bottomsheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentTransaction;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.HttpModuleHelper;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.analytics.AnalyticsCloud;
import com.vallevel.rbtsdkui.bottomsheet.base.BaseBottomSheetFragment;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.listener.BottomSheetFragmentListener;
import com.vallevel.rbtsdkui.listener.OnBottomSheetChangeListener;

public class SetCallerTuneMainBSFragment extends BaseBottomSheetFragment<SetCallerTuneMainBSFragment>
        implements BottomSheetFragmentListener<BaseFragment, RingBackToneDTO> {

    public String callerSource;
    public RingBackToneDTO dataItem;
    public OnBottomSheetChangeListener changeListener;
    public boolean consentGranted;

    public AppCompatTextView statusText;

    /**
     * Shares the Azaan layout; the status text keeps whatever text the layout gives it, because
     * initViews here does not set one.
     */
    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_set_azaan;
    }

    @Override
    public void readArguments(Bundle bundle) {
        if (bundle != null) {
            this.callerSource = bundle.getString("key:intent-caller-source", null);
            this.dataItem = (RingBackToneDTO) bundle.getSerializable("key:data-item");
        }
    }

    @Override
    public void initViews(View view) {
        statusText = (AppCompatTextView) view.findViewById(R.id.textBottomStatus);
        statusText.setVisibility(View.GONE);
    }

    @Override
    public OnBottomSheetChangeListener getChangeListener() {
        return bottomSheetListener;
    }

    /**
     * Forwards events to changeListener when it is set, replacing the incoming consent with
     * consentGranted.
     */
    public final OnBottomSheetChangeListener bottomSheetListener = new OnBottomSheetChangeListener() {
        @Override
        public void onBottomSheetStateChanged(DialogInterface d, boolean consent) {
            OnBottomSheetChangeListener cl = changeListener;
            if (cl != null) {
                cl.onBottomSheetStateChanged(d, consentGranted);
            }
        }

        @Override
        public void onBottomSheetVisibilityChanged(DialogInterface d, boolean consent) {
            OnBottomSheetChangeListener cl = changeListener;
            if (cl != null) {
                cl.onBottomSheetVisibilityChanged(d, consentGranted);
            }
        }

        @Override
        public void onBottomSheetDismissed(Dialog d) {

        }

        @Override
        public void onShow(DialogInterface d) {
            OnBottomSheetChangeListener cl = changeListener;
            if (cl != null) {
                cl.onShow(d);
            }
            // Sent on every show, even when no outer listener is set.
            AnalyticsCloud.getInstance().sendSetClickEvent(callerSource, dataItem);
        }
    };

    @Override
    public void showPlansFragment() {
        if (statusText != null) {
            statusText.startAnimation(getShowAnimation());
            statusText.setVisibility(View.VISIBLE);
        }
        boolean enableOtpScreen = AppManager.getInstance().getConnector().isOtpFlowEnabled();

        SetCallerTunePlansBSFragment fragment = new SetCallerTunePlansBSFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key:intent-caller-source", callerSource);
        // Uses the same keys and Serializable form that readArguments reads, so the plans step
        // sees identical values.
        bundle.putSerializable("key:data-item", dataItem);
        fragment.setArguments(bundle);
        // The plans step gets this sheet as its listener, set on the instance rather than in the
        // bundle.
        fragment.listener = this;

        if (isAdded()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.screen_slide_in_left, R.anim.screen_slide_out_right);
            transaction.add(R.id.area_bottom_sheet_frame, fragment, getTag());
            transaction.commit();
        }
    }

    @Override
    public void onItemSelected(BaseFragment bottomSheet, RingBackToneDTO dataItem) {
        showSuccessSheet(bottomSheet);
    }

    @Override
    public void onItemDismissed(BaseFragment bottomSheet) {
        dismissBottomSheet();
    }

    @Override
    public void onItemAction(BaseFragment bottomSheet, RingBackToneDTO action) {
        dismissAfterPlans(bottomSheet);
    }

    /**
     * Closes the sheet after the plans step asks to; it does nothing if the sheet is no longer
     * attached.
     */
    public void dismissAfterPlans(final BaseFragment bottomSheet) {
        if (!isAdded()) {
            return;
        }
        boolean enableOtpScreen = AppManager.getInstance().getConnector().isOtpFlowEnabled();
        // Only a SetCallerTunePlansBSFragment sender changes consent, which then follows whether
        // the HTTP module is ready; other senders keep the current value.
        if (bottomSheet instanceof SetCallerTunePlansBSFragment) {
            consentGranted = HttpModuleHelper.isHttpModuleReady();
        }
        // Dismissing with state loss allowed lets the sheet close even after its state was saved.
        dismissAllowingStateLoss();
    }

    /**
     * Moves from the plans step to the success step; it does nothing when the sheet is detached.
     */
    public void showSuccessSheet(final BaseFragment bottomSheet) {
        if (!isAdded()) {
            return;
        }

        BaseFragment fragment = null;
        boolean success = false;
        // Only the plans step leads on; for any other sender fragment stays null and the method
        // ends without changes.
        if (bottomSheet instanceof SetCallerTunePlansBSFragment) {
            success = true;
            if (statusText != null) {
                statusText.startAnimation(getHideAnimation());
                statusText.setVisibility(View.GONE);
            }
            // The success step gets this sheet's dataItem, and consentGranted becomes true for
            // every later forwarded event.
            fragment = SetTuneSuccessBSFragment.newInstance(callerSource, this.dataItem);
            ((SetTuneSuccessBSFragment) fragment).parentSheet = this;
            consentGranted = true;
            getString(R.string.setcallertune_name_success);
        }

        if (fragment != null) {
            if (isAdded()) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
                // replace takes the plans step out of the frame, and slide_in_up brings in the
                // success screen.
                transaction.replace(R.id.area_bottom_sheet_frame, fragment, getTag());
                transaction.commit();
            }
            // success is always true on this path, so the sheet is cancelable while the success
            // screen is shown.
            setCancelable(success);
        }
    }

}
