/*
 * Supplies the icon, custom view and title of each home tab as TabLayoutMediator builds them, all
 * taken from the fragment adapter by position. When charts are disabled the second tab borrows the
 * assets of position 3, while the title always comes from the tab's own position.
 */
package com.vallevel.rbtsdkui.activities;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.vallevel.rbtsdkui.adapter.base.SimpleFragmentStateAdapter;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;

public final class HomeTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final HomeActivity activity;
    public final SimpleFragmentStateAdapter adapter;

    public HomeTabConfigurator(final HomeActivity activity, final SimpleFragmentStateAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        switch (position) {
            case 0:
                tab.setIcon(adapter.getIconForTabPosition(0));
                tab.setCustomView(adapter.getIconForTabPosition1(0));

                break;
            case 1:
                // With charts off, tab 1 shows the icon and custom view of position 3 but keeps
                // the title of position 1.
                if (AppConfigurationValues.isChartEnable) {

                    tab.setIcon(adapter.getIconForTabPosition(1));
                    tab.setCustomView(adapter.getIconForTabPosition1(1));

                } else {
                    tab.setIcon(adapter.getIconForTabPosition(3));
                    tab.setCustomView(adapter.getIconForTabPosition1(3));

                }
                break;
            case 2:
                // Both branches use position 2's assets, so the chart flag makes no difference for
                // this tab.
                if (AppConfigurationValues.isChartEnable) {
                    tab.setIcon(adapter.getIconForTabPosition(2));
                    tab.setCustomView(adapter.getIconForTabPosition1(2));

                } else {
                    tab.setIcon(adapter.getIconForTabPosition(2));
                    tab.setCustomView(adapter.getIconForTabPosition1(2));

                }
                break;
            case 3:
                tab.setIcon(adapter.getIconForTabPosition(3));
                tab.setCustomView(adapter.getIconForTabPosition1(3));

                break;
            // Any position above 3 falls back to position 3's icon and custom view.
            default:
                tab.setIcon(adapter.getIconForTabPosition(3));
                tab.setCustomView(adapter.getIconForTabPosition1(3));

        }
        // This runs after the switch for every position, so a tab's title always follows its real
        // position even when its icon is borrowed.
        tab.setText(adapter.getTitle(position));
    }
}
