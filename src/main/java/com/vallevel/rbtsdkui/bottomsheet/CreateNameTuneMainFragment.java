/*
 * Hosts the name tune flow in a bottom sheet. It reads the search query and language from its
 * arguments, and when showPlansFragment runs it shows the status text and adds a
 * CreateNameTuneBSFragment to the sheet's frame. That child gets the same two argument keys and a
 * direct reference back to this sheet. The child reports back through the
 * BottomSheetFragmentListener methods: onItemAction closes the whole sheet, and onItemDismissed
 * hands off to dismissBottomSheet.
 */
package com.vallevel.rbtsdkui.bottomsheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentTransaction;

import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.bottomsheet.base.BaseBottomSheetFragment;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.listener.BottomSheetFragmentListener;
import com.vallevel.rbtsdkui.listener.OnBottomSheetChangeListener;

public class CreateNameTuneMainFragment extends BaseBottomSheetFragment<CreateNameTuneMainFragment>
        implements BottomSheetFragmentListener<BaseFragment, RingBackToneDTO> {

    public OnBottomSheetChangeListener changeListener;

    public String searchLanguage;
    public String searchQuery;

    public AppCompatTextView statusText;

    @Override
    public final int getLayoutId() {
        return R.layout.app_fragment_create_name_tune_main;
    }

    @Override
    public final void readArguments(Bundle bundle) {
        if (bundle != null) {
            this.searchQuery = bundle.getString("key:search-query");
            this.searchLanguage = bundle.getString("key:search-language");
        }
    }

    @Override
    public final void initViews(View view) {
        // The status text starts hidden and only becomes visible, with the show animation, in
        // showPlansFragment.
        statusText = (AppCompatTextView) view.findViewById(R.id.textBottomStatus);
        statusText.setText(getString(R.string.nametune_fav_texttone));
        statusText.setVisibility(View.GONE);
    }

    /**
     * Always hands the base sheet the bottomSheetListener field below as its change listener.
     */
    @Override
    public final OnBottomSheetChangeListener getChangeListener() {
        return bottomSheetListener;
    }

    public final OnBottomSheetChangeListener bottomSheetListener = new OnBottomSheetChangeListener() {
        @Override
        public void onBottomSheetStateChanged(DialogInterface d, boolean consent) {
            OnBottomSheetChangeListener cl = changeListener;
        }

        @Override
        public void onBottomSheetVisibilityChanged(DialogInterface d, boolean consent) {
            OnBottomSheetChangeListener cl = changeListener;
        }

        @Override
        public void onBottomSheetDismissed(Dialog d) {

        }

        @Override
        public void onShow(DialogInterface d) {
            OnBottomSheetChangeListener cl = changeListener;
        }
    };

    @Override
    public final void showPlansFragment() {
        if (statusText != null) {
            statusText.startAnimation(getShowAnimation());
            statusText.setVisibility(View.VISIBLE);
        }
        CreateNameTuneBSFragment fragment = new CreateNameTuneBSFragment();
        Bundle bundle = new Bundle();
        // Uses the same keys that readArguments reads, so the child receives this sheet's query
        // and language unchanged.
        bundle.putString("key:search-query", this.searchQuery);
        bundle.putString("key:search-language", this.searchLanguage);
        fragment.setArguments(bundle);
        // Set on the instance rather than in the bundle, so the child can call onItemAction on
        // this sheet after a successful submit.
        fragment.parentFragment = this;

        // Skips the transaction when the sheet is not attached, because getChildFragmentManager
        // would throw then.
        if (isAdded()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.screen_slide_in_left, R.anim.screen_slide_out_right);
            // Adds the child on top of whatever is already in the frame and tags it with this
            // sheet's own tag.
            transaction.add(R.id.area_bottom_sheet_frame, fragment, getTag());
            transaction.commit();
        }
    }

    @Override
    public final void onItemSelected(BaseFragment bottomSheet, RingBackToneDTO dataItem) {
        if (!isAdded()) {
            return;
        }
    }

    @Override
    public final void onItemDismissed(BaseFragment bottomSheet) {
        dismissBottomSheet();
    }

    @Override
    public final void onItemAction(BaseFragment bottomSheet, RingBackToneDTO action) {
        if (isAdded()) {
            // The state-loss variant lets the sheet close even if the callback arrives after its
            // state was saved.
            dismissAllowingStateLoss();
        }
    }

}
