/*
 * Shows a list of ring-back tones in a RecyclerView, where each non-null entry becomes a row with
 * a title and thumbnail and each null entry becomes a progress row. The item list is shared with
 * the caller and read by position in getItemViewType, onBindViewHolder and the row click handler.
 * scrollListener works only once the caller adds it to the RecyclerView. On a downward scroll near
 * the end it calls pagingListener.onLoadMore and sets loadingMore, which nothing in this adapter
 * clears, so the caller must reset it before another page can be requested. Row taps report the
 * tapped DTO and its position to itemClickListener.
 */
package com.vallevel.rbtsdkui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.fragment.ProfileTuneListener;
import com.vallevel.rbtsdkui.holder.RootViewHolder;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.listener.OnItemClickListener;
import com.vallevel.rbtsdkui.util.AppExtensionsKt;

import java.util.ArrayList;

public class ProfileTunesAdapter extends RecyclerView.Adapter<RootViewHolder> {

    /**
     * Raw list shared with the caller; a null entry stands for a loading placeholder rather than a
     * tone.
     */
    public final ArrayList items;
    public final OnItemClickListener itemClickListener;
    /**
     * Created lazily from the first parent handed to onCreateViewHolder and reused after that.
     */
    public LayoutInflater inflater;
    public ProfileTuneListener pagingListener;
    /**
     * Guards against firing onLoadMore on every scroll event while one page request is still
     * pending.
     */
    public boolean loadingMore;
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            // Upward scrolls (dy <= 0) and adapters without a paging listener never trigger
            // loading.
            if (dy > 0 && pagingListener != null) {
                //Check for scroll down

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                // Despite its name, this holds the total item count the layout manager knows
                // about, not just the items on screen.
                int visibleItemCount = layoutManager.getItemCount();

                int lastVisibleItemPosition = 0;
                boolean enableMore = false;

                // Any other layout manager type leaves enableMore false, so no load is ever
                // triggered for it.
                if (layoutManager instanceof GridLayoutManager) {
                    lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    enableMore = true;
                } else if (layoutManager instanceof LinearLayoutManager) {
                    lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    enableMore = true;
                }

                if (enableMore) {
                    // Loads when the last visible position is within two of the end: with 20
                    // items, position 18 gives 20 <= 20 and loads, while position 17 gives 20 <=
                    // 19 and does not.
                    if (!loadingMore && (visibleItemCount <= (lastVisibleItemPosition + 2))) {
                        pagingListener.onLoadMore();
                        loadingMore = true;
                    }
                }
            }
        }
    };

    public ProfileTunesAdapter(ArrayList items, OnItemClickListener itemClickListener) {
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a tone row and type 0 is a progress row; onCreateViewHolder relies on these
        // same two values.
        return items.get(position) != null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RootViewHolder holder, int position) {
        RootViewHolder rootViewHolder = (RootViewHolder) holder;
        // The item is passed through as an Object, so ViewHolder.bindData receives the
        // RingBackToneDTO stored at that position.
        rootViewHolder.bindData(position, items.get(position));
    }

    @Override
    public RootViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            parent.getContext();
            inflater = LayoutInflater.from(parent.getContext());
        }
        // Every type other than 1 gets the progress layout.
        if (viewType == 1) {
            return new ViewHolder(inflater.inflate(R.layout.rbt_history_item, parent, false));
        } else {
            return new ProgressViewHolder(inflater.inflate(R.layout.rbt_progress_item, parent, false));
        }
    }

    /**
     * Placeholder row for null entries; it binds nothing and shows only the inflated progress
     * layout.
     */
    public class ProgressViewHolder extends RootViewHolder {

        public ProgressViewHolder(View bindView) {
            super(bindView);
        }

        @Override
        public void initViews(View bindView) {

        }

        @Override
        public void onPreInit() {

        }

        @Override
        public void onPostInit() {

        }

        @Override
        public void bindData(int position, Object item) {

        }
    }

    public class ViewHolder extends RootViewHolder<RingBackToneDTO> implements View.OnClickListener {
        public ViewGroup container;
        public TextView titleText;
        public AppCompatImageView thumbnail;
        public AppCompatTextView actionText;

        public ViewHolder(View bindView) {
            super(bindView);
        }

        @Override
        public void onClick(View v) {

            // on view clicked
            if (itemClickListener != null && getAdapterPosition() >= 0) {
                // The position is read again at click time because it can change after binding; a
                // negative value means the row is no longer in the adapter.
                itemClickListener.onItemClick(v, (RingBackToneDTO) items.get(getAdapterPosition()), getAdapterPosition());
            }

        }

        @Override
        public void bindData(int position, RingBackToneDTO item) {

            RingBackToneDTO dto = (RingBackToneDTO) item;

            // Picks the title from the first non-empty value among name and caption, and falls
            // back to the chart name, which may itself be empty.
            if (dto.getName() != null && !dto.getName().isEmpty())
                titleText.setText(dto.getName());
            else if (dto.getCaption() != null && !dto.getCaption().isEmpty())
                titleText.setText(dto.getCaption());
            else
                titleText.setText(dto.getChartName());

            AppExtensionsKt.loadImage(thumbnail, dto.getPrimaryImage(), 32);
        }

        @Override
        public void initViews(View bindView) {
            container = bindView.findViewById(R.id.root_history);

            titleText = bindView.findViewById(R.id.title);
            TextView subtitle = bindView.findViewById(R.id.subtitle);
            thumbnail = bindView.findViewById(R.id.thumbnail);
            actionText = bindView.findViewById(R.id.sub_action_button);

            // The row and its action text share this one handler, so the listener tells them apart
            // by the View it receives.
            container.setOnClickListener(this);
            actionText.setOnClickListener(this);
        }

        @Override
        public void onPreInit() {

        }

        @Override
        public void onPostInit() {

        }
    }
}
