/*
 * Builds a vertical stack of discover cards in a RecyclerView laid out by StackLayoutManager, and
 * tracks each card's data, loading and error state. initData creates the stackItems list and the
 * StackAdapter that shares it. bindContentView finds the RecyclerView and two background views and
 * adds a scroll listener. initViews turns the config card map into StackItems and background ids,
 * reverses the stack, and fills each card or starts its request, whose result reaches setItemData
 * or setItemError. Visibility and lifecycle hooks broadcast whether particular cards are on top
 * and manage recommendations, playback and banner scrolling.
 */
package com.vallevel.rbtsdkui.fragment;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.DiscoverActivity;
import com.vallevel.rbtsdkui.activities.DynamicShuffleChartActivity;
import com.vallevel.rbtsdkui.activities.ProfileTuneSeeAllActivity;
import com.vallevel.rbtsdkui.activities.StoreActivity;
import com.vallevel.rbtsdkui.adapter.StackAdapter;
import com.vallevel.rbtsdkui.adapter.StoreChildItemRecyclerAdapter;
import com.vallevel.rbtsdkui.application.RbtConnector;
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.event.SubscriptionChangedEvent;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.holder.BannerAutoScrollRunnable;
import com.vallevel.rbtsdkui.holder.BannerStackViewHolder;
import com.vallevel.rbtsdkui.holder.RecommendationsStackViewHolder;
import com.vallevel.rbtsdkui.http.api_action.dtos.BannerDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.DynamicChartsDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RecommendationDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.UserSubscriptionDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.Baseline2DTO;
import com.vallevel.rbtsdkui.http.cache.UserSettingsCacheManager;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;
import com.vallevel.rbtsdkui.model.ListItem;
import com.vallevel.rbtsdkui.model.StackItem;
import com.vallevel.rbtsdkui.util.AppUtils;
import com.vallevel.rbtsdkui.util.LocalBroadcaster;
import com.vallevel.rbtsdkui.util.Logger;
import com.vallevel.rbtsdkui.util.Util;
import com.vallevel.rbtsdkui.widget.UserStatusRefreshWorker;
import com.vallevel.rbtsdkui.widget.cardswiper.StackLayout;
import com.vallevel.rbtsdkui.widget.cardswiper.StackLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Card keys in cardTypeMap run upward from 1, or from 0 when event promotion adds the 1008 card.
 * The stack shows them reversed, so key i sits at adapter position itemCount - i, less one with
 * promotion. For example, keys 1 to 4 without promotion put key 1 at position 3 and key 4 at
 * position 0.
 */
public class FragmentDiscover extends BaseFragment {
    public RecyclerView recyclerView;
    /**
     * Key of the card the caller asked to open. It defaults to 1, may come from the arguments, and
     * is forced to 0 when event promotion is on. initViews compares it with each card's key to set
     * initialPosition.
     */
    public int stackItemType = 1;
    public ChartItemDTO chartItem;
    /**
     * Query handed to the adapter for the 1003 card. readArguments may replace it with null, since
     * Bundle.getString returns null for an absent key.
     */
    public String searchQuery = "";
    public StackAdapter adapter;
    /**
     * Becomes true only on the hidden path of updateVisibility, so the visible path sends its
     * on-top broadcasts only after the fragment has been hidden at least once.
     */
    public boolean stackShown;
    /**
     * Guards loadRecommendations so that only one recommendations request runs at a time; both of
     * its callbacks clear it.
     */
    public boolean recommendationLoading;
    /**
     * Keys in cardTypeMap of the 1005, 1001 and 1007 cards. They stay 0 until initViews sets each
     * one to -1 or to the found key. The broadcasts check for a value above 0 first, and
     * loadRecommendations ignores values below 1.
     */
    public int recommendationsIndex, trendingIndex, azanIndex;
    /**
     * Maps a card key to a card code from 1001 to 1008, read from the app config. initViews adds
     * key 0 with code 1008 when promotion is on. Loops visit keys from 0 or 1 up to size()
     * inclusive, so keys above that are never visited.
     */
    public HashMap cardTypeMap;
    public boolean eventPromotionEnabled = false;
    /**
     * Background drawable ids in ascending key order, one per recognised card. onScrolled reads
     * them by index to cross-fade topBG and bottomBG.
     */
    public ArrayList bgResIds;
    /**
     * Created once in initViews and kept, so repeated initViews calls reuse the same handler.
     */
    public StackAdapter.CallBack callBack;
    /**
     * Running sum of vertical scroll deltas in pixels, capped above at (cards - 1) times the
     * RecyclerView height.
     */
    public float scrollOffset;
    /**
     * Views faded against each other during scrolling. They come from the host DiscoverActivity or
     * from this fragment's own layout.
     */
    public View topBG, bottomBG;
    /**
     * Cards in display order, with the highest key first once initViews reverses them. The adapter
     * holds this same list.
     */
    public ArrayList<StackItem> stackItems;
    /**
     * Set in initViews to cardTypeMap.size() minus the key of the card that matches stackItemType.
     */
    public int initialPosition = 0;
    /**
     * When true, initViews adds a top margin to the RecyclerView, and onResume skips its
     * visibility refresh unless pendingVisibilityRefresh is set.
     */
    public boolean useTopMargin;
    /**
     * Lets onResume refresh visibility even when useTopMargin is set.
     */
    public boolean pendingVisibilityRefresh;

