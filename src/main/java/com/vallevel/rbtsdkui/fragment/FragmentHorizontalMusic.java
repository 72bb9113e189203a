/*
 * Shows a horizontally scrolling row of ring-back tones, and a tap on any card opens
 * PreBuyRecommendationActivity. readArguments sets musicType, which decides how initData fills
 * items: mode 1 copies a passed list, mode 3 copies a passed list without the current track, and
 * any other value starts empty and keeps a single tone whose id drives the fetches. When paging is
 * enabled, loadNextPage appends null placeholders and sends one of several connector requests;
 * each success callback strips the placeholders, appends the results and advances loadedCount,
 * which becomes the next request offset. initViews uses recyclerView from bindContentView and
 * adapter and items from initData, so those two must run before it.
 */
package com.vallevel.rbtsdkui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.PreBuyActivity;
import com.vallevel.rbtsdkui.activities.PreBuyRecommendationActivity;
import com.vallevel.rbtsdkui.activities.base.BaseActivity;
import com.vallevel.rbtsdkui.adapter.HorizontalMusicAdapter;
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.SearchAPIRequestParameters;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.ListOfSongsResponseDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.search.CategoricalSearchItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.search.CategorySearchResultDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.udp.SongsItem;
import com.vallevel.rbtsdkui.http.api_action.dtos.udp.UdpAssetDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.udp.UdpDetailDTO;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;
import com.vallevel.rbtsdkui.listener.OnItemClickListener;
import com.vallevel.rbtsdkui.model.ListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment to show a list of songs in horizontal direction.
 */
public class FragmentHorizontalMusic extends BaseFragment {

    /**
     * List of music loaded in this fragment.
     */
    public ArrayList<RingBackToneDTO> items;

    // adapter to show the list of music.
    public HorizontalMusicAdapter adapter;

    // RecyclerView to show the list of music
    public RecyclerView recyclerView;

    /**
     * Mode that fills the list from listItem and pages through search results using extraData as
     * the query and searchCategory as the result kind.
     */
    private static final int MUSIC_TYPE_MY_MUSIC = 1;
    /**
     * Read from the arguments; 1 and 3 have their own branches, and every other value, including 0
     * when the key is absent, takes the single-tone path that needs ringBackTone.
     */
    public int musicType;
    /**
     * Used only outside modes 1 and 3; its id becomes currentId for the adapter and the key for
     * both fetch calls, so it must be non-null in that mode because initData calls getId on it.
     */
    public RingBackToneDTO ringBackTone;

    public ListItem listItem;

    /**
     * Query text sent with every search request in mode 1, read from KEY_1.
     */
    public String extraData;
    /**
     * Chooses the search kind and the matching response section: 1 song, 2 artist, 3 album; any
     * other value sends no request at all.
     */
    public int searchCategory;

    /**
     * Chooses fetchByKeyBatch when true and the detail-then-songs lookup when false; readArguments
     * defaults it to true when the key is absent.
     */
    public boolean systemShuffle;
    public boolean shuffleEditable;

    public String callerSource;

    private static final String MUSIC_TYPE_IDENTIFIER = "key:music-type";
    private static final String KEY_1 = "key:data-1";
    private static final String KEY_2 = "key:data-2";
    /**
     * page doubles as the number of null placeholders that loadNextPage appends and that
     * removeLoadingPlaceholders scans for, and each successful page resets it to firstPage;
     * loadedCount is the offset of the next search, and totalCount stays -1 until a response
     * reports a total.
     */
    public final int firstPage = 1;
    public int page = firstPage;
    public boolean loadMoreSupported;
    public int loadedCount = 0;
    public int totalCount = -1;

