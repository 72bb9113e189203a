/*
 * Shows a vertical list of chart sections followed by one progress row. Each section row shows a
 * title, a see-all button and a horizontal grid of ring-back tones, converting asset entries to
 * tones before handing them to its grid adapter. The progress row is always last and is shown or
 * hidden from the loading flag at bind time. See-all opens MusicShuffleSeeAllActivity with extras
 * chosen by the section's item type.
 */
package com.vallevel.rbtsdkui.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.MusicShuffleSeeAllActivity;
import com.vallevel.rbtsdkui.activities.base.BaseActivity;
import com.vallevel.rbtsdkui.adapter.base.SimpleRecyclerAdapter;
import com.vallevel.rbtsdkui.holder.RootViewHolder;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.udp.UdpAssetDTO;
import com.vallevel.rbtsdkui.model.SimpleAdapterItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DynamicShuffleChartAdapter extends SimpleRecyclerAdapter<RootViewHolder, SimpleAdapterItem> {

    public final FragmentManager fragmentManager;
    /**
     * Read only when the progress row is bound, so after changing it the last position must be
     * rebound for the row to appear or disappear.
     */
    public boolean loading;

    public DynamicShuffleChartAdapter(FragmentManager fragmentManager,
                                      ArrayList<SimpleAdapterItem> items,
                                      java.util.function.Consumer<SimpleAdapterItem> optionProvider) {

        super(items, null);

        this.fragmentManager = fragmentManager;
    }

    @Override
    public void bindItem(RootViewHolder holder, int position) {

        if (getItemViewType(position) == 1) {

            // The progress row has no entry in items, so it gets null; items.get(position) here
            // would be one past the end.
            holder.bindData(position, null);
            return;
        }

        holder.bindData(position, items.get(position));
    }

    @Override
    public int getItemCount() {

        // One extra row is always reserved for progress: 3 sections give a count of 4, and a null
        // list gives 1.
        int c = 1;

        if (items != null) {

            c += items.size();
        }

        return c;
    }

    @Override
    public int getItemViewType(int position) {

        // Only the last position is type 1; with 3 sections, position 3 is progress and positions
        // 0 to 2 are sections.
        return position == getItemCount() - 1 ? 1 : 0;
    }

    @Override
    public RootViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder view;

        if (viewType == 1) {

            view = new ProgressViewHolder(inflater.inflate(R.layout.layout_rc_new_progress,
                    parent, false));
        } else {
            view = new ChartViewHolder(inflater.inflate(R.layout.item_adapter_dynamic_shuffle,
                    parent, false));
        }

        // Both holder classes extend RootViewHolder, so the cast holds for either branch.
        return (RootViewHolder) view;
    }

    public class ChartViewHolder extends RootViewHolder<SimpleAdapterItem>
            implements View.OnClickListener {

        public AppCompatTextView titleText;
        public AppCompatTextView seeAllButton;
        public RecyclerView recyclerView;

        /**
         * The section last bound to this holder; onClick reads it, and it stays null until a
         * non-null item is bound.
         */
        public SimpleAdapterItem item;

        public ArrayList<RingBackToneDTO> items;

        public ShuffleGridItemRecyclerAdapter gridAdapter;

        public ChartViewHolder(View view) {

            super(view);
        }

        @Override
        public void onPreInit() {

            // Created once per holder and refilled in place on each bind; the grid adapter is
            // built around this list with the "Promo" source.
            items = new ArrayList<>();

            gridAdapter = new ShuffleGridItemRecyclerAdapter(fragmentManager, "Promo", items);
        }

        @Override
        public void bindData(int position, SimpleAdapterItem object) {

            SimpleAdapterItem item = (SimpleAdapterItem) object;
            if (item != null) {

                this.item = item;

                titleText.setText(item.getTitle());

                List adapterItems = this.item.getItems();

                if (this.item.getItems() != null && this.item.getItems().size() > 0) {

                    seeAllButton.setVisibility(View.VISIBLE);

                    items.clear();

                    Iterator iterator = adapterItems.iterator();

                    while (iterator.hasNext()) {

                        Object obj = iterator.next();

                        // Each entry must be either a UdpAssetDTO or a RingBackToneDTO, since any
                        // other type fails the cast below with ClassCastException. An asset
                        // becomes a tone carrying its id, its type and its name as the primary
                        // artist name.
                        if (obj instanceof UdpAssetDTO) {

                            UdpAssetDTO dto = (UdpAssetDTO) obj;

                            RingBackToneDTO model = new RingBackToneDTO();
                            model.setId(dto.getId());
                            model.setPrimaryArtistName(dto.getName());
                            model.setType(dto.getType());

                            items.add(model);
                        } else {

                            items.add((RingBackToneDTO) obj);
                        }
                    }

                    gridAdapter.notifyDataSetChanged();
                }

                int size;
                size = items.size();
                // With fewer than two tones the grid switches to a single row, whereas onPostInit
                // sets two.
                if (size < 2) {

                    recyclerView.setLayoutManager(new GridLayoutManager(context, 1,
                            RecyclerView.HORIZONTAL, false));
                }

                recyclerView.post(new BannerAutoScrollRunnable(this, 0));
            }
        }

        @Override
        public void initViews(View view) {

            titleText = view.findViewById(R.id.title_text);
            seeAllButton = view.findViewById(R.id.see_all_button);
            recyclerView = view.findViewById(R.id.recycler_view);

            seeAllButton.setOnClickListener(this);
        }

        @Override
        public void onPostInit() {

            // A horizontal GridLayoutManager's span count is its number of rows, so each section
            // starts as a two-row strip that scrolls sideways, with item animations turned off.
            recyclerView.setHasFixedSize(false);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2,
                    RecyclerView.HORIZONTAL, false));

            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(gridAdapter);
        }

        @Override
        public void onClick(View view) {

            if (view.getId() != seeAllButton.getId() || item == null) {

                return;
            }

            Bundle bundle = new Bundle();
            // Type 2 sets key:is-system-shuffle true and also passes the chart id; type 1 sets the
            // flag false with no id; any other type sends neither key, leaving only the title.
            if (item.getItemType() == 2) {

                bundle.putString("key:data-chart-id",
                        item.getId());
                bundle.putBoolean("key:is-system-shuffle", true);
            } else if (item.getItemType() == 1) {

                bundle.putBoolean("key:is-system-shuffle", false);
            }

            bundle.putString("key:title-extra", item.getTitle());

            // The holder's context must be a BaseActivity, or this cast throws ClassCastException.
            BaseActivity activity = (BaseActivity) context;

            activity.openActivity(MusicShuffleSeeAllActivity.class,
                    bundle, false, false);
        }
    }

    public class ProgressViewHolder extends RootViewHolder {

        public LinearLayout progressContainer;

        public ProgressViewHolder(View view) {

            super(view);
        }

        @Override
        public void onPreInit() {

        }

        @Override
        public void bindData(int position, Object object) {

            if (loading == true) {

                progressContainer.setVisibility(View.VISIBLE);
            } else {

                progressContainer.setVisibility(View.GONE);
            }
        }

        @Override
        public void initViews(View view) {

            progressContainer = view.findViewById(R.id.progress_container);
        }

        @Override
        public void onPostInit() {

        }
    }

    private final RecyclerView.OnScrollListener scrollListener
            = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            if (dy <= 0) {

                return;
            }


        }
    };
}
