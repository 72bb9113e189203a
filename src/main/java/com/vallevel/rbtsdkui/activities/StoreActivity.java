/*
 * Hosts the home store fragment for an optional ListItem and caller source taken from the intent,
 * titles the toolbar from that item, and offers search and language menu actions. initData and
 * setupActionBar read the fields that handleIntent sets. Both fields stay null when the list-item
 * extra is missing, and then the fragment gets nulls and the title falls back to the store string.
 */
package com.vallevel.rbtsdkui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.base.BaseActivity;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.fragment.FragmentHomeStore;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.http.api_action.dtos.DynamicItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator;
import com.vallevel.rbtsdkui.model.ListItem;

import java.util.Map;

public class StoreActivity extends BaseActivity implements BaseFragment.InternalCallback<FragmentHomeStore, Object>
{
    public ListItem listItem;
    public String   callerSource;

    @Override
    public final void handleIntent(Intent intent)
    {


        // The caller source is read only when the list-item extra is present.
        if (intent != null && intent.hasExtra("key:data-list-item"))
        {

            if (intent.hasExtra("key:intent-caller-source"))
            {
                callerSource = intent.getStringExtra("key:intent-caller-source");
            }

            listItem = (ListItem) intent.getSerializableExtra("key:data-list-item");
        }

    }

    @Override
    public final int getLayoutId()
    {
        return R.layout.rbt_activity_store;
    }

    @Override
    public final String getScreenTitle()
    {
        return StoreActivity.class.getSimpleName();
    }

    @Override
    public final void initViews()
    {

    }

    @Override
    public final void initData()
    {

        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();

        // Null fields are passed through as they are when the extras were missing.
        FragmentHomeStore fragmentHome = FragmentHomeStore.newInstance
                (callerSource, listItem);
        transaction.replace(R.id.baseLayout, fragmentHome, null);
        transaction.commit();
    }

    @Override
    public final void initBeforeContent()
    {

    }

    @Override
    public final void setupActionBar()
    {

        setToolbarScrollFlags();
        setHomeIcon(R.drawable.rbt_ic_action_back, R.color.rbtsdkui_toolbar_icon);
        setToolbarColor(R.color.rbtsdkui_toolbar_background, true);
        setToolbarElevation(getResources().getDimension(R.dimen.rbt_action_bar_elevation));
        setTitleColor(R.color.rbtsdkui_toolbar_title);


        // The title comes from a DynamicItemDTO chart name or a RingBackToneDTO getChartName. A
        // null listItem gives the store string, while a list item with any other parent leaves the
        // title unset.
        if (listItem != null)
        {

            if (listItem.getParent() instanceof DynamicItemDTO)
            {

                DynamicItemDTO dynamicItemDto = (DynamicItemDTO) listItem.getParent();
                showTitle(dynamicItemDto.getChart_name());
            }
            else if (listItem.getParent() instanceof RingBackToneDTO)
            {


                RingBackToneDTO dynamicItemDto = (RingBackToneDTO) listItem.getParent();
                showTitle(dynamicItemDto.getChartName());

            }
        }
        else
            {

            showTitle(getString(R.string.rbtsdkui_store));
        }
    }

    @Override
    public final void bindViews()
    {

    }

    @Override
    public final void onResult(BaseFragment caller, Class target, String result)
    {

        // The caller is cast to FragmentHomeStore, which throws for any other caller type; target
        // and result are not used.
        final FragmentHomeStore fragmentHome = (FragmentHomeStore) caller;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.rbt_store_menu, menu);

        AppManager.getInstance().getConnector();
        Map          configLanguage = AppConfigDataManipulator.getConfigLanguage();
        MenuItem language = menu.findItem(R.id.action_language);
        // The language action is visible only with more than one configured language and language
        // selection enabled.
        if (configLanguage != null && (configLanguage.size() > 1)
                && AppConfigurationValues.isLanguageSelectionEnabled())
        {

            language.setVisible(true);
        }
        else
            {
            language.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();


        if (id == android.R.id.home)
        {
            onBackPressed();
        }

        else if (id == R.id.action_search)
        {
            // Search opens with no bundle, so no caller-source extra is sent from here.
            openActivity(RBTSDKSearchActivity.class, null, false, false);

        }
        else if (id == R.id.action_language)
        {
            Bundle bundle = new Bundle();
            // The language screen is opened with caller source "store".
            bundle.putString("key:intent-caller-source", "store");
            openActivity(MusicLanguageActivity.class, bundle, false, false);
        }

        // Every branch, handled or not, still returns the result of super.
        return super.onOptionsItemSelected(item);
    }
}
