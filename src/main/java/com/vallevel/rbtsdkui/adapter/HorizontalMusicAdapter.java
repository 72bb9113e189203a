/*
 * Shows ring-back tone clips in a horizontal RecyclerView, with preview playback, an optional
 * delete button and load-more paging. Non-null list entries bind to ViewHolder rows, and null
 * entries bind to ProgressViewHolder placeholders. Tapping play, or the card when selectOnClick is
 * off, goes through previewWithDelay. That method stops any running preview on the shared
 * BaselineMusicPlayer before posting a PreviewClickRunnable. Deleting shows a blocking progress
 * dialog and asks the connector to remove the clip, and RemoveMusicCallback finishes the job.
 * Paging only happens once scrollListener is added to a RecyclerView and loadMoreListener is set.
 */
package com.vallevel.rbtsdkui.adapter;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.adapter.base.SimpleRecyclerAdapter;
import com.vallevel.rbtsdkui.dialog.TranslucentProgressDialog;
import com.vallevel.rbtsdkui.fragment.FragmentLoadMoreChipListener;
import com.vallevel.rbtsdkui.holder.RootViewHolder;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.listener.OnItemClickListener;
import com.vallevel.rbtsdkui.musicplayback.BaselineMusicPlayer;
import com.vallevel.rbtsdkui.util.AppConstant;
import com.vallevel.rbtsdkui.util.AppExtensionsKt;
import com.vallevel.rbtsdkui.util.WidgetUtils;

import java.util.ArrayList;

public class HorizontalMusicAdapter extends SimpleRecyclerAdapter<RootViewHolder, RingBackToneDTO> {

    public final boolean showDeleteOption;
    public final boolean selectOnClick;
    public final String sourceType;
    public final String actionType;
    public BaselineMusicPlayer musicPlayer;
    /**
     * Stays -1 until a position is recorded. previewWithDelay compares it with the clicked
     * position, so a second click on the row that is playing only stops playback.
     */
    public int playingPosition = -1;
    /**
     * Created on the first delete click and reused for later deletes. RemoveMusicCallback
     * dismisses it on both success and failure.
     */
    public TranslucentProgressDialog progressDialog;
    public FragmentLoadMoreChipListener loadMoreListener;
    /**
     * Set to true right after onLoadMore fires, so one scroll near the end asks for only one page.
     * This adapter never sets it back to false.
     */
    public boolean loadTriggered;

    public HorizontalMusicAdapter(String sourceType, String actionType, ArrayList<RingBackToneDTO> items, boolean showDeleteOption, boolean selectOnClick, OnItemClickListener listener) {
        super(items, listener);
        this.sourceType = sourceType;
        this.actionType = actionType;
        this.showDeleteOption = showDeleteOption;
        this.selectOnClick = selectOnClick;
    }

    @Override
    public final int getItemViewType(int position) {
        // A null entry marks a placeholder slot (type 0, shown by ProgressViewHolder); any real
        // clip is type 1.
        return items.get(position) != null ? 1 : 0;
    }

    @Override
    public final void bindItem(RootViewHolder holder, int position) {
        RingBackToneDTO clip = (RingBackToneDTO) items.get(position);
        // For a placeholder slot, clip is null here; ProgressViewHolder ignores it and only
        // applies the margin.
        holder.bindData(position, clip);
    }