    /**
     * Filled from the detail response in the non-shuffle fetch path; nothing in this class reads
     * it afterwards.
     */
    public UdpAssetDTO udpAsset;
    public boolean fullPlayerRedirection;
    /**
     * Mode that newInstance always sets; its list comes from prebuyListItem, and paging is turned
     * off for it.
     */
    private static final int MUSIC_TYPE_PREBUY_PREBUY = 3;
    private static final String KEY_PREBUY_RBTDTO_CONTENT_TRACK_ID = "key:via_prebuy_ringbackdto_content_track_id";
    /**
     * Id of the track that initData leaves out of the mode 3 list; it stays empty when the
     * argument is missing.
     */
    public String contentTrackId = "";
    public ListItem prebuyListItem;

    /**
     * Builds the extras for PreBuyRecommendationActivity from the clicked tone and launches it
     * with no animation; FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance
     * of that activity in the task.
     */
    public final OnItemClickListener<RingBackToneDTO> onItemClickListener = new OnItemClickListener<RingBackToneDTO>() {
        @Override
        public void onItemClick(View view, RingBackToneDTO constant, int adapterPosition, Pair[] sharedElements) {
            Bundle bundle = new Bundle();
            ListItem listItem0;
            // In mode 3 only the clicked tone is sent, so the position is forced to 0 to index
            // that one-element list; tapping the third card sends list [tone] with position 0.
            if (musicType == MUSIC_TYPE_PREBUY_PREBUY) {
                // only the clicked tone is handed over to the recommendation screen
                listItem0 = new ListItem(null, new ArrayList<RingBackToneDTO>() {{
                    add(constant);
                }});
                adapterPosition = 0;
                bundle.putBoolean("key:via_prebuy_preview_recommendation", false);
            } else {
                // Other modes send a copy of the whole row with nulls dropped. Placeholders are
                // only ever appended at the tail, so dropping them leaves the index of each real
                // tone unchanged and adapterPosition still points at the clicked one.
                ArrayList<RingBackToneDTO> items_ = new ArrayList<>();
                if(items != null && items.size() != 0) {
                    for (RingBackToneDTO tone : items) {
                        if(tone != null) {
                            items_.add(tone);
                        }
                    }
                }
                listItem0 = new ListItem(null, items_);
            }

            bundle.putBoolean("key:transition-supported", false);
            bundle.putString("key:intent-caller-source", callerSource);
            bundle.putInt("key:data-item-position", adapterPosition);
            bundle.putSerializable("key:data-list-item",  listItem0);
            // Sent in every mode; it is null outside mode 3 because only that mode reads it.
            bundle.putSerializable("key:via_prebuy_preview_recommendation_list_item", prebuyListItem);
            BaseActivity activity = getBaseActivity();
            Intent intent = new Intent(activity, PreBuyRecommendationActivity.class);
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            // Replacing the pending transition with 0, 0 stops the default animation, which
            // matches FLAG_ACTIVITY_NO_ANIMATION on the intent.
            activity.overridePendingTransition(0, 0);
        }
    };

    /**
     * Always creates mode 3 with paging off, so loadNextPage returns at once for fragments built
     * here. KEY_1 and KEY_2 are written, but readArguments reads them only in mode 1, and the
     * shuffle flags are read only in the default mode.
     */
    public static FragmentHorizontalMusic newInstance(ListItem items, String callSource, String content_track_id) {
        FragmentHorizontalMusic fragmentDialog = new FragmentHorizontalMusic();
        Bundle bundle = new Bundle();
        bundle.putString("key:intent-caller-source", callSource);
        bundle.putInt(MUSIC_TYPE_IDENTIFIER, MUSIC_TYPE_PREBUY_PREBUY);
        bundle.putSerializable("key:data-list-item", items);
        bundle.putString(KEY_1, null);
        bundle.putInt(KEY_2, 1);
        bundle.putBoolean("key:load-more-supported", false);
        bundle.putBoolean("key:is-system-shuffle", false);
        bundle.putBoolean("key:is-shuffle-editable", false);
        bundle.putBoolean("key:full-player-redirection", true);
        bundle.putString(KEY_PREBUY_RBTDTO_CONTENT_TRACK_ID, content_track_id);
        fragmentDialog.setArguments(bundle);
        return fragmentDialog;
    }

