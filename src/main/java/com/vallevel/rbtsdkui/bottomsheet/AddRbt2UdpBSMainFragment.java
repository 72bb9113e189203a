package com.vallevel.rbtsdkui.bottomsheet;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.bottomsheet.base.BaseBottomSheetFragment;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.listener.OnBottomSheetChangeListener;

/**
 * Bottom-sheet host of the "add tone to my playlist" page (AddRbt2UdpBSChildFragment). It passes
 * on the tone and playlist id it was opened with ("key:data-item", "key:data-1") and closes once
 * the page reports the tone added. The listener hears the sheet's show and dismiss.
 */
public class AddRbt2UdpBSMainFragment extends BaseBottomSheetFragment<AddRbt2UdpBSMainFragment> {

    public OnBottomSheetChangeListener listener;
    public RingBackToneDTO ringBackTone;
    public String assetId;
    public boolean added;

    @Override
    public final int getLayoutId() {
        return R.layout.rbt_bs_fragment_add_rbt_udp_main;
    }

    @Override
    public final void readArguments(Bundle bundle) {
        if (bundle != null) {
            ringBackTone = (RingBackToneDTO) bundle.getSerializable("key:data-item");
            assetId = bundle.getString("key:data-1", null);
        }
    }

    @Override
    public final void initViews(View view) {
        showPlansFragment();
    }

    @Override
    public final OnBottomSheetChangeListener getChangeListener() {
        return listener;
    }

    @Override
    public final void showPlansFragment() {
        AddRbt2UdpBSChildFragment fragment = new AddRbt2UdpBSChildFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key:data-item", ringBackTone);
        bundle.putString("key:data-1", assetId);
        fragment.setArguments(bundle);
        fragment.parentFragment = this;
        if (isAdded()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.area_bottom_sheet_frame, fragment, getTag());
            transaction.commit();
        }
    }

    /** The page's content changed (loaded, emptied, failed): the sheet follows its new height. */
    public final void updateSheetState() {
        if (getDialog() != null && listener != null) {
            listener.onBottomSheetStateChanged(getDialog(), true);
        }
    }

    /** The tone was added to a playlist: the sheet closes. */
    public final void onRbtAddedToUdp(AddRbt2UdpBSChildFragment page, RingBackToneDTO tone) {
        added = true;
        dismissBottomSheet();
    }
}
