/*
 * Card holder for a list of profile tunes. initViews binds the RecyclerView, and itemClickListener
 * builds a SetProfileTuneMainBSFragment for the tapped tune and shows it on the caller's
 * fragmentManager. The sheet's listener sends the user to HomeActivity from any other screen once
 * the sheet reports a true state or becomes visible.
 */
package com.vallevel.rbtsdkui.holder;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.HomeActivity;
import com.vallevel.rbtsdkui.activities.base.BaseActivity;
import com.vallevel.rbtsdkui.bottomsheet.SetProfileTuneMainBSFragment;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.listener.OnBottomSheetChangeListener;
import com.vallevel.rbtsdkui.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack card of profile tunes. Tapping a tune's row or action opens the set-profile-tune
 * sheet.
 */
public class ProfileTuneStackViewHolder extends StackViewHolder<List<RingBackToneDTO>> {
    public final static int DEFAULT_INDEX = 0;
    public final FragmentManager fragmentManager;
    /**
     * Raw list created empty in the constructor; nothing in this class adds to it.
     */
    public ArrayList tunes;
    public RecyclerView tuneList;


    public ProfileTuneStackViewHolder(Context context, View stackView, View footerText, View footer,
                                      FragmentManager fragmentManager) {
        super(context, stackView, footerText, footer);
        this.fragmentManager = fragmentManager;
        this.tunes = new ArrayList<>();
    }

    /**
     * Only clicks on the row or its action (the views ProfileTunesAdapter reports) react. Clicks on
     * other views in the item are ignored.
     */
    public final OnItemClickListener itemClickListener = new OnItemClickListener<RingBackToneDTO>() {
        @Override
        public void onItemClick(View view, RingBackToneDTO item, int position, Pair[] sharedElements) {
            RingBackToneDTO data = (RingBackToneDTO) item;
            // The outer id test and the switch accept the same two ids, the row root and its
            // action button.
            if (view.getId() == R.id.sub_action_button || view.getId() == R.id.root_history) {
                switch (view.getId()) {
                    // Both ids share one block, which falls through to default and breaks, so
                    // either tap has the same outcome.
                    case R.id.root_history:
                    case R.id.sub_action_button: {
                        SetProfileTuneMainBSFragment setProfileTuneMainBSFragment = new SetProfileTuneMainBSFragment();
                        Bundle bundle = new Bundle();
                        // The sheet receives a fixed caller-source label, the tapped tune, and
                        // key:auto-set set to false.
                        bundle.putString("key:intent-caller-source", "Profile tune card");
                        bundle.putSerializable("key:data-item", data);
                        bundle.putBoolean("key:auto-set", false);
                        setProfileTuneMainBSFragment.setArguments(bundle);
                        setProfileTuneMainBSFragment.listener = new OnBottomSheetChangeListener() {
                            @Override
                            public void onShow(DialogInterface dialog) {

                            }

                            @Override
                            public void onBottomSheetStateChanged(DialogInterface bottomSheet, boolean state) {
                                // A null context passes the instanceof test, so the null check is
                                // what keeps openActivity from being called on null. Otherwise
                                // context must be a BaseActivity for the cast.
                                if (!(context instanceof HomeActivity) && state && (context != null)) {
                                    ((BaseActivity) context).openActivity(HomeActivity.class, null, true, true);
                                }
                            }

                            @Override
                            public void onBottomSheetVisibilityChanged(DialogInterface bottomSheet, boolean isShowing) {
                                if (!(context instanceof HomeActivity) && isShowing && (context != null)) {
                                    ((BaseActivity) context).openActivity(HomeActivity.class, null, true, true);
                                }
                            }

                            @Override
                            public void onBottomSheetDismissed(Dialog dialog) {
                            }
                        };
                        // getTag() is null for a fragment not yet added, so the sheet is shown
                        // without a tag.
                        setProfileTuneMainBSFragment.show(fragmentManager, setProfileTuneMainBSFragment.getTag());

                    }

                    default:
                        break;
                }
            }
        }
    };

    @Override
    public final void initViews() {
        if (contentView != null) {
            // If contentView is null, tuneList stays null.
            tuneList = contentView.findViewById(R.id.RecyclerViewHomeTunes);
        }
    }

    @Override
    public final void onInitialized() {

    }
}
