/*
 * Builds a bottom sheet in code: an optional header for one user-activity ringback item sits above
 * a tappable list of actions, and the item's tone can be previewed through the shared
 * BaselineMusicPlayer. The constructor's type picks the header. Types 1 to 3 get a ringback card
 * bound by RingbackViewHolder, type 4 gets an empty FrameLayout, and any other type or a null item
 * gets no header. RingbackViewHolder stores the card, container, play button and progress bar in
 * the fragment's fields, and updatePlayButton and previewListener change them as playback buffers,
 * plays and ends. Hiding the sheet dismisses it, and destroying it stops the player.
 */
package com.vallevel.rbtsdkui.bottomsheet.action;


import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.fragment.ActRbtBottomSheetListener;
import com.vallevel.rbtsdkui.holder.RootViewHolder;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.model.UserActivityItemDTO;
import com.vallevel.rbtsdkui.model.UserActivityRbtDTO;
import com.vallevel.rbtsdkui.musicplayback.BaselineMusicPlayer;
import com.vallevel.rbtsdkui.util.AppExtensionsKt;
import com.vallevel.rbtsdkui.util.AppUtils;
import com.vallevel.rbtsdkui.util.Logger;
import com.vallevel.rbtsdkui.util.MarginDividerItemDecoration;
import com.vallevel.rbtsdkui.util.WidgetUtils;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class BottomSheetListActionFragment extends BottomSheetDialogFragment {
    /**
     * Holds BSLAModel entries. It must be non-null because onCreateView reads its size, and row
     * taps index into it by position.
     */
    public final ArrayList actions;
    /**
     * playButton and progressBar are assigned only in RingbackViewHolder.initViews and stay null
     * without a ringback header, so each use checks ringbackView first.
     */
    public AppCompatImageButton playButton;
    public CardView card;
    public ViewGroup container;
    /**
     * Header host created only for type 4; null for every other type.
     */
    public FrameLayout frame = null;
    /**
     * Passed as the source label when a preview play is tracked.
     */
    public final String tag = "Activity page";
    public ContentLoadingProgressBar progressBar;
    public RingbackViewHolder ringbackHolder;
    /**
     * Non-null only for types 1 to 3 with a non-null item; playback code uses it to tell whether a
     * play button exists.
     */
    public View ringbackView = null;
    public final ActRbtBottomSheetListener listener;
    public final UserActivityRbtDTO item;
    /**
     * Chooses the header: 1, 2 or 3 for the ringback card, 4 for the frame, any other value for
     * none.
     */
    public final int type;

    /**
     * Installed on the sheet's BottomSheetBehavior in onCreateView. When the sheet reaches
     * STATE_HIDDEN, the fragment is dismissed, allowing state loss so this still works after the
     * host has saved its state.
     */
    public final BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                BottomSheetListActionFragment.this.dismissAllowingStateLoss();
            }
        }
    };

    /**
     * All state comes in through this constructor. listener may be null, and then a row tap only
     * closes the sheet.
     */
    public BottomSheetListActionFragment(int type, UserActivityRbtDTO item, ArrayList actions, ActRbtBottomSheetListener listener) {
        this.type = type;
        this.item = item;
        this.actions = actions;
        this.listener = listener;
    }

    /**
     * Sets the idle look: play icon visible and spinner hidden. Without a ringback header it does
     * nothing, because the views it touches were never assigned.
     */
    public static void updatePlayButton(BottomSheetListActionFragment fragment) {
        if (fragment.ringbackView != null) {
            fragment.playButton.setVisibility(View.VISIBLE);
            fragment.progressBar.setVisibility(View.INVISIBLE);
            fragment.playButton.setImageResource(R.drawable.ic_white_play);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The panel built below is set straight into this dialog as its content.
        Dialog dialog = getDialog();

        Context context = getContext();
        // Vertical root that stacks, from top to bottom, an optional spacer and header and then
        // the action list.
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        UserActivityRbtDTO item = this.item;
        if (item != null) {
            int viewType = this.type;
            // Types 1 to 3 share the ringback card layout; the holder is created right away so the
            // card's views are found and wired before it is added.
            if (viewType == 1 || viewType == 2 || viewType == 3) {
                this.ringbackView = View.inflate(getContext(), R.layout.rbt_view_action_ringback, null);
                this.ringbackHolder = new RingbackViewHolder(this.ringbackView);
            } else if (viewType == 4) {
                Context context1 = getContext();
                // The frame fills the width and wraps its height; for type 4 its id comes to 4 +
                // 786 = 790.
                this.frame = new FrameLayout(context1);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                this.frame.setLayoutParams(layoutParams);
                // id derived from the view type
                this.frame.setId(viewType + 786);
            }

            // At most one of ringbackView and frame is set, since they come from separate type
            // branches.
            if (this.ringbackView != null) {
                Context context1 = getContext();
                View v = new Space(context1);
                // A spacer of rbt_sheet_bottom_space height goes above the header.
                int height = (int) getResources().getDimension(R.dimen.rbt_sheet_bottom_space);
                v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                panel.addView(v);
                // The like and unlike controls are hidden on this sheet. If either lookup finds
                // nothing, the exception is only printed and the card is still added.
                try {
                    View unlike = this.ringbackView.findViewById(R.id.unlike);
                    View like = this.ringbackView.findViewById(R.id.like);
                    unlike.setVisibility(View.GONE);
                    like.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                panel.addView(this.ringbackView);
                RingbackViewHolder ringbackHolder = this.ringbackHolder;
                if (ringbackHolder != null) {
                    // The card is bound at position 0 with the constructor's item, after it is in
                    // the panel.
                    ringbackHolder.bindData(0, item);
                }
            } else if (this.frame != null) {
                Context context1 = getContext();
                View v = new Space(context1);
                int height = (int) getResources().getDimension(R.dimen.rbt_sheet_bottom_space);
                v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                panel.addView(v);
                panel.addView(this.frame);
            }
        }

        ArrayList actions = this.actions;
        // With an empty list no RecyclerView is added, so the sheet shows only the header, if
        // there is one.
        if (actions.size() > 0) {
            RecyclerView recyclerView = new RecyclerView(getContext());
            recyclerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            panel.addView(recyclerView);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            Context decorationContext = getContext();
            MarginDividerItemDecoration decoration = new MarginDividerItemDecoration();
            // The divider drawable is the first attribute of MarginDividerItemDecoration.ATTRS in
            // the current theme, and the TypedArray is recycled straight after reading it.
            TypedArray attributes = decorationContext.obtainStyledAttributes(MarginDividerItemDecoration.ATTRS);
            decoration.resources = decorationContext.getResources();
            decoration.divider = attributes.getDrawable(0);
            attributes.recycle();
            recyclerView.addItemDecoration(decoration);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            BSLARecyclerViewAdapter adapter = new BSLARecyclerViewAdapter();
            adapter.context = getContext();
            adapter.items = actions;
            recyclerView.setAdapter(adapter);
            // Row taps reach listener, actions and dismissal through fragmentHolder. It is set
            // before any tap can happen.
            adapter.fragmentHolder = this;
        }
        dialog.setContentView(panel);

        try {
            // After setContentView the panel's parent carries CoordinatorLayout params holding the
            // sheet's behavior. If the parent or its params are of another kind, the exception is
            // printed and the callback is not installed.
            View parent = (View) panel.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            if (behavior instanceof BottomSheetBehavior) {
                BottomSheetBehavior bsb = (BottomSheetBehavior) behavior;
                BottomSheetBehavior.BottomSheetCallback cb = this.sheetCallback;
                // setBottomSheetCallback drops the callbacks added before and adds this one.
                bsb.setBottomSheetCallback(cb);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * Receives events for previews started by the card's onClick, which registers this listener on
     * the shared player.
     */
    public final BaselineMusicPlayer.MusicPreviewListener previewListener = new BaselineMusicPlayer.MusicPreviewListener() {
        @Override
        public void onPreviewProgress(int secondsPlayed) {
            BottomSheetListActionFragment.this.getTag();
            Logger.init();
            // For the first 10 seconds, each progress tick shows the pause icon and hides the
            // spinner; after that the icon is left unchanged.
            if (secondsPlayed < 10 && BottomSheetListActionFragment.this.ringbackView != null) {
                BottomSheetListActionFragment.this.playButton.setVisibility(View.VISIBLE);
                BottomSheetListActionFragment.this.progressBar.setVisibility(View.INVISIBLE);
                BottomSheetListActionFragment.this.playButton.setImageResource(R.drawable.ic_pause_white);
            }

            BaselineMusicPlayer.getInstance();
            // On each tick where AppUtils.isInRetryRange accepts the player's current position, a
            // preview play of a ringback-music tone is reported with this fragment's tag and the
            // tone id.
            if (AppUtils.isInRetryRange(BaselineMusicPlayer.getInstance().getCurrentPosition())) {
                UserActivityRbtDTO item = BottomSheetListActionFragment.this.item;
                // A null item, or content other than RingBackToneDTO, gives null and skips
                // tracking.
                RingBackToneDTO mDto = (item != null && item.item.content instanceof RingBackToneDTO) ? (RingBackToneDTO) item.item.content : null;
                if (mDto != null && mDto.isRingBackMusic()) {
                    AppManager.getInstance().getConnector().trackPreviewPlayed(mDto, BottomSheetListActionFragment.this.tag, mDto.getId());
                }
            }
        }

        @Override
        public void onPreviewBuffering() {
            // While buffering, the spinner takes the play button's place.
            if (BottomSheetListActionFragment.this.ringbackView != null) {
                BottomSheetListActionFragment.this.playButton.setVisibility(View.INVISIBLE);
                BottomSheetListActionFragment.this.progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPreviewFailed() {
            // Failure, completion and stop all set the button back to the play icon.
            updatePlayButton(BottomSheetListActionFragment.this);
        }

        @Override
        public void onPreviewCompleted() {
            updatePlayButton(BottomSheetListActionFragment.this);
        }


        @Override
        public void onPreviewStopped() {
            updatePlayButton(BottomSheetListActionFragment.this);
        }
    };

    @Override
    public void onDestroy() {
        // The shared player is stopped either way. When it is not playing, stop runs inside try so
        // an error from an idle player cannot keep super.onDestroy from running.
        if (BaselineMusicPlayer.getInstance().isPlaying()) {
            BaselineMusicPlayer.getInstance().stop();
        } else {
            try {
                BaselineMusicPlayer.getInstance().stop();
            } catch (Exception ex) {
            }
        }
        super.onDestroy();
    }


    /**
     * Binds the ringback card and toggles its preview. It also fills the fragment's card,
     * container, playButton and progressBar fields so the fragment's own code can update them.
     */
    public class RingbackViewHolder extends RootViewHolder<UserActivityRbtDTO> implements View.OnClickListener{
        public TextView descriptionText;
        public TextView infoText;
        public TextView priceText;
        public TextView subtitleText;
        public ImageView thumbnail;
        public TextView titleText;
        public ViewGroup downloadContainer;
        public AppCompatTextView downloadCountText;



        public RingbackViewHolder(View itemView) {
            super(itemView);
        }


        @Override
        public void initViews(View view) {
            this.titleText = view.findViewById(R.id.textTitle);
            this.subtitleText = view.findViewById(R.id.textDescription);
            this.infoText = view.findViewById(R.id.cta);
            this.priceText = view.findViewById(R.id.textPrice);
            RelativeLayout relativeLayout = view.findViewById(R.id.user_info);
            this.thumbnail = view.findViewById(R.id.thumbnail);
            this.descriptionText = view.findViewById(R.id.badgeText);
            BottomSheetListActionFragment.this.card = view.findViewById(R.id.card);
            BottomSheetListActionFragment.this.container = view.findViewById(R.id.container);
            BottomSheetListActionFragment.this.playButton = view.findViewById(R.id.play_button);
            BottomSheetListActionFragment.this.progressBar = view.findViewById(R.id.progressbar);

            downloadContainer = view.findViewById(R.id.layoutContainerDownloadVersion2);
            downloadCountText = view.findViewById(R.id.textViewDownloadCount);

            // Taps on both the card and its container are handled by onClick below.
            BottomSheetListActionFragment.this.card.setOnClickListener(this);
            BottomSheetListActionFragment.this.container.setOnClickListener(this);
        }

        @Override
        public void onPreInit() {
        }

        @Override
        public void onPostInit() {
            // Relies on initViews having assigned playButton and progressBar; it starts the card
            // with the play icon and the spinner hidden.
            updatePlayButton(BottomSheetListActionFragment.this);
        }

        @Override
        public void bindData(int position, UserActivityRbtDTO data) {
            UserActivityRbtDTO rbtDTO = (UserActivityRbtDTO) data;

            AppExtensionsKt.loadImage(thumbnail, rbtDTO.item.imageUrl,32);

            UserActivityItemDTO item = rbtDTO.item;
            final boolean isMyDownload = rbtDTO.isMyDownload;
            // The badge shows only for the user's own download when it has a non-empty badge;
            // every other case hides it.
            if (isMyDownload) {
                if (!TextUtils.isEmpty(item.badge)) {
                    this.descriptionText.setText(item.badge);
                    this.descriptionText.setVisibility(View.VISIBLE);
                } else {
                    this.descriptionText.setVisibility(View.GONE);
                }
            } else {
                this.descriptionText.setVisibility(View.GONE);
            }


            this.titleText.setText(item.title);
            this.subtitleText.setText(item.subtitle);

            // If the item is new and new tags are shown, the plain text is used. Otherwise a tune
            // that is not a download gets the set-tune text, either named or for all callers, and
            // a download gets the downloaded text, with all callers used for an empty name. For
            // example, a downloaded item that is not new and has no name formats
            // rbtsdkui_downloaded_info with the all-callers string.
            if (AppConfigurationValues.isNewTagHidden() || !item.isNew) {
                if (!isMyDownload) {
                    if (TextUtils.isEmpty(item.name)) {
                        this.infoText.setText(String.format(getString(R.string.rbtsdkui_set_tune_info), getString(R.string.rbtsdkui_all_callers)));
                    } else {
                        this.infoText.setText(String.format(getString(R.string.rbtsdkui_set_tune_info_named), item.name));
                    }
                } else {
                    String name = TextUtils.isEmpty(item.name) ? getString(R.string.rbtsdkui_all_callers) : item.name;

                    this.infoText.setText(String.format(getString(R.string.rbtsdkui_downloaded_info), name));
                }
            } else {
                this.infoText.setText(R.string.rbtsdkui_set_tune_info_plain);
            }

            // An empty price makes the price view INVISIBLE, so it keeps its space in the layout.
            if (!TextUtils.isEmpty(item.price)) {
                this.priceText.setText(String.format(getString(R.string.rbtsdkui_price), item.price));
                priceText.setVisibility(View.VISIBLE);
            } else {
                priceText.setVisibility(View.INVISIBLE);
            }

            try{
                // The download count is shown only for RingBackToneDTO content. A
                // NullPointerException here is swallowed, so the rest of the card stays bound.
                if(item.content instanceof RingBackToneDTO){
                    final String code = ((RingBackToneDTO)item.content).getDisplayDownloadCount();
                    WidgetUtils.showDownloadCount(downloadContainer, downloadCountText, code);
                }
            } catch (NullPointerException nullExp) {}

        }


        @Override
        public void onClick(View v) {
            if (v.getId() == BottomSheetListActionFragment.this.card.getId() || v.getId() == BottomSheetListActionFragment.this.container.getId()) {
                // A tap while the shared player is playing anything only stops it. A tap while it
                // is idle starts this item's preview.
                if (BaselineMusicPlayer.getInstance().isPlaying()) {
                    BaselineMusicPlayer.getInstance().stop();
                } else {
                    // The stop call on an idle player sits inside try, so an error there does not
                    // block the new preview.
                    try {
                        BaselineMusicPlayer.getInstance().stop();
                    } catch (Exception ex) {
                    }

                    UserActivityRbtDTO item = BottomSheetListActionFragment.this.item;
                    RingBackToneDTO tone = item != null && item.item.content instanceof RingBackToneDTO ? (RingBackToneDTO) item.item.content : null;
                    if (tone != null) {
                        String previewUrl = tone.getPreviewStreamUrl();
                        // Nothing plays when the item holds no RingBackToneDTO or the tone has no
                        // preview URL.
                        if (!TextUtils.isEmpty(previewUrl)) {
                            if(BaselineMusicPlayer.getInstance().isPlaying()) {
                                BaselineMusicPlayer.getInstance().stop();
                            } else {
                                try {
                                    BaselineMusicPlayer.getInstance().stop();
                                } catch (Exception ignore) {
                                }
                            }
                            // The URL and this fragment's previewListener are set on the shared
                            // player before play, so this preview's progress, buffering and end
                            // events come back to this sheet.
                            BaselineMusicPlayer.getInstance().url = previewUrl;
                            BaselineMusicPlayer.getInstance().previewListener = BottomSheetListActionFragment.this.previewListener;
                            BaselineMusicPlayer.getInstance().play(BottomSheetListActionFragment.this.getActivity());
                        }
                    }
                }
            }
        }
    }

    /**
     * Callback that receives the id of the chosen action.
     */
    public interface BSLListener {
        void onActionSelected(int actionId);
    }
}