    @Override
    public final RootViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.rbt_item_horizontal_music, viewGroup, false);
            return new ViewHolder(view);
        }

        View view = inflater.inflate(R.layout.rbt_item_horizontal_music_downloaded, viewGroup, false);
        return new ProgressViewHolder(view);
    }

    public final BaselineMusicPlayer getMusicPlayer() {
        // Caches the player singleton on first use, so every row and previewWithDelay share one
        // player.
        if (musicPlayer == null) {
            musicPlayer = BaselineMusicPlayer.getInstance();
        }
        return musicPlayer;
    }


    public class ViewHolder extends RootViewHolder<RingBackToneDTO> implements View.OnClickListener, View.OnLongClickListener {

        /**
         * Kept per holder rather than per clip, and read by bindData to choose which icon to show.
         */
        public AppConstant.PlayerStatus playerStatus = AppConstant.PlayerStatus.stop;
        public LinearLayout container;
        public AppCompatTextView artistNameView;
        public AppCompatTextView trackNameView;
        public AppCompatTextView downloadCountView;
        public CardView cardView;
        public AppCompatImageView playIcon;
        public AppCompatImageView thumbnail;
        public AppCompatImageView downloadedIcon;
        public ViewGroup downloadCountLayout;
        public ViewGroup deleteButton;
        public ViewGroup playButton;
        public ContentLoadingProgressBar loadingBar;


        public ViewHolder(View itemView) {
            super(itemView);
        }

        // Gives listeners outside this class access to the owning adapter
        public final HorizontalMusicAdapter getOuterAdapter() {
            return HorizontalMusicAdapter.this;
        }

        @Override
        public final void onPreInit() {
        }

        @Override
        public final void initViews(View view) {

            container = (LinearLayout) view.findViewById(R.id.container);
            cardView = (CardView) view.findViewById(R.id.card_view);
            thumbnail = (AppCompatImageView) view.findViewById(R.id.image_thumbnail);
            artistNameView = (AppCompatTextView) view.findViewById(R.id.text_artist_name);
            trackNameView = (AppCompatTextView) view.findViewById(R.id.text_clip_name);
            playIcon = (AppCompatImageView) view.findViewById(R.id.imgv_play);
            loadingBar = (ContentLoadingProgressBar) view.findViewById(R.id.loading_bar);
            playButton = (ViewGroup) view.findViewById(R.id.btn_play);
            deleteButton = (ViewGroup) view.findViewById(R.id.btn_delete);
            downloadedIcon = view.findViewById(R.id.imgv_downloaded);
            downloadCountLayout = view.findViewById(R.id.layout_download_count);
            downloadCountView = view.findViewById(R.id.text_download_count);
        }


        @Override
        public final void onPostInit() {
            cardView.setOnClickListener(this);
            cardView.setOnLongClickListener(this);
            playButton.setOnClickListener(this);
            // Without showDeleteOption the button is hidden and gets no listener, so the delete
            // branch of onClick cannot run.
            deleteButton.setVisibility(showDeleteOption ? View.VISIBLE : View.GONE);
            if (showDeleteOption) deleteButton.setOnClickListener(this);
        }

        @Override
        public final void bindData(final int pos, final RingBackToneDTO clip) {
            applyMargin(HorizontalMusicAdapter.this, container);

            // The playing and loading cases keep their status and set the pause icon or the
            // spinner. Any other status goes through resetPlayerState, which shows the play icon.
            switch (playerStatus) {
                case playing:
                    playerStatus = AppConstant.PlayerStatus.playing;
                    loadingBar.setVisibility(View.GONE);
                    playIcon.setVisibility(View.VISIBLE);
                    playIcon.setImageResource(R.drawable.ic_mp_pause);
                    break;

                case loading:
                    playerStatus = AppConstant.PlayerStatus.loading;
                    loadingBar.setVisibility(View.VISIBLE);
                    playIcon.setVisibility(View.GONE);
                    break;

                default:
                    resetPlayerState();
                    break;
            }


            AppExtensionsKt.loadImage(thumbnail, clip.getPrimaryImage(), 32);
            artistNameView.setText(clip.getPrimaryArtistName());
            trackNameView.setText(clip.getTrackName());
            // The downloaded mark appears only when the connector reports this clip id in its
            // cached RBT list.
            downloadedIcon.setVisibility(AppManager.getInstance().getConnector().isInCachedRbtList(clip.getId()) ? View.VISIBLE : View.GONE);
            WidgetUtils.showDownloadCount(downloadCountLayout, downloadCountView, clip.getDisplayDownloadCount());
        }

        public final void resetPlayerState() {
            playerStatus = AppConstant.PlayerStatus.stop;
            loadingBar.setVisibility(View.GONE);
            playIcon.setVisibility(View.VISIBLE);
            playIcon.setImageResource(R.drawable.ic_mp_play);
        }

        @Override
        public final void onClick(View view) {
            // A negative adapter position means the holder is no longer bound to a list slot, for
            // example during a removal animation. Indexing items with it would fail.
            if (getAdapterPosition() < 0) return;

            if (view.getId() == cardView.getId()) {
                // With selectOnClick on, the card reports a selection to the listener and does
                // nothing if no listener is set. With it off, the card acts like the play button.
                if (selectOnClick && itemClickListener != null)
                    itemClickListener.onItemClick(thumbnail, items.get(getAdapterPosition()), getAdapterPosition());
                else if (!selectOnClick) {
                    previewWithDelay(HorizontalMusicAdapter.this, getAdapterPosition(), this);
                }
            } else if (view.getId() == playButton.getId()) {
                previewWithDelay(HorizontalMusicAdapter.this, getAdapterPosition(), this);
            } else if (view.getId() == deleteButton.getId()) {
                // Any preview is stopped before deleting. When nothing is playing, stopPreview is
                // still called, but any exception it throws is ignored.
                if (getMusicPlayer().isPlaying()) getMusicPlayer().stopPreview();
                else try {
                    getMusicPlayer().stopPreview();
                } catch (Exception e) {
                }
                final int position = getAdapterPosition();
                final RingBackToneDTO rbt = (RingBackToneDTO) items.get(getAdapterPosition());
                // The clip is removed under actionType, so a delete with an empty actionType, or
                // on a placeholder slot, stops here without a dialog or request.
                if (TextUtils.isEmpty(actionType) || rbt == null) return;

                if (progressDialog == null) {
                    TranslucentProgressDialog dialog;
                    if (context == null) {
                        dialog = null;
                    } else {
                        dialog = new TranslucentProgressDialog(context);
                        // The dialog cannot be cancelled by the user, so it stays up until
                        // RemoveMusicCallback dismisses it when the connector answers.
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                    }
                    progressDialog = dialog;
                }

                if (!progressDialog.isShowing())
                    progressDialog.show();

                // The callback keeps the clip object rather than its position, because the list
                // may shift before the connector answers.
                AppManager.getInstance().getConnector().removeMyMusic(actionType, rbt.getId(), new RemoveMusicCallback(HorizontalMusicAdapter.this, rbt));
            }
        }

        @Override
        public final boolean onLongClick(View view) {
            // The long press is consumed (true) only when a listener receives the item. Otherwise,
            // false tells the framework the event was not handled.
            if (view.getId() == cardView.getId()) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(thumbnail, items.get(getAdapterPosition()), getAdapterPosition());
                    return true;
                }
            }
            return false;
        }
    }

    public class ProgressViewHolder extends RootViewHolder implements View.OnClickListener {
        public LinearLayout container;

        public ProgressViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public final void onPreInit() {
        }

        @Override
        public final void initViews(View view) {
            container = (LinearLayout) view.findViewById(R.id.container);
        }

        @Override
        public final void onPostInit() {
        }

        @Override
        public final void bindData(int pos, Object data) {
            applyMargin(HorizontalMusicAdapter.this, container);
        }

        @Override
        public final void onClick(View view) {
        }
    }

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Only downward scrolls are checked (dy > 0). A layout that scrolls only sideways
            // reports dy as 0, so this check never passes there.
            if (dy > 0 && loadMoreListener != null) { //check for scroll down
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int totalItem = layoutManager.getItemCount();
                    int lastVisible = 0;
                    boolean supported = false;

                    // Only grid and linear layout managers can report the last visible position.
                    // With any other manager, supported stays false and no load is triggered.
                    if (layoutManager instanceof GridLayoutManager) {
                        lastVisible = ((GridLayoutManager) layoutManager)
                                .findLastVisibleItemPosition();
                        supported = true;
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastVisible = ((LinearLayoutManager) layoutManager)
                                .findLastVisibleItemPosition();
                        supported = true;
                    }

                    if (supported && !loadTriggered) {
                        // Loads when at most two positions remain past the last visible one. For
                        // example, with 20 items, a last visible index of 18 gives 20 <= 20 and
                        // triggers a load. An index of 17 gives 20 <= 19, which does not.
                        if (totalItem <= lastVisible + 2) {
                            loadMoreListener.onLoadMore();
                            loadTriggered = true;
                        }
                    }
                }
            }
        }
    };

    /**
     * Posts the preview start on a Handler of the calling thread's looper, so the click handler
     * returns first.
     */
    public static void previewWithDelay(HorizontalMusicAdapter adapter, int position, ViewHolder viewHolder) {
        long delay = 0;
        if (adapter.getMusicPlayer().isPlaying()) {
            adapter.getMusicPlayer().stopPreview();
            // Clicking the row that is already playing only stops it. Clicking another row stops
            // the current one and waits 200 ms before the new preview starts.
            if (adapter.playingPosition == position) return;
            else delay = 200;
        } else {
            try {
                // With nothing playing, the stop call may throw because the player has nothing to
                // stop. The exception is ignored and the preview starts with no delay.
                adapter.getMusicPlayer().stopPreview();
            } catch (Exception e) {
            }
        }
        new Handler().postDelayed(new PreviewClickRunnable(adapter, position, viewHolder, 1), delay);
    }

    public static void applyMargin(HorizontalMusicAdapter adapter, LinearLayout layout) {
        if (layout != null) {
            // Replaces the row's layout params with wrap-content width and height and a right
            // margin only. This spaces items apart along the horizontal list and removes any
            // margins set in the layout file.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int margin = (int) adapter.context.getResources().getDimension(R.dimen.rbt_margin_medium);
            params.setMargins(0, 0, margin, 0);
            layout.setLayoutParams(params);
        }
    }
}
