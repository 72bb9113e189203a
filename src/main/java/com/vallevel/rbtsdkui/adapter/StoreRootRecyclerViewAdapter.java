/*
 * Backs the store's main list. Position 0 is a looping banner carousel, the middle rows are store
 * grid sections taken from items, and the final row is a load-more spinner driven by the shared
 * loadingMore flag. The header's bindData pads the banner list with copies of its ends, attaches a
 * BannerPagerAdapter and a page indicator, and keeps a 3-second auto-advance running through the
 * adapter's handler and autoScrollTask. attachLoadMoreListener watches an outer NestedScrollView
 * and calls the load-more listener when its bottom is reached.
 */
package com.vallevel.rbtsdkui.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.application.AppLocaleHelper;
import com.vallevel.rbtsdkui.holder.RootViewHolder;
import com.vallevel.rbtsdkui.holder.StoreRootViewHolder;
import com.vallevel.rbtsdkui.listener.LifeCycleCallback;
import com.vallevel.rbtsdkui.listener.OnLoadMoreListener;
import com.vallevel.rbtsdkui.model.ListItem;
import com.vallevel.rbtsdkui.widget.EnhancedWrapContentViewPager;
import com.vallevel.rbtsdkui.widget.pageindicator.PageIndicator;

import java.util.ArrayList;
import java.util.List;

public class StoreRootRecyclerViewAdapter extends RecyclerView.Adapter<RootViewHolder> implements LifeCycleCallback {

    /**
     * The view type picks the layout and, for grid rows, the isLargeItem flag passed to
     * StoreRootViewHolder.
     */
    private static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM_SMALL = 1;
    public static final int TYPE_ITEM_FEATURED = 2;
    public static final int TYPE_ITEM_TALL_LARGE = 3;
    public static final int TYPE_ITEM_BIG = 4;
    private static final int TYPE_LOADING = 5;

    /**
     * Taken from the first parent passed to onCreateViewHolder and reused after that.
     */
    public Context context;
    public LayoutInflater inflater;
    /**
     * Each holds the most recently created holder of its kind; each new holder replaces the
     * previous one.
     */
    public StoreRootViewHolder storeHolder;
    public HeaderViewHolder headerHolder;
    public BannerPagerAdapter bannerAdapter;
    /**
     * The handler and its pending BannerAutoScrollRunnable; every reschedule and every drag
     * cancels the pending task first, so two advances are not queued together.
     */
    public Handler handler;
    public BannerAutoScrollRunnable autoScrollTask;

    public OnLoadMoreListener loadMoreListener;
    /**
     * Shared with the header, whose bindData mutates this list in place by adding two loop-padding
     * copies.
     */
    public List banners;
    /**
     * Set true when a load-more request fires and read by the progress row; this class only ever
     * sets it to true.
     */
    public boolean loadingMore = false;

    public final String storeName;
    public final ArrayList items;
    public final FragmentManager fragmentManager;

