/*
 * Binds a list that mixes shuffle cards with null placeholders into a RecyclerView: null entries
 * become progress rows and the rest become card rows bound by the inner ViewHolder. Cards are
 * RingBackToneDTO or UdpAssetDTO objects; binding sets a title with an item count, a cover image,
 * and action views whose click wiring depends on whether the id is in the connector's cached RBT
 * list. A card click either goes to the supplied item-click listener or opens a
 * SetShuffleMainBSFragment through the held FragmentManager. The scroll listener is exposed for
 * the caller to attach and asks for more items near the end.
 */
package com.vallevel.rbtsdkui.adapter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.HomeActivity;
import com.vallevel.rbtsdkui.activities.base.BaseActivity;
import com.vallevel.rbtsdkui.adapter.base.SimpleRecyclerAdapter;
import com.vallevel.rbtsdkui.bottomsheet.SetShuffleMainBSFragment;
import com.vallevel.rbtsdkui.event.ContentCountChangeEvent;
import com.vallevel.rbtsdkui.fragment.FragmentLoadMoreChipListener;
import com.vallevel.rbtsdkui.holder.RootViewHolder;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.udp.UdpAssetDTO;
import com.vallevel.rbtsdkui.listener.OnBottomSheetChangeListener;
import com.vallevel.rbtsdkui.listener.OnItemClickListener;
import com.vallevel.rbtsdkui.util.AppExtensionsKt;
import com.vallevel.rbtsdkui.util.WidgetUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The item type is Object because rows can be RingBackToneDTO, UdpAssetDTO or null; the list and
 * click listener are passed to SimpleRecyclerAdapter and read back as items and itemClickListener.
 */
public class MusicShuffleRecyclerAdapter extends SimpleRecyclerAdapter<RootViewHolder, Object> {
    /**
     * Used to show the shuffle bottom sheet when a card is clicked.
     */
    @NonNull
    public final FragmentManager fragmentManager;
    /**
     * Set to true once the scroll listener requests more; while it stays true, further near-end
     * scrolls make no new request.
     */
    public boolean loadMoreRequested;
    /**
     * Receives onLoadMore from the scroll listener; while it is null, scrolling never requests
     * more.
     */
    public FragmentLoadMoreChipListener loadMoreListener;

