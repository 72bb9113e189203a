/*
 * Lists UDP assets for adding a ring-back tone, with paged loading. A non-null list entry is shown
 * as a row with an image and a name, and a null entry is shown as a progress row. Row clicks go to
 * clickSheet with the entry and its position. scrollListener, once attached to a RecyclerView and
 * given a loadMoreSheet, asks for the next page when a downward scroll brings the end of the list
 * into view, and loadMoreTriggered stops it asking again until the flag is cleared.
 */
package com.vallevel.rbtsdkui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.bottomsheet.AddRbt2UdpListener;
import com.vallevel.rbtsdkui.holder.RootViewHolder;
import com.vallevel.rbtsdkui.http.api_action.dtos.udp.UdpAssetDTO;
import com.vallevel.rbtsdkui.util.AppExtensionsKt;

import java.util.ArrayList;

public class Add2UdpRecyclerAdapter extends RecyclerView.Adapter<RootViewHolder> {

    public final ArrayList<UdpAssetDTO> items;

    public LayoutInflater inflater;

    public final AddRbt2UdpListener clickSheet;

    /**
     * Starts null; until it is set, scrollListener ignores every scroll.
     */
    public AddRbt2UdpListener loadMoreSheet;

    /**
     * Set to true by scrollListener when it calls onLoadMore; nothing in this class sets it back
     * to false, so it must be cleared from outside before another page can be requested.
     */
    public boolean loadMoreTriggered;

    public Add2UdpRecyclerAdapter(ArrayList<UdpAssetDTO> items, AddRbt2UdpListener clickSheet) {

        this.items = items;
        this.clickSheet = clickSheet;
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so getItemViewType and onBindViewHolder are never reached
        // for it.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // 1 selects an asset row and 0 a progress row; onCreateViewHolder relies on exactly these
        // two values.
        return items.get(position) != null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RootViewHolder holder, int position) {

        Object object = items.get(position);
        holder.bindData(position, object);
    }

    @NonNull
    @Override
    public RootViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The inflater is created from the first parent's context and reused for every later
        // holder.
        if (inflater == null) {

            parent.getContext();
            inflater = LayoutInflater.from(parent.getContext());
        }

        return viewType == 1
                ? new ViewHolder(inflater.inflate(R.layout.item_adapter_add_rbt_2_udp,
                parent, false))
                : new ProgressViewHolder(inflater.inflate(R.layout.layout_rc_new_progress,
                parent, false));
    }

    public final RecyclerView.OnScrollListener scrollListener

            = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            if (dy <= 0 || loadMoreSheet == null) {

                return;
            }

            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager == null) {

                return;
            }

            int totalItems = manager.getItemCount();

            boolean calculatePosition = false;

            int lastItemPosition = 0;

            // Any other kind of layout manager leaves calculatePosition false, so loading is never
            // triggered for it.
            if (manager instanceof GridLayoutManager) {

                lastItemPosition =
                        ((GridLayoutManager) manager).findLastVisibleItemPosition();

                calculatePosition = true;
            } else if (manager instanceof LinearLayoutManager) {

                lastItemPosition =
                        ((LinearLayoutManager) manager).findLastVisibleItemPosition();

                calculatePosition = true;
            }

            if (calculatePosition && !loadMoreTriggered) {

                // Fires when the last visible position is within two of the end. Example: with 20
                // items, last visible index 18 gives 20 <= 20 and calls onLoadMore, while index 17
                // gives 20 <= 19 and waits.
                if (totalItems <= lastItemPosition + 2) {

                    loadMoreSheet.onLoadMore();

                    loadMoreTriggered = true;
                }
            }
        }
    };

    public class ViewHolder extends RootViewHolder<UdpAssetDTO> implements View.OnClickListener {

        public AppCompatImageView image;
        public AppCompatTextView extraText;
        public AppCompatTextView nameText;
        public LinearLayout container;

        public ViewHolder(View view) {

            super(view);
        }

        @Override
        public void onPreInit() {

        }

        @Override
        public void bindData(int position, UdpAssetDTO object) {

            UdpAssetDTO item = (UdpAssetDTO) object;

            extraText.setVisibility(View.GONE);
            nameText.setText(item.getName());
            // extraText is hidden on every row; the image comes from the asset's extra_info.
            AppExtensionsKt.loadImage(image, item.getExtra_info(), 32);
        }

        @Override
        public void initViews(View view) {

            container = view.findViewById(R.id.root_container);
            image = view.findViewById(R.id.image);
            extraText = view.findViewById(R.id.extra_text);
            nameText = view.findViewById(R.id.name_text);

            container.setOnClickListener(this);
        }

        @Override
        public void onPostInit() {

        }

        @Override
        public void onClick(View view) {

            // getAdapterPosition() is negative (NO_POSITION) while the holder is detached or its
            // position awaits a layout pass, so such clicks are dropped.
            if (clickSheet != null && getAdapterPosition() >= 0) {

                clickSheet.onItemClick(view, items.get(getAdapterPosition()), getAdapterPosition(), new Pair[0]);
            }
        }
    }

    /**
     * Stands in for a null entry by showing the progress layout; it binds nothing and ignores
     * clicks.
     */
    public class ProgressViewHolder extends RootViewHolder implements View.OnClickListener {

        public ProgressViewHolder(View view) {

            super(view);
        }

        @Override
        public void onPreInit() {

        }

        @Override
        public void bindData(int position, Object object) {

        }

        @Override
        public void initViews(View view) {

        }

        @Override
        public void onPostInit() {

        }

        @Override
        public void onClick(View view) {

        }
    }
}
