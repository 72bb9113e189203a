/*
 * Shows the About screen through BaseActivity's hooks. It supplies the layout and title and finds
 * the about text in initViews; bindViews hides that text when the configuration asks, so initViews
 * must run before bindViews. The toolbar gets a back icon, colours, elevation and a localized
 * title.
 */
package com.vallevel.rbtsdkui.activities;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.base.BaseActivity;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.util.customview.BoldTextView;

/**
 * <p>
 * Activity class for About us screen
 * </p>
 */

public class AboutUsActivity extends BaseActivity {

    public BoldTextView aboutText;
    
    @Override
    public final void handleIntent(Intent intent) {
    }

	@Override
	public final int getLayoutId() {
		return R.layout.rbt_activity_about_us;
	}

	@Override
	public final String getScreenTitle() {
		// The screen title is the simple class name, AboutUsActivity, not the localized string
		// shown in the toolbar.
		return AboutUsActivity.class.getSimpleName();
	}

	@Override
	public final void initViews() {
		this.aboutText = findViewById(R.id.txt_about);
	}

	@Override
	public final void initData() {
	}

	@Override
	public final void initBeforeContent() {
	}

	@Override
	public final void setupActionBar() {
		setHomeIcon(R.drawable.rbt_ic_action_back, R.color.rbtsdkui_toolbar_icon_feedback);
		setToolbarColor(R.color.rbtsdkui_toolbar_background,true);
		setToolbarElevation(getActivity2().getResources().getDimension(R.dimen.rbt_action_bar_elevation));
		setTitleColor(R.color.rbtsdkui_about_title);
		if (getActivity2() != null) {
			showTitle(getActivity2().getString(R.string.rbtsdkui_about_us));
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The toolbar home icon acts like the back button; other items go to the superclass.
			case android.R.id.home:
				onBackPressed();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void bindViews() {
		if (AppConfigurationValues.shouldHideAboutText()) {
			aboutText.setVisibility(View.GONE);
		}
	}
}
