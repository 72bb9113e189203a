/*
 * Hosts the shuffle-setting flow inside a bottom sheet. readArguments fills in the tune, chart and
 * shuffle flags, and bindViews hides the status text. showShufflePlans then stacks a
 * SetShufflePlansBSFragment, built from those fields, into the sheet container with this sheet as
 * its parentSheet. Children report back through the listener methods: a plans selection swaps in
 * SetTuneSuccessBSFragment and makes the sheet cancelable, any action dismisses the sheet, and a
 * dismissal closes it. readArguments and bindViews must run before showShufflePlans, which uses
 * their fields.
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
import com.vallevel.rbtsdkui.bottomsheet.base.BaseBottomSheetFragment;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.listener.BottomSheetFragmentListener;
import com.vallevel.rbtsdkui.listener.OnBottomSheetChangeListener;

public class SetShuffleMainBSFragment
        extends BaseBottomSheetFragment<SetShuffleMainBSFragment>
        implements BottomSheetFragmentListener<BaseFragment, RingBackToneDTO>
{
    /**
     * Shown while the plans fragment is on screen and hidden again once the success screen
     * replaces it.
     */
    public AppCompatTextView statusText;

    public ChartItemDTO chartItem;
    public RingBackToneDTO dataItem;
    /**
     * cancelable becomes true on the success screen, and after a plans action it mirrors whether
     * the HTTP module is ready.
     */
    public boolean cancelable, shuffleEditable, systemShuffle;
    /**
     * Receives the state, visibility and show events forwarded by sheetListener; each forward is
     * skipped while this is null.
     */
    public OnBottomSheetChangeListener changeListener;
    public String callerSource;

    @Override
    public final void onItemSelected(BaseFragment sender, RingBackToneDTO data)
    {
        // Ignored once the fragment has left its host, since the child fragment manager can't be
        // used then.
        if (isAdded())
        {
            SetTuneSuccessBSFragment nextFragment = null;
            // Only a selection coming from the plans fragment leads anywhere; other senders leave
            // nextFragment null and nothing happens.
            if (sender instanceof SetShufflePlansBSFragment)
            {
                if(statusText!=null){
                    statusText.startAnimation(getHideAnimation());
                    statusText.setVisibility(View.GONE);
                }
                // The success screen gets the tune read from the arguments, not the data passed
                // in, and reports back here through parentSheet.
                nextFragment = SetTuneSuccessBSFragment.newInstance(callerSource, dataItem);
                nextFragment.parentSheet = this;
                cancelable = true;
                getString(R.string.title_screen_tune_success);
            }

            if (nextFragment != null)
            {
                if (isAdded())
                {
                    FragmentManager fm = getChildFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
                    // replace also removes the plans fragment, so the success screen becomes the
                    // container's only content.
                    ft.replace(R.id.bottom_sheet_fragment_container, nextFragment, getTag());
                    ft.commit();
                }
                setCancelable(cancelable);
            }
        }
    }

    @Override
    public final void onItemAction(BaseFragment sender, RingBackToneDTO data)
    {
        if (isAdded())
        {
            // cancelable is set only for plans senders, but the sheet is dismissed for any sender.
            if (sender instanceof SetShufflePlansBSFragment)
            {
                cancelable=HttpModuleHelper.isHttpModuleReady();
            }

            AppManager.getInstance().getConnector().isOtpFlowEnabled();
            dismissAllowingStateLoss();
        }
    }

    @Override
    public final void onItemDismissed(BaseFragment sender)
    {
        dismissBottomSheet();
    }

    @Override
    public final void showShufflePlans()
    {
        // Requires bindViews to have run, because statusText is used here without a null check
        // when the shuffle is editable.
        if(shuffleEditable)
            statusText.setText(dataItem.getName());
        if(statusText!=null){
            statusText.startAnimation(getShowAnimation());
            statusText.setVisibility(View.VISIBLE);
        }
        AppManager.getInstance().getConnector().isOtpFlowEnabled();
        SetShufflePlansBSFragment nextFragment = new SetShufflePlansBSFragment();
        // These keys match the ones readArguments reads, so the plans fragment receives the same
        // tune, chart and shuffle flags; player redirection is always off here.
        Bundle bundle = new Bundle();
        bundle.putString("key:intent-caller-source", callerSource);
        bundle.putSerializable("key:data-item", dataItem);
        bundle.putBoolean("key:is-system-shuffle", systemShuffle);
        bundle.putBoolean("key:is-shuffle-editable", shuffleEditable);
        bundle.putBoolean("key:full-player-redirection", false);
        bundle.putSerializable("key:data-item-chart", chartItem);
        nextFragment.setArguments(bundle);
        nextFragment.parentSheet = this;

        if (isAdded())
        {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            ft.setCustomAnimations(R.anim.slide_out_left, R.anim.slide_in_right);
            // add stacks the plans fragment into the container instead of replacing its content,
            // unlike the success step.
            ft.add(R.id.bottom_sheet_fragment_container, nextFragment, getTag());
            ft.commit();
        }
    }

    @Override
    public final void readArguments(Bundle bundle)
    {
        if (bundle != null)
        {
            callerSource = bundle.getString("key:intent-caller-source", null);
            dataItem = (RingBackToneDTO) bundle.getSerializable("key:data-item");
            // Missing flags default to a system shuffle that is not editable.
            systemShuffle = bundle.getBoolean("key:is-system-shuffle", true);
            shuffleEditable = bundle.getBoolean("key:is-shuffle-editable", false);
            chartItem = (ChartItemDTO) bundle.getSerializable("key:data-item-chart");
        }
    }

    @Override
    public final void bindViews(View view)
    {
        statusText = view.findViewById(R.id.text_status);
        statusText.setVisibility(View.GONE);
    }


    /**
     * Forwards dialog events to changeListener. Both state and visibility pass this fragment's
     * cancelable field rather than the incoming argument.
     */
    public final OnBottomSheetChangeListener sheetListener = new OnBottomSheetChangeListener()
    {
        @Override
        public final void onBottomSheetStateChanged(DialogInterface dialog, boolean cancelable)
        {
            if (changeListener != null)
                changeListener.onBottomSheetStateChanged(dialog, SetShuffleMainBSFragment.this.cancelable);
        }

        @Override
        public final void onBottomSheetVisibilityChanged(DialogInterface dialog, boolean visible)
        {
            if (changeListener != null)
                changeListener.onBottomSheetVisibilityChanged(dialog, cancelable);
        }

        @Override
        public final void onBottomSheetDismissed(Dialog dialog)
        {

        }

        @Override
        public final void onShow(DialogInterface dialog)
        {
            if (changeListener != null)
                changeListener.onShow(dialog);
            // The set-click analytics event fires on show only for a system shuffle that is not
            // editable, which matches the defaults readArguments applies.
            if(systemShuffle && !shuffleEditable) AnalyticsCloud.getInstance().sendSetClickEvent(callerSource, dataItem);
        }
    };

    @Override
    public final OnBottomSheetChangeListener getSheetListener()
    {
        return sheetListener;
    }

    @Override
    public final int getLayoutId()
    {
        return R.layout.fragment_bottom_shuffle_main;
    }

}
