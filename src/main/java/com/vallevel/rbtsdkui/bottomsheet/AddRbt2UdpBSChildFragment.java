/*
 * A bottom-sheet page that lists the user's playlists page by page and adds the sheet's ring-back
 * tone to the playlist the user picks. The tone and an optional preselected playlist id come from
 * the arguments. initData creates the item list; that list must exist before initViews, which
 * builds the adapter over it and requests the first page. Each page comes from the connector at
 * offset loadedCount. Playlists already in the connector's cached RBT list are filtered out, and
 * the view switches between a spinner, the list and an error with retry. Choosing a playlist
 * fetches its current count, then asks the connector to add the tone and tells the parent sheet
 * when that succeeds.
 */
package com.vallevel.rbtsdkui.bottomsheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.adapter.Add2UdpRecyclerAdapter;
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.udp.ListOfUserDefinedPlaylistDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.udp.UdpAssetDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.udp.UdpDetailDTO;
import com.vallevel.rbtsdkui.listener.OnBottomSheetChangeListener;

import java.util.ArrayList;
import java.util.List;

public class AddRbt2UdpBSChildFragment extends BaseFragment {
  public AddRbt2UdpBSMainFragment parentFragment;
  public RingBackToneDTO ringBackTone;

  /**
   * Holds the adapter's rows: playlist DTOs, plus a trailing null while a further page is loading.
   */
  public ArrayList items;
  /**
   * Offset for the next page request; it grows by every asset the server returned, including those
   * filtered out, so it can exceed items.size().
   */
  public int loadedCount = 0;
  /**
   * Stays -1 until a page has loaded, then holds the server's total result count.
   */
  public int totalCount = -1;

  /**
   * A playlist to add the tone to without user input; cleared once a page with items has been
   * processed.
   */
  public String initialAssetId;