    /**
     * Each mode reads only its own keys, while the paging and full-player flags are read for every
     * mode; a null bundle leaves all fields at their defaults.
     */
    @Override
    public final void readArguments(Bundle bundle) {
        if (bundle != null) {
            callerSource = bundle.getString("key:intent-caller-source", null);
            // getInt without a default gives 0 for a missing key, which sends the fragment into
            // the single-tone branch that expects "key:data-item".
            musicType = bundle.getInt(MUSIC_TYPE_IDENTIFIER);
            if (musicType == MUSIC_TYPE_MY_MUSIC) {
                listItem = (ListItem) bundle.getSerializable("key:data-list-item");
                extraData = bundle.getString(KEY_1);
                searchCategory = bundle.getInt(KEY_2);
            } else if (musicType == MUSIC_TYPE_PREBUY_PREBUY) {
                prebuyListItem = (ListItem) bundle.getSerializable("key:data-list-item");
                contentTrackId = bundle.getString(KEY_PREBUY_RBTDTO_CONTENT_TRACK_ID);
            } else {
                ringBackTone = (RingBackToneDTO) bundle.getSerializable("key:data-item");
                systemShuffle = bundle.getBoolean("key:is-system-shuffle", true);
                shuffleEditable = bundle.getBoolean("key:is-shuffle-editable", false);
            }
            loadMoreSupported = bundle.getBoolean("key:load-more-supported", false);
            fullPlayerRedirection = bundle.getBoolean("key:full-player-redirection", true);
        }
    }