    // Notifies the load-more listener once while scrolling down near the last items
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Only downward scrolls (positive dy) are checked, so scrolling back up never triggers
            // a load.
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
                        // Layout managers other than grid or linear ones are skipped, so they
                        // never trigger a load.
                        lastPosition = 0;
                        supported = false;
                    }
                    // Fires when the last visible position is within the final two items: with 20
                    // items, a last visible position of 18 gives 20 <= 20 and fires, while 17
                    // gives 20 <= 19 and does not.
                    if (supported && !loadMoreRequested && itemCount <= lastPosition + 2) {
                        loadMoreListener.onLoadMore();
                        loadMoreRequested = true;
                    }
                }
            }
        }
    };

    /**
     * A non-null click listener takes over every card click in ViewHolder.onClick.
     */
    public MusicShuffleRecyclerAdapter(@NonNull FragmentManager fragmentManager,
                                       @NonNull ArrayList<Object> items,
                                       Object crashlyticsHelper,
                                       @Nullable OnItemClickListener itemClickListener) {
        super(items, itemClickListener);
        this.fragmentManager = fragmentManager;
    }

    /**
     * Appends a localized item count to a shortened title. The title comes back unchanged when it
     * is null or empty, the count is zero or less, or there is no context.
     */
    public final String formatTitle(int itemCount, String title) {
        if (TextUtils.isEmpty(title)) return title;
        if (itemCount <= 0) return title;
        if (context == null) return title;

        // Counts above one use the plural resource and exactly one uses the singular; both receive
        // the number as the format argument.
        String countText = itemCount > 1
                ? context.getString(R.string.rbt_format_playlist_count_plural, itemCount)
                : context.getString(R.string.rbt_format_playlist_count, itemCount);

        String shortTitle = title;
        // Titles longer than 18 characters keep their first 17 plus an ellipsis, so the
        // 26-character "My Weekend Favourite Songs" becomes "My Weekend Favour..."; a title of
        // exactly 18 is kept as is.
        if (shortTitle.length() > 18) {
            shortTitle = shortTitle.substring(0, 18 - 1) + "...";
        }

        return shortTitle + " " + countText;

        }

    @Override
    public final int getItemViewType(int position) {
        // A null entry is a loading placeholder (type 0) and any non-null entry is a card (type
        // 1), matching createItemViewHolder.
        return items.get(position) != null ? 1 : 0;
    }

    @Override
    public final void onViewRecycled(@NonNull RootViewHolder holder) {
    }

    @Override
    public final RootViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 1 inflates the card layout; every other type gets the progress-bar row.
        if (viewType == 1) {
            return new ViewHolder(inflater.inflate(R.layout.list_menu_exdashboard_creations_item, viewGroup, false));
        } else {
            return new ProgressViewHolder(inflater.inflate(R.layout.list_item_progress_bar, viewGroup, false));
        }
    }

    @Override
    public final void bindItem(RootViewHolder holder, int position) {
        // Null placeholder entries reach ProgressViewHolder.bindData, which ignores them.
        holder.bindData(position, items.get(position));
    }

    /**
     * EventBus calls this on the posting thread for each ContentCountChangeEvent while the adapter
     * is registered; the body leaves the list and the views unchanged.
     */
    @Subscribe(threadMode = ThreadMode.POSTING) // EventBus
    public void onMessage(@NonNull ContentCountChangeEvent event) {
    }

    /**
     * Item view for progress bar
     */
    public class ProgressViewHolder extends RootViewHolder implements View.OnClickListener {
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
        public final void onClick(View v) {
        }

        @Override
        public final void bindData(int position, Object item) {

        }
    }

    /**
     * Card row: initViews looks up its views, bindData fills them by item type, and updateActions
     * decides which views send clicks to this holder.
     */
    public class ViewHolder extends RootViewHolder<Object> implements View.OnClickListener {
        /**
         * Lowest valid adapter position; onClick ignores anything below it, such as the -1 that
         * RecyclerView reports for a holder without a position.
         */
        public final static int DEFAULT_INDEX = 0;

        public LinearLayout container;
        public AppCompatImageView coverImage, secondaryImage, statusIcon;
        public AppCompatTextView titleText, subtitleText, actionText;
        public AppCompatImageButton playButton;

        public ViewHolder(View v) {
            super(v);
        }

        @Override
        public final void onPreInit() {
        }

        /**
         * The ids must exist in the card layout; a missing one leaves its field null, and the
         * first bind that touches it throws.
         */
        @Override
        public final void initViews(View v) {
            container = v.findViewById(R.id.content_container);
            coverImage = v.findViewById(R.id.cover_image);
            secondaryImage = v.findViewById(R.id.secondary_image);
            statusIcon = v.findViewById(R.id.img_status_download);
            titleText = v.findViewById(R.id.text_title);
            subtitleText = v.findViewById(R.id.text_description);
            actionText = v.findViewById(R.id.text_action);
            playButton = v.findViewById(R.id.play_action);
        }

        @Override
        public final void onPostInit() {
        }

        @Override
        public final void onClick(View v) {
            if (getAdapterPosition() < DEFAULT_INDEX) return;

            // When a click listener was supplied, it receives the view, the item and the position,
            // and nothing else in this method runs.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, items.get(getAdapterPosition()), getAdapterPosition());
                return;
            }

            int id = v.getId();
            Object item = items.get(getAdapterPosition());
            // Placeholder rows have null items and do nothing.
            if (item == null) return;

            // The container and action text open the shuffle sheet; the play button takes the
            // branch further down.
            if (id == R.id.text_action || id == R.id.content_container) {
                SetShuffleMainBSFragment bottomSheetFragment = null;
                if (item instanceof RingBackToneDTO) {
                    RingBackToneDTO newShuffleItem = (RingBackToneDTO) item;
                    // A RingBackToneDTO needs at least one child item; with none, or a null list,
                    // the fragment stays null and the not-enough-items message is shown below.
                    if (newShuffleItem.getItems() != null && newShuffleItem.getItems().size() > 0) {
                        bottomSheetFragment = WidgetUtils.createShuffleFragment(newShuffleItem, "Shuffle card");
                    }
                } else if (item instanceof UdpAssetDTO) {
                    UdpAssetDTO udpAssetDTO = (UdpAssetDTO) item;
                    // A non-empty getCount() must parse as an int; an empty one counts as 0. A count
                    // of 0 or less shows a snackbar and returns before the shared sheet handling.
                    int count = TextUtils.isEmpty(udpAssetDTO.getCount())
                            ? 0 : Integer.parseInt(udpAssetDTO.getCount());

                    // Example: count "3" converts the asset and builds the sheet with caller
                    // source "Shuffle card", marked neither system nor editable; count "0" or an
                    // empty count goes to the snackbar instead.
                    if (count > 0) {
                        RingBackToneDTO ringBackToneDTO = udpAssetDTO.convert();
                        bottomSheetFragment = new SetShuffleMainBSFragment();
                        Bundle args = new Bundle();
                        args.putString("key:intent-caller-source", "Shuffle card");
                        // instanceof is false for null, so a null result from convert() is stored
                        // as a null data item.
                        args.putSerializable("key:data-item", ringBackToneDTO instanceof RingBackToneDTO
                                ? (RingBackToneDTO) ringBackToneDTO : null);
                        args.putBoolean("key:is-system-shuffle", false);
                        args.putBoolean("key:is-shuffle-editable", false);
                        bottomSheetFragment.setArguments(args);
                    } else {
                        // The context must be a BaseActivity because it is cast without a check
                        // here and in the branches below; the snackbar's action uses a
                        // StoreNavigationClickListener.
                        if (context != null) {
                            ((BaseActivity) context).showSnackBarWithAction(context.getString(R.string.baseline_content_not_found), context.getString(R.string.rbt_uninstall_button_text), new StoreNavigationClickListener((BaseActivity) context));
                        }
                        // Returns so the null fragment does not fall through to the
                        // not-enough-items message.
                        return;
                    }
                }

                if (bottomSheetFragment != null) {
                    // A true flag in either the state or the visibility callback opens
                    // HomeActivity through the BaseActivity; a false flag does nothing.
                    bottomSheetFragment.changeListener = new OnBottomSheetChangeListener() {
                        @Override
                        public void onBottomSheetStateChanged(@Nullable DialogInterface dialog,
                                                              boolean state) {
                            if (state) {
                                if (context != null) {
                                    ((BaseActivity) context).openActivity(
                                            HomeActivity.class, null, true, true);
                                }
                            }
                        }

                        @Override
                        public void onBottomSheetVisibilityChanged(@Nullable DialogInterface dialog,
                                                                   boolean state) {
                            if (state) {
                                if (context != null) {
                                    ((BaseActivity) context).openActivity(
                                            HomeActivity.class, null, true, true);
                                }
                            }
                        }

                        @Override
                        public void onBottomSheetDismissed(@Nullable Dialog dialog) {
                        }

                        @Override
                        public void onShow(DialogInterface dialog) {
                        }
                    };
                    bottomSheetFragment.show(fragmentManager, bottomSheetFragment.getTag());
                } else {
                    // Reached for a RingBackToneDTO without child items and for any item of
                    // another type, both of which leave the fragment null.
                    if (context != null) {
                        ((BaseActivity) context).showInfoMessage(context.getString(
                                R.string.rbt_not_enough_items_for_shuffle));
                    }
                }
            } else if (id == R.id.play_action) {
                // Only UdpAssetDTO items react to the play button; an id already in the
                // connector's cached RBT list stops here.
                if (item instanceof UdpAssetDTO) {
                    UdpAssetDTO udpAssetDTO = (UdpAssetDTO) item;
                    if (AppManager.getInstance().getConnector().isInCachedRbtList(
                            udpAssetDTO.getId())) {
                        return;
                    }

                    // Only parses a non-empty count; a malformed value throws
                    if (!TextUtils.isEmpty(udpAssetDTO.getCount())) {
                        Integer.parseInt(udpAssetDTO.getCount());
                    }
                }
            }
        }

        @Override
        public final void bindData(int position, Object item) {
            // Items of neither type leave the views as the previous bind set them.
            if (item instanceof RingBackToneDTO) {
                RingBackToneDTO ringBackToneDTO= (RingBackToneDTO) item;
                // A null child list counts as zero, which makes formatTitle return the caption
                // unchanged.
                titleText.setText(formatTitle(ringBackToneDTO.getItems() != null
                        ? ringBackToneDTO.getItems().size() : 0, ringBackToneDTO.getCaption()));
                subtitleText.setText(ringBackToneDTO.getAlbumName());
                // Passing true as roundedCorners means RingBackToneDTO cards never show the play
                // button.
                updateActions(ringBackToneDTO.getId(), true);

                // The loaded bitmap goes into the cover; a failed load leaves the placeholder.
                AppExtensionsKt.loadCircularImage(coverImage,ringBackToneDTO.getPrimaryImage(), 32, bitmap -> coverImage.setImageBitmap(bitmap));
            } else if (item instanceof UdpAssetDTO) {
                UdpAssetDTO udpAsset = (UdpAssetDTO) item;
                String name = udpAsset.getName();
                String count = udpAsset.getCount();
                // The count is parsed only when both name and count are non-empty; a non-numeric
                // count throws NumberFormatException during binding.
                titleText.setText(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(count)
                        ? formatTitle(Integer.parseInt(count), name) : name);
                subtitleText.setText(udpAsset.getName());
                // Passing false lets the cached-list check decide whether the play button shows.
                updateActions(udpAsset.getId(), false);

                // Loads the same way as the other card type, but with the asset's extra info as
                // the image source and 64 in place of 32.
                AppExtensionsKt.loadCircularImage(coverImage, udpAsset.getExtra_info(), 64, bitmap -> coverImage.setImageBitmap(bitmap));
            }
        }

        /**
         * Sets visibility and click wiring from the id's presence in the connector's cached RBT
         * list. An empty id returns early, so a recycled holder keeps what its previous item set.
         */
        public final void updateActions(String id, boolean roundedCorners) {
            if (TextUtils.isEmpty(id)) return;
            boolean isInCacheMenu =
                    AppManager.getInstance().getConnector().isInCachedRbtList(id);
            // The play button shows only when roundedCorners is false and the id is not cached;
            // the status icon shows whenever the id is cached.
            playButton.setVisibility(roundedCorners || isInCacheMenu ? View.GONE : View.VISIBLE);
            statusIcon.setVisibility(isInCacheMenu ? View.VISIBLE : View.GONE);

            // Example: an uncached UdpAssetDTO card gets all three listeners and an enabled action
            // text, while a cached one loses them and its action text is disabled; RingBackToneDTO
            // cards always keep them.
            if (roundedCorners  || !isInCacheMenu) {
                container.setOnClickListener(this);
                actionText.setOnClickListener(this);
                playButton.setOnClickListener(this);
                actionText.setEnabled(true);
            } else {
                container.setOnClickListener(null);
                actionText.setOnClickListener(null);
                playButton.setOnClickListener(null);
                actionText.setEnabled(false);
            }
        }


    }
}
