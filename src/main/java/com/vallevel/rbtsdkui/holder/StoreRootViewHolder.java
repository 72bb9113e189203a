/*
 * Binds one store row: a titled, horizontally scrolling grid of tones or charts with an optional
 * see-all button. The constructor fixes the row count and the card width from the screen size.
 * bindData picks the title from the row's parent object, decides whether see-all shows, and builds
 * a fresh adapter and grid for the row's bulk items. Item taps open an artist or content list for
 * charts, the pre-buy screen for tones, or a shuffle bottom sheet for stations.
 */
package com.vallevel.rbtsdkui.holder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.ArtistSeeAllActivity;
import com.vallevel.rbtsdkui.activities.HomeActivity;
import com.vallevel.rbtsdkui.activities.PreBuyActivity;
import com.vallevel.rbtsdkui.activities.StoreContentActivity;
import com.vallevel.rbtsdkui.activities.base.BaseActivity;
import com.vallevel.rbtsdkui.adapter.StoreChildItemRecyclerAdapter;
import com.vallevel.rbtsdkui.application.ApiConfig;
import com.vallevel.rbtsdkui.bottomsheet.SetShuffleMainBSFragment;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.DynamicChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RecommendationDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;
import com.vallevel.rbtsdkui.listener.LifeCycleCallback;
import com.vallevel.rbtsdkui.listener.OnBottomSheetChangeListener;
import com.vallevel.rbtsdkui.listener.OnItemClickListener;
import com.vallevel.rbtsdkui.model.ListItem;
import com.vallevel.rbtsdkui.util.AppUtils;
import com.vallevel.rbtsdkui.util.Util;
import com.vallevel.rbtsdkui.util.WidgetUtils;

import java.util.ArrayList;

public class StoreRootViewHolder extends RootViewHolder<ListItem> implements LifeCycleCallback {
    public final Context context;
    public final FragmentManager fragmentManager;
    public int spanCount;
    public RecyclerView recyclerView;
    public AppCompatTextView seeAllButton, chartNameView;
    public StoreChildItemRecyclerAdapter adapter;
    public final int itemWidth;
    public ListItem item;
    public LinearLayout container;
    public final String callerSource;

    /**
     * initViews has already run from the base constructor when this body starts, so it must not
     * depend on context or spanCount.
     */
    public StoreRootViewHolder(String callerSource, Context context, View itemView, FragmentManager fragmentManager, boolean preventSettingSpanCount) {
        super(itemView);
        this.callerSource = callerSource;
        this.context = context;
        this.fragmentManager = fragmentManager;
        // The host must be an Activity when the span count is not forced to 1, since
        // Util.getColumnCount receives it cast to one.
        spanCount = preventSettingSpanCount ? 1 : Util.getColumnCount((Activity) context);
        int screenWidth = AppUtils.getScreenWidth(context);
        // A single column still sizes cards as half the screen. Integer division comes first, so
        // with a 1080 px screen and spanCount 1, parts is 2 and the width is (int) (540 * 0.9) =
        // 486. With spanCount 3 it is (int) (360 * 0.9) = 324.
        int parts = spanCount > 1 ? spanCount : 2;
        int cardHeight = (int) ((screenWidth / parts) * 0.9);
        itemWidth = cardHeight;
    }

    @Override
    public final void onPreInit() {
    }

    @Override
    public final void initViews(View itemView) {
        chartNameView = itemView.findViewById(R.id.text_view_2);
        seeAllButton =itemView.findViewById(R.id.text_view_button);
        container = itemView.findViewById(R.id.llContainer);
        recyclerView = itemView.findViewById(R.id.recycler_view);
    }

    @Override
    public final void onPostInit() {

    }

