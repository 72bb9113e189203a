/*
 * Produces a value for the selected tab. It resolves a tab name against TabbedData through
 * TabComposableKt.resolveTab and wraps the result with SnapshotStateKt.g.
 */
package com.evnorex.robi_airtel_super_app.ui.components.tabSystem;

import androidx.compose.runtime.SnapshotStateKt;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabItem;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabbedData;

import kotlin.jvm.functions.Function0;

public final class TabSelectionStateProvider implements Function0 {
    public final int branch;
    public final String selectedTab;
    public final TabbedData tabbedData;

    public TabSelectionStateProvider(String selectedTab, TabbedData tabbedData, int branch) {
        this.branch = branch;
        this.selectedTab = selectedTab;
        this.tabbedData = tabbedData;
    }

    @Override
    public final Object invoke() {
        TabItem tabItem;
        switch (this.branch) {
            case 0:
                // Branch 0 passes selectedTab as given, even when it is null, with no default
                // lookup.
                return SnapshotStateKt.g(TabComposableKt.resolveTab(this.selectedTab, this.tabbedData));
            default:
                TabbedData tabbedData = this.tabbedData;
                String tab = this.selectedTab;
                // Fall back to the default tab when none is selected
                if (tab == null && (tabItem = tabbedData.getDefault()) != null) {
                    tab = tabItem.getTab();
                }
                // If selectedTab and the default item are both null, null reaches resolveTab. A
                // non-null selectedTab is never replaced by the default.
                return SnapshotStateKt.g(TabComposableKt.resolveTab(tab, tabbedData));
        }
    }
}
