/*
 * Shows a list of ring back tones as store rows in a RecyclerView, with one layout chosen for the
 * whole list from the first item's display type. A null list entry is drawn as a progress row. A
 * scroll listener asks for the next page near the end of the list. While registered on the default
 * EventBus, the adapter redraws the rows whose ids appear in an RBTStatus event. Tapping a row
 * goes to the item click listener with a shared-element pair. The more button opens either a
 * shuffle sheet or a caller tune sheet, depending on the tone's type.
 */
package com.vallevel.rbtsdkui.adapter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.application.RbtConnector;
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.bottomsheet.SetCallerTuneMainBSFragment;
import com.vallevel.rbtsdkui.bottomsheet.SetShuffleMainBSFragment;
import com.vallevel.rbtsdkui.dialog.listeners.SelectionDialogListener;
import com.vallevel.rbtsdkui.event.RBTStatus;
import com.vallevel.rbtsdkui.holder.RootViewHolder;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.udp.UserDefinedPlaylistDTO;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;
import com.vallevel.rbtsdkui.listener.LifeCycleCallback;
import com.vallevel.rbtsdkui.listener.OnBottomSheetChangeListener;
import com.vallevel.rbtsdkui.listener.OnItemClickListener;
import com.vallevel.rbtsdkui.listener.OnLoadMoreListener;
import com.vallevel.rbtsdkui.util.AppExtensionsKt;
import com.vallevel.rbtsdkui.util.AppUtils;
import com.vallevel.rbtsdkui.util.WidgetUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreChildItemRecyclerAdapter extends RecyclerView.Adapter<RootViewHolder> implements LifeCycleCallback {
    /**
     * Falls back to "Store" when null or empty, and is passed into the ring back tone URL built in
     * the more-button handler.
     */
    public final String storeName;
    public final OnItemClickListener itemClickListener;
    /**
     * Held by reference, so changes the caller makes to this list show up in the adapter. A null
     * entry stands for a progress row, not a tone.
     */
    public final ArrayList<RingBackToneDTO> items;
    /**
     * Set from the parent's context on the first onCreateViewHolder call, together with the
     * inflater. applyItemMargins reads it, so it must not run before a holder has been created.
     */
    public Resources resources;
    public LayoutInflater inflater;
    public final FragmentManager fragmentManager;
    /**
     * Optional; when null, the scroll listener never asks for more items.
     */
    public OnLoadMoreListener loadMoreListener;
    /**
     * Set to true by the scroll listener right after it calls onLoadMore. While it stays true, no
     * further page requests are made.
     */
    public boolean loadingMore;
    /**
     * Item size in pixels for grid layouts. Zero or less makes applyItemMargins use the simple
     * odd/even spacing instead.
     */
    public int itemWidth;
    /**
     * Overwritten with 1 by applyDisplayType for vertical rectangles, even when a different count
     * was passed to the constructor.
     */
    public int columnCount;
    // When set, item margins are left as inflated
    public boolean noMargins = false;
    /**
     * Picked once from the first item. It chooses the row layout in onCreateViewHolder and
     * controls margins and the more button when binding.
     */
    public DisplayType displayType;
    /**
     * Only the exact value "type:album" changes binding, making album names replace artist names.
     */
    public String searchType;

    /**
     * Constant names are matched without regard to case against each tone's own display type
     * string in bindData.
     */
    public enum DisplayType {
        DEFAULT, CIRCLE_MEDIUM, VERTICAL_RECTANGLE_MEDIUM, HORIZONTAL_RECTANGLE_SMALL
    }

    /**
     * Assigns columnCount before calling applyDisplayType, so a vertical-rectangle list ends up
     * with one column whatever count was passed in. An empty or null list keeps DEFAULT.
     */
    public StoreChildItemRecyclerAdapter(String storeName, FragmentManager fragmentManager,
                                         ArrayList<RingBackToneDTO> items,
                                         int itemWidth, int columnCount,
                                         OnItemClickListener itemClickListener) {
        displayType = DisplayType.DEFAULT;
        this.columnCount = 0;
        this.itemWidth = 0;
        noMargins = false;

        this.storeName = TextUtils.isEmpty(storeName) ? "Store" : storeName;
        this.fragmentManager = fragmentManager;
        this.items = items;
        this.itemWidth = itemWidth;
        this.columnCount = columnCount;
        this.itemClickListener = itemClickListener;
        applyDisplayType(items);
    }

    /**
     * Leaves itemWidth and columnCount at 0, so margins fall back to odd/even spacing. items must
     * not be null, because isEmpty is called on it directly.
     */
    public StoreChildItemRecyclerAdapter(FragmentManager fragmentManager, OnItemClickListener itemClickListener, String storeName, ArrayList<RingBackToneDTO> items) {
        displayType = DisplayType.DEFAULT;
        columnCount = 0;
        itemWidth = 0;
        noMargins = false;
        this.fragmentManager = fragmentManager;
        this.items = items;
        this.itemClickListener = itemClickListener;
        this.storeName = TextUtils.isEmpty(storeName) ? "Store" : storeName;

        if (!items.isEmpty()) {
            applyDisplayType(items);
        }
    }

    /**
     * Reads only the first item's display type string, compared exactly and case-sensitively. The
     * null check comes first because a switch on a null String throws. A null or empty list, or a
     * null first item, leaves the current value as it is.
     */
    public final void applyDisplayType(ArrayList<RingBackToneDTO> items) {
        if (items != null && !items.isEmpty() && items.get(0) != null) {
            RingBackToneDTO ringBackToneDTO = items.get(0);
            String displayType = ringBackToneDTO.getDisplayType();
            if (displayType == null) {
                this.displayType = StoreChildItemRecyclerAdapter.DisplayType.DEFAULT;
                return;
            }

            byte theOut;
            // Example: "vertical_rectangle_medium" maps to 1, which the second switch turns into
            // VERTICAL_RECTANGLE_MEDIUM with columnCount 1. Any unlisted string, including
            // different casing, maps to -1 and then to DEFAULT.
            switch(displayType) {
                case "horizontal_rectangle_small":
                    theOut = 2;
                    break;
                case "vertical_rectangle_medium":
                    theOut = 1;
                    break;
                case "circle_medium":
                    theOut = 0;
                    break;
                default:
                    theOut = -1;
            }

            switch(theOut) {
                case 0:
                    this.displayType = StoreChildItemRecyclerAdapter.DisplayType.CIRCLE_MEDIUM;
                    break;
                case 1:
                    this.displayType = StoreChildItemRecyclerAdapter.DisplayType.VERTICAL_RECTANGLE_MEDIUM;
                    this.columnCount = 1;
                    break;
                case 2:
                    this.displayType = StoreChildItemRecyclerAdapter.DisplayType.HORIZONTAL_RECTANGLE_SMALL;
                    break;
                default:
                    this.displayType = StoreChildItemRecyclerAdapter.DisplayType.DEFAULT;
            }
        }

        this.displayType.toString();
    }

    // Sets grid spacing and, with a known item width, the item size; skipped for vertical rectangles or when margins are off
    public static void applyItemMargins(StoreChildItemRecyclerAdapter adapter, int position, LinearLayout container, CardView cardView) {
        // The cast below requires the row root to carry GridLayoutManager layout params, so this
        // path expects a grid parent.
        if (adapter.displayType != DisplayType.VERTICAL_RECTANGLE_MEDIUM && !adapter.noMargins) {
            int margin = (int) adapter.resources.getDimension(R.dimen.rbt_margin_medium);
            ViewGroup.MarginLayoutParams containerParams = (GridLayoutManager.LayoutParams) container.getLayoutParams();
            LinearLayout.LayoutParams cardParams = (LinearLayout.LayoutParams) cardView.getLayoutParams();
            int itemWidth = adapter.itemWidth;
            // Example with columnCount 2: positions 0 and 1 get a start margin of startMargin
            // minus twice innerMargin, and later positions get 0. With itemWidth 200 and margin
            // 16, both card height and container width become 184.
            if (itemWidth > 0 && adapter.columnCount > 0) {
                int innerMargin = (int) adapter.resources.getDimension(R.dimen.rbt_store_item_inner_margin);
                int startMargin = (int) adapter.resources.getDimension(R.dimen.rbt_store_item_start_margin);
                containerParams.setMargins(position < adapter.columnCount ? startMargin - innerMargin * 2 : 0, 0, margin, margin);
                cardParams.height = containerParams.width = itemWidth - margin;
            } else if (position % 2 == 0) {
                containerParams.setMargins(margin, 0, margin / 2, margin);
            } else {
                containerParams.setMargins(margin / 2, 0, margin, margin);
            }
            container.setLayoutParams(containerParams);
            cardView.setLayoutParams(cardParams);
        }
    }

    // Requests the next page once the last visible item is within two positions of the end
    public final RecyclerView.OnScrollListener scrollListener = (RecyclerView.OnScrollListener)(new RecyclerView.OnScrollListener() {
        @Override
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Reacts only to downward scrolls; upward or horizontal scrolls never request a page.
            if (dy > 0 && StoreChildItemRecyclerAdapter.this.loadMoreListener != null) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int totalItemCount = layoutManager.getItemCount();
                    boolean shouldCheckLastItem = false;
                    int lastItem = 0;
                    // GridLayoutManager is a subclass of LinearLayoutManager, so both branches
                    // make the same call. Any other layout manager leaves shouldCheckLastItem
                    // false and never loads more.
                    if (layoutManager instanceof GridLayoutManager) {
                        lastItem = ((GridLayoutManager)layoutManager).findLastVisibleItemPosition();
                        shouldCheckLastItem = true;
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastItem = ((LinearLayoutManager)layoutManager).findLastVisibleItemPosition();
                        shouldCheckLastItem = true;
                    }

                    // Example: with 20 items and last visible position 18, 20 <= 20 holds and a
                    // load starts. At position 17 it does not.
                    if (shouldCheckLastItem && !StoreChildItemRecyclerAdapter.this.loadingMore && totalItemCount <= lastItem + 2) {
                        OnLoadMoreListener listener = StoreChildItemRecyclerAdapter.this.loadMoreListener;

                        listener.onLoadMore();
                        StoreChildItemRecyclerAdapter.this.loadingMore = true;
                    }
                }
            }

        }
    });

    public final void registerBus() {
        EventBus bus = EventBus.getDefault();
        // EventBus throws if the same subscriber is registered twice, so the check makes repeated
        // calls harmless.
        if (!bus.isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * Should follow registerBus; after this call onMessageEvent no longer receives RBTStatus
     * events.
     */
    public final void unregisterBus() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public RootViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RootViewHolder holder;
        // The inflater and resources are cached from the first parent and reused for every later
        // row.
        if (this.inflater == null) {
            Resources resources = parent.getContext().getResources();
            this.resources = resources;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            this.inflater = inflater;

        }

        // Type 1 means a real tone. The tone layout depends on displayType, and
        // VERTICAL_RECTANGLE_MEDIUM uses the horizontal row layout. Type 0 gets the progress row.
        if (viewType == 1) {
            if (displayType == StoreChildItemRecyclerAdapter.DisplayType.CIRCLE_MEDIUM) {
                View view = inflater.inflate(R.layout.row_store_grid_item_circle_medium, parent, false);
                holder = new ViewHolder(view);

            } else if (displayType == StoreChildItemRecyclerAdapter.DisplayType.VERTICAL_RECTANGLE_MEDIUM) {
                View view = inflater.inflate(R.layout.row_store_grid_item_horizontal, parent, false);
                holder = new ViewHolder(view);

            } else {
                View view = inflater.inflate(R.layout.row_store_grid_item, parent, false);
                holder = new ViewHolder(view);

            }
        } else {
            View view = inflater.inflate(R.layout.row_store_item_progress, parent, false);
            holder = new ProgressViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RootViewHolder holder, int position) {
        RootViewHolder rootHolder = holder;
        // For progress rows the item is null; ProgressViewHolder ignores it and only applies
        // margins.
        Object item = items.get(position);
        rootHolder.bindData(position, item);
    }

    @Override
    public int getItemViewType(int position) {
        // Must match onCreateViewHolder: null entries give 0 for the progress row, and all others
        // give 1.
        return items.get(position) != null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onMessageEvent(RBTStatus event) {
        // The event's statusList must not be null when items is non-null, because contains is
        // called on it.
        if (event != null && this.items != null) {
            int i = 0;
            Iterator<RingBackToneDTO> iterator = items.iterator();

            // The index advances for null entries too, so it stays equal to the adapter position
            // given to notifyItemChanged.
            while(iterator.hasNext()) {
                RingBackToneDTO ringBackToneDTO = iterator.next();
                if (ringBackToneDTO != null && event.statusList.contains(ringBackToneDTO.getId())) {
                    notifyItemChanged(i);
                }

                ++i;
            }
        }

    }


    /**
     * Holds the loading row shown for a null list entry. Besides finding container and cardView,
     * it only applies the shared margin rules, so it lines up with the tone rows.
     */
    public class ProgressViewHolder extends RootViewHolder implements View.OnClickListener {
        public LinearLayout container;
        public CardView cardView;

        public ProgressViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onClick(View v) {
        }

        @Override
        public void onPreInit() {
        }

        @Override
        public void initViews(View itemView) {
            container = (LinearLayout)itemView.findViewById(R.id.container);
            cardView = (CardView)itemView.findViewById(R.id.cardView);
        }

        @Override
        public void onPostInit() {
        }

        @Override
        public void bindData(int position, Object data) {
            StoreChildItemRecyclerAdapter.applyItemMargins(StoreChildItemRecyclerAdapter.this, position, container, cardView);
        }
    }

    /**
     * Binds one tone and routes clicks. Its listeners are attached in onPostInit, after initViews
     * has found the views.
     */
    public class ViewHolder extends RootViewHolder<RingBackToneDTO> implements View.OnClickListener {
        public LinearLayout container;
        public CardView cardView;
        public AppCompatImageView thumbnail;
        public AppCompatTextView artistNameText;
        public AppCompatTextView trackNameText;
        public AppCompatImageView activeIcon;
        public AppCompatTextView moreButton;
        public ViewGroup downloadCountContainer;
        public AppCompatTextView downloadCountText;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // A container or card tap goes to the item click listener; the more button opens a
            // bottom sheet; any other view id is ignored.
            if (id != container.getId() && id != cardView.getId()) {
                if (id == moreButton.getId()) {
                    // A negative adapter position means the holder is not tied to a list item, so
                    // the tap is dropped instead of indexing the list with it.
                    if (getAdapterPosition() < 0) {
                        return;
                    }

                    RingBackToneDTO dto = items.get(getAdapterPosition());
                    String ringBackToneUrl = AppUtils.getRingBackToneUrl(storeName, dto);
                    // Ring back station tones open the shuffle sheet with the "Promo" label. Every
                    // other type opens the caller tune sheet with a URL built from storeName. Both
                    // sheets get a listener whose callbacks do nothing.
                    if (APIRequestParameters.EMode.RINGBACK_STATION.value().equals(dto.getType())) {
                        SetShuffleMainBSFragment fragment = WidgetUtils.createShuffleFragment(dto, "Promo");
                        fragment.changeListener = new StoreBottomSheetListener();
                        fragment.show(fragmentManager, fragment.getTag());
                    } else {
                        SetCallerTuneMainBSFragment fragment = WidgetUtils.createCallerTuneFragment(ringBackToneUrl, items.get(getAdapterPosition()));
                        fragment.changeListener = new StoreBottomSheetListener();
                        fragment.show(fragmentManager, fragment.getTag());
                    }
                }
            } else {
                if (itemClickListener == null || getAdapterPosition() < 0) {
                    return;
                }

                OnItemClickListener listener = itemClickListener;

                AppCompatImageView imageView = thumbnail;

                RingBackToneDTO item = items.get(getAdapterPosition());
                // The thumbnail is passed as the item view, and the tapped view is paired with the
                // "transitionImage" name for the receiver's transition.
                Pair<View, String> pair = new Pair<>(v, "transitionImage");
                listener.onItemClick((View)imageView, item, getAdapterPosition(), pair);
            }

        }

        @Override
        public void onPreInit() {
        }

        @Override
        public void initViews(View itemView) {
            container = (LinearLayout)itemView.findViewById(R.id.container);
            cardView = (CardView)itemView.findViewById(R.id.cardView);
            thumbnail = (AppCompatImageView)itemView.findViewById(R.id.thumbnail);
            artistNameText = (AppCompatTextView)itemView.findViewById(R.id.artistName);
            trackNameText = (AppCompatTextView)itemView.findViewById(R.id.trackName);
            activeIcon = (AppCompatImageView)itemView.findViewById(R.id.active);
            moreButton = (AppCompatTextView)itemView.findViewById(R.id.more_button);
            downloadCountContainer = (ViewGroup)itemView.findViewById(R.id.downloadCountContainer);
            downloadCountText = (AppCompatTextView)itemView.findViewById(R.id.downloadCountText);
        }

        @Override
        public void onPostInit() {
            container.setOnClickListener((View.OnClickListener)this);
            cardView.setOnClickListener((View.OnClickListener)this);
            moreButton.setOnClickListener((View.OnClickListener)this);
        }

        @Override
        public void bindData(int position, RingBackToneDTO data) {
            StoreChildItemRecyclerAdapter.applyItemMargins(StoreChildItemRecyclerAdapter.this, position, container, cardView);
            AppExtensionsKt.loadImage(thumbnail, data.getPrimaryImage(), 64);
            String artistName = data.getPrimaryArtistName();
            // Artist text priority: album name for album searches, then primary artist. If that is
            // empty and the tone is a chart, the tone's name is used.
            if (searchType != null && searchType.equals("type:album") && !TextUtils.isEmpty(data.getAlbumName())) {
                artistName = data.getAlbumName();
            }

            if (TextUtils.isEmpty(artistName) && !TextUtils.isEmpty(data.getType()) && data.getType().equals(APIRequestParameters.EMode.CHART.value())) {
                artistName = data.getName();
            }

            artistNameText.setText((CharSequence)artistName);
            trackNameText.setText((CharSequence)data.getTrackName());
            if (!StoreChildItemRecyclerAdapter.this.noMargins) {
                moreButton.setVisibility(View.VISIBLE);
            } else {
                moreButton.setVisibility(View.VISIBLE);
            }

            // Applies only when the list is not DEFAULT and this tone's own display type matches
            // an enum name, ignoring case. For example, "circle_medium" matches CIRCLE_MEDIUM.
            // Such rows hide the more button and show the name in place of the track name.
            if (displayType != DisplayType.DEFAULT && data.getDisplayType() != null && (data.getDisplayType()
                    .equalsIgnoreCase(DisplayType.CIRCLE_MEDIUM.name())
                    || data.getDisplayType().equalsIgnoreCase(DisplayType.VERTICAL_RECTANGLE_MEDIUM.name())
                    || (data.getDisplayType().equalsIgnoreCase(DisplayType.HORIZONTAL_RECTANGLE_SMALL.name())))) {
                moreButton.setVisibility(View.GONE);
                trackNameText.setText((CharSequence)data.getName());
            }

            RbtConnector connector = AppManager.getInstance().getConnector();
            String ringBackToneId = data.getId();
            // Shows the active mark only when the connector's cached list holds this tone's id.
            // The mark updates when onMessageEvent triggers a rebind.
            boolean isActive = connector.isInCachedRbtList(ringBackToneId);
            activeIcon.setVisibility(isActive ? View.VISIBLE : View.GONE);

            WidgetUtils.showDownloadCount(downloadCountContainer, downloadCountText, data.getDisplayDownloadCount());
        }

    }

    /**
     * Both callbacks are empty, so a success or a failure has no effect here.
     */
    private static final class StoreUserPlaylistCallback implements AppBaselineCallback<UserDefinedPlaylistDTO> {
        @Override
        public void success(UserDefinedPlaylistDTO data) {
        }

        @Override
        public void failure(String error) {
        }
    }

    /**
     * Every callback is empty. Sheets opened from the more button pass nothing back to this
     * adapter.
     */
    private static final class StoreBottomSheetListener implements OnBottomSheetChangeListener {
        @Override
        public void onShow(DialogInterface dialog) {
        }

        @Override
        public void onBottomSheetStateChanged(DialogInterface dialog, boolean sheetState) {
        }

        @Override
        public void onBottomSheetDismissed(Dialog dialog) {
        }

        @Override
        public void onBottomSheetVisibilityChanged(DialogInterface dialog, boolean isVisible) {
        }
    }

    /**
     * Closes the dialog both when an item is picked and when the selection is cancelled; the
     * chosen value itself is not used.
     */
    private static final class StoreSelectionListener implements SelectionDialogListener<String> {
        @Override
        public void onItemSelected(DialogInterface dialog, String data) {
            dialog.dismiss();
        }

        @Override
        public void onSelectionCancelled(DialogInterface dialog) {
            dialog.dismiss();
        }
    }
}
