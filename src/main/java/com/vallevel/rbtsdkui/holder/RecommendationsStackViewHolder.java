/*
 * Shows a recommendation card inside the stack layout. The base class builds the card in its
 * loading state, this class wires the see-all button, and its item listener turns a tapped tone
 * into the launch of another screen. A see-all tap is routed through the home screen when that is
 * the host, and opens the store screen otherwise. Tapped chart items open their content list,
 * while tapped ringback tones open the pre-buy screen with the whole recommendation list and the
 * tapped position.
 */
package com.vallevel.rbtsdkui.holder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.HomeActivity;
import com.vallevel.rbtsdkui.activities.PreBuyActivity;
import com.vallevel.rbtsdkui.activities.StoreActivity;
import com.vallevel.rbtsdkui.activities.StoreContentActivity;
import com.vallevel.rbtsdkui.activities.base.BaseActivity;
import com.vallevel.rbtsdkui.adapter.StoreChildItemRecyclerAdapter;
import com.vallevel.rbtsdkui.fragment.FragmentHomeStore;
import com.vallevel.rbtsdkui.http.api_action.dtos.RecommendationDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;
import com.vallevel.rbtsdkui.listener.LifeCycleCallback;
import com.vallevel.rbtsdkui.listener.OnItemClickListener;
import com.vallevel.rbtsdkui.model.ListItem;

import java.util.ArrayList;

public class RecommendationsStackViewHolder extends StackViewHolder<RecommendationDTO> implements LifeCycleCallback {
    public final Context context;
    public final FragmentManager fragmentManager;
    public StoreChildItemRecyclerAdapter adapter;
    public final ArrayList items;
    public RecyclerView recyclerView;
    public long dataId;
    public RecommendationDTO recommendation;

    /**
     * The base constructor has already run initViews before these fields are set. The see-all
     * listener reads context only when it is tapped, so it sees the value assigned here.
     */
    public RecommendationsStackViewHolder(Context context, View itemView, View loadingView, View contentView, FragmentManager fragmentManager) {
        super(context, itemView, loadingView, contentView);
        this.context = context;
        this.fragmentManager = fragmentManager;
        items = new ArrayList<>();
    }

    @Override
    public final void onInitialized() {
    }

    @Override
    public final void initViews() {
        // contentView is the base-class field, which is set before the base constructor calls this
        // method. Without a content view, no see-all listener is attached.
        if (contentView != null) {
            recyclerView = contentView.findViewById(R.id.recycler_view_cards);
            TextView seeAllButton = contentView.findViewById(R.id.text_view_button);
            seeAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The home screen receives FragmentHomeStore through onResult. Any other host
                    // is cast to BaseActivity, which opens the store screen with this card named
                    // as the caller source.
                    if (context instanceof HomeActivity) {
                        HomeActivity activity = (HomeActivity) context;
                        activity.onResult(null, FragmentHomeStore.class, null);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("key:intent-caller-source", "Recommendation card");
                        ((BaseActivity) context).openActivity(StoreActivity.class, bundle, false, false);
                    }

                }
            });
        }
    }

    public final OnItemClickListener itemClickListener = new OnItemClickListener<RingBackToneDTO>() {
        @Override
        public final void onItemClick(View itemView, RingBackToneDTO data, int position, Pair... sharedElements) {
            // Items whose type is neither chart nor ringback are ignored.
            if (data.getType().equals(APIRequestParameters.EMode.CHART.value())) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("key:data-item", new ListItem(data));
                bundle.putString("key:intent-caller-source", "Recommendation card");
                ((BaseActivity) context).openActivity(StoreContentActivity.class, bundle, false, false);
            } else if (data.getType().equals(APIRequestParameters.EMode.RINGBACK.value())) {
                // The pre-buy screen gets the whole recommendation, with both its item list and
                // its bulk list set to the recommendation's items. getBulkPosition maps the tapped
                // adapter position to the tone's place in that list.
                ListItem item = new ListItem(recommendation);
                item.setItems(recommendation.getItems());
                item.setBulkItems(recommendation.getItems());
                Bundle bundle = new Bundle();
                bundle.putSerializable("key:data-list-item", item);
                bundle.putInt("key:data-item-position", item.getBulkPosition(position, data));
                // Without shared elements the pre-buy screen opens directly; with them,
                // handleRecordPermission receives the bundle and the transition pairs. Both
                // branches mark transitions as unsupported.
                if (sharedElements.length < 1) {
                    bundle.putBoolean("key:transition-supported", false);
                    bundle.putString("key:intent-caller-source", "Recommendation card");
                    ((BaseActivity) context).openActivity(PreBuyActivity.class, bundle, false, false);
                } else {
                    bundle.putBoolean("key:transition-supported", false);
                    bundle.putString("key:intent-caller-source", "Recommendation card");
                    ((BaseActivity) context).handleRecordPermission(bundle, sharedElements);
                }
            }
        }
    };
}
