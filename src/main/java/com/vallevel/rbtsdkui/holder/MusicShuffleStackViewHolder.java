/*
 * Shows shuffle tones in a RecyclerView with an optional shuffle-all button, and opens the
 * set-shuffle bottom sheet for the chosen tone. Item clicks and the button both build that sheet
 * through WidgetUtils.createShuffleFragment; only the item-click sheet carries a listener, which
 * sends the user to HomeActivity from other screens. The holder also offers a create-playlist
 * input dialog: it calls the connector, shows a progress dialog while waiting, and on failure
 * reopens itself with the entered name and the error. onInitialized creates the progress dialog
 * that those callbacks dismiss, so it must run before showPlaylistDialog.
 */
package com.vallevel.rbtsdkui.holder;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.DiscoverActivity;
import com.vallevel.rbtsdkui.activities.HomeActivity;
import com.vallevel.rbtsdkui.activities.StoreActivity;
import com.vallevel.rbtsdkui.activities.base.BaseActivity;
import com.vallevel.rbtsdkui.adapter.MusicShuffleRecyclerAdapter;
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.bottomsheet.SetShuffleMainBSFragment;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.dialog.AppDialog;
import com.vallevel.rbtsdkui.dialog.listeners.SelectionDialogListener;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.udp.UserDefinedPlaylistDTO;
import com.vallevel.rbtsdkui.listener.OnBottomSheetChangeListener;
import com.vallevel.rbtsdkui.listener.OnItemClickListener;
import com.vallevel.rbtsdkui.util.Util;
import com.vallevel.rbtsdkui.util.WidgetUtils;

import java.util.ArrayList;

public class MusicShuffleStackViewHolder extends StackViewHolder<ChartItemDTO> {

    public MusicShuffleRecyclerAdapter shuffleAdapter;
    public AppCompatTextView shuffleButton;
    public RecyclerView recyclerView;
    public static final int DEFAULT_INDEX = 0;
    /**
     * True from the moment the playlist dialog opens until a name is submitted; the cancel path
     * uses it to decide whether to navigate.
     */
    public boolean isDialogPending;
    /**
     * Created once in onInitialized, not cancelable by the user, and shown while a playlist is
     * being created.
     */
    public ProgressDialog progressDialog;

    public final FragmentManager fragmentManager;

    public MusicShuffleStackViewHolder(Context context, View container, View headerContainer,
                                       View footerContainer, FragmentManager fragmentManager) {
        super(context, container, headerContainer, footerContainer);
        this.fragmentManager = fragmentManager;
    }