    /**
     * Stores the three values under the keys that readArguments reads back. chartItem goes in with
     * putSerializable, so it travels as a Serializable.
     */
    public static FragmentDiscover newInstance(int stackItemType, ChartItemDTO chartItem, String query) {
        FragmentDiscover fragment = new FragmentDiscover();
        Bundle bundle = new Bundle();
        bundle.putInt("key:discover-stack-item-type", stackItemType);
        bundle.putSerializable("key:data-item", chartItem);
        bundle.putString("key:search-query", query);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    public final String getDefaultScreenName() {
        return "FragmentDiscover";
    }

    @Override
    public final void readArguments(Bundle bundle) {
        // With no arguments the defaults stay. A missing type key keeps the current stackItemType,
        // while a missing query or chart yields null.
        if (bundle != null) {
            stackItemType = bundle.getInt("key:discover-stack-item-type", stackItemType);
            chartItem = (ChartItemDTO) bundle.getSerializable("key:data-item");
            searchQuery = bundle.getString("key:search-query");
        }
    }

    @Override
    public final void bindContentView(View view) {
        // Promotion is turned on only when the config holds an event promotion entry that reports
        // enabled; otherwise the field keeps its prior value, which is false on a new instance.
        Baseline2DTO baseline2DTO = AppConfigDataManipulator.getBaseline2DtoAppConfig();
        if (baseline2DTO != null && baseline2DTO.getEventPromotionDTO() != null) {
            eventPromotionEnabled = baseline2DTO.getEventPromotionDTO().getEnabled();
        }
        eventPromotionEnabled = eventPromotionEnabled;
        recyclerView = view.findViewById(R.id.stackRecyclerView);
        // Inside DiscoverActivity, the host's content and empty views serve as the two
        // backgrounds. Elsewhere the fragment's own topBg and bottomBg views are shown and used.
        if (getActivity() instanceof DiscoverActivity) {
            topBG = ((DiscoverActivity) getActivity()).discoverContentView;
            bottomBG = ((DiscoverActivity) getActivity()).discoverEmptyView;
        } else {
            topBG = view.findViewById(R.id.topBg);
            topBG.setVisibility(View.VISIBLE);
            // With dynamic backgrounds and promotion on, topBG changes only when a promo entry
            // exists. Without promotion it gets the default new image.
            if (AppConfigurationValues.isDynamicBackgroundEnabled()) {
                if (eventPromotionEnabled) {
                    if (AppConfigDataManipulator.getAppConfigParentDTO().getAppConfigDTO().getBaseline2DTO().getPromoDTO() != null) {
                        // A configured promo starts with the promotion card's background.
                        topBG.setBackgroundResource(getBackgroundResId(0));
                    }
                } else {
                    topBG.setBackgroundResource(R.drawable.ic_app_new_image);
                }
            }
            bottomBG = view.findViewById(R.id.bottomBg);
            bottomBG.setVisibility(View.VISIBLE);
        }

        // Keeps scrollOffset, the background cross-fade, the on-top broadcasts and lazy
        // recommendation loading in step with the stack.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // This work runs only once the stack settles, so broadcasts and loads are not
                // repeated for every frame of a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (trendingIndex > 0) {
                        // Sends true only when the current stack position equals size -
                        // trendingIndex, less one with promotion, clamped at 0. For example, size 5
                        // and trendingIndex 2 give position 3 without promotion.
                        LocalBroadcaster.broadcastVisibilityChange(hostActivity, "key:visibility-change-trending-stack", ((StackLayoutManager) recyclerView.getLayoutManager()).getCurrentPosition() == (cardTypeMap.size() - trendingIndex - (eventPromotionEnabled ? 1 : 0) < 0 ? 0 : cardTypeMap.size() - trendingIndex - (eventPromotionEnabled ? 1 : 0)));
                    }
                    if (azanIndex > 0) {
                        // Same position test for the 1007 card. For example, size 6, azanIndex 1
                        // and promotion on give position 6 - 1 - 1 = 4.
                        LocalBroadcaster.broadcastVisibilityChange(hostActivity, "key:visibility-change-azan-stack", ((StackLayoutManager) recyclerView.getLayoutManager()).getCurrentPosition() == (cardTypeMap.size() - azanIndex - (eventPromotionEnabled ? 1 : 0) < 0 ? 0 : cardTypeMap.size() - azanIndex - (eventPromotionEnabled ? 1 : 0)));
                    }

                    // The RecyclerView height stands for one card's scroll span. For example,
                    // height 1000 and scrollOffset 2500 give (int) 2.5 + 1 = 3, which loads
                    // recommendations when their card key is 3.
                    float itemHeight = recyclerView.getMeasuredHeight();
                    float totalScrollHeight = scrollOffset;
                    int scrolledIndex = ((int) (totalScrollHeight / itemHeight)) + 1;

                    if (scrolledIndex == recommendationsIndex) {
                        loadRecommendations(recommendationsIndex);
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Any vertical movement hides the soft keyboard.
                if (dy > 0 || dy < 0) {
                    Util.hideKeyboard(hostActivity, recyclerView);
                }
                float itemHeight = recyclerView.getMeasuredHeight();
                // scrollOffset is clamped only from above, at the top of the last card. For
                // example, 4 cards of height 1000 cap it at 3000.
                scrollOffset = scrollOffset + dy;

                if (scrollOffset > (cardTypeMap.size() - 1) * itemHeight)
                    scrollOffset = (cardTypeMap.size() - 1) * itemHeight;

                Logger.init();
                float totalScrollHeight = scrollOffset;
                // The whole part of scrolledIndex picks the pair of backgrounds and the fractional
                // part becomes the fade. With height 1000 and offset 2400, scrolledIndex is 2.4,
                // scrollDelta is 400 and alpha is 0.4.
                float scrolledIndex = totalScrollHeight / itemHeight;
                float scrolledHeight = (int) scrolledIndex * itemHeight;
                float scrollDelta = totalScrollHeight - scrolledHeight;
                // At an exact card boundary the fraction is 0, so the backgrounds and alphas are
                // left as they are.
                if (scrollDelta == 0) {
                    return;
                }
                float alpha = scrollDelta / itemHeight;

                // Each band shows bgResIds at the next index on top and the current index below. A
                // value of 2.4 falls in the band above 2, so topBG gets index 3 and bottomBG gets
                // index 2. bgResIds needs at least seven entries once the index passes 5.
                if (scrolledIndex > 5) {
                    topBG.setBackgroundResource((int) bgResIds.get(6));
                    bottomBG.setBackgroundResource((int) bgResIds.get(5));
                } else if (scrolledIndex > 4) {
                    topBG.setBackgroundResource((int) bgResIds.get(5));
                    bottomBG.setBackgroundResource((int) bgResIds.get(4));
                } else if (scrolledIndex > 3) {
                    topBG.setBackgroundResource((int) bgResIds.get(4));
                    bottomBG.setBackgroundResource((int) bgResIds.get(3));
                } else if (scrolledIndex > 2) {
                    topBG.setBackgroundResource((int) bgResIds.get(3));
                    bottomBG.setBackgroundResource((int) bgResIds.get(2));
                } else if (scrolledIndex > 1) {
                    topBG.setBackgroundResource((int) bgResIds.get(2));
                    bottomBG.setBackgroundResource((int) bgResIds.get(1));
                } else if (scrolledIndex > 0) {
                    topBG.setBackgroundResource((int) bgResIds.get(1));
                    if (eventPromotionEnabled) {
                        bottomBG.setBackground(null);
                    } else {
                        bottomBG.setBackgroundResource((int) bgResIds.get(0));
                    }
                } else {
                    topBG.setBackgroundResource((int) bgResIds.get(1));
                    if (eventPromotionEnabled) {
                        bottomBG.setBackground(null);
                    } else {
                        bottomBG.setBackgroundResource((int) bgResIds.get(0));
                    }
                }
                // topBG fades in as the fraction grows while bottomBG fades out; an alpha of 0.4
                // gives 0.4 and 0.6.
                topBG.setAlpha(alpha);
                bottomBG.setAlpha(1 - alpha);
            }
        });
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility(isVisibleToUser);
    }

    /**
     * On the shown path it broadcasts true for the 1001 or 1007 card when that card is the current
     * stack position, then retries recommendations, which loadRecommendations drops while a
     * request runs. On the hidden path it stops playback, broadcasts false for a card that is on
     * top, and sets stackShown.
     */
    public final void updateVisibility(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (trendingIndex > 0 && stackShown) {
                // Position of the 1001 card, computed as in the scroll listener and clamped at 0.
                if (((StackLayoutManager) recyclerView.getLayoutManager()).getCurrentPosition() == (cardTypeMap.size() - trendingIndex - (eventPromotionEnabled ? 1 : 0) < 0 ? 0 : cardTypeMap.size() - trendingIndex - (eventPromotionEnabled ? 1 : 0))) {
                    LocalBroadcaster.broadcastVisibilityChange(hostActivity, "key:visibility-change-trending-stack", true);
                }
            }
            if (azanIndex > 0 && stackShown) {
                if (((StackLayoutManager) recyclerView.getLayoutManager()).getCurrentPosition() == (cardTypeMap.size() - azanIndex - (eventPromotionEnabled ? 1 : 0) < 0 ? 0 : cardTypeMap.size() - azanIndex - (eventPromotionEnabled ? 1 : 0))) {
                    LocalBroadcaster.broadcastVisibilityChange(hostActivity, "key:visibility-change-azan-stack", true);
                }
            }
            if (recommendationsIndex > 0) {
                loadRecommendations(recommendationsIndex);
            }
        } else {
            // Playback stops whenever the page is hidden or paused.
            if (getMusicPlayer().isPlaying()) {
                getMusicPlayer().stop();
            }

            if (trendingIndex > 0) {
                if (((StackLayoutManager) recyclerView.getLayoutManager()).getCurrentPosition() == (cardTypeMap.size() - trendingIndex - (eventPromotionEnabled ? 1 : 0) < 0 ? 0 : cardTypeMap.size() - trendingIndex - (eventPromotionEnabled ? 1 : 0))) {
                    LocalBroadcaster.broadcastVisibilityChange(hostActivity, "key:visibility-change-trending-stack", false);
                }
            }
            if (azanIndex > 0) {
                if (((StackLayoutManager) recyclerView.getLayoutManager()).getCurrentPosition() == (cardTypeMap.size() - azanIndex - (eventPromotionEnabled ? 1 : 0) < 0 ? 0 : cardTypeMap.size() - azanIndex - (eventPromotionEnabled ? 1 : 0))) {
                    LocalBroadcaster.broadcastVisibilityChange(hostActivity, "key:visibility-change-azan-stack", false);
                }
            }
            stackShown = true;
        }
    }

    @Override
    public final void initViews(View view) {
        // Nothing is built when the config map is null or empty.
        cardTypeMap = AppConfigDataManipulator.getCardIndexMap();
        if (cardTypeMap != null && cardTypeMap.size() > 0) {

            // The background ids are rebuilt from scratch on each call.
            bgResIds = new ArrayList();
            // The margin is applied only while the fragment is attached, because getResources
            // needs a host.
            if (isAdded() && useTopMargin) {
                Resources resources = getResources();
                if (recyclerView != null) {
                    int topMargin = (int) resources.getDimension(R.dimen.margin_bottom_discover_stack);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
                    params.topMargin = topMargin;
                    recyclerView.setLayoutParams(params);
                }
            }
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getBaseActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Card overlap is one twenty-second of the screen height, negated. A 2200 pixel screen
            // gives -100 as the stack layout's item offset.
            int itemHeight = (int) (displayMetrics.heightPixels / 22f);
            itemHeight *= -1;
            StackLayoutManager layoutManager = new StackLayoutManager(StackLayoutManager.ScrollOrientation.TOP_TO_BOTTOM);
            StackLayout stackLayout = layoutManager.stackLayout;
            if (stackLayout != null) {
                stackLayout.setItemOffset(itemHeight);
            }
            // Item animations are off, and up to 10 off-screen card views are cached.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(null);
            recyclerView.setItemViewCacheSize(10);
            recyclerView.setDrawingCacheEnabled(true);
            recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            // adapter comes from initData, which must run before this method.
            recyclerView.setAdapter(adapter);

            // The switch tests StackItem types, not card codes. Types 2, 6, 7 and 8 open the store
            // with the caller source "Store prebuy", type 3 opens the see-all list, and type 5
            // opens the shuffle chart. Types 4 and 9, and any other type, do nothing.
            if (callBack == null) {
                callBack = new StackAdapter.CallBack() {
                    @Override
                    public void onStackItemSelected(StackItem stackItem) {
                        if (stackItem == null) {
                            return;
                        }

                        switch (stackItem.type) {
                            case 2:
                                Bundle bundle = new Bundle();
                                bundle.putString("key:intent-caller-source", "Store prebuy");
                                getBaseActivity().openActivity(StoreActivity.class, bundle, false, false);
                                break;

                            case 3:
                                bundle = new Bundle();
                                // The tune list is wrapped with a null first argument. Without a
                                // List, the see-all screen opens with an empty bundle.
                                if (stackItem.data != null && stackItem.data instanceof List) {
                                    bundle.putSerializable("key:data-list-item", new ListItem(null, (List<RingBackToneDTO>) stackItem.data));
                                }
                                getBaseActivity().openActivity(ProfileTuneSeeAllActivity.class, bundle, false, false);
                                break;

                            case 5:
                                getBaseActivity().openActivity(DynamicShuffleChartActivity.class, null, false, false);
                                break;

                            case 6:
                            case 7:
                                bundle = new Bundle();
                                bundle.putString("key:intent-caller-source", "Store prebuy");
                                getBaseActivity().openActivity(StoreActivity.class, bundle, false, false);
                                break;

                            case 8:
                                bundle = new Bundle();
                                bundle.putString("key:intent-caller-source", "Store prebuy");
                                getBaseActivity().openActivity(StoreActivity.class, bundle, false, false);
                                break;
                        }

                    }
                };
            }
            // Attached on every call, including when the callback already existed.
            adapter.callBack = callBack;

            // Promotion forces the requested card to key 0 and maps that key to the 1008 promotion
            // card, so it is built and counted in size(). Any code already at key 0 is replaced. A
            // FragmentDiscoverRunnable with argument 1 is then posted to the RecyclerView.
            if (eventPromotionEnabled) {
                stackItemType = 0;
                cardTypeMap.put(0, 1008);
                recyclerView.post(new FragmentDiscoverRunnable(this, 1));
            }

            // Builds cards in ascending key order, and each visited key adds one StackItem and one
            // background id. The position formula used later holds only when every visited key
            // maps to a code from 1001 to 1008.
            for (int i = eventPromotionEnabled ? 0 : 1; i <= cardTypeMap.size(); i++) {
                if (cardTypeMap.containsKey(i)) {

                    // Card codes map to StackItem types: 1001 to 2, 1002 to 3, and so on up to
                    // 1008 to 9. Each case picks a dynamic or fixed background, fills the header,
                    // text and colours, and sets initialPosition when stackItemType equals this
                    // code's key.
                    switch ((int) cardTypeMap.get(i)) {
                        case 1001:
                            if (AppConfigurationValues.isDynamicBackgroundEnabled()) {
                                int bgId = getBackgroundResId(i);
                                bgResIds.add(bgId);
                            } else {
                                bgResIds.add(R.drawable.bg_stack_name_tunes);
                            }
                            StackItem item = new StackItem(2);
                            item.showHeader = true;
                            item.header = getString(R.string.home_card_store_title);
                            stackItems.add(item);
                            // initialPosition becomes size() minus this key. For example, key 2 of
                            // 4 without promotion gives 2, the card's index after reversal.
                            if (stackItemType == AppUtils.getKeyForValue(cardTypeMap, 1001)) {
                                initialPosition = cardTypeMap.size() - i;
                            }
                            break;

                        case 1002:
                            if (AppConfigurationValues.isDynamicBackgroundEnabled()) {
                                int bgId = getBackgroundResId(i);
                                bgResIds.add(bgId);
                            } else {
                                bgResIds.add(R.drawable.app_login_bg_blue_stripes);
                            }
                            item = new StackItem(3);
                            item.showHeader = true;
                            item.header = getString(R.string.new_release_header);
                            item.title = getString(R.string.discover_home_card_most_downloaded_title);
                            item.description = getString(R.string.home_card_most_downloaded_btn_desc);
                            item.primaryColorRes = R.color.color_tab_discover_text_1;
                            item.secondaryColorRes = R.color.color_tab_discover_text_2;
                            stackItems.add(item);
                            if (stackItemType == AppUtils.getKeyForValue(cardTypeMap, 1002)) {
                                initialPosition = cardTypeMap.size() - i;
                            }
                            break;

                        case 1003:
                            if (AppConfigurationValues.isDynamicBackgroundEnabled()) {
                                int bgId = getBackgroundResId(i);
                                bgResIds.add(bgId);
                            } else {
                                bgResIds.add(R.drawable.app_login_bg_orange_stripes);
                            }
                            item = new StackItem(4);
                            item.fromSearch = true;
                            item.showHeader = true;
                            item.header = getString(R.string.new_release_header);
                            item.title = getString(R.string.discover_home_card_new_for_you_title);
                            item.description = getString(R.string.rbtsdkui_discover_new_for_you_description);
                            item.primaryColorRes = R.color.color_tab_discover_text_3;
                            item.secondaryColorRes = R.color.color_tab_discover_text_4;
                            stackItems.add(item);
                            if (stackItemType == AppUtils.getKeyForValue(cardTypeMap, 1003)) {
                                initialPosition = cardTypeMap.size() - i;
                            }
                            break;

                        case 1004:
                            if (AppConfigurationValues.isDynamicBackgroundEnabled()) {
                                int bgId = getBackgroundResId(i);
                                bgResIds.add(bgId);
                            } else {
                                bgResIds.add(R.drawable.app_login_bg_green_stripes);
                            }
                            item = new StackItem(5);
                            item.showHeader = true;
                            item.header = getString(R.string.new_release_header);
                            item.title = getString(R.string.discover_home_card_trending_title);
                            item.description = getString(R.string.home_card_trending_btn_desc);
                            item.primaryColorRes = R.color.color_tab_discover_text_5;
                            stackItems.add(item);
                            if (stackItemType == AppUtils.getKeyForValue(cardTypeMap, 1004)) {
                                initialPosition = cardTypeMap.size() - i;
                            }
                            break;

                        case 1005:
                            if (AppConfigurationValues.isDynamicBackgroundEnabled()) {
                                int bgId = getBackgroundResId(i);
                                bgResIds.add(bgId);
                            } else {
                                bgResIds.add(R.drawable.app_login_bg_dark_green_stripes);
                            }
                            item = new StackItem(6);
                            item.title = getString(R.string.rbtsdkui_discover_popular_title);
                            item.description = "";
                            item.primaryColorRes = R.color.color_tab_discover_text_5;
                            stackItems.add(item);
                            if (stackItemType == AppUtils.getKeyForValue(cardTypeMap, 1005)) {
                                initialPosition = cardTypeMap.size() - i;
                            }
                            break;

                        case 1006:
                            if (AppConfigurationValues.isDynamicBackgroundEnabled()) {
                                int bgId = getBackgroundResId(i);
                                bgResIds.add(bgId);
                            } else {
                                bgResIds.add(R.drawable.charts_music_back);
                            }
                            item = new StackItem(7);
                            item.description = "";
                            item.primaryColorRes = R.color.rbtsdkui_card_background;
                            stackItems.add(item);
                            if (stackItemType == AppUtils.getKeyForValue(cardTypeMap, 1006)) {
                                initialPosition = cardTypeMap.size() - i;
                            }
                            break;

                        case 1007:
                            if (AppConfigurationValues.isDynamicBackgroundEnabled()) {
                                int bgId = getBackgroundResId(i);
                                bgResIds.add(bgId);
                            } else {
                                bgResIds.add(R.drawable.bg_stack_name_tunes);
                            }
                            item = new StackItem(8);
                            item.showHeader = true;
                            item.header = getString(R.string.home_card_store_title);
                            stackItems.add(item);
                            if (stackItemType == AppUtils.getKeyForValue(cardTypeMap, 1007)) {
                                initialPosition = cardTypeMap.size() - i;
                            }
                            break;

                        case 1008:
                            if (AppConfigurationValues.isDynamicBackgroundEnabled()) {
                                int bgId = getBackgroundResId(i);
                                bgResIds.add(bgId);
                            } else {
                                bgResIds.add(R.drawable.bg_stack_name_tunes);
                            }
                            item = new StackItem(9);
                            item.description = "";
                            item.primaryColorRes = R.color.rbtsdkui_card_background;
                            Color.parseColor("#000000");
                            stackItems.add(item);
                            if (stackItemType == AppUtils.getKeyForValue(cardTypeMap, 1008)) {
                                initialPosition = cardTypeMap.size() - i;
                            }
                            break;

                        default:
                            break;
                    }
                }
            }

            // Reversed so that the highest key comes first; bgResIds keeps ascending order.
            Collections.reverse(stackItems);

            // Queued on the UI thread with no delay, so it runs after initViews returns, with
            // argument 0.
            if (recyclerView.getLayoutManager() != null) {
                recyclerView.postDelayed(new FragmentDiscoverRunnable(this, 0), 0);
            }

            // Read before any fetch starts. The 1005 card loads now only if the connector already
            // has recommendations; otherwise the 1001 callback may seed them.
            boolean isUserGotRecommendations = AppManager.getInstance().getConnector().getRecommendations().size() != 0;

            // Reset to -1 so that a code absent from the config leaves its index below 1, which
            // turns off its broadcasts and loads. If a code appears twice, the highest key wins.
            recommendationsIndex = -1;
            trendingIndex = -1;
            azanIndex = -1;

            for (int i = eventPromotionEnabled ? 0 : 1; i <= cardTypeMap.size(); i++) {
                if (cardTypeMap.containsKey(i)) {
                    if ((int) cardTypeMap.get(i) == 1005) {
                        recommendationsIndex = i;
                    } else if ((int) cardTypeMap.get(i) == 1001) {
                        trendingIndex = i;
                    } else if ((int) cardTypeMap.get(i) == 1007) {
                        azanIndex = i;
                    }
                }
            }

            // Each case computes the card's stack position once and its callbacks reuse it. Every
            // asynchronous callback skips item updates when the fragment is no longer added.
            for (int i = eventPromotionEnabled ? 0 : 1; i <= cardTypeMap.size(); i++) {
                if (cardTypeMap.containsKey(i)) {
                    // Copied on each iteration so the 1001 callback sees the value fixed before
                    // any fetch started.
                    int finalRecommendationIndex = recommendationsIndex;
                    switch ((int) cardTypeMap.get(i)) {
                        case 1001: {
                            int stackPosition = adapter.getItemCount() - i - (eventPromotionEnabled ? 1 : 0);
                            setItemLoading(stackPosition);
                            AppManager.getInstance().getConnector().fetchTrendingHomeChart(new AppBaselineCallback<DynamicChartsDTO>() {
                                @Override
                                public void success(DynamicChartsDTO dynamicChartsDTO) {
                                    if (isAdded()) {
                                        // item_count arrives as a string. Only a count above 0
                                        // shows the first chart's tunes, and a count of 0 shows
                                        // the empty-list error.
                                        if (Integer.parseInt(dynamicChartsDTO.getItem_count()) > 0) {
                                            try {
                                                List<RingBackToneDTO> dataList = dynamicChartsDTO.getItems().get(0).getItems();
                                                setItemData(stackPosition, dataList);
                                                // When the user has no recommendations and a 1005
                                                // card exists, the first three trending tune ids are
                                                // added as recent recommendations under the
                                                // connector's lock, and then recommendations load.
                                                // For example, five tunes add only the first three
                                                // ids.
                                                if (AppManager.getInstance().getConnector().getRecommendations().size() == 0) {
                                                    if (dataList != null && dataList.size() > 0) {
                                                        int count = 0;
                                                        if (finalRecommendationIndex > 0) {
                                                            for (RingBackToneDTO dto : dataList) {
                                                                RbtConnector connector = AppManager.getInstance().getConnector();
                                                                synchronized (connector) {
                                                                    connector.addToRecentRecommendations(null, null, dto.getId());
                                                                }
                                                                count++;
                                                                if (count >= 3) {
                                                                    break;
                                                                }
                                                            }
                                                            loadRecommendations(finalRecommendationIndex);
                                                        }
                                                    }
                                                }
                                            } catch (Exception exception) {
                                                // Any exception while reading the nested lists, such
                                                // as get(0) on an empty list, marks the card with
                                                // the generic error.
                                                setItemError(stackPosition, getString(R.string.error_occured));
                                            }
                                        } else {
                                            if (isAdded()) setItemError(stackPosition, getString(R.string.empty_list));
                                        }
                                    }
                                }

                                @Override
                                public void failure(String error) {
                                    if (!isAdded()) return;
                                    setItemError(stackPosition, error);
                                }
                            });
                            break;
                        }

                        case 1002: {
                            int stackPosition = adapter.getItemCount() - i - (eventPromotionEnabled ? 1 : 0);
                            setItemLoading(stackPosition);
                            // A null response still sets data, in the form of an empty list,
                            // rather than an error.
                            List<RingBackToneDTO> newReleaseDataList = new ArrayList<>();
                            AppManager.getInstance().getConnector().fetchNewReleases(0, new AppBaselineCallback<ChartItemDTO>() {
                                @Override
                                public void success(ChartItemDTO chartItemDTO) {
                                    if (isAdded()) {
                                        if (chartItemDTO != null) {
                                            newReleaseDataList.addAll(chartItemDTO.getRingBackToneDTOS());
                                        }
                                        setItemData(stackPosition, newReleaseDataList);
                                    }
                                }

                                @Override
                                public void failure(String error) {
                                    if (!isAdded()) return;
                                    setItemError(stackPosition, error);
                                }
                            });
                            break;
                        }

                        case 1003: {
                            int stackPosition = adapter.getItemCount() - i - (eventPromotionEnabled ? 1 : 0);
                            List<RingBackToneDTO> mixedSongs = new ArrayList<>();
                            // The 1003 card needs no request: it shows the tunes passed in the
                            // arguments, or an empty list, and hands the search query to the
                            // adapter. It is never marked as loading.
                            if (chartItem != null && chartItem.getRingBackToneDTOS() != null) {
                                mixedSongs = chartItem.getRingBackToneDTOS();
                            }
                            adapter.query = searchQuery;
                            setItemData(stackPosition, mixedSongs);
                            break;
                        }

                        case 1004: {
                            int stackPosition = adapter.getItemCount() - i - (eventPromotionEnabled ? 1 : 0);
                            setItemLoading(stackPosition);
                            // failure recomputes the position from the key using the item count at
                            // that moment, while success uses the position computed at the start.
                            final int finalStackPosition = i;
                            AppManager.getInstance().getConnector().fetchDynamicShuffle(new AppBaselineCallback<DynamicChartsDTO>() {
                                @Override
                                public void success(DynamicChartsDTO dynamicChartsDTO) {
                                    if (isAdded()) {
                                        // Only the first chart's tunes are kept, wrapped in a new
                                        // ChartItemDTO. A null or empty chart list shows the
                                        // empty-list error.
                                        List<RingBackToneDTO> dataList = dynamicChartsDTO.getItems();
                                        if (dataList != null && dynamicChartsDTO.getItems().size() > 0) {
                                            ChartItemDTO chartItemDTO = new ChartItemDTO();
                                            chartItemDTO.setRingBackToneDTOS(dynamicChartsDTO.getItems().get(0).getItems());
                                            setItemData(stackPosition, chartItemDTO);
                                        } else {
                                            setItemError(stackPosition, getString(R.string.empty_list));
                                        }
                                    }
                                }

                                @Override
                                public void failure(String error) {
                                    if (!isAdded()) return;
                                    setItemError(adapter.getItemCount() - finalStackPosition - (eventPromotionEnabled ? 1 : 0), error);
                                }
                            });
                            break;
                        }

                        case 1005:
                            // No loading state is set unless recommendations already exist; the
                            // 1001 callback covers the other path.
                            if (isUserGotRecommendations) {
                                loadRecommendations(i);
                            }
                            break;

                        case 1006: {
                            int stackPosition = adapter.getItemCount() - i - (eventPromotionEnabled ? 1 : 0);
                            setItemLoading(stackPosition);
                            // The 1006 card shows the returned banner list. A null or empty list
                            // shows the empty-list error, and an exception leaves an empty error
                            // message.
                            AppManager.getInstance().getConnector().fetchUserLanguageContent(new AppBaselineCallback<List<BannerDTO>>() {
                                @Override
                                public void success(List<BannerDTO> bannerDTOList) {
                                    if (isAdded()) {
                                        if (bannerDTOList != null && bannerDTOList.size() > 0) {
                                            try {
                                                setItemData(stackPosition, bannerDTOList);
                                            } catch (Exception exception) {
                                                setItemError(stackPosition, "");
                                            }
                                        } else {
                                            setItemError(stackPosition, getString(R.string.empty_list));
                                        }
                                    }
                                }

                                @Override
                                public void failure(String error) {
                                    if (!isAdded()) return;
                                    setItemError(stackPosition, error);
                                }
                            });
                            break;
                        }

                        case 1007: {
                            int stackPosition = adapter.getItemCount() - i - (eventPromotionEnabled ? 1 : 0);
                            setItemLoading(stackPosition);
                            AppManager.getInstance().getConnector().fetchAzanChart(new AppBaselineCallback<ChartItemDTO>() {
                                @Override
                                public void success(ChartItemDTO chartItemDTO) {
                                    if (isAdded()) {
                                        // The total item count, not the list size, decides between
                                        // showing data and the empty-list error.
                                        int size = chartItemDTO.getTotalItemCount();
                                        if (size > 0) {
                                            try {
                                                setItemData(stackPosition, chartItemDTO.getRingBackToneDTOS());
                                            } catch (Exception exception) {
                                                setItemError(stackPosition, getString(R.string.error_occured));
                                            }
                                        } else {
                                            if (isAdded()) setItemError(stackPosition, getString(R.string.empty_list));
                                        }
                                    }
                                }

                                @Override
                                public void failure(String error) {
                                    if (!isAdded()) return;
                                    setItemError(stackPosition, error);
                                }
                            });
                            break;
                        }

                        case 1008: {
                            int stackPosition = adapter.getItemCount() - i - (eventPromotionEnabled ? 1 : 0);
                            // The promotion card reads the promo entry from the app config;
                            // without one it shows a fixed error text.
                            if (AppConfigDataManipulator.getAppConfigParentDTO().getAppConfigDTO().getBaseline2DTO().getPromoDTO() != null) {
                                setItemData(stackPosition, AppConfigDataManipulator.getAppConfigParentDTO().getAppConfigDTO().getBaseline2DTO().getPromoDTO());
                            } else if (isAdded()) {
                                setItemError(stackPosition, "Error occured. Retry");
                            }
                            break;
                        }

                        default:
                            break;
                    }
                }
            }
        }
    }

    @Override
    public final void initData() {
        // stackItems and adapter.items are the same list, so the adapter shows the items that
        // initViews adds and reverses and that setItemData, setItemLoading and setItemError edit.
        // initViews needs this method to have run first.
        stackItems = new ArrayList<>();
        adapter = new StackAdapter();

        adapter.query = "";
        adapter.items = stackItems;
        adapter.fragmentManager = getChildFragmentManager();
        // onStart repeats this bus registration and auto-scroll restart.
        RecommendationsStackViewHolder recommendationsViewHolder = adapter.recommendationsHolder;
        if (recommendationsViewHolder != null) {
            StoreChildItemRecyclerAdapter childAdapter = recommendationsViewHolder.adapter;
            if (childAdapter != null) {
                childAdapter.registerBus();
            }
        }
        BannerStackViewHolder bannerViewHolder = adapter.bannerHolder;
        if (bannerViewHolder != null && bannerViewHolder.viewPager != null) {
            bannerViewHolder.restartAutoScroll();
        }
    }

    /**
     * With promotion, key 0 gets the new image. Other keys alternate starting from key 1: odd keys
     * get the new image and even keys the login background. Key 0 without promotion gives (0 - 1)
     * % 2 = -1 in Java, so it gets the login background.
     */
    public final int getBackgroundResId(int i) {
        int bgId = eventPromotionEnabled && i == 0 ? R.drawable.ic_app_new_image : (i - 1) % 2 == 0 ? R.drawable.ic_app_new_image : R.drawable.app_login_bg;
        return bgId;
    }

    /**
     * Clears the loading and error flags and posts a FragmentDiscoverIndexRunnable with argument
     * 2. index is a stack position and must lie inside stackItems, or get throws.
     */
    public final void setItemData(int index, Object object) {
        StackItem stackItem = stackItems.get(index);
        stackItem.data = object;
        stackItem.hasError = false;
        stackItem.loading = false;
        recyclerView.post(new FragmentDiscoverIndexRunnable(this, index, 2));
    }

    /**
     * Keeps any existing data and only changes the flags, then posts with argument 0.
     */
    public final void setItemLoading(int index) {
        StackItem stackItem = stackItems.get(index);
        stackItem.loading = true;
        stackItem.hasError = false;
        recyclerView.post(new FragmentDiscoverIndexRunnable(this, index, 0));
    }

    /**
     * The message may be an empty string, since the 1006 card passes one when an exception occurs.
     * Posts with argument 1.
     */
    public final void setItemError(int index, String error) {
        StackItem stackItem = stackItems.get(index);
        stackItem.hasError = true;
        stackItem.errorMessage = error;
        stackItem.loading = false;
        recyclerView.post(new FragmentDiscoverIndexRunnable(this, index, 1));
    }

    /**
     * Cancels the unique "user_status" work, then reloads the app config when the cached
     * subscription is missing or not active. Either result only calls getScreenName and
     * Logger.init.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserStatusRefreshWorker.UserStatusEventBus event) {
        WorkManager.getInstance(getBaseActivity()).cancelUniqueWork("user_status");
        UserSubscriptionDTO userSubscriptionDTO = UserSettingsCacheManager.getUserSubscription();
        String status = userSubscriptionDTO != null ? userSubscriptionDTO.getStatus() : null;
        if (status == null || !status.equalsIgnoreCase(APIRequestParameters.UserType.ACTIVE.getValue())) {
            AppManager.getInstance().getConnector().fetchAppConfig(new AppBaselineCallback<String>() {

                @Override
                public void success(String object) {
                    getScreenName();
                    Logger.init();
                }

                @Override
                public void failure(String error) {
                    getScreenName();
                    Logger.init();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SubscriptionChangedEvent event) {
        UserSubscriptionDTO userSubscriptionDTO = UserSettingsCacheManager.getUserSubscription();
        String status = userSubscriptionDTO != null ? userSubscriptionDTO.getStatus() : null;
        if (status != null && !status.equalsIgnoreCase(APIRequestParameters.UserType.ACTIVE.getValue())) {
            // Reads the cache again and repeats the test, so the fetch runs only while the status
            // is still missing or not active.
            userSubscriptionDTO = UserSettingsCacheManager.getUserSubscription();
            status = userSubscriptionDTO != null ? userSubscriptionDTO.getStatus() : null;
            if (status == null || !status.equalsIgnoreCase(APIRequestParameters.UserType.ACTIVE.getValue())) {
                AppManager.getInstance().getConnector().fetchAppConfig(new AppBaselineCallback<String>() {
                    @Override
                    public void success(String object) {
                        getScreenName();
                        Logger.init();
                    }

                    @Override
                    public void failure(String error) {
                        getScreenName();
                        Logger.init();
                    }
                });
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (pendingVisibilityRefresh || !useTopMargin) {
            updateVisibility(true);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        updateVisibility(false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (adapter != null) {
            RecommendationsStackViewHolder recommendationsViewHolder = adapter.recommendationsHolder;
            if (recommendationsViewHolder != null) {
                StoreChildItemRecyclerAdapter childAdapter = recommendationsViewHolder.adapter;
                if (childAdapter != null) {
                    childAdapter.registerBus();
                }
            }
            BannerStackViewHolder bannerViewHolder = adapter.bannerHolder;
            if (bannerViewHolder != null && bannerViewHolder.viewPager != null) {
                bannerViewHolder.restartAutoScroll();
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (adapter != null) {
            RecommendationsStackViewHolder recommendationsViewHolder = adapter.recommendationsHolder;
            if (recommendationsViewHolder != null) {
                StoreChildItemRecyclerAdapter childAdapter = recommendationsViewHolder.adapter;
                if (childAdapter != null) {
                    childAdapter.unregisterBus();
                }
            }
            BannerStackViewHolder bannerViewHolder = adapter.bannerHolder;
            if (bannerViewHolder != null) {
                Handler autoScrollHandler = bannerViewHolder.autoScrollHandler;
                if (autoScrollHandler != null) {
                    BannerAutoScrollRunnable autoScrollRunnable = bannerViewHolder.autoScrollTask;
                    if (autoScrollRunnable != null) {
                        autoScrollHandler.removeCallbacks(autoScrollRunnable);
                        bannerViewHolder.autoScrollTask = null;
                    }
                    bannerViewHolder.autoScrollHandler = null;
                }
            }
        }
    }

    /**
     * A key below 1 means there is no recommendations card. The position is fixed at call time,
     * and a second call while a request runs is ignored without marking the card as loading again.
     */
    public final void loadRecommendations(int index) {
        if (index < 1) {
            return;
        }
        if (recommendationLoading) {
            return;
        }
        recommendationLoading = true;
        final int stackPosition = adapter.getItemCount() - index - (eventPromotionEnabled ? 1 : 0);
        setItemLoading(stackPosition);
        AppManager.getInstance().getConnector().fetchTrackRecommendations(0, new AppBaselineCallback<RecommendationDTO>() {
            @Override
            public void success(RecommendationDTO recommendationDTO) {
                // The flag is cleared whether or not the fragment is attached, so later calls on
                // this instance can load again.
                recommendationLoading = false;
                if (isAdded()) {
                    if (recommendationDTO != null && recommendationDTO.getItemCount() > 0) {
                        setItemData(stackPosition, recommendationDTO);
                    } else {
                        setItemError(stackPosition, getString(R.string.empty_list));
                    }
                }
            }

            @Override
            public void failure(String error) {
                recommendationLoading = false;
                if (!isAdded()) return;
                setItemError(stackPosition, error);
            }
        });
    }

}
