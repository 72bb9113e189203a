/*
 * Shows name tunes as RingBackToneDTO rows, with null entries drawn as progress rows, and lets
 * each row start a preview through the shared BaselineMusicPlayer. Row and info taps go to
 * NameTunesClickListener instances, while a preview tap stops current playback and posts a
 * PreviewClickRunnable for that row through a Handler. ContentViewHolder supplies player callbacks
 * that move the row between loading, pause and play states and send a preview analytics event.
 * previewEventEnabled and playingPosition live on the adapter and are shared by all rows; the
 * scroll listener is exposed for the caller to attach.
 */
package com.vallevel.rbtsdkui.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.analytics.AnalyticsCloud;
import com.vallevel.rbtsdkui.fragment.NameTuneListener;
import com.vallevel.rbtsdkui.holder.RootViewHolder;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.listener.OnItemClickListener;
import com.vallevel.rbtsdkui.musicplayback.BaselineMusicPlayer;

import java.util.List;

public class NameTunesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List items;
    public final OnItemClickListener itemClickListener;
    public final LayoutInflater inflater;
    public BaselineMusicPlayer musicPlayer;
    /**
     * -1 means no row; the preview click compares it with the tapped position, and preview
     * progress reads the playing item through it.
     */
    public int playingPosition = -1;
    /**
     * Layout inflated for content rows; progress rows always use list_item_progress_bar.
     */
    public final int layoutResId;

    /**
     * One flag for all rows: cleared when a preview first passes 10 progress and set again by
     * resetPlayButton.
     */
    public boolean previewEventEnabled = true;

    public NameTuneListener loadMoreListener;
    /**
     * Set once more items are requested; while it stays true, the scroll listener makes no new
     * request.
     */
    public boolean loadMoreRequested;

    // Notifies the load-more listener once while scrolling down near the last items
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && loadMoreListener != null) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int itemCount = layoutManager.getItemCount();
                    int lastPosition;
                    boolean supported;
                    if (layoutManager instanceof GridLayoutManager) {
                        lastPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                        supported = true;
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                        supported = true;
                    } else {
                        lastPosition = 0;
                        supported = false;
                    }
                    // Same two-item margin as elsewhere: with 30 items it fires once the last
                    // visible position reaches 28.
                    if (supported && !loadMoreRequested && itemCount <= lastPosition + 2) {
                        loadMoreListener.onLoadMore();
                        loadMoreRequested = true;
                    }
                }
            }
        }
    };

    /**
     * The context must be non-null because the inflater is taken from it here.
     */
    public NameTunesAdapter(Context context, final List items, int layoutResId,OnItemClickListener itemClickListener) {
        this.context = context;
        this.items = items;
        this.layoutResId = layoutResId;
        this.itemClickListener = itemClickListener;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Null entries are progress rows (0) and the rest are content rows (1).
        return items.get(position) != null ? 1 : 0;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == 1) {
            return new ContentViewHolder(inflater.inflate(layoutResId, viewGroup, false));
        }
        return new ProgressViewHolder(inflater.inflate(R.layout.list_item_progress_bar, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == 1) {
            ContentViewHolder holder = (ContentViewHolder) viewHolder;
            List items = this.items;
            // Non-null entries must be RingBackToneDTO objects, or this cast throws.
            RingBackToneDTO ringBackToneDTO = (RingBackToneDTO) items.get(position);
            if(ringBackToneDTO != null) {
                // The last argument tells the two listeners apart: 0 for the whole row, 1 for the
                // info text.
                holder.contentLayout.setOnClickListener(new NameTunesClickListener(this, ringBackToneDTO, position, 0));
                holder.infoText.setOnClickListener(new NameTunesClickListener(this, ringBackToneDTO, position, 1));
                holder.captionText.setText(ringBackToneDTO.getCaption());
                // Both branches are needed because recycled holders keep the visibility from their
                // previous position.
                if (position == items.size() - 1) {
                    holder.divider.setVisibility(View.GONE);
                } else {
                    holder.divider.setVisibility(View.VISIBLE);
                }

                int finalPosition = position;
                holder.previewButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        if (getMusicPlayer().isPlaying()) {
                            getMusicPlayer().stop();

                            // Tapping the row recorded as playing only stops it, so the button
                            // acts as a toggle.
                            if (playingPosition == finalPosition) return;

                            // Any other row starts 200 ms after the stop, posted through a Handler
                            // on the current thread's Looper.
                            new Handler().postDelayed(
                                    new PreviewClickRunnable(NameTunesAdapter.this, finalPosition, holder, 2),
                                    200L);
                        } else {
                            // When nothing is playing, stop is still called and any exception from
                            // it is ignored; the preview is then posted with no delay, so it runs
                            // after this click handler returns.
                            try {
                                getMusicPlayer().stop();
                            } catch (Exception ignored) {
                            }
                            new Handler().postDelayed(
                                    new PreviewClickRunnable(NameTunesAdapter.this, finalPosition, holder, 2), 0L);
                        }
                    }
                });

            }

        } else {
            ProgressViewHolder holder = (ProgressViewHolder) viewHolder;
        }
    }

    /**
     * Fetches the BaselineMusicPlayer singleton on first use and caches it in musicPlayer.
     */
    public final BaselineMusicPlayer getMusicPlayer() {
        if (musicPlayer == null)
            musicPlayer = BaselineMusicPlayer.getInstance();
        return musicPlayer;
    }


    public class ProgressViewHolder extends RootViewHolder {
        public ProgressViewHolder(View v) {
            super(v);
        }

        @Override
        public final void onPreInit() {
        }

        @Override
        public final void initViews(View itemView) {
        }

        @Override
        public final void onPostInit() {
        }

        @Override
        public final void bindData(int position, Object item) {

        }
    }

    /**
     * Looks up its views once in the constructor, so the layout given by layoutResId must contain
     * these ids.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {
        public final ContentLoadingProgressBar loadingBar;
        public final View divider;
        public final RelativeLayout contentLayout;
        public final TextView captionText;
        public final AppCompatImageButton previewButton;
        public final TextView infoText;

        public ContentViewHolder(View itemView) {
            super(itemView);
            captionText = itemView.findViewById(R.id.text_title);

            divider = itemView.findViewById(R.id.line);

            infoText = itemView.findViewById(R.id.info_text);

            contentLayout = itemView.findViewById(R.id.cl_content);

            RelativeLayout previewLayout = itemView.findViewById(R.id.iv_preview_parent);

            previewButton = itemView.findViewById(R.id.iv_preview);

            loadingBar = itemView.findViewById(R.id.pb_preview);
        }

        /**
         * Returns the row to idle, with the spinner hidden and the play icon shown, and re-arms
         * the shared analytics flag for the next preview.
         */
        public final void resetPlayButton() {
            previewEventEnabled = true;
            loadingBar.setVisibility(View.GONE);
            previewButton.setVisibility(View.VISIBLE);
            previewButton.setImageResource(R.drawable.ic_btn_play_white);
        }

        // Player callbacks that keep this row's preview button in sync
        public final BaselineMusicPlayer.MusicPreviewListener createPreviewListener() {
            return new BaselineMusicPlayer.MusicPreviewListener() {
                @Override
                public void onPreviewError() {
                    resetPlayButton();
                }

                @Override
                public void onPreviewProgress(int progress) {
                    // Example: the first callback with progress 11 sends one event for the item at
                    // playingPosition and clears the flag; later callbacks send nothing until
                    // resetPlayButton runs.
                    if (previewEventEnabled && progress > 10) {
                        previewEventEnabled = false;
                        AnalyticsCloud.getInstance().sendPreviewEvent("Name tune card",
                                true, (RingBackToneDTO) items.get(playingPosition));
                    }
                    // Below 10, the row switches from the spinner to the pause icon; a progress of
                    // exactly 10 changes neither.
                    if (progress < 10) {
                        loadingBar.setVisibility(View.GONE);
                        previewButton.setVisibility(View.VISIBLE);
                        previewButton.setImageResource(R.drawable.ic_btn_pause_white);
                    }
                }

                @Override
                public void onPreviewFinished() {
                    resetPlayButton();
                }

                @Override
                public void onPreviewStopped() {
                    resetPlayButton();
                }

                @Override
                public void onPreviewLoading() {
                    // Hides the button and shows the spinner until a progress, error, finish or
                    // stop callback changes them back.
                    loadingBar.setVisibility(View.VISIBLE);
                    previewButton.setVisibility(View.GONE);
                }
            };
        }
    }
}
