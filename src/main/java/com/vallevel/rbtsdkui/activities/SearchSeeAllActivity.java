/*
 * Shows a "see all" list for one ListItem passed in the intent, either as search results or as a
 * store listing. handleIntent reads the extras and decides whether load-more is allowed, and
 * initData picks the fragment by whether a search query came in. setupActionBar titles the toolbar
 * from the item's parent. The options menu offers a language popup only for search results, and
 * only when more than one configured language exists and language selection is enabled.
 */
package com.vallevel.rbtsdkui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentTransaction;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.base.BaseActivity;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.dialog.AppListPopupWindow;
import com.vallevel.rbtsdkui.dialog.AppListPopupWindow.ItemBean;
import com.vallevel.rbtsdkui.fragment.FragmentSearchSeeAll;
import com.vallevel.rbtsdkui.fragment.FragmentStoreSeeAll;
import com.vallevel.rbtsdkui.http.api_action.dtos.DynamicItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator;
import com.vallevel.rbtsdkui.model.ListItem;

import java.util.ArrayList;
import java.util.Map;

public class SearchSeeAllActivity extends BaseActivity
{

    public ListItem         listItem;
    public FragmentSearchSeeAll searchFragment;
    /**
     * Passed on to the fragment. For search results it is forced to false unless the item's parent
     * is a RingBackToneDTO.
     */
    public boolean          loadMoreSupported;
    public String           searchQuery, searchType;
    public AppListPopupWindow languagePopup;
    public String             callerSource;

    @Override
    public final void handleIntent(Intent intent)
    {


        // Without the list-item extra the screen has nothing to show and backs out. The other
        // extras are read only when that extra is present.
        if (intent != null && intent.hasExtra("key:data-list-item"))
        {


            if (intent.hasExtra("key:intent-caller-source"))
            {
                callerSource = intent.getStringExtra("key:intent-caller-source");
            }

            listItem = (ListItem) intent.getSerializableExtra("key:data-list-item");
            // Load-more defaults to true when its extra is missing.
            loadMoreSupported = intent.getBooleanExtra("key:load-more-supported", true);

            if (intent.hasExtra("key:search-query"))
            {
                searchQuery = intent.getStringExtra("key:search-query");
                try
                {

                    // For search results, searchType comes from a RingBackToneDTO parent. Any
                    // other parent, or an exception here, turns load-more off; for example, a
                    // query with a DynamicItemDTO parent leaves searchType null and
                    // loadMoreSupported false.
                    if (listItem != null &&
                            listItem.getParent() instanceof RingBackToneDTO)
                    {

                        RingBackToneDTO parent = (RingBackToneDTO) listItem.getParent();
                        searchType = parent.getType();
                    }
                    else
                    {

                        loadMoreSupported = false;
                    }
                }

                catch (Exception e)
                {
                    loadMoreSupported = false;

                }
            }
            }
else
            {

                onBackPressed();
            }
        }


    @Override
    public final int getLayoutId()
    {


        return R.layout.rbt_activity_search_see_all;
    }

    @Override
    public final String getScreenTitle()
    {
        return SearchSeeAllActivity.class.getSimpleName();
    }

    @Override
    public final void initViews()
    {


    }

    @Override
    public final void initData()
    {


        // Nothing is committed when listItem is null.
        if (listItem != null)
        {

            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();


            if (!TextUtils.isEmpty(searchQuery))
            {


                // An existing searchFragment is reused rather than rebuilt, so its arguments keep
                // the values from when it was first created.
                if (searchFragment == null)
                {

                    FragmentSearchSeeAll fragment = new FragmentSearchSeeAll();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("key:data-list-item", listItem);
                    bundle.putBoolean("key:load-more-supported", loadMoreSupported);
                    bundle.putString("key:search-query", searchQuery);
                    bundle.putString("key:search-type", searchType);
                    fragment.setArguments(bundle);
                    searchFragment = fragment;
                }
                // replace puts the chosen fragment into baseLayout in place of what was there,
                // with no back-stack entry.
                transaction.replace(R.id.baseLayout, searchFragment, null);
            }
            else
            {
                // Without a query, the store list is built from the item, the caller source and
                // the load-more flag.
                transaction.replace(R.id.baseLayout, FragmentStoreSeeAll.newInstance(listItem, callerSource,loadMoreSupported), null);
            }
            transaction.commit();
        }
    }

