/*
 * Shows a see-all list for the item passed in the intent by placing FragmentStoreSeeAll in the
 * container, together with the caller source and a load-more flag read in handleIntent.
 * setupActionBar titles the screen from the item's parent, and the menu offers back and search.
 */
package com.vallevel.rbtsdkui.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.base.BaseActivity;
import com.vallevel.rbtsdkui.fragment.FragmentStoreSeeAll;
import com.vallevel.rbtsdkui.http.api_action.dtos.DynamicItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.model.ListItem;

public class StoreSeeAllActivity extends BaseActivity {

    public ListItem listItem;
    public String callerSource;
    public boolean loadMoreSupported;

    @Override
    public int getLayoutId() {
        return R.layout.rbt_activity_chart_list;
    }

    @Override
    public String getScreenTitle() {
        return "StoreSeeAllActivity";
    }

    @Override
    public void bindViews() {

    }

    @Override
    public void handleIntent(Intent intent) {
        // Without the list item the screen is closed and no field is set.
        if (intent == null || !intent.hasExtra("key:data-list-item")) {
            onBackPressed();
            return;
        }

        if (intent.hasExtra("key:intent-caller-source")) {
            // Passed to the fragment unchanged; null when the extra is absent.
            callerSource = intent.getStringExtra("key:intent-caller-source");
        }

        listItem = (ListItem) intent.getSerializableExtra("key:data-list-item");
        // Load more stays on unless the intent sets it to false.
        loadMoreSupported = intent.getBooleanExtra("key:load-more-supported", true);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // A null item, possible if the extra held null, shows no fragment at all.
        if (listItem != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container,
                    FragmentStoreSeeAll.newInstance(listItem, callerSource,
                            loadMoreSupported),
                    null);
            transaction.commit();
        }
    }

    @Override
    public void initBeforeContent() {

    }

    @Override
    public void setupActionBar() {
        // The whole toolbar setup, title included, is skipped when there is no item.
        if (listItem != null) {
            setHomeIcon(R.drawable.rbt_ic_action_back, R.color.rbt_primary_text_color);
            setToolbarScrollFlags();
            setToolbarColor(R.color.rbt_status_bar_color, true);
            setToolbarElevation(getResources().getDimension(R.dimen.rbt_action_bar_elevation));
            setTitleColor(R.color.rbt_secondary_text_color);

            String title = null;
            // A DynamicItemDTO parent gives its chart name and a RingBackToneDTO parent gives its
            // name. Any other or null parent, or an empty name, shows the app name.
            if (listItem.getParent() != null) {
                if (listItem.getParent() instanceof DynamicItemDTO) {
                    title = ((DynamicItemDTO) listItem.getParent()).getChart_name();

                } else if (listItem.getParent() instanceof RingBackToneDTO) {
                    title = ((RingBackToneDTO) listItem.getParent()).getName();
                }
            }
            showTitle(TextUtils.isEmpty(title) ? getString(R.string.rbt_app_name) : title);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Back closes the screen and search opens the search activity; the superclass result is
        // returned either way.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.action_search) {
            openActivity(RBTSDKSearchActivity.class, null, false, false);
        }
        return super.onOptionsItemSelected(item);
    }
}