    @Override
    public final void bindData(int position, ListItem data) {
        ListItem item = data;
        // Rows with a null or empty item list are hidden with GONE. The check uses getItems, while
        // the grid below is filled from getBulkItems.
        if (item != null && item.getItems() != null && item.getItems().size() > 0) {
            container.setVisibility(View.VISIBLE);
            this.item = item;
            String name = null;
            // The title comes from whichever parent type this is, and any parent that is not one
            // of the three chart types must be a RingBackToneDTO. That type prefers its chart name
            // and falls back to its name when the chart name is null or empty. With no parent the
            // title is set to null, which TextView shows as empty.
            if (this.item.getParent() != null) {
                if (this.item.getParent() instanceof DynamicChartItemDTO) {
                    name = ((DynamicChartItemDTO) this.item.getParent()).getChart_name();
                } else if (this.item.getParent() instanceof ChartItemDTO) {
                    name = ((ChartItemDTO) this.item.getParent()).getChartName();
                } else if (this.item.getParent() instanceof RecommendationDTO) {
                    name = ((RecommendationDTO) this.item.getParent()).getChartName();
                } else {
                    RingBackToneDTO dto = (RingBackToneDTO) this.item.getParent();
                    name = !TextUtils.isEmpty(dto.getChartName()) ? dto.getChartName() : dto.getName();
                }
            }
            chartNameView.setText(name);
            seeAllButton.setOnClickListener(seeAllClickListener);
            // The grid gets a copy of the bulk items, so the adapter holds its own list.
            ArrayList<RingBackToneDTO> list = new ArrayList<>(item.getBulkItems());
            // See-all shows when the list reaches ApiConfig.defaultSize. Below that size it shows
            // only when event promotion is enabled in the app config and the row came from the
            // "Promo" caller. INVISIBLE, unlike GONE, keeps the button's space in the layout.
            if (list.size() >= ApiConfig.defaultSize) {
                seeAllButton.setVisibility(View.VISIBLE);
                seeAllButton.setOnClickListener(seeAllClickListener);
            } else {
                if (AppConfigDataManipulator.getAppConfigParentDTO().getAppConfigDTO().getBaseline2DTO() != null &&
                        AppConfigDataManipulator.getAppConfigParentDTO().getAppConfigDTO().getBaseline2DTO().getEventPromotionDTO() != null
                        && AppConfigDataManipulator.getAppConfigParentDTO().getAppConfigDTO().getBaseline2DTO().getEventPromotionDTO().getEnabled()) {
                    if (callerSource != null && callerSource.equals("Promo")) {
                        seeAllButton.setVisibility(View.VISIBLE);
                    } else {
                        seeAllButton.setVisibility(View.INVISIBLE);
                    }
                } else {
                    seeAllButton.setVisibility(View.INVISIBLE);
                }

            }
            // The ternary binds looser than ||, so an empty list or a null display type yields
            // false before get(0) or equalsIgnoreCase is reached. Otherwise the first item's
            // display type, compared ignoring case, decides.
            boolean isVerticalRecSquareMedium = list.isEmpty()
                    || list.get(0).getDisplayType() == null ? false
                    : list.get(0).getDisplayType().equalsIgnoreCase(StoreChildItemRecyclerAdapter.DisplayType.VERTICAL_RECTANGLE_MEDIUM.name());
            int rowCount = spanCount;
            if (isVerticalRecSquareMedium) {
                // Only this bind uses one row; the field keeps its value for later binds.
                rowCount = 1;
            }
            // Each bind builds a new adapter and registers it on the bus, passing the card width
            // and row count computed above.
            adapter = new StoreChildItemRecyclerAdapter(callerSource, fragmentManager, list, itemWidth, rowCount, itemClickListener);
            adapter.registerBus();
            recyclerView.setHasFixedSize(true);
            // The grid is horizontal, so rowCount is the number of rows.
            GridLayoutManager manager = new GridLayoutManager(context, rowCount, RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(manager);
            // Removing the item animator stops change animations when the adapter updates items.
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(adapter);
        } else {
            container.setVisibility(View.GONE);
        }

    }

    public final View.OnClickListener seeAllClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            // With no row bound yet, the tap does nothing. Otherwise the content screen gets a
            // fresh ListItem built from the row's parent, not the row itself.
            if (item != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("key:data-item", new ListItem(item.getParent()));
                bundle.putString("key:intent-caller-source", callerSource);
                ((BaseActivity) context).openActivity(StoreContentActivity.class, bundle, false, false);
            }
        }
    };

    public final OnItemClickListener itemClickListener = new OnItemClickListener<RingBackToneDTO>() {
        @Override
        public final void onItemClick(View itemView, RingBackToneDTO data, int position, Pair... sharedElements) {
            // Types other than chart, ringback and ringback station are ignored.
            if (data.getType().equals(APIRequestParameters.EMode.CHART.value())) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("key:data-item", new ListItem(data));
                bundle.putString("key:intent-caller-source", callerSource);
                // Charts shown as circle, medium vertical rectangle or small horizontal rectangle,
                // in any case, open the artist list. A null or other display type opens the
                // content list.
                if (data.getDisplayType() != null && (data.getDisplayType().equalsIgnoreCase(StoreChildItemRecyclerAdapter.DisplayType.CIRCLE_MEDIUM.name())
                        || data.getDisplayType().equalsIgnoreCase(StoreChildItemRecyclerAdapter.DisplayType.VERTICAL_RECTANGLE_MEDIUM.name())
                        || data.getDisplayType().equalsIgnoreCase(StoreChildItemRecyclerAdapter.DisplayType.HORIZONTAL_RECTANGLE_SMALL.name()))) {
                    ((BaseActivity) context).openActivity(ArtistSeeAllActivity.class, bundle, false, false);
                } else {
                    ((BaseActivity) context).openActivity(StoreContentActivity.class, bundle, false, false);
                }
            } else if (data.getType().equals(APIRequestParameters.EMode.RINGBACK.value())) {
                Bundle bundle = new Bundle();
                // Unlike the chart case, the whole bound row goes to the pre-buy screen, with the
                // tapped position mapped by getBulkPosition. The caller source is always the fixed
                // pre-buy label rather than callerSource.
                bundle.putSerializable("key:data-list-item", item);
                bundle.putInt("key:data-item-position", item.getBulkPosition(position, data));
                if (sharedElements.length < 1) {
                    bundle.putBoolean("key:transition-supported", false);
                    bundle.putString("key:intent-caller-source", "Store prebuy");
                    ((BaseActivity) context).openActivity(PreBuyActivity.class, bundle, false, false);
                } else {
                    bundle.putBoolean("key:transition-supported", false);
                    bundle.putString("key:intent-caller-source", "Store prebuy");
                    ((BaseActivity) context).handleRecordPermission(bundle, sharedElements);
                }
            } else if (data.getType().equals(APIRequestParameters.EMode.RINGBACK_STATION.value())) {
                // The station shuffle sheet is tagged with the "Promo" source whatever this row's
                // caller is. Expanding it or making it visible each call openActivity for the home
                // screen.
                SetShuffleMainBSFragment dialogPlayOnShuffle = WidgetUtils.createShuffleFragment(data, "Promo");
                dialogPlayOnShuffle.changeListener = new OnBottomSheetChangeListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {

                    }

                    @Override
                    public void onBottomSheetStateChanged(DialogInterface dialog, boolean isExpanded) {
                        if (isExpanded) {
                            ((BaseActivity) context).openActivity(HomeActivity.class, null, true, true);
                        }

                    }

                    @Override
                    public void onBottomSheetVisibilityChanged(DialogInterface dialog, boolean isVisible) {
                        if (isVisible) {
                            ((BaseActivity) context).openActivity(HomeActivity.class, null, true, true);
                        }
                    }

                    @Override
                    public void onBottomSheetDismissed(Dialog dialog) {
                    }
                };
                // The sheet is shown through this holder's fragment manager under its own tag.
                dialogPlayOnShuffle.show(fragmentManager, dialogPlayOnShuffle.getTag());

            }
        }
    };
}