    @Override
    public final void initBeforeContent()
    {


    }

    @Override
    public final void setupActionBar()
    {


        if (listItem != null)
        {


            setHomeIcon(R.drawable.rbt_ic_action_back, R.color.rbtsdkui_toolbar_icon);
            setToolbarScrollFlags();
            setToolbarColor(R.color.rbtsdkui_toolbar_background, true);
            setToolbarElevation(getResources().getDimension(R.dimen.rbt_action_bar_elevation));
            setTitleColor(R.color.rbtsdkui_toolbar_title);

            String chartName = null;

            // The title is the DynamicItemDTO chart name or the RingBackToneDTO name. A missing
            // parent, another parent type or an empty name falls back to the store string.
            if (listItem.getParent() != null)
            {


                if (listItem.getParent() instanceof DynamicItemDTO)
                {


                    DynamicItemDTO parent = (DynamicItemDTO) listItem.getParent();

                    chartName = parent.getChart_name();
                }
                else if (listItem.getParent() instanceof RingBackToneDTO)
                {


                    RingBackToneDTO parent = (RingBackToneDTO) listItem.getParent();

                    chartName = parent.getName();
                }
            }

            showTitle(TextUtils.isEmpty(chartName) ?
                              getString(R.string.rbtsdkui_store) : chartName);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.rbt_search_see_all_menu, menu);

        AppManager.getInstance().getConnector();
        Map          configLanguage = AppConfigDataManipulator.getConfigLanguage();
        MenuItem language = menu.findItem(R.id.action_selection);
        // The language item is shown only when more than one language is configured and selection
        // is enabled.
        if (configLanguage != null && (configLanguage.size() > 1)
                && AppConfigurationValues.isLanguageSelectionEnabled())
        {

            language.setVisible(true);
            // searchItem is looked up by the same id as language, so it is the same menu item; the
            // search-query check below can hide it again.
            MenuItem searchItem = menu.findItem(R.id.action_selection);
            if (!TextUtils.isEmpty(searchQuery))
            {


                searchItem.setVisible(true);

                View actionView = searchItem.getActionView();
                AppCompatTextView tvTitle     = actionView.findViewById(R.id.tvTitle);
                tvTitle.setVisibility(View.GONE);

                AppManager.getInstance().getConnector();
                Map configLanguages = AppConfigDataManipulator.getConfigLanguage();
                // The popup lists an "all" entry first, then one entry per configured language in
                // the map's iteration order, with the key as id and the value as label.
                AppListPopupWindow.ItemBean itemBeans[] = new AppListPopupWindow.ItemBean[]{
                        new AppListPopupWindow.ItemBean("all",
                                                        getString(R.string.rbtsdkui_all_languages))};

                final ItemBean selectedLanguage = itemBeans[0];

                ArrayList<ItemBean> itemBeanArrayList = new ArrayList<ItemBean>();

                itemBeanArrayList.add(itemBeans[0]);

                ArrayList<Map.Entry<String, String>> configLanguageList = new ArrayList<Map.Entry<String, String>>(configLanguages.entrySet());

                for (Map.Entry<String, String> entry : configLanguageList)
                {
                    itemBeanArrayList.add(new ItemBean(entry.getKey(), entry.getValue()));
                }

                languagePopup =
                        new AppListPopupWindow(this, itemBeanArrayList,
                                new SearchLanguageSelectionListener(this, itemBeans, selectedLanguage));

                // Each click opens the popup anchored at the action view, passing the "all"
                // entry's key.
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        languagePopup.show(actionView, itemBeans[0].key);
                    }

                });


            }
            else
                {
                searchItem.setVisible(false);

            }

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

        // Home goes back, and the item is still passed to super.
        if (id == android.R.id.home)
        {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public final void bindViews()
    {


    }
}