    /**
     * Registers a global-layout listener that measures the RecyclerView once and passes its height
     * to PreBuyActivity as the peek height, which lets the host size itself to the row.
     */
    @Override
    public final void bindContentView(View layout) {
        recyclerView = layout.findViewById(R.id.recyclerViewHorizontalMusicList);
        try {
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        // Layout can finish after the fragment has left its activity, so the
                        // height is not used in that case.
                        if (!isAdded() || isRemoving() || isDetached()) {
                            return;
                        }
                        int height = recyclerView.getHeight();
                        // The height is read before the listener removes itself, so it fires on
                        // the first layout only and later re-layouts do not change the peek
                        // height.
                        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        if (getActivity() instanceof PreBuyActivity) {
                            ((PreBuyActivity) getActivity()).updatePeekHeight(height);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.rbt_fragment_horizontal_music_layout;
    }

    @Override
    public final void initViews(View layout) {
        // A horizontal, non-reversed LinearLayoutManager gives the side-scrolling row. Setting the
        // item animator to null makes inserts and full refreshes redraw without animation.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        // The paging listener and scroll listener are attached only when paging is on, so rows
        // without it never ask for more items.
        if (loadMoreSupported) {
            adapter.loadMoreListener = new FragmentLoadMoreChipListener(this, 1);
            recyclerView.addOnScrollListener(adapter.scrollListener);
        }
        // With an empty list and paging on, page becomes firstPage + 2 = 3, so loadNextPage shows
        // three placeholder cards, and totalCount holds 3 until a response replaces it.
        if (items.size() < 1 && loadMoreSupported) {
            page = firstPage + 2;
            totalCount = page;
            loadNextPage();
        }
    }

    /**
     * Builds items for the current mode and creates the adapter from it, together with the caller
     * source, current id, shuffle and redirection flags, and the click listener.
     */
    @Override
    public final void initData() {
        items = new ArrayList<>();
        ListItem listItem;
        String currentId = null;
        // The local copy of listItem is assigned inside the condition, so mode 1 with a null
        // listItem falls through to the next branch test. Because musicType is 1, it then ends in
        // the else branch.
        if (musicType == MUSIC_TYPE_MY_MUSIC && (listItem = this.listItem) != null) {
            items.addAll(listItem.getItems());
        } else if (musicType == MUSIC_TYPE_PREBUY_PREBUY) {
            if (prebuyListItem != null) {
                for (RingBackToneDTO tone : prebuyListItem.getItems()) {
                    // Every tone whose id equals contentTrackId is skipped; for A, B, C with
                    // contentTrackId B the row shows A, C.
                    if(!tone.getId().equals(contentTrackId)) {
                        items.add(tone);
                    }
                }
            }
        } else {
            // In the single-tone mode the list starts empty and is filled only by loadNextPage;
            // currentId is passed to the adapter.
            currentId = ringBackTone.getId();
        }
        getChildFragmentManager();
        adapter = new HorizontalMusicAdapter(callerSource, currentId, items, shuffleEditable,
                fullPlayerRedirection, onItemClickListener);
    }

    @Override
    public final void onStop() {
        try {
            // Playback is stopped when the fragment stops, except in mode 3, where the music
            // player is left alone.
            if (musicType != MUSIC_TYPE_PREBUY_PREBUY) {
                getMusicPlayer().stopMusic();
            }
        } catch (Exception ignored) {
        }
        super.onStop();
    }

    @Override
    public final String getDefaultScreenName() {
        return "FragmentHorizontalMusic";
    }

    /**
     * Remove null (loading_view) from list.
     */
    public final void removeLoadingPlaceholders(final ArrayList<RingBackToneDTO> fullList) {
        if (!loadMoreSupported) {
            return;
        }
        try {
            if (fullList.size() >= page) {
                int lastIndex = fullList.size() - 1;
                for (int index = lastIndex; index > lastIndex - page; index--) {
                    if (fullList.get(index) == null) {
                        fullList.remove(index);
                    }
                }
            }

            // The full refresh is posted to the view queue rather than run inline, and it runs
            // after the list has already been changed.
            recyclerView.post(() -> adapter.notifyDataSetChanged());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds page placeholders, then sends a request chosen by musicType, searchCategory and
     * systemShuffle; each success clears the placeholders before appending results, and each
     * request runs asynchronously through the connector.
     */
    public final void loadNextPage() {
        if (!loadMoreSupported) return;
        if (loadMoreSupported) {
            try {
                // One null is added per page unit: three on the first empty load (page 3) and one
                // on later loads once page is reset to 1.
                for (int i = 0; i < page; i++) {
                    items.add(null);
                }
                recyclerView.post(new FragmentUpdateRunnable(this, 7));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (musicType == MUSIC_TYPE_MY_MUSIC) {
            final AppBaselineCallback<CategorySearchResultDTO> searchCallback = new AppBaselineCallback<CategorySearchResultDTO>() {
                @Override
                public void success(CategorySearchResultDTO result) {
                    // The callback can arrive after the fragment is detached; it then returns
                    // before touching items or views.
                    if (!isAdded()) return;

                    // Placeholders go before the new results are appended, so the fresh tones sit
                    // where the loading cards were, and page is reset so the next load shows a
                    // single placeholder.
                    if (loadMoreSupported) {
                        removeLoadingPlaceholders(items);
                        page = firstPage;
                    }
                    CategoricalSearchItemDTO categoricalSearchResult = null;
                    // Takes the response section that matches the category of the request sent
                    // below; any other category leaves it null and appends nothing.
                    if (searchCategory == 1) {
                        categoricalSearchResult = result.getSong();
                    } else if (searchCategory == 2) {
                        categoricalSearchResult = result.getArtist();
                    } else if (searchCategory == 3) {
                        categoricalSearchResult = result.getAlbum();
                    }
                    if (categoricalSearchResult != null) {
                        totalCount = categoricalSearchResult.getTotalItemCount();
                        List<RingBackToneDTO> ringtones = categoricalSearchResult.getItems();
                        int orSize = ringtones.size();
                        if (orSize > 0) {
                            // oldSize is taken before addAll, so the posted notifier gets the
                            // inserted range: with 8 items and 8 results it starts at 8 and covers
                            // 8 items.
                            int oldSize = items.size();
                            items.addAll(ringtones);
                            loadedCount += orSize;
                            recyclerView.post(new BaselineNotifyRunnable(FragmentHorizontalMusic.this, oldSize, orSize, 2));
                        }
                    }
                    adapter.loadTriggered = false;
                }

                @Override
                public void failure(final String errorMessage) {
                    if (!isAdded()) return;
                    // A failed search only shows the message as a short toast.
                    getBaseActivity().showShortToast(errorMessage);
                }
            };

            // The filter list holds the app language code when one is set and is empty otherwise.
            ArrayList<String> categoryList = new ArrayList<>();
            if(AppManager.getInstance().getLanguageCode() !=null
                    && !AppManager.getInstance().getLanguageCode().isEmpty()) {
                categoryList.add(AppManager.getInstance().getLanguageCode());
            }
            // The filter list is attached to the request only when isLanguageFilterSupported
            // returns true.
            boolean notSupportedLanguageFilter = AppConfigurationValues.isLanguageFilterSupported();

            // The three branches differ only in search category; each asks for 8 items starting at
            // loadedCount, so after two full pages the next offset is 16.
            if (searchCategory == 1) {
                SearchAPIRequestParameters.Builder builder = new SearchAPIRequestParameters.Builder();
                builder.query = extraData;
                builder.offset = loadedCount;
                builder.limit = 8;
                builder.searchCategory = APIRequestParameters.SearchCategoryType.SONG;
                if (notSupportedLanguageFilter) {
                    builder.filters = categoryList;
                }
                AppManager.getInstance().getConnector().searchContent(new SearchAPIRequestParameters(builder), searchCallback).execute();
            } else if (searchCategory == 2) {
                SearchAPIRequestParameters.Builder builder = new SearchAPIRequestParameters.Builder();
                builder.query = extraData;
                builder.offset = loadedCount;
                builder.limit = 8;
                if (notSupportedLanguageFilter) {
                    builder.filters = categoryList;
                }
                builder.searchCategory = APIRequestParameters.SearchCategoryType.ARTIST;
                AppManager.getInstance().getConnector().searchContent(new SearchAPIRequestParameters(builder), searchCallback).execute();
            } else if (searchCategory == 3) {
                SearchAPIRequestParameters.Builder builder = new SearchAPIRequestParameters.Builder();
                builder.query = extraData;
                builder.offset = loadedCount;
                builder.limit = 8;
                if (notSupportedLanguageFilter) {
                    builder.filters = categoryList;
                }
                builder.searchCategory = APIRequestParameters.SearchCategoryType.ALBUM;
                AppManager.getInstance().getConnector().searchContent(new SearchAPIRequestParameters(builder), searchCallback).execute();
            }
        } else {
            // The single-tone mode keys both fetches by the id of the tone passed in the
            // arguments.
            String currentId = ringBackTone.getId();
            if (systemShuffle) {
                AppManager.getInstance().getConnector().fetchByKeyBatch(new AppBaselineCallback<ChartItemDTO>() {
                    @Override
                    public void success(ChartItemDTO result) {
                        if (!isAdded()) return;

                        if (loadMoreSupported) {
                            removeLoadingPlaceholders(items);
                            page = firstPage;
                        }
                        totalCount = result.getTotalItemCount();
                        List<RingBackToneDTO> ringtones = result.getRingBackToneDTOS();
                        // When the batch type is RINGBACK_STATION, that type is copied onto each
                        // returned tone, so the cards treat every one as a station.
                        if (ringtones != null && result.getType() != null && result.getType().equalsIgnoreCase(APIRequestParameters.EMode.RINGBACK_STATION.value())) {
                            for (RingBackToneDTO tone : ringtones) {
                                tone.setType(APIRequestParameters.EMode.RINGBACK_STATION.value());
                            }
                        }
                        // A null tone list counts as zero items, so nothing is appended and no
                        // notification is posted.
                        int orSize = ringtones != null ? ringtones.size() : 0;
                        if (orSize > 0) {
                            int oldSize = items.size();
                            items.addAll(ringtones);
                            loadedCount += orSize;
                            recyclerView.post(new BaselineNotifyRunnable(FragmentHorizontalMusic.this, oldSize, orSize, 0));
                        }
                        adapter.loadTriggered = false;
                    }

                    @Override
                    public void failure(final String errorMessage) {
                        if (!isAdded()) return;
                        showError(FragmentHorizontalMusic.this, errorMessage);
                    }
                }, currentId);
            } else {
                // Two steps: the detail lookup returns song ids and types, and a second call
                // expands them into full tone records.
                AppManager.getInstance().getConnector().fetchSearchResults(new AppBaselineCallback<UdpDetailDTO>() {
                    @Override
                    public void success(UdpDetailDTO result) {
                        if (!isAdded()) return;
                        // The asset copies the detail fields and turns its numeric count and id
                        // into strings.
                        udpAsset = new UdpAssetDTO();
                        udpAsset.setCount(String.valueOf(result.getCount()));
                        udpAsset.setExtra_info(result.getExtraInfo());
                        udpAsset.setId(String.valueOf(result.getId()));
                        udpAsset.setName(result.getName());
                        udpAsset.setType(result.getType());
                        List<SongsItem> songs = result.getSongs();
                        if (songs != null && songs.size() > 0) {
                            // The placeholder DTOs carry only id and type, which is what
                            // fetchSongsByList is given to resolve full records.
                            ArrayList<RingBackToneDTO> ringBackToneDTOS = new ArrayList<>();
                            for (SongsItem songsItem : songs) {
                                RingBackToneDTO ringToneDTO = new RingBackToneDTO();
                                ringToneDTO.setId(String.valueOf(songsItem.getId()));
                                ringToneDTO.setType(songsItem.getType());
                                ringBackToneDTOS.add(ringToneDTO);
                            }
                            AppManager.getInstance().getConnector().fetchSongsByList(ringBackToneDTOS, new AppBaselineCallback<ListOfSongsResponseDTO>() {
                                @Override
                                public void success(ListOfSongsResponseDTO bUpdate) {
                                    if (!isAdded()) return;

                                    if (loadMoreSupported) {
                                        removeLoadingPlaceholders(items);
                                        page = firstPage;
                                    }
                                    totalCount = bUpdate.getTotalItemCount();
                                    List<RingBackToneDTO> ringtones = bUpdate.getRingBackToneDTOS();
                                    int orSize = ringtones.size();
                                    if (orSize > 0) {
                                        int oldSize = items.size();
                                        items.addAll(ringtones);
                                        loadedCount += orSize;
                                        recyclerView.post(new BaselineNotifyRunnable(FragmentHorizontalMusic.this, oldSize, orSize, 1));
                                    }
                                    adapter.loadTriggered = false;
                                }

                                @Override
                                public void failure(final String errorMessage) {
                                    if (!isAdded()) return;
                                    showError(FragmentHorizontalMusic.this, errorMessage);
                                }
                            });
                        } else {
                            // A detail response with no songs is reported as the no-songs message
                            // through showError.
                            showError(FragmentHorizontalMusic.this, getString(R.string.no_songs_available));
                        }
                    }

                    @Override
                    public void failure(final String errorMessage) {
                        if (!isAdded()) return;
                        showError(FragmentHorizontalMusic.this, errorMessage);
                    }
                }, currentId);
            }
        }
    }

    /**
     * Shows the error as a toast; when paging is on it clears placeholders only if items has more
     * entries than page. With page 3 and only the three placeholders present, 3 is not greater
     * than 3, so they stay and page is not reset.
     */
    public static void showError(FragmentHorizontalMusic fragment, String errorMessage) {
        if (fragment.loadMoreSupported) {
            if (fragment.items != null && fragment.items.size() > fragment.page) {
                fragment.removeLoadingPlaceholders(fragment.items);
                fragment.page = fragment.firstPage;
                fragment.adapter.loadTriggered = false;
            }
        }
        fragment.getBaseActivity().showShortToast(errorMessage);
    }

}
