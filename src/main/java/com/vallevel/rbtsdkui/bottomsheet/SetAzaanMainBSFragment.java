/*
 * Hosts the flow for setting an Azaan tune in a bottom sheet. It passes the caller source and the
 * tune item from its arguments into a SetAzaanPlansBSFragment. When that plans step reports a
 * selection, a SetTuneSuccessBSFragment replaces it. consentGranted is state shared by these
 * steps: it becomes true on success, or takes the value of HttpModuleHelper.isHttpModuleReady()
 * when the plans step asks to close. Both forwarded state and visibility events carry
 * consentGranted instead of the flag they received. onShow also sends a set-click analytics event
 * with the caller source and the item.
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

public class SetAzaanMainBSFragment extends BaseBottomSheetFragment<SetAzaanMainBSFragment>
        implements BottomSheetFragmentListener<BaseFragment, RingBackToneDTO> {

    /**
     * Read from the arguments, or null when absent, and passed unchanged to the plans step, the
     * success step and analytics.
     */
    public String callerSource;
    public RingBackToneDTO dataItem;
    public OnBottomSheetChangeListener changeListener;
    /**
     * Starts false; it is changed only in onItemSelected and onItemAction, and it is what the
     * outer listener receives as consent.
     */
    public boolean consentGranted;

    public AppCompatTextView statusText;

    @Override
    public final int getLayoutId() {
        return R.layout.app_fragment_set_azaan;
    }

    @Override
    public final void readArguments(Bundle bundle) {
        if (bundle != null) {
            this.callerSource = bundle.getString("key:intent-caller-source", null);
            this.dataItem = (RingBackToneDTO) bundle.getSerializable("key:data-item");
        }
    }

    @Override
    public final void initViews(View view) {
        statusText = (AppCompatTextView) view.findViewById(R.id.textBottomStatus);
        statusText.setText(R.string.set_azaan_title);
        statusText.setVisibility(View.GONE);
    }

    @Override
    public final OnBottomSheetChangeListener getChangeListener() {
        return bottomSheetListener;
    }

    /**
     * Each event goes to changeListener only when one is set, and the consent it carries is
     * consentGranted at the time of the event.
     */
    public final OnBottomSheetChangeListener bottomSheetListener = new OnBottomSheetChangeListener() {
        @Override
        public void onBottomSheetStateChanged(DialogInterface d, boolean consent) {
            OnBottomSheetChangeListener cl = changeListener;
            if(cl != null) {
                cl.onBottomSheetStateChanged(d, consentGranted);
            }
        }

        @Override
        public void onBottomSheetVisibilityChanged(DialogInterface d, boolean consent) {
            OnBottomSheetChangeListener cl = changeListener;
            if(cl != null) {
                cl.onBottomSheetVisibilityChanged(d, consentGranted);
            }
        }

        @Override
        public void onBottomSheetDismissed(Dialog d) {

        }

        @Override
        public void onShow(DialogInterface d) {
            OnBottomSheetChangeListener cl = changeListener;
            if(cl != null) {
                cl.onShow(d);
            }
            // Sent on every show, whether or not an outer listener is set.
            AnalyticsCloud.getInstance().sendSetClickEvent(callerSource, dataItem);
        }
    };

    @Override
    public final void showPlansFragment() {
        if (statusText != null) {
            statusText.startAnimation(getShowAnimation());
            statusText.setVisibility(View.VISIBLE);
        }
        boolean enableOtpScreen = AppManager.getInstance().getConnector().isOtpFlowEnabled();

        SetAzaanPlansBSFragment fragment = new SetAzaanPlansBSFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key:intent-caller-source", callerSource);
        // dataItem goes back in as a Serializable under the same key, matching how readArguments
        // reads it.
        bundle.putSerializable("key:data-item", dataItem);
        fragment.setArguments(bundle);
        // Gives the plans step a direct reference to this sheet, set on the instance rather than
        // in the bundle.
        fragment.mainFragment = this;

        if (isAdded()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.screen_slide_in_left, R.anim.screen_slide_out_right);
            transaction.add(R.id.area_bottom_sheet_frame, fragment, getTag());
            transaction.commit();
        }
    }

    @Override
    public final void onItemSelected(BaseFragment bottomSheet, RingBackToneDTO dataItem) {
        if (!isAdded()) {
            return;
        }

        // Only a SetAzaanPlansBSFragment sender leads to the success screen; for any other sender
        // fragment stays null and nothing changes.
        BaseFragment fragment = null;
        boolean success = false;
        if (bottomSheet instanceof SetAzaanPlansBSFragment) {
            success = true;
            if (statusText != null) {
                statusText.startAnimation(getHideAnimation());
                statusText.setVisibility(View.GONE);
            }
            // The success step gets this sheet's own dataItem, not the item passed in, and gets a
            // reference back through parentSheet.
            fragment = SetTuneSuccessBSFragment.newInstance(callerSource, this.dataItem);
            ((SetTuneSuccessBSFragment) fragment).parentSheet = this;
            // From here on, forwarded state and visibility events report consent as true.
            consentGranted = true;
            getString(R.string.setcallertune_name_success);
        }

        if (fragment != null) {
            if (isAdded()) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
                // Unlike the add in showPlansFragment, replace takes the plans step out of the
                // frame.
                transaction.replace(R.id.area_bottom_sheet_frame, fragment, getTag());
                transaction.commit();
            }
            // success is always true on this path, so the sheet is cancelable once the success
            // screen is shown.
            setCancelable(success);
        }
    }

    @Override
    public final void onItemDismissed(BaseFragment bottomSheet) {
        dismissBottomSheet();
    }

    @Override
    public final void onItemAction(BaseFragment bottomSheet, RingBackToneDTO action) {
        if (isAdded()) {
            if (bottomSheet instanceof SetAzaanPlansBSFragment) {
                // On close, consent follows whether the HTTP module is ready; calls from other
                // senders keep the current value.
                consentGranted = HttpModuleHelper.isHttpModuleReady();
            }
            boolean isOtpFlowEnabled = AppManager.getInstance().getConnector().isOtpFlowEnabled();
            dismissAllowingStateLoss();
        }
    }

}
