/*
 * Hosts a FragmentMusicShuffle that lists shuffle content. handleIntent reads the list item,
 * optional chart id, system-shuffle flag and title from the intent. initData passes these on as
 * fragment arguments, with load-more switched on. The chart id is passed only when it is
 * non-empty. setupActionBar shows the given title, or a default string when none is given.
 */
package com.vallevel.rbtsdkui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.base.BaseActivity;
import com.vallevel.rbtsdkui.fragment.FragmentMusicShuffle;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.model.ListItem;

public class MusicShuffleSeeAllActivity extends BaseActivity implements BaseFragment.InternalCallback<FragmentMusicShuffle, Object> {

    public ListItem listItem;
    public String chartId;
    public boolean isSystemShuffle;
    public String title;

    @Override
    public final void handleIntent(Intent intent) {
        if (intent != null) {
            // Without the list-item extra, an empty ListItem built from null is used. If the
            // intent itself is null, listItem stays null and is passed to the fragment as null.
            if (intent.hasExtra("key:data-list-item")) {
                listItem = (ListItem) intent.getSerializableExtra("key:data-list-item");
            } else {
                listItem = new ListItem(null);
            }

            if (intent.hasExtra("key:data-chart-id")) {
                chartId = intent.getStringExtra("key:data-chart-id");
            }
            // The flag defaults to true when the extra is absent.
            isSystemShuffle = intent.getBooleanExtra("key:is-system-shuffle", true);

            if (intent.hasExtra("key:title-extra")) {
                title = intent.getStringExtra("key:title-extra");
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_music_shuffle_see_all;
    }

    @Override
    public final String getScreenTitle() {
        return MusicShuffleSeeAllActivity.class.getSimpleName();
    }

    @Override
    public final void initViews() {

    }

    @Override
    public final void initData() {
        Fragment fragmentMusicShuffle, fragmentMusicShuffleCategory;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // TextUtils.isEmpty is true for both null and "", so either case builds a fragment without
        // a chart id. The two branches differ only in that argument.
        if (TextUtils.isEmpty(chartId)) {
            fragmentMusicShuffleCategory = new FragmentMusicShuffle();
            Bundle bundle = new Bundle();
            bundle.putSerializable("key:data-list-item", listItem);
            bundle.putBoolean("key:is-system-shuffle", isSystemShuffle);
            // Both branches ask the fragment to support loading more items.
            bundle.putBoolean("key:load-more-supported", true);
            fragmentMusicShuffleCategory.setArguments(bundle);
            fragmentTransaction.replace(R.id.fragment_container, fragmentMusicShuffleCategory, null);
        } else {
            fragmentMusicShuffle = new FragmentMusicShuffle();
            Bundle bundle = new Bundle();
            bundle.putSerializable("key:data-list-item", listItem);
            bundle.putSerializable("key:data-chart-id", chartId);
            bundle.putBoolean("key:is-system-shuffle", isSystemShuffle);
            bundle.putBoolean("key:load-more-supported", true);
            fragmentMusicShuffle.setArguments(bundle);
            fragmentTransaction.replace(R.id.fragment_container, fragmentMusicShuffle, null);
        }
        // Both branches replace whatever is in fragment_container, so only one shuffle fragment is
        // shown at a time.
        fragmentTransaction.commit();
    }

    @Override
    public final void initBeforeContent() {

    }

    @Override
    public final void setupActionBar() {
        setHomeIcon(R.drawable.ic_header_back, R.color.grey_4);
        setToolbarScrollFlags();
        setToolbarColor(R.color.grayscale_transparent, true);
        setToolbarElevation(getResources().getDimension(R.dimen._1sdp));
        setTitleColor(R.color.grayscale_dark);
        setHomeIcon(R.drawable.ic_header_back, R.color.grayscale_medium_dark);
        // Falls back to the shuffle_list string when the intent gave no title or an empty one.
        showTitle(!TextUtils.isEmpty(title) ? title : getString(R.string.shuffle_list));
    }

    @Override
    public final void bindViews() {

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResult(BaseFragment component, Class parentComponentClass, String parentComponentId) {
        // The cast throws ClassCastException if the component is not a FragmentMusicShuffle.
        FragmentMusicShuffle fragmentMusicShuffle = (FragmentMusicShuffle) component;
    }
}