    public final OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, Object o, int itemPos, Pair[] holderPair) {
            // Both the set action and the row itself (the views MusicShuffleRecyclerAdapter reports)
            // open the sheet, but only for RingBackToneDTO items.
            if ((v.getId() == R.id.text_action || v.getId() == R.id.content_container) && o instanceof RingBackToneDTO) {

                SetShuffleMainBSFragment bsFragment =
                        WidgetUtils.createShuffleFragment((RingBackToneDTO) o,"Shuffle card");

                bsFragment.changeListener = new OnBottomSheetChangeListener() {

                    @Override
                    public void onBottomSheetVisibilityChanged(DialogInterface dialogInterface,
                                                               boolean isFailed) {
                        // On HomeActivity nothing happens; from any other screen, a failed
                        // visibility change opens HomeActivity.
                        if (!(context instanceof HomeActivity)) {
                            if (isFailed && context!=null) {
                                ((BaseActivity)context).openActivity(HomeActivity.class, null, true, true);
                            }
                        }
                    }

                    @Override
                    public void onShow(DialogInterface dialog) {

                    }

                    @Override
                    public void onBottomSheetDismissed(Dialog dialog) {

                    }

                    @Override
                    public void onBottomSheetStateChanged(DialogInterface bottomSheet, boolean isSuccess) {
                        // On success from any screen other than HomeActivity, the user is returned
                        // to HomeActivity.
                        if (!(context instanceof HomeActivity)) {
                            if (isSuccess && context!=null) {
                                ((BaseActivity)context).openActivity(HomeActivity.class, null, true, true);
                            }
                        }
                    }
                };
                bsFragment.show(fragmentManager, bsFragment.getTag());
            }
        }
    };

    /**
     * Read by the shuffle-all button, which casts every entry to RingBackToneDTO, so the list may
     * hold only tones.
     */
    public ArrayList items = new ArrayList();

    @Override
    public final void onInitialized() {
        // The dialog is built only once, so repeated initialization reuses it.
        if (progressDialog == null) {
            String loading = context.getString(R.string.dialog_progress_loading);
            // The cast requires the holder to be constructed with an Activity context.
            progressDialog = AppDialog.createProgressDialog((Activity) context, loading);
            progressDialog.setCancelable(false);
        }
    }

    @Override
    public final void initViews() {


        if (contentView != null) {

            recyclerView = contentView.findViewById(R.id.recyclerView);
            shuffleButton = contentView.findViewById(R.id.shuffle_all_button);

            // Without the configuration flag, the button is hidden and gets no click handler.
            if (AppConfigurationValues.isShuffleAllEnabled() == true) {
                shuffleButton.setVisibility(View.VISIBLE);
                shuffleButton.setOnClickListener(v -> {
                    // Opens the sheet for the first tone marked shuffle that has a non-empty id,
                    // and does nothing if none matches. For example, with items [A not shuffle, B
                    // shuffle with id "x"], the sheet opens for B.
                    int i = 0;
                    int n = items.size();
                    while (i < n) {
                        RingBackToneDTO data = (RingBackToneDTO)items.get(i);
                        if (data.isShuffle() == true && !TextUtils.isEmpty(data.getId())) {

                            SetShuffleMainBSFragment bsFragment =
                                    WidgetUtils.createShuffleFragment(data,"Shuffle card");
                            bsFragment.show(fragmentManager, bsFragment.getTag());
                            break;
                        }
                        ++i;
                    }
                });
            } else  {
                shuffleButton.setVisibility(View.GONE);
            }
        }

    }

    /**
     * data pre-fills the input and error is shown in the dialog; the failure callback calls this
     * again with the typed name and the server message so the user can retry.
     */
    public final void showPlaylistDialog(final String data, String error) {
        isDialogPending = true;
        final String input = context.getString(R.string.create_playlist);
        String create = context.getString(R.string.dialog_playlist_create);
        String cancel = context.getString(R.string.cancel);

        AppDialog.createInputDialog(context, input, create, cancel,
                data, error, new SelectionDialogListener<String>() {

            @Override
            public void onItemSelected(final DialogInterface dialog, final String playlistName) {

                final AppBaselineCallback callback = new AppBaselineCallback<UserDefinedPlaylistDTO>() {
                    @Override
                    public void success(UserDefinedPlaylistDTO data) {
                        // On success the spinner closes and a toast names the playlist. From
                        // DiscoverActivity the holder continues that screen's language flow;
                        // otherwise it opens StoreActivity.
                        progressDialog.dismiss();
                        ((BaseActivity)context).showShortToast(context.getString(R.string.create_playlist_success, playlistName));

                        if(context instanceof DiscoverActivity){
                            ((BaseActivity)context).checkLanguageAndNavigate();
                        }  else {
                            ((BaseActivity)context).openActivity(StoreActivity.class,null,false,false);
                        }
                    }

                    @Override
                    public void failure(String errorMessage) {
                        progressDialog.dismiss();
                        // The dialog reopens with the rejected name and the error message.
                        showPlaylistDialog(playlistName, errorMessage);
                    }
                };

                Util.hideKeyboard(context, recyclerView);
                // A name was submitted, so the cancel path's navigation no longer applies.
                isDialogPending = false;
                dialog.dismiss();
                progressDialog.show();

                AppManager.getInstance().getConnector().createUserPlaylist(callback, playlistName);
            }

            @Override
            public void onSelectionCancelled(DialogInterface dialog) {
                dialog.dismiss();

                // Cancelling navigates only from DiscoverActivity and only while no name has been
                // submitted.
                if (isDialogPending) {
                    if (context instanceof DiscoverActivity) {
                        ((BaseActivity) context).checkLanguageAndNavigate();
                    }
                }
            }
        }).show();
    }
}
