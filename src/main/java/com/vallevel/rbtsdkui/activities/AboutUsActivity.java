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
		return 2131558428;
	}

	@Override
	public final String getScreenTitle() {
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
		setHomeIcon(2131231033, 2131100977);
		setToolbarColor(2131100979,true);
		setToolbarElevation(getActivity2().getResources().getDimension(2131166551));
		setTitleColor(2131100984);
		if (getActivity2() != null) {
			showTitle(getActivity2().getString(2131952430));
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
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
