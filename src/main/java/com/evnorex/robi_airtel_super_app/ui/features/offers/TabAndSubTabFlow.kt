/*
 * Flattens each tab tree into one entry per page, in tab order and then sub tab order. Each entry
 * holds the main tab id and index and the sub tab id and index. Tab A with sub tabs x and y,
 * followed by plain tab B, gives (A,0,x,0), (A,0,y,1) and (B,1,null,null). A null tree emits an
 * empty list.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabbedData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TabAndSubTabFlow(val upstream: Flow<TabbedData<*>?>) : Flow<ArrayList<TabAndSubTab>> {
    override suspend fun collect(collector: FlowCollector<ArrayList<TabAndSubTab>>) {
        upstream.collect(Collector(collector))
    }

    class Collector(val downstream: FlowCollector<ArrayList<TabAndSubTab>>) :
        FlowCollector<TabbedData<*>?> {
        override suspend fun emit(value: TabbedData<*>?) {
            val tabAndSubTabList = arrayListOf<TabAndSubTab>()
            value?.list?.forEachIndexed { index, item ->
                val mainTab = item?.tab
                val subTab = item?.subTab?.list
                if (!subTab.isNullOrEmpty()) {
                    subTab.forEachIndexed { subTabIndex, subItem ->
                        tabAndSubTabList.add(
                            TabAndSubTab(
                                primaryTabId = mainTab,
                                selectedTabIdx = index,
                                subTabId = subItem?.tab,
                                subTabIndex = subTabIndex
                            )
                        )
                    }
                } else {
                    // A tab without sub tabs, or a null tab, still takes one entry with a null sub
                    // tab id and index, so every main tab index appears in the list.
                    tabAndSubTabList.add(
                        TabAndSubTab(
                            primaryTabId = mainTab,
                            selectedTabIdx = index,
                            subTabId = null,
                            subTabIndex = null
                        )
                    )
                }
            }
            downstream.emit(tabAndSubTabList)
        }
    }
}