  /**
   * Close notifies the parent's listener, clears it and dismisses the sheet, but does nothing if
   * the parent is no longer added or has no listener; retry requests the page at the current
   * offset again.
   */
  public final View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public final void onClick(View view) {
      int id = view.getId();
      AddRbt2UdpBSChildFragment fragment = AddRbt2UdpBSChildFragment.this;
      if (id == fragment.closeButton.getId()) {
        AddRbt2UdpBSMainFragment parent = fragment.parentFragment;
        if (parent != null) {
          if (!parent.isAdded()) {
            return;
          }
          OnBottomSheetChangeListener listener = parent.listener;
          if (listener != null) {
            listener.onBottomSheetDismissed(parent.getDialog());
            parent.listener = null;
            parent.dismissAllowingStateLoss();
          }
          return;
        }
      }
      if (id == fragment.retryButton.getId()) {
        fragment.loadNextPage();
      }
    }
  };

  public AppCompatTextView closeButton;
  public AppCompatTextView titleView;
  public RecyclerView recyclerView;
  public ViewGroup emptyContainer;
  public ContentLoadingProgressBar progressBar;
  public AppCompatTextView messageText;
  public AppCompatButton retryButton;
  public Add2UdpRecyclerAdapter adapter;

  public final AddRbt2UdpListener adapterListener = new AddRbt2UdpListener(this);
  @Override
  public final void readArguments(Bundle bundle) {
    if (bundle != null) {
      this.ringBackTone = (RingBackToneDTO) bundle.getSerializable("key:data-item");
      this.initialAssetId = bundle.getString("key:data-1", null);
    }
  }
  @Override
  public final int getLayoutId() {
    return R.layout.rbt_fragment_add_rbt_udp;
  }
  @Override
  public final void bindContentView(View view) {
    this.closeButton = view.findViewById(R.id.button_close);
    this.titleView = view.findViewById(R.id.text_title);
    this.recyclerView = view.findViewById(R.id.recyclerView);
    this.emptyContainer = view.findViewById(R.id.layout_empty_state);
    this.progressBar = view.findViewById(R.id.progress_bar);
    this.messageText = view.findViewById(R.id.text_message);
    this.retryButton = view.findViewById(R.id.button_retry);
    this.closeButton.setOnClickListener(this.clickListener);
    this.retryButton.setOnClickListener(this.clickListener);
  }
  @Override
  public final void initViews(View view) {
    if (this.isAdded()) {
      this.titleView.setVisibility(View.GONE);
      this.recyclerView.setVisibility(View.GONE);
      this.emptyContainer.setVisibility(View.VISIBLE);
      this.progressBar.setVisibility(View.VISIBLE);
      this.messageText.setVisibility(View.GONE);
      this.retryButton.setVisibility(View.GONE);
    }
    this.adapter = new Add2UdpRecyclerAdapter(items, this.adapterListener);
    this.recyclerView.setHasFixedSize(false);
    this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    this.recyclerView.setItemAnimator(null);
    this.recyclerView.setAdapter(adapter);
    Add2UdpRecyclerAdapter recyclerAdapter = this.adapter;
    RecyclerView recyclerView = this.recyclerView;
    recyclerAdapter.loadMoreSheet = new AddRbt2UdpListener(this);
    recyclerView.addOnScrollListener(recyclerAdapter.scrollListener);
    loadNextPage();
  }
  @Override
  public final void initData() {
    items = new ArrayList();
  }
  /**
   * Switches from the empty/loading area to the title and list; it does nothing once the fragment
   * is detached.
   */
  public static void showContent(AddRbt2UdpBSChildFragment fragment) {
    if (fragment.isAdded()) {
      fragment.titleView.setVisibility(View.VISIBLE);
      fragment.recyclerView.setVisibility(View.VISIBLE);
      fragment.emptyContainer.setVisibility(View.GONE);
    }
  }
  @Override
  public final String getDefaultScreenName() {
    return "AddRbt2UdpBSChildFragment";
  }

  /**
   * Replaces the list with the message and a retry button.
   */
  public static void showError(AddRbt2UdpBSChildFragment fragment, String s) {
    if (fragment.isAdded()) {
      fragment.titleView.setVisibility(View.GONE);
      fragment.recyclerView.setVisibility(View.GONE);
      fragment.emptyContainer.setVisibility(View.VISIBLE);
      fragment.progressBar.setVisibility(View.GONE);
      fragment.messageText.setText(s);
      fragment.messageText.setVisibility(View.VISIBLE);
      fragment.retryButton.setVisibility(View.VISIBLE);
    }
  }

  /**
   * With no rows yet, shows the full-area spinner; otherwise appends a null footer row and scrolls
   * to it, e.g. with 10 playlists the footer lands at index 10.
   */
  public final void loadNextPage() {
    try {
      if (this.items.size() < 1) {
        if (isAdded()) {
          this.titleView.setVisibility(View.GONE);
          this.recyclerView.setVisibility(View.GONE);
          this.emptyContainer.setVisibility(View.VISIBLE);
          this.progressBar.setVisibility(View.VISIBLE);
          this.messageText.setVisibility(View.GONE);
          this.retryButton.setVisibility(View.GONE);
        }
      } else {
        try {
          // A null entry acts as the loading footer of the list
          this.items.add(null);
          int size = this.items.size() - 1;
          this.recyclerView.post(new ListPositionRunnable(this, size, 0));
          this.recyclerView.scrollToPosition(size);
        } catch (Exception e2) {
          e2.printStackTrace();
        }
      }
      // Requests the page that starts at loadedCount; the callbacks only touch views while the
      // fragment is still added.
      AppManager.getInstance().getConnector().fetchTopChartCount(
          this.loadedCount, new AppBaselineCallback<ListOfUserDefinedPlaylistDTO>() {
            @Override
            public final void success(ListOfUserDefinedPlaylistDTO result) {
              ListOfUserDefinedPlaylistDTO listOfUserDefinedPlaylistDTO = (ListOfUserDefinedPlaylistDTO) result;
              AddRbt2UdpBSChildFragment fragment = AddRbt2UdpBSChildFragment.this;
              if (fragment.isAdded()) {
                // The footer is removed before new rows are appended, so it never stays in the
                // middle of the list.
                removeLoadingItem();
                if (listOfUserDefinedPlaylistDTO != null) {
                  fragment.totalCount = Integer.parseInt(listOfUserDefinedPlaylistDTO.getPager().getTotalresults());
                  List<UdpAssetDTO> listAssets = listOfUserDefinedPlaylistDTO.getAssets();
                  // Example: a page of 10 assets with 3 already cached adds 7 rows and moves
                  // loadedCount on by 10, so the next request starts after all 10.
                  int assetCount = listAssets.size();
                  if (assetCount > 0) {
                    for (UdpAssetDTO item : listAssets) {
                      if (!AppManager.getInstance().getConnector().isInCachedRbtList(item.getId())) {
                        fragment.items.add(item);
                      }
                    }
                    fragment.loadedCount += assetCount;
                    fragment.recyclerView.post(new FragmentDelayedTask(fragment, 0));
                  }
                }
                // Clearing the flag lets the scroll listener trigger the next page.
                adapter.loadMoreTriggered = false;
                if (fragment.items.size() > 0) {
                  if (!TextUtils.isEmpty(fragment.initialAssetId)) {
                    // Preselected playlist: add the tone to it directly if it is listed
                    int iTmp = 0;
                    for (UdpAssetDTO item : (ArrayList<UdpAssetDTO>) fragment.items) {
                      if (item != null && fragment.initialAssetId.equals(item.getId())) {
                        selectAsset(item);
                        break;
                      }
                      ++iTmp;
                    }
                    if (iTmp == fragment.items.size()) {
                      showContent(fragment);
                    }
                    // The preselection applies only to the first page that lists playlists.
                    fragment.initialAssetId = null;
                  } else {
                    showContent(fragment);
                  }
                } else {
                  // No playlist to show at all, so the full error is shown and the parent is asked
                  // to update its sheet state.
                  showError(fragment, fragment.getString(R.string.rbt_no_results_found));
                  if (fragment.parentFragment != null) {
                    fragment.parentFragment.updateSheetState();
                  }
                }
              }
            }

            @Override
            public final void failure(String s) {
              // Rows already loaded are kept and the error appears only as a message; with no rows
              // the full error and retry are shown.
              final AddRbt2UdpBSChildFragment fragment = AddRbt2UdpBSChildFragment.this;
              if (!fragment.isAdded()) {
                return;
              }
              fragment.removeLoadingItem();
              fragment.adapter.loadMoreTriggered = false;
              if (fragment.items.size() > 0) {
                fragment.showContent(fragment);
                fragment.getBaseActivity().showInfoMessage(s);
              } else {
                showError(fragment, s);
                if (fragment.parentFragment != null) {
                  fragment.parentFragment.updateSheetState();
                }
              }
            }
          });
    } catch (Exception e) {
      // A failure while setting up the request also drops the footer and unlocks load-more, so
      // scrolling can try again.
      e.printStackTrace();
      removeLoadingItem();
      adapter.loadMoreTriggered = false;
    }
  }

  /**
   * Removes the last row only if it is the null footer, e.g. 8 rows ending in null become 7 and
   * position 7 is posted to the list.
   */
  public final void removeLoadingItem() {
    try {
      if (items.size() < 1) {
        return;
      }
      int size = items.size() - 1;
      if (items.get(size) == null) {
        items.remove(size);
        recyclerView.post(new ListPositionRunnable(this, size, 1));
      }
    } catch (Exception e2) {
      e2.printStackTrace();
    }
  }

  /**
   * Does nothing without a tone or a playlist; otherwise it shows an adding message, then makes
   * two connector calls in sequence: playlist details, then the add request.
   */
  public final void selectAsset(final UdpAssetDTO asset) {
    if (ringBackTone != null) {
      if (asset == null) {
        return;
      }
      String string = getString(R.string.rbt_adding_to_udp, asset.getName());
      if (this.isAdded()) {
        this.titleView.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.GONE);
        this.emptyContainer.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.VISIBLE);
        this.messageText.setVisibility(View.VISIBLE);
        this.retryButton.setVisibility(View.GONE);
        this.messageText.setText(string);
      }
      // The playlist details give the current count; on failure the listed count is used
      AppManager.getInstance().getConnector().fetchSearchResults(new AppBaselineCallback<UdpDetailDTO>() {
        @Override
        public final void failure(String s) {
          AddRbt2UdpBSChildFragment fragment = AddRbt2UdpBSChildFragment.this;
          if (!fragment.isAdded()) {
            return;
          }
          // The listed count is a string and is parsed here.
          int parseInt = Integer.parseInt(asset.getCount());
          // The add request gets the playlist id, name, current count and the tone's id and image;
          // on success the parent sheet is told the tone was added, and on failure the message is
          // shown and the list returns.
          AppManager.getInstance().getConnector().addContentToUdp(asset.getId(), asset.getName(), parseInt,
              fragment.ringBackTone.getId(), fragment.ringBackTone.getPrimaryImage(), new AppBaselineCallback<String>() {
            @Override
            public final void success(String result) {
              String s = (String) result;
              AddRbt2UdpBSChildFragment fragment = AddRbt2UdpBSChildFragment.this;
              if (!fragment.isAdded()) {
                return;
              }
              fragment.getBaseActivity().showInfoMessage(fragment.getString(R.string.rbt_added_to_udp, asset.getName()));
              AddRbt2UdpBSMainFragment fragMain = fragment.parentFragment;
              if (fragMain != null) {
                fragMain.onRbtAddedToUdp(fragment, fragment.ringBackTone);
              }
            }

            @Override
            public final void failure(String s) {
              AddRbt2UdpBSChildFragment fragment = AddRbt2UdpBSChildFragment.this;
              if (!fragment.isAdded()) {
                return;
              }
              fragment.getBaseActivity().showInfoMessage(s);
              fragment.showContent(fragment);
            }
          });
        }

        @Override
        public final void success(UdpDetailDTO result) {
          UdpDetailDTO udpDetailDTO = (UdpDetailDTO) result;
          AddRbt2UdpBSChildFragment fragment = AddRbt2UdpBSChildFragment.this;
          if (fragment.isAdded()) {
            // The count from the fresh playlist details is used when that lookup succeeds.
            int count = udpDetailDTO.getCount();
            AppManager.getInstance().getConnector().addContentToUdp(asset.getId(), asset.getName(), count,
                fragment.ringBackTone.getId(), fragment.ringBackTone.getPrimaryImage(), new AppBaselineCallback<String>() {
              @Override
              public final void success(String result) {
                String s = (String) result;
                AddRbt2UdpBSChildFragment fragment = AddRbt2UdpBSChildFragment.this;
                if (!fragment.isAdded()) {
                  return;
                }
                fragment.getBaseActivity().showInfoMessage(fragment.getString(R.string.rbt_added_to_udp, asset.getName()));
                AddRbt2UdpBSMainFragment fragMain = fragment.parentFragment;
                if (fragMain != null) {
                  fragMain.onRbtAddedToUdp(fragment, fragment.ringBackTone);
                }
              }

              @Override
              public final void failure(String s) {
                AddRbt2UdpBSChildFragment fragment = AddRbt2UdpBSChildFragment.this;
                if (!fragment.isAdded()) {
                  return;
                }
                fragment.getBaseActivity().showInfoMessage(s);
                fragment.showContent(fragment);
              }
            });
          }
        }
      }, asset.getId());
    }
  }
}
