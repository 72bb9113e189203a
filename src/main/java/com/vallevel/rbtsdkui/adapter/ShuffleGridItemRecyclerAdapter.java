/*
 * Shows ring-back tones as a grid of cards, with null list entries drawn as progress cards. The
 * context and resources are captured when the first holder is created, and applyGridMargins uses
 * them to give even and odd positions mirrored margins. Tapping a card's play area or secondary
 * button opens a bottom sheet through the stored FragmentManager: a shuffle sheet for ring-back
 * station items and a caller-tune sheet for all others. When registered with EventBus,
 * onMessageEvent rebinds rows whose tone ids appear in an RBTStatus event, which refreshes the
 * ring icon that marks tones in the cached RBT list.
 */
package com.vallevel.rbtsdkui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.bottomsheet.SetCallerTuneMainBSFragment;
import com.vallevel.rbtsdkui.bottomsheet.SetShuffleMainBSFragment;
import com.vallevel.rbtsdkui.event.RBTStatus;
import com.vallevel.rbtsdkui.holder.RootViewHolder;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;
import com.vallevel.rbtsdkui.listener.LifeCycleCallback;
import com.vallevel.rbtsdkui.util.AppUtils;
import com.vallevel.rbtsdkui.util.WidgetUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShuffleGridItemRecyclerAdapter extends RecyclerView.Adapter<RootViewHolder> implements LifeCycleCallback {

    public LayoutInflater inflater;
    public ArrayList items;
    public FragmentManager fragmentManager;
    /**
     * Passed to AppUtils.getRingBackToneUrl to build the tone URL when a card is tapped.
     */
    public String sourceName;
    /**
     * Both stay null until the first onCreateViewHolder call, and applyGridMargins and bindData
     * read resources, so binding must not happen before a holder has been created.
     */
    public Context context;
    public Resources resources;

    public ShuffleGridItemRecyclerAdapter(FragmentManager fragmentManager, String sourceName, ArrayList items) {
        this.fragmentManager = fragmentManager;
        this.sourceName = sourceName;
        this.items = items;
    }

    /**
     * Static but reads the adapter's resources, so it needs an adapter that has already created a
     * holder. The container's layout params are cast to GridLayoutManager.LayoutParams, so the
     * container must be the root view of an item in a grid.
     */
    public static void applyGridMargins(ShuffleGridItemRecyclerAdapter adapter, int i, LinearLayout container, View thumbnail) {
        int margin = (int) adapter.resources.getDimension(R.dimen.rbt_margin_medium);
        ViewGroup.MarginLayoutParams containerParams = (GridLayoutManager.LayoutParams) container.getLayoutParams();

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) thumbnail.getLayoutParams();

        // Position parity picks the side, which lines up with the columns when the grid has two of
        // them. With a margin of 16px, even items get 16 left and 8 right and odd items get 8 left
        // and 16 right, so the middle gap adds up to 16, the same as the outer edges.
        if (i % 2 == 0) {
            containerParams.setMargins(margin, 0, margin / 2, margin);
        } else {
            containerParams.setMargins(margin / 2, 0, margin, margin);
        }

        container.setLayoutParams(containerParams);
        thumbnail.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a tone card and type 0 is a progress card; onCreateViewHolder branches on
        // these same values.
        return items.get(position) != null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RootViewHolder holder, int position) {
        RootViewHolder rootViewHolder = (RootViewHolder) holder;
        rootViewHolder.bindData(position, items.get(position));
    }

    /**
     * Runs on the main thread. Null progress entries are skipped when reading getId but are still
     * counted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RBTStatus event) {

        if (event == null || items == null)
            return;

        int statusPosition = 0;

        // The list is read as RingBackToneDTO, which holds because it contains only tones and null
        // placeholders.
        for (RingBackToneDTO dto : (ArrayList<RingBackToneDTO>) items) {

            if (dto != null && event.statusList.contains(dto.getId())) {
                // Rebinding reruns bindData, which asks the connector again whether the tone is
                // cached and shows or hides the ring icon to match. Each matching position is
                // refreshed, including duplicates of the same id.
                notifyItemChanged(statusPosition);
            }
            statusPosition++;

        }
    }

    @Override
    public RootViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured only once, so if the adapter is later attached to another RecyclerView it keeps
        // the first context and resources.
        if (inflater == null) {
            context = parent.getContext();
            resources = context.getResources();
            inflater = LayoutInflater.from(parent.getContext());
        }
        if (viewType == 1) {
            return new ViewHolder(inflater.inflate(R.layout.rbt_grid_item_8, parent, false));
        } else {
            return new ProgressViewHolder(inflater.inflate(R.layout.rbt_progress_item_8, parent, false));
        }
    }

    public class ProgressViewHolder extends RootViewHolder implements View.OnClickListener {
        public LinearLayout container;
        public CardView card;

        public ProgressViewHolder(View bindView) {
            super(bindView);
        }

        @Override
        public void initViews(View bindView) {
            this.container = bindView.findViewById(R.id.root_recycler);
            this.card = bindView.findViewById(R.id.card);
        }

        @Override
        public void onPreInit() {

        }

        @Override
        public void onPostInit() {

        }

        @Override
        public void bindData(int position, Object item) {
            // Placeholders get the same margins as tone cards so they line up in the grid.
            applyGridMargins(ShuffleGridItemRecyclerAdapter.this, position, container, card);
        }

        @Override
        public void onClick(View v) {

        }
    }


    public class ViewHolder extends RootViewHolder<RingBackToneDTO> implements View.OnClickListener {
        public LinearLayout container;
        public View playView;
        public AppCompatImageView thumbnail;
        public AppCompatTextView titleText;
        public AppCompatTextView subtitleText;
        public AppCompatImageView ringIcon;
        public AppCompatTextView secondaryButton;
        public ViewGroup countContainer;
        public AppCompatTextView downloadCountText;


        public ViewHolder(View bindView) {
            super(bindView);
        }

        /**
         * Taps on the card body fall into the empty first branch and do nothing, while taps on the
         * play area and the secondary button open a sheet.
         */
        @Override
        public void onClick(View v) {

            int viewId = v.getId();

            // grid item click
            if (viewId == container.getId()) {

            } else if (viewId == playView.getId() || viewId == secondaryButton.getId()) {
                // A negative adapter position means the card was removed after it was bound, so
                // the tap is dropped.
                if (getAdapterPosition() >= 0) {
                    RingBackToneDTO dto = (RingBackToneDTO) items.get(getAdapterPosition());
                    String toneUrl = AppUtils.getRingBackToneUrl(sourceName, dto);

                    // dto.getType() must be non-null here; only the ring-back station type leads
                    // to the shuffle sheet.
                    if (dto.getType().equals(APIRequestParameters.EMode.RINGBACK_STATION.value())) {

                        SetShuffleMainBSFragment setShuffleFragment = WidgetUtils.createShuffleFragment(dto, "Promo");
                        // Sheet events are routed to a listener that ignores them.
                        setShuffleFragment.changeListener = new ShuffleGridBottomSheetListener();
                        setShuffleFragment.show(fragmentManager, setShuffleFragment.getTag());
                    } else {
                        SetCallerTuneMainBSFragment setCallerTuneFragment = WidgetUtils.createCallerTuneFragment(toneUrl, ((RingBackToneDTO) items.get(getAdapterPosition())));
                        setCallerTuneFragment.changeListener = new ShuffleGridBottomSheetListener();
                        setCallerTuneFragment.show(fragmentManager, setCallerTuneFragment.getTag());
                    }
                }
            }
        }

        @Override
        public void bindData(int position, RingBackToneDTO item) {
            RingBackToneDTO dto = (RingBackToneDTO) item;

            // Margins are reapplied on every bind because recycled holders can move between even
            // and odd positions.
            applyGridMargins(ShuffleGridItemRecyclerAdapter.this, position, container, playView);

            // A null or empty image URL loads the bundled default thumbnail with full disk
            // caching. Both branches center-crop and round the corners by the medium margin
            // dimension.
            if (TextUtils.isEmpty(dto.getPrimaryImage())) {
                Glide.with(this.itemView.getContext())
                        .as(Drawable.class)
                        .load(context.getResources().getDrawable(R.drawable.default_ringback_thumb, null))
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(
                                new CenterCrop(),
                                new RoundedCorners((int) resources.getDimension(R.dimen.rbt_margin_medium)))))
                        .into(thumbnail);
            } else {

                Glide.with(this.itemView.getContext())
                        .load(dto.getPrimaryImage())
                        .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(
                                new CenterCrop(),
                                new RoundedCorners((int) resources.getDimension(R.dimen.rbt_margin_medium)))))
                        .into(thumbnail);
            }

            // The primary artist is the title; only when it is empty and the item is a chart does
            // the chart name replace it, and otherwise the title stays empty.
            String title = dto.getPrimaryArtistName();

            if (TextUtils.isEmpty(title)) {
                if (!TextUtils.isEmpty(dto.getType()) && dto.getType().equals(APIRequestParameters.EMode.CHART.value())) {
                    title = dto.getChartName();
                }
            }

            titleText.setText(title);
            subtitleText.setText(dto.getTrackName());

            // Set on every bind so recycled holders always show the button.
            secondaryButton.setVisibility(View.VISIBLE);
            ringIcon.setVisibility(AppManager.getInstance().getConnector().isInCachedRbtList(dto.getId()) ? View.VISIBLE : View.GONE);

            WidgetUtils.showDownloadCount(countContainer, downloadCountText, dto.getDisplayDownloadCount());
        }

        @Override
        public void initViews(View bindView) {
            container = bindView.findViewById(R.id.root_recycler);
            playView = bindView.findViewById(R.id.card);
            thumbnail = bindView.findViewById(R.id.grid_thumbnail);
            titleText = bindView.findViewById(R.id.grid_title);
            subtitleText = bindView.findViewById(R.id.grid_subtitle);
            ringIcon = bindView.findViewById(R.id.circle_ring);
            secondaryButton = bindView.findViewById(R.id.grid_sub_action_button);
            countContainer = bindView.findViewById(R.id.download_count_container);
            downloadCountText = bindView.findViewById(R.id.download_count);
        }

        @Override
        public void onPreInit() {

        }

        /**
         * Clicks are wired here, after the views are looked up in initViews, and all three views
         * share this holder's onClick.
         */
        @Override
        public void onPostInit() {

            container.setOnClickListener(this);
            playView.setOnClickListener(this);
            secondaryButton.setOnClickListener(this);
        }
    }
}
