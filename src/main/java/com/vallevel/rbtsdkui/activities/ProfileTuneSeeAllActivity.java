/*
 * Hosts a single FragmentProfileTune for a "see all" list of profile tunes. handleIntent reads the
 * list item, chart id and auto-set flag. setupActionBar titles the toolbar from the list's parent,
 * and initData builds the fragment from those values and places it in the container.
 */
package com.vallevel.rbtsdkui.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.base.BaseActivity;
import com.vallevel.rbtsdkui.fragment.FragmentProfileTune;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.http.api_action.dtos.DynamicItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.model.ListItem;

public class ProfileTuneSeeAllActivity extends BaseActivity implements
	BaseFragment.InternalCallback<FragmentProfileTune, ListItem>
{
	public ListItem seeAllItem;
	public FragmentProfileTune tuneFragment;
	public boolean autoSet;
	public String chartId;

	@Override
	public final int getLayoutId(){
		return R.layout.rbt_activity_profile_tune_see_all;
	}

	@Override
	public final String getScreenTitle(){
		return ProfileTuneSeeAllActivity.class.getSimpleName();
	}

	@Override
	public final void handleIntent(Intent intent){
		if(intent != null){
			if(intent.hasExtra("key:data-list-item")){
				// Without the list-item extra, an empty ListItem with a null parent is used, so
				// the title falls back to the default.
				seeAllItem = (ListItem) intent.getSerializableExtra("key:data-list-item");
			} else {
				seeAllItem = new ListItem(null);
			}
			if(intent.hasExtra("key:data-chart-id")){
				chartId = intent.getStringExtra("key:data-chart-id");
			}
			// autoSet defaults to false when the extra is absent.
			autoSet = intent.getBooleanExtra("key:auto-set", false);
		}
	}

	@Override
	public final void setupActionBar(){
		setHomeIcon(R.drawable.ic_arrow_back_black_24dp, R.color.color_default_text);
		setToolbarScrollFlags();
		setToolbarColor(R.color.rbtsdkui_toolbar_background, true);
		setToolbarElevation(getResources().getDimension(R.dimen.toolbar_elevation));
		setTitleColor(R.color.toolbar_content_color);

		String sTitle = getString(R.string.profile_tune);
		// The title comes from the parent's chart name or tone name, depending on its type; a null
		// parent, another type, or an empty name all give the default profile-tune string.
		if(seeAllItem != null && seeAllItem.getParent() != null){
			if(seeAllItem.getParent() instanceof DynamicItemDTO){
				sTitle = ((DynamicItemDTO)seeAllItem.getParent()).getChart_name();
			} else if(seeAllItem.getParent() instanceof RingBackToneDTO){
				sTitle = ((RingBackToneDTO)seeAllItem.getParent()).getName();
			}
		}
		showTitle(TextUtils.isEmpty(sTitle)? getString(R.string.profile_tune) : sTitle);
	}

	@Override
	public final void initViews(){

	}

	@Override
	public final void initData(){
		// The fragment is created once per instance and reused on later calls, so it keeps the
		// list, chart id and flag it was first built with.
		if(tuneFragment == null){
			tuneFragment = FragmentProfileTune.newInstance(seeAllItem, chartId, autoSet);
		}
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.rbt_profile_tune_container, tuneFragment, null);
		transaction.commit();
	}

	@Override
	public final void initBeforeContent(){

	}

	@Override
	public final void bindViews(){

	}

	@Override
	public final void onResult(BaseFragment baseFragment, Class aClass, String s){
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item){
		// The home case has no break, so super.onOptionsItemSelected still runs after
		// onBackPressed.
		switch(item.getItemId()){
			case android.R.id.home:
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

}
