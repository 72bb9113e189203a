/*
 * Runs a search screen with two fragments stacked in one container: a tag fragment that shows
 * recent searches or a message, and a content fragment that shows results. Toolbar events arrive
 * through toolbarListener. Typing schedules a search 500 ms after the last keystroke, while submit
 * and suggestion search at once; every search goes through performSearch, which picks the fragment
 * to show. showFragment leaves only the target visible by hiding each other registered fragment.
 * The query, delayedSearch and the content fragment's flags are shared by these paths and feed one
 * analytics event, sent on collapse or on stop.
 */
package com.vallevel.rbtsdkui.activities;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.base.BaseActivity;
import com.vallevel.rbtsdkui.adapter.RecentSearchRvAdapter;
import com.vallevel.rbtsdkui.analytics.AnalyticsCloud;
import com.vallevel.rbtsdkui.fragment.FragmentSearchContent;
import com.vallevel.rbtsdkui.fragment.FragmentSearchTag;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.listener.ToolbarSearchListener;
import com.vallevel.rbtsdkui.sdkexception.SDKUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class RBTSDKSearchActivity extends BaseActivity implements BaseFragment.InternalCallback<BaseFragment, String>
{
    public FragmentSearchContent searchContentFragment;
    public FragmentSearchTag searchTagFragment;

    public String searchQuery;
    /**
     * Reported to analytics and used as the tag fragment's title; handleIntent replaces it when
     * the intent carries a caller source.
     */
    public String callerSource = "STORE";
    public boolean delayedSearch = true; /*
                                           * This is used to track weather the search was performed using type ahead or submission by viewing a search result*/

    public static final int DEFAULT_INDEX = 0;
    /**
     * Maps each fragment's screen name to the fragment. It is filled in initData and walked by
     * showFragment, so a fragment missing from it is never shown or hidden there.
     */
    public HashMap fragmentsByTag;
    /**
     * The handler and runnable of the pending type-ahead search. onStop removes the callback but
     * keeps both references so onStart can post it again, and the runnable clears its own
     * reference when it runs.
     */
    public Handler searchHandler;
    public Runnable pendingSearchTask;
    public final ToolbarSearchListener toolbarListener = new ToolbarSearchListener() {
        @Override
        public final void onSearchCollapsed() {
            // Drop any pending type-ahead search so it does not fire after the search box has
            // closed.
            if (searchHandler != null && pendingSearchTask != null)
            {
                searchHandler.removeCallbacks(pendingSearchTask);
                pendingSearchTask = null;
            }
            // Send the Search Event
            if (searchContentFragment != null && !searchContentFragment.loadingMore &&
                    !searchContentFragment.isLoading) {

                // The event is sent only when the content fragment is neither loading nor loading
                // more. Setting loadingMore to true afterwards makes the same check here and in
                // onStop fail, so a search is reported once unless the fragment clears that flag.
                AnalyticsCloud.getInstance().sendSearchEvent(searchQuery, callerSource, null, null,
                                                             delayedSearch,
                                                             searchContentFragment.hasResults);
                searchContentFragment.loadingMore = true;
            }

            // Return to the type-ahead state and to the tag fragment; with no message,
            // showFragment also reloads the recent-search list.
            delayedSearch = true;
            showFragment(searchTagFragment, null);

            // Put the content fragment's chip selection back on allChip, but only when the chip
            // views exist.
            if (searchContentFragment != null && searchContentFragment.chipGroup != null &&
                    searchContentFragment.allChip != null) {
                searchContentFragment.selectChip(searchContentFragment.allChip);
            }
        }

        @Override
        public final void onSearchSubmit(String query) {
            searchQuery = query;
            // A submitted query is marked as not type-ahead for analytics, and any pending
            // debounced search is cancelled and its handler dropped so the same text is not
            // searched a second time.
            delayedSearch = false;

            if (searchHandler != null)
            {

                if (pendingSearchTask != null)
                {

                    searchHandler.removeCallbacks(pendingSearchTask);
                    pendingSearchTask = null;
                }
                searchHandler = null;
            }

            performSearch(query);
        }

        @Override
        public final void onSearchExpanded() {
            SearchSpeechPlanListener callback = new SearchSpeechPlanListener
                    (RBTSDKSearchActivity.this);
            startSpeechRecognition(callback);
        }

        @Override
        public final void onSearchSuggestion(String query) {
            // Suggestions search at once without touching delayedSearch or the pending task, so a
            // debounced search for the typed text may still run afterwards.
            performSearch(query);
        }

        @Override
        public final void onSearchTextChange(String query) {

            // Each keystroke stores the text and restarts the 500 ms debounce by removing the old
            // runnable and creating a new Handler and runnable. Typing "abc" quickly therefore
            // runs one search, for "abc", half a second after the last letter.
            RBTSDKSearchActivity.this.searchQuery = query;
            RBTSDKSearchActivity.this.delayedSearch = true;

            if (searchHandler != null)
            {

                if (pendingSearchTask != null)
                {
                    searchHandler.removeCallbacks(pendingSearchTask);
                    pendingSearchTask = null;
                }
                searchHandler = null;
            }

            // Search for the typed query once typing has paused
            pendingSearchTask = () -> {
                // The runnable reads searchQuery when it fires, not the text it was made for. It
                // clears pendingSearchTask first, so onStart never reposts a search that has
                // already run.
                pendingSearchTask = null;
                performSearch(searchQuery);
            };
            searchHandler = new Handler();
            searchHandler.postDelayed(pendingSearchTask, 500);
        }

        @Override
        public final void onSearchReset() {
            getActivity2().onBackPressed();
        }
    };

    @Override
    public final void handleIntent(Intent intent)
    {


        if (intent != null && intent.hasExtra("key:intent-caller-source"))
        {

            this.callerSource = intent.getStringExtra("key:intent-caller-source");
        }

    }

    @Override
    public final int getLayoutId()
    {

        return R.layout.rbt_activity_search;
    }

    @Override
    public final String getScreenTitle()
    {
        return RBTSDKSearchActivity.class.getSimpleName();
    }

    @Override
    public final void initViews()
    {


    }


    @Override
    public final void initData()
    {
        // callerSource is read here, so a value set after initData would not reach the tag
        // fragment's title.
        searchTagFragment = new FragmentSearchTag();
        searchTagFragment.tagTitle = this.callerSource;
        searchContentFragment = new FragmentSearchContent();

        BaseFragment[] list = new BaseFragment[]{searchTagFragment, searchContentFragment};
        fragmentsByTag = new HashMap(list.length);


        // Each fragment gets its own add transaction in the same container, tagged with its screen
        // name. Both start visible, and the showFragment call below hides the content fragment. If
        // the two screen names were equal, the map would keep only the content fragment.
        for (BaseFragment fragment : list)
        {

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragmentContainer, fragment, fragment.getScreenName());
            transaction.commit();
            fragmentsByTag.put(fragment.getScreenName(), fragment);
        }

        showFragment(searchTagFragment, null);

    }

    @Override
    public final void initBeforeContent()
    {


    }

    @Override
    public final void setupActionBar()
    {

        setToolbarBackground(R.drawable.bg_stack_name_tunes);
        setupSearchToolbar(toolbarListener);
    }

    /**
     * Shows the given fragment and hides each other registered fragment that is still visible; a
     * null fragment is ignored. For the tag fragment, a non-empty message is put in its message
     * view. An empty or null message hides that view instead and reloads the recent-search list
     * when one is available and non-empty.
     */
    public final void showFragment(BaseFragment fragment, String message)
    {

        if (fragment == null)
        {

            return;
        }

        Set<String>                           keys      = fragmentsByTag.keySet();
        Iterator<String>                      iterator  = keys.iterator();
        BaseFragment reloadFragment;


        while (iterator.hasNext())
        {


            String key = iterator.next();

            // Fragments are matched by screen name, not by identity.
            if (key.equals(fragment.getScreenName()))
            {

                reloadFragment = fragment;


                if (reloadFragment instanceof FragmentSearchTag)
                {

                    FragmentSearchTag fragmentSearchTag = (FragmentSearchTag) reloadFragment;

                    if (!TextUtils.isEmpty(message))
                    {


                        if (fragmentSearchTag.messageView != null &&
                                !TextUtils.isEmpty(message))
                        {


                            fragmentSearchTag.messageView.setText(message);
                            fragmentSearchTag.messageView.setVisibility(View.VISIBLE);
                        }
                    }
                    else
                    {

                        if (fragmentSearchTag.messageView != null)
                        {


                            fragmentSearchTag.messageView.setVisibility(View.GONE);
                            fragmentSearchTag.messageView.setText(null);
                        }

                        if (fragmentSearchTag.recentList != null && SDKUtils.checkIfRecentAvailable())
                        {
                            //Extract the recent list
                            ArrayList<String> list = SDKUtils.getRecentSearchList();

                            if (!list.isEmpty())
                            {


                                if (fragmentSearchTag.recentContainer != null &&
                                        fragmentSearchTag.recentContainer.getVisibility() == View.GONE)
                                {
                                    fragmentSearchTag.recentContainer.setVisibility(View.VISIBLE);
                                }

                                fragmentSearchTag.recentAdapter = new RecentSearchRvAdapter(list,fragmentSearchTag.recentClickListener);
                                fragmentSearchTag.recentList.setAdapter(fragmentSearchTag.recentAdapter);
                                fragmentSearchTag.recentAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }


                // A show transaction is committed only when the fragment is hidden, so repeated
                // calls for the visible fragment add none.
                if (reloadFragment.isHidden())
                {

                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.show(reloadFragment);
                    transaction.commit();
                }
            }
            else
            {


                // Fragments that are already hidden are left alone; only visible ones get a hide
                // transaction.
                reloadFragment = (BaseFragment) fragmentsByTag.get(key);

                if (reloadFragment.isHidden())
                {

                }
                else
                {


                    // Hiding the results fragment stops playback. stop is called in both branches;
                    // when nothing is playing, any exception it throws is ignored.
                    if (reloadFragment instanceof FragmentSearchContent)
                    {
                        //stop the music player
                        if (getMusicPlayer().isPlaying()) //check whether the song is playing. Return TRUE if it is playing.
                        {
                            getMusicPlayer().stop();
                        }
                        else
                        {
                            try
                            {
                                getMusicPlayer().stop();
                            }
                            catch (Exception ex)
                            {
                            }
                        }

                    }

                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.hide(reloadFragment);
                    transaction.commit();

                }
            }
        }

    }

    /**
     * Records every query in recent searches, including ones too short to search. A search runs
     * only if at least 3 characters remain after trimming: " ab " trims to "ab" (2) and shows the
     * tag fragment, while " abc " becomes "abc" and shows the results. A new trimmed query starts
     * a fresh search.
     */
    public final void performSearch(String query)
    {


        SDKUtils.addQueryToRecentSearch(this, query);

        if (!TextUtils.isEmpty(query) && query.trim().length() >= 3)
        {

            showFragment(searchContentFragment, null);

            if (!TextUtils.isEmpty(query))
            {

                // The comparison uses the fragment's stored query, which must not be null.
                // Repeating the current query does nothing while isLoading is true.
                if (!searchContentFragment.query.equals(query.trim()))
                {
                    searchContentFragment.query = query.trim();
                    searchContentFragment.search(searchContentFragment.query);
                }
                else if (!searchContentFragment.isLoading)
                {
                    // Same query again: show the results already loaded; without results, search
                    // again so the no-results or error message is shown again
                    if (searchContentFragment.hasResults)
                    {
                        searchContentFragment.recyclerView.setVisibility(View.VISIBLE);
                        searchContentFragment.emptyText.setVisibility(View.GONE);
                    }
                    else
                    {
                        searchContentFragment.search(searchContentFragment.query);
                    }
                }
            }
        }
        else
        {

            showFragment(searchTagFragment, null);
        }
    }

    @Override
    public final void bindViews()
    {


    }

    @Override
    public final void onResult(BaseFragment caller, Class target, String result)
    {


        // The content fragment sends messages meant for the tag fragment through this callback. A
        // non-empty result switches to the tag fragment with the message shown; any other call is
        // ignored.
        if (caller instanceof FragmentSearchContent && target == FragmentSearchTag.class)
        {

            if (!TextUtils.isEmpty(result))
            {

                showFragment(searchTagFragment, result);
            }
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Reposts a type-ahead search that onStop removed before it ran, with a fresh 500 ms
        // delay.
        if (searchHandler != null && pendingSearchTask != null)
        {
            searchHandler.postDelayed(pendingSearchTask, 500);
        }
    }

    @Override
    public final void onStop()
    {

        // The pending search is removed but its references are kept for onStart. Playback then
        // stops as in showFragment, and the same once-only analytics event as on collapse is sent.
        if (searchHandler != null && pendingSearchTask != null)
        {
            searchHandler.removeCallbacks(pendingSearchTask);
        }

        if (getMusicPlayer().isPlaying()) //check whether the song is playing. Return TRUE if it is playing.
        {
            getMusicPlayer().stop();
        }
        else
        {
            try
            {
                getMusicPlayer().stop();
            }
            catch (Exception ex)
            {
            }
        }


        if (searchContentFragment != null && !searchContentFragment.loadingMore &&
                !searchContentFragment.isLoading)
        {

            AnalyticsCloud.getInstance().sendSearchEvent(searchQuery, callerSource, null, null,
                                                         delayedSearch,
                                                         searchContentFragment.hasResults);
            searchContentFragment.loadingMore = true;
        }

        // super.onStop runs last, after the search, player and analytics work.
        super.onStop();
    }
}