    public StoreRootRecyclerViewAdapter(String storeName, ArrayList items, FragmentManager fragmentManager) {
        // Scroll listener that asks for more items once the last item is visible; it is created but never attached
        new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {

                // Only downward scrolls can request more items, and only once a listener is
                // attached.
                if (dy > 0 && loadMoreListener != null) {

                    boolean isLastItem = false;
                    int lastVisibleItemPosition = 0;
                    RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
                    if (layoutManager != null) {

                        layoutManager.getItemCount();

                        if (layoutManager instanceof GridLayoutManager) {
                            // Get the last visible item using Grid Layout Manager

                            lastVisibleItemPosition = ((GridLayoutManager) layoutManager)
                                    .findLastVisibleItemPosition();
                            isLastItem = true;
                        } else if (layoutManager instanceof LinearLayoutManager) {
                            // Get the last visible item using Linear Layout Manager

                            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager)
                                    .findLastVisibleItemPosition();
                            isLastItem = true;
                        }

                        // Fires when the last visible position reaches getItemCount() - 1, the
                        // loading row: with 5 items the count is 6, so position 5 must be visible;
                        // loadingMore blocks repeat calls.
                        if (isLastItem
                                && !loadingMore
                                && lastVisibleItemPosition >= getItemCount() - 1) {
                            loadingMore = true;

                            loadMoreListener.onLoadMore();
                        }
                    }
                }
            }
        };
        this.storeName = storeName;
        this.items = items;
        this.fragmentManager = fragmentManager;
        // new Handler() binds to the current thread's Looper, so the adapter must be built on a
        // thread that has one, normally the main thread.
        handler = new Handler();
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the trailing loading row: 4 items give positions 0 to 4, and a null
        // list gives a single row.
        return items != null ? items.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {

        // The loading check runs first, so with a null or empty list, position 0 is the loading
        // row, not the header. Positions 1 and 2 are fixed small and featured rows, and every
        // later one is big.
        if (position == getItemCount() - 1)
            return TYPE_LOADING;

        if (position == 0)
            return TYPE_HEADER;

        if (position == 1)
            return TYPE_ITEM_SMALL;

        if (position == 2)
            return TYPE_ITEM_FEATURED;

        return TYPE_ITEM_BIG;
    }

    @Override
    public void onBindViewHolder(RootViewHolder child, int position) {
        // Header and loading rows bind with null data and read adapter state instead: banners for
        // the header, loadingMore for the spinner.
        if (getItemViewType(position) == TYPE_LOADING) {
            child.bindData(position, null);
        } else if (getItemViewType(position) == TYPE_HEADER) {
            child.bindData(position, null);
        } else {

            try {
                // The list is indexed by the adapter position itself. Out-of-range indices and
                // non-ListItem entries end in the catch and bind null, as does a holder whose
                // getAdapterPosition() is -1.
                ListItem item = (ListItem) items.get(position);
                if (item != null && child.getAdapterPosition() >= 0) {
                    child.bindData(position, item);
                } else {
                    child.bindData(position, null);
                }
            } catch (Exception e) {
                child.bindData(position, null);
            }
        }
    }

    @Override
    public RootViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            context = parent.getContext();
            inflater = LayoutInflater.from(parent.getContext());
        }

        View view;
        RootViewHolder holder;
        if (viewType == TYPE_LOADING) {
            view = inflater.inflate(R.layout.progress_view_item, parent, false);
            holder = new ProgressViewHolder(view);

        } else if (viewType == TYPE_HEADER) {
            view = inflater.inflate(R.layout.layout_banner_recycler_item, parent, false);
            // The header holder is kept in headerHolder as well as returned.
            holder = headerHolder = new HeaderViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.store_root_grid_item, parent, false);
            // Small, featured and tall-large types build large cells; only the big type gets
            // isLargeItem false.
            boolean isLargeItem = viewType == TYPE_ITEM_TALL_LARGE || viewType == TYPE_ITEM_SMALL || viewType == TYPE_ITEM_FEATURED;
            storeHolder = new StoreRootViewHolder(storeName, context, view, fragmentManager, isLargeItem);
            // registerBus is called on the nested adapter, when there is one, as soon as the
            // holder is built.
            if (storeHolder.adapter != null)
                storeHolder.adapter.registerBus();
            holder = storeHolder;
        }

        return holder;
    }

    public class ProgressViewHolder extends RootViewHolder implements View.OnClickListener {
        public LinearLayout loadingContainer;

        public ProgressViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initViews(View view) {
            loadingContainer = view.findViewById(R.id.loadingContainer);
        }

        @Override
        public void onPreInit() {


        }

        @Override
        public void onPostInit() {


        }

        @Override
        public void onClick(View v) {


        }

        @Override
        public void bindData(int position, Object data) {
            // The spinner follows the shared flag, so it shows while a load-more request is marked
            // in flight.
            if (loadingMore)
                loadingContainer.setVisibility(View.VISIBLE);
            else
                loadingContainer.setVisibility(View.GONE);
        }
    }

    public class HeaderViewHolder extends RootViewHolder implements View.OnClickListener {
        public static final int FIRST_PAGE = 0;
        public RelativeLayout container;
        public EnhancedWrapContentViewPager pager;
        public PageIndicator indicator;
        /**
         * Points to the enclosing adapter, so the holder reaches banners, bannerAdapter, handler
         * and autoScrollTask through it.
         */
        public final StoreRootRecyclerViewAdapter adapter;
        public AppLocaleHelper localeHelper;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            this.adapter = StoreRootRecyclerViewAdapter.this;
        }

        @Override
        public void initViews(View view) {
            // Runs from the super constructor, before the adapter field is set: the view's context.
            localeHelper = new AppLocaleHelper(view.getContext());
            container = view.findViewById(R.id.container);
            pager = view.findViewById(R.id.bannerPager);
            indicator = view.findViewById(R.id.indicator);

            // Half of padding_16dp goes on each side, and the page margin is minus twice that, so
            // neighbouring pages show beside the current one with clipping off. If the dimension
            // is 32 px, each side gets 16 px and the margin is -32 px.
            int margin = (int) view.getContext().getResources().getDimension(R.dimen.padding_16dp);
            int paddingPx = margin / 2;
            pager.setPaddingRelative(paddingPx, 0, paddingPx, 0);
            pager.setPageMargin(-2 * paddingPx);
            pager.setClipToPadding(false);
            pager.setClipChildren(false);
            pager.requestLayout();
        }

        @Override
        public void onPreInit() {

        }

        @Override
        public void onPostInit() {
        }

        @Override
        public void bindData(int position, Object data) {
            // The header is hidden with no banners. Setup runs only while bannerAdapter is null,
            // so the list is padded once.
            if (adapter.banners != null && adapter.banners.size() != 0) {
                if (adapter.bannerAdapter == null) {
                    int startPage = 0;
                    if (adapter.banners.size() == 1) {
                        // This assigns the enclosing adapter's bannerAdapter field, which stops
                        // later binds from rebuilding the pager; a single banner gets no padding,
                        // looping or auto-scroll.
                        bannerAdapter = new BannerPagerAdapter("Banner store", adapter.fragmentManager, adapter.banners);
                        pager.setAdapter(bannerAdapter);
                        indicator.attachToPager(pager);
                    } else {
                        // Computed before padding: [A,B,C] starts at 1, the real A, or under "ar"
                        // at the original size 3, the real C.
                        startPage = 1;
                        if (localeHelper.getLocale(AppManager.getInstance().context).getLanguage().contains("ar"))
                            startPage = adapter.banners.size();

                        // Pad both ends with copies of the first and last banner so the pager can loop
                        adapter.banners.add(adapter.banners.get(0));
                        // Tracing [A,B,C]: appending the first gives [A,B,C,A], and size - 2 is
                        // index 2, C, which inserted at 0 gives [C,A,B,C,A].
                        adapter.banners.add(0, adapter.banners.get(adapter.banners.size() - 2));
                        bannerAdapter = new BannerPagerAdapter("Banner store", adapter.fragmentManager, adapter.banners);
                        pager.setAdapter(bannerAdapter);
                        // An offscreen limit above the page count keeps every banner page alive.
                        pager.setOffscreenPageLimit(adapter.banners.size() + 1);
                        // The dot count is half the padded size, clamped to 5..9 and made odd: 12
                        // pages give 6, then 7; 22 pages give 11, then 9.
                        int defaultCount = adapter.banners.size() / 2;
                        if (defaultCount < 5)
                            defaultCount = 5;

                        if (defaultCount > 9)
                            defaultCount = 9;

                        if (defaultCount % 2 == 0)
                            defaultCount++;

                        indicator.setVisibleDotCount(defaultCount);
                        indicator.attachToPager(pager);
                        indicator.setLooped(true);
                        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {
                                // A user drag cancels the pending advance and drops the handler;
                                // the next startAutoScroll creates a fresh one.
                                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                                    if (adapter.handler != null) {
                                        if (adapter.autoScrollTask != null) {
                                            adapter.handler.removeCallbacks(adapter.autoScrollTask);
                                            adapter.autoScrollTask = null;
                                        }

                                        adapter.handler = null;

                                    }
                                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                                    // On settling at a padding copy, it jumps without animation to
                                    // the real banner: with [C,A,B,C,A], page 0 goes to 3 and page
                                    // 4 goes to 1.
                                    int currentPage = pager.getCurrentItem();
                                    int lastPage = adapter.banners.size();
                                    if (currentPage == 0)
                                        pager.setCurrentItem(lastPage - 2, false);
                                    else if (currentPage == (lastPage - 1))
                                        pager.setCurrentItem(1, false);

                                    startAutoScroll();
                                }
                            }

                            @Override
                            public void onPageSelected(int state) {
                                // Every page selection, including those the timer causes, restarts
                                // the 3-second countdown, which keeps the auto-advance chain
                                // running.
                                startAutoScroll();
                            }
                        });
                    }

                    container.setVisibility(View.VISIBLE);
                    // Jumps to the start page without animation, then arms the first timer.
                    pager.setCurrentItem(startPage, false);
                    startAutoScroll();
                }

                container.setVisibility(View.VISIBLE);
            } else {
                container.setVisibility(View.GONE);
            }
        }

        public void startAutoScroll() {

            // Any pending task is cancelled before deciding whether to reschedule, so a stale
            // advance cannot fire next to a new one.
            if (adapter.handler != null) {
                if (adapter.autoScrollTask != null) {
                    adapter.handler.removeCallbacks(adapter.autoScrollTask);
                    adapter.autoScrollTask = null;
                }

                adapter.handler = null;

            }

            // Nothing is scheduled without a container or with one banner or fewer, and the
            // handler stays null.
            if (container == null || adapter.banners == null || adapter.banners.size() <= 1)
                return;

            adapter.handler = new Handler();
            // Kind 1 makes the runnable move this header's pager once after 3000 ms; the resulting
            // page selection schedules the next advance.
            adapter.autoScrollTask = new BannerAutoScrollRunnable(this, 1);
            adapter.handler.postDelayed(adapter.autoScrollTask, 3000);
        }


        @Override
        public void onClick(View v) {


        }
    }

    public void attachLoadMoreListener(NestedScrollView listView, OnLoadMoreListener listener) {

        this.loadMoreListener = listener;
        listView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                // Total height of listView
                int listviewHeight = listView.getChildAt(
                        listView.getChildCount() - 1).getBottom();

                // Total height of displayed listView (with scrolling)
                int displayedListViewHeight = listView.getHeight()
                        + listView.getScrollY();

                // diff is zero only when the view is scrolled exactly to the bottom: last child
                // bottom 2400, height 800 and scrollY 1600 give 0.
                int diff = listviewHeight - displayedListViewHeight;

                if (diff == 0) //when we reach the last item in the list
                {
                    // While loadingMore is set, further scrolls that reach the bottom do not call
                    // onLoadMore again.
                    if (!loadingMore) {
                        loadingMore = true;

                        loadMoreListener.onLoadMore();
                    }
                }
            }
        });
    }
}
