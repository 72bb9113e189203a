/*
 * Hosts a FragmentNameTune for searching and setting a name tune. handleIntent reads the chart
 * item, search query, direct-set flag and an optional ring-back tone DTO from the intent. initData
 * copies these into the fragment's arguments and places the fragment in fragment_container. The
 * fragment is also kept in nameTuneFragment.
 */
package com.vallevel.rbtsdkui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.base.BaseActivity;
import com.vallevel.rbtsdkui.fragment.FragmentNameTune;
import com.vallevel.rbtsdkui.fragment.FragmentProfileTune;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.model.ListItem;

public class NameTuneSeeAllActivity extends BaseActivity implements BaseFragment.InternalCallback<FragmentProfileTune, ListItem> {

    public ChartItemDTO chartItem;
    public String searchQuery;
    public boolean isDirectSet;
    public RingBackToneDTO ringBackToneDto;
    public FragmentNameTune nameTuneFragment;

    @Override
    public final void handleIntent(Intent intent) {
        if (intent != null) {
            if (intent.hasExtra("key:data-item")) {
                chartItem = (ChartItemDTO) intent.getSerializableExtra("key:data-item");
            }
            // Read without a hasExtra check, so the query is null when the extra is absent.
            searchQuery = intent.getStringExtra("key:search-query");

            // isDirectSet keeps its default of false unless the extra is present.
            if (intent.hasExtra("isDirectSet")) {
                isDirectSet = intent.getBooleanExtra("isDirectSet", false);
            }

            // The DTO is forwarded to the fragment only on the direct-set path in initData.
            if (intent.hasExtra("ringback_dto_nametune")){
            ringBackToneDto = (RingBackToneDTO) intent.getSerializableExtra("ringback_dto_nametune");
            }



        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_nametune;
    }

    @Override
    public final String getScreenTitle() {
        return NameTuneSeeAllActivity.class.getSimpleName();
    }

    @Override
    public final void initViews() {

    }

    @Override
    public final void initData() {

        // Both branches give the fragment the same chart item, query, null search language and
        // load-more flag. The direct-set branch also adds the isDirectSet flag and the ring-back
        // tone DTO.
        if (isDirectSet) {
            FragmentNameTune fragment = new FragmentNameTune();
            Bundle bundle = new Bundle();
            bundle.putSerializable("key:data-item", chartItem);
            bundle.putString("key:search-query", searchQuery);
            // The search language is always passed as an explicit null.
            bundle.putString("key:search-language", null);
            bundle.putBoolean("key:load-more-supported", true);
            bundle.putBoolean("isDirectSet", true);
            bundle.putSerializable("ringback_dto_nametune", ringBackToneDto);
            fragment.setArguments(bundle);
            nameTuneFragment = fragment;
        } else {
            FragmentNameTune fragment = new FragmentNameTune();
            Bundle bundle = new Bundle();
            bundle.putSerializable("key:data-item", chartItem);
            bundle.putString("key:search-query", searchQuery);
            bundle.putString("key:search-language", null);
            bundle.putBoolean("key:load-more-supported", true);
            fragment.setArguments(bundle);
            nameTuneFragment = fragment;
        }

        // The chosen fragment replaces anything already in fragment_container.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, nameTuneFragment, null);
        fragmentTransaction.commit();

    }

    @Override
    public final void initBeforeContent() {

    }

    @Override
    public final void setupActionBar() {
        setHomeIcon(R.drawable.ic_header_back, R.color.rbtsdkui_toolbar_icon);
        setToolbarScrollFlags();
        setToolbarColor(R.color.grayscale_transparent, true);
        setToolbarElevation(getResources().getDimension(R.dimen._1sdp));
        setTitleColor(R.color.grayscale_dark);
        showTitle(getString(R.string.music_player_set_name_tune));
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
        // The cast throws ClassCastException if the component is not a FragmentProfileTune.
        FragmentProfileTune profileTuneFragment = (FragmentProfileTune) component;
    }
}
