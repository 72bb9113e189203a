/*
 * Shows a discover screen holding one FragmentDiscover for a single card stack type, with a search
 * entry in the options menu. handleIntent picks the stack type, initViews finds the content and
 * empty views, and initData places the fragment built from that type into the holder view. The
 * fragment therefore uses whatever stackItemType holds when initData runs. initBeforeContent may
 * send the user on to HomeActivity before the content appears.
 */
package com.vallevel.rbtsdkui.activities;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.vallevel.rbtsdk.dto.UserDetails;
import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.base.BaseActivity;
import com.vallevel.rbtsdkui.fragment.FragmentDiscover;
import com.vallevel.rbtsdkui.util.AppUtils;

public class DiscoverActivity extends BaseActivity {

    public View discoverContentView, discoverEmptyView;
    /**
     * This default of 2 holds only until handleIntent runs, which always overwrites it.
     */
    public int stackItemType = 2;

    @Override
    public final void bindViews() {

    }

    @Override
    public final void handleIntent(Intent intent) {
        // Reverse lookup: takes the key of the card index map whose value is 1001, used as the
        // fallback stack type.
        int index = AppUtils.getKeyByValue(AppConfigDataManipulator.getCardIndexMap(),
                1001);
        stackItemType = index;
        if (intent != null) {
            // When the extra is missing, the looked-up index is kept.
            stackItemType = intent.getIntExtra("key:discover-stack-item-type", index);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_discover;
    }

    @Override
    public final String getScreenTitle() {
        return "DiscoverActivity";
    }

    @Override
    public final void setupActionBar() {

    }

    @Override
    public final void initViews() {
        discoverContentView = findViewById(R.id.discoverContentView);
        discoverEmptyView = findViewById(R.id.discoverEmptyView);
    }

    @Override
    public final void initData() {
        Fragment fragment = FragmentDiscover.newInstance(stackItemType, null, "");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the holder, so a repeated initData leaves only
        // one discover fragment there.
        transaction.replace(R.id.newInstanceHolderView, fragment, null);
        transaction.commit();
    }

    @Override
    public final void initBeforeContent() {
        // As HomeActivity does, a COCP user is sent on (through the home screen to the COCP home);
        // every other user stays on the discover stack.
        UserDetails userDetails = AppManager.getInstance().userDetails;
        // The user type is matched without regard to case.
        if (userDetails != null && userDetails.getUserType().equalsIgnoreCase("cocp")) {
            openActivity(HomeActivity.class, null, true, true);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_rbt_search, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_search) {
            openActivity(RBTSDKSearchActivity.class, null, false, false);
            // Returning true consumes the click, so the superclass never sees the search item.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
