/*
 * Shows a list of profile tunes in a RecyclerView, starting from the ListItem passed in the
 * arguments and, when load-more is on, fetching more pages of the ringback chart through the
 * connector. newInstance packs the arguments. readArguments copies the list into items and uses
 * its size as the paging offset. initViews wires the adapter and starts the first fetch only when
 * nothing was passed in. pageCallback takes off the null loading row, appends each page and
 * advances the offset, and when a chartId was given it opens the set-profile-tune bottom sheet for
 * the first matching tune once.
 */
package com.vallevel.rbtsdkui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallevel.rbtsdk.dto.UserDetails;
import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.HomeActivity;
import com.vallevel.rbtsdkui.adapter.ProfileTunesAdapter;
import com.vallevel.rbtsdkui.application.RbtConnector;
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.bottomsheet.SetProfileTuneMainBSFragment;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.listener.OnBottomSheetChangeListener;
import com.vallevel.rbtsdkui.model.ListItem;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class FragmentProfileTune extends BaseFragment {

    /**
     * Offset for the next chart fetch: it starts at the number of passed-in items and grows by
     * each page's size, e.g. 10 passed in plus a page of 8 gives 18.
     */
    public int initialItemCount = 0;
    /**
     * Stays -1 until a successful page reports the server's total.
     */
    public int totalItemCount = -1;

    /**
     * Backing list shared with the adapter; entries are RingBackToneDTO, except a null at the end
     * that marks the loading row.
     */
    public ArrayList items;
    public ProfileTunesAdapter adapter;
    public final ProfileTuneListener clickListener = new ProfileTuneListener(this);
    /**
     * Recomputed from the user type each time the bottom sheet shows or expands; it keeps its last
     * value when user details or the type are missing.
     */
    public boolean isCocpUser = false;
    public RecyclerView recyclerView;
    public ListItem listItem;
    public boolean autoSet;
    /**
     * When non-empty, the chart id of the tune whose sheet should open once a page arrives; it is
     * cleared after the first match.
     */
    public String chartId;
    public boolean loadMoreSupported;

    /**
     * Always sets load-more-supported to true, while readArguments falls back to false when that
     * key is absent.
     */
    public static FragmentProfileTune newInstance(final ListItem item,
                                                  final String chartId,
                                                  final boolean autoSet) {
        final FragmentProfileTune fragment = new FragmentProfileTune();
        final Bundle args = new Bundle();
        args.putSerializable("key:data-list-item", item);
        args.putString("key:data-chart-id", chartId);
        args.putBoolean("key:auto-set", autoSet);
        args.putBoolean("key:load-more-supported", true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.rbt_fragment_profile_tune;
    }

    @Override
    public final void bindContentView(View view) {
        recyclerView = view.findViewById(R.id.rbt_profile_tune_recycler);
    }

    @Override
    public final String getDefaultScreenName() {
        return "FragmentProfileTune";
    }

    /**
     * items is a new list, so appending pages leaves the ListItem's own list unchanged; with no
     * ListItem, items stays null and initViews sets nothing up.
     */
    @Override
    public final void readArguments(Bundle args) {
        if (args != null) {
            listItem = (ListItem) args.getSerializable("key:data-list-item");
            chartId = args.getString("key:data-chart-id", null);
            autoSet = args.getBoolean("key:auto-set", false);
            loadMoreSupported = args.getBoolean("key:load-more-supported", false);

            if (listItem != null) {
                items = new ArrayList(listItem.getItems());

                initialItemCount = listItem.getItems().size();
            }
        }
    }

    @Override
    public final void initData() {
        // Empty by default
    }

    @Override
    public final void initViews(View view) {
        if (items != null) {
            adapter = new ProfileTunesAdapter(items, clickListener);
            recyclerView.setHasFixedSize(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(adapter);

            // Only an empty starting list triggers a fetch, here with offset 0; the loading row
            // goes in first so the list shows progress while waiting.
            if ((items.size() == 0) && loadMoreSupported) {
                addLoadingItem();
                try {
                    RbtConnector connector = AppManager.getInstance().getConnector();

                    connector.fetchRingbackChart(initialItemCount, pageCallback);
                } catch (Exception e) {
                    e.printStackTrace();
                    removeLoadingItem(this);
                    adapter.loadingMore = false;
                    recyclerView.post(() -> adapter.notifyDataSetChanged());
                }
            }

            // Only with load-more, hands the adapter a second ProfileTuneListener as its paging
            // listener and registers the adapter's scroll listener on the list.
            if (loadMoreSupported) {
                adapter.pagingListener = new ProfileTuneListener(this);
                recyclerView.addOnScrollListener(adapter.scrollListener);
            }
        }

    }

    /**
     * Opens SetProfileTuneMainBSFragment for the tune with the fragment's auto-set flag; a null
     * tune does nothing.
     */
    public final void showSetProfileTuneSheet(RingBackToneDTO item) {

        if (item == null)
            return;

        final boolean tAutoSet = autoSet;
        SetProfileTuneMainBSFragment fragment = new SetProfileTuneMainBSFragment();
        Bundle args = new Bundle();
        args.putString("key:intent-caller-source", "Profile tune card");
        args.putSerializable("key:data-item", item);
        args.putBoolean("key:auto-set", tAutoSet);
        fragment.setArguments(args);

        fragment.listener = new OnBottomSheetChangeListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                //Not being used currently
            }

            @Override
            public void onBottomSheetVisibilityChanged(DialogInterface dialog, boolean visible) {
                // Runs only when the sheet becomes visible and the fragment still has a context;
                // the user type is compared ignoring case, so "COCP" also counts.
                if (visible) {
                        if(getContext() != null) {
                            AppManager appManager = AppManager.getInstance();
                            UserDetails userDetails = appManager.userDetails;
                            if (userDetails != null) {
                                if (!TextUtils.isEmpty(userDetails.getUserType()))
                                    isCocpUser = userDetails.getUserType().equalsIgnoreCase("cocp");
                            }
                            // Any user not of that type is sent to HomeActivity.
                            if (!isCocpUser) {
                                getBaseActivity().openActivity(HomeActivity.class, null, true, true);
                            }
                        }
                }
            }

            @Override
            public void onBottomSheetStateChanged(DialogInterface dialog, boolean expanded) {
                // Same check as on visibility, triggered when the sheet expands, so either event
                // can move a non-"cocp" user on.
                if(expanded){
                        if(getContext() != null) {
                            AppManager appManager = AppManager.getInstance();
                            UserDetails userDetails = appManager.userDetails;
                            if (userDetails != null) {
                                if (!TextUtils.isEmpty(userDetails.getUserType()))
                                    isCocpUser = userDetails.getUserType().equalsIgnoreCase("cocp");
                            }
                            if (!isCocpUser) {
                                getBaseActivity().openActivity(HomeActivity.class, null, true, true);
                            }
                        }
                }
            }

            @Override
            public void onBottomSheetDismissed(Dialog dialog) {
                //Not being used currently
            }
        };

        // Shown through the child fragment manager, so the sheet belongs to this fragment rather
        // than the activity.
        fragment.show(getChildFragmentManager(), fragment.getTag());
    }

    /**
     * Removes the last entry only when it is null, so a real tune at the end is never removed; an
     * empty list or load-more being off leaves items untouched. The adapter is not notified here,
     * callers do that.
     */
    public static void removeLoadingItem(FragmentProfileTune fragment) {
        ArrayList items = fragment.items;
        if (fragment.loadMoreSupported && items.size() >= 1) {
            try {
                int loadingIdx = fragment.items.size() -1;
                if (fragment.items.get(loadingIdx) == null) {
                    items.remove(loadingIdx);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Appends the null loading row and scrolls to it, e.g. with 5 items the row lands at index 5.
     */
    public final void addLoadingItem() {
        if (!loadMoreSupported)
            return;
        try {
            // A null entry stands for the loading row
            items.add(null);
            int addedIdx = items.size() - 1;
            // Posted to the list so the notification runs on a later pass, not during a layout or
            // scroll already in progress.
            recyclerView.post(() -> adapter.notifyItemInserted(addedIdx));
            recyclerView.scrollToPosition(addedIdx);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** One page of profile tunes (first page and the pages load-more asks for). */
    public final AppBaselineCallback<ChartItemDTO> pageCallback = new AppBaselineCallback<ChartItemDTO>() {
                                // A page arriving after the fragment is detached is dropped.
                                @Override
                                public void success(ChartItemDTO chartItemDTO) {

                                    if (!isAdded()) {
                                        return;
                                    }

                                    // The loading row comes off before new tunes are appended, so
                                    // they follow the real items rather than the null.
                                    if (loadMoreSupported) {
                                        removeLoadingItem(FragmentProfileTune.this);
                                        recyclerView.post(() -> adapter.notifyDataSetChanged());
                                    }

                                    if (chartItemDTO != null) {
                                        // The total is updated even when the page brings no tunes;
                                        // an empty page leaves the offset unchanged.
                                        totalItemCount = chartItemDTO.getTotalItemCount();
                                        List<RingBackToneDTO> renewData = chartItemDTO.getRingBackToneDTOS();
                                        int size = renewData.size();
                                        if (size > 0) {
                                            items.addAll(renewData);
                                            initialItemCount = initialItemCount + size;
                                            recyclerView.post(() -> adapter.notifyDataSetChanged());
                                        }
                                    }
                                    // Cleared on every success, so the adapter can ask for the
                                    // next page.
                                    adapter.loadingMore = false;

                                    // The chart id lookup uses streams, so it only runs on API 24
                                    // and above; the first tune whose chart id equals chartId
                                    // opens the sheet.
                                    if (!TextUtils.isEmpty(chartId) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        if (items != null) {
                                            List<RingBackToneDTO> filteredItems = (List<RingBackToneDTO>) items.stream()
                                                    .filter(item -> ((RingBackToneDTO) item).getChartId().equals(chartId))
                                                    .collect(Collectors.toList());

                                            if (filteredItems != null && !filteredItems.isEmpty()) {
                                                RingBackToneDTO item = filteredItems.get(0);
                                                showSetProfileTuneSheet(item);
                                                // Cleared so later pages don't open the sheet again.
                                                chartId = null;
                                            }
                                        }
                                    }
                                }

                                // Dropped when detached; otherwise the loading row and loading
                                // flag are reset only when load-more is on, and the error is shown
                                // as a short toast.
                                @Override
                                public void failure(String errorMsg) {

                                    if (!isAdded()) {
                                        return;
                                    }

                                    if (loadMoreSupported) {
                                        removeLoadingItem(FragmentProfileTune.this);

                                        adapter.loadingMore = false;
                                        recyclerView.post(() -> adapter.notifyDataSetChanged());
                                    }
                                    getBaseActivity().showShortToast(errorMsg);
                                }
    };
}
