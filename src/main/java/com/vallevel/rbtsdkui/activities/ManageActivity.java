/*
 * Standalone screen that hosts a FragmentHomeProfile under the action_manage title; HomeActivity's
 * manage menu item opens it with request code 2342. bindViews styles the toolbar and puts the
 * fragment into container_profile. Leaving by back or the home button returns result code 2343,
 * and in tab-layout mode a 2343 result for request 2342 also closes this screen.
 */
package com.vallevel.rbtsdkui.activities;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.base.BaseActivity;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.fragment.FragmentHomeProfile;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;

public class ManageActivity extends BaseActivity implements BaseFragment.InternalCallback<BaseFragment, Object> {
    public FragmentHomeProfile profileFragment;

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage;
    }

    @Override
    public String getScreenTitle() {
        return null;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initBeforeContent() {

    }

    @Override
    public void setupActionBar() {

    }

    @Override
    public void onResult(BaseFragment baseFragment, Class clz, String requestCode) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes a 2343 result for request 2342 one level up and closes, but only in tab-layout
        // mode; otherwise this screen stays open.
        if (requestCode == 2342 && resultCode == 2343) {
            if (AppConfigurationValues.isTabLayoutEnabled()) {
                setResult(2343, new Intent());
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives 2343 on every back press.
        setResult(2343, new Intent());
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void bindViews() {
        // A new fragment is made on each bind; replace swaps out any fragment already in the
        // container and tags the new one with its screen name.
        profileFragment = new FragmentHomeProfile();
        TextView titleView = getTitleView();
        // Toolbar styling is skipped entirely when the base activity provides no title view; the
        // fragment is still added.
        if (titleView != null) {
            titleView.setText(R.string.action_manage);
            setHomeIcon(R.drawable.ic_close, R.color.white);
            setToolbarBackground(R.drawable.head_selector);
            resetWindowFlags();
            setToolbarElevation(getResources().getDimension(R.dimen.app_bar_elevation));
            setTitleColor(R.color.headerTextColor);
            setTitleMaxLines(1);
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.container_profile, profileFragment, profileFragment.getScreenName());
        fragmentTransaction.commit();
    }
}
