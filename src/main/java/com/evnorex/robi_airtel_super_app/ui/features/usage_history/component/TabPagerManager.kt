/*
 * Flattens a tab model into one ordered list of pager entries at construction and maps between
 * page index and tab keys, with one entry per leaf tab. A null model leaves the list empty, and
 * lookups return -1 or null rather than failing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.component

import com.evnorex.robi_airtel_super_app.ui.features.usage_history.model.TabMenuUiModel

class TabPagerManager(model: TabMenuUiModel?) {

    val entries = mutableListOf<Entity>()

    val size: Int get() = entries.size

    fun indexOf(entity: Entity?): Int = entries.indexOf(entity)

    fun getByIndex(index: Int): Entity? = entries.getOrNull(index)

    /**
     * With no sub tab, the first entry under tab wins, which for a tab with sub tabs is its first
     * sub tab; with one, both keys must match.
     */
    fun indexOfTab(tab: String, subTab: String?): Int {
        if (subTab.isNullOrEmpty()) {
            return entries.indexOfFirst { entity ->
                when (entity) {
                    is TabEntity -> entity.item.tab == tab
                    is SubTabEntity -> entity.parent.tab == tab
                }
            }
        } else {
            return entries.indexOfFirst {
                it is SubTabEntity && it.parent.tab == tab && it.item.tab == subTab
            }
        }
    }

    /**
     * Tries tab plus subTab, then tab alone, then a non-blank fallbackTab; returns null when all
     * miss, since getOrNull(-1) is null.
     */
    fun findEntity(tab: String, subTab: String?, fallbackTab: String): Entity? {
        var index = indexOfTab(tab, subTab)
        if (index == -1) {
            index = indexOfTab(tab, null)
        }

        if (index == -1 && fallbackTab.isNotBlank()) {
            index = indexOfTab(fallbackTab, null)
        }

        return entries.getOrNull(index)
    }


    init {
        // A tab with sub tabs adds one entry per sub tab, otherwise a single entry for itself
        model?.items.let {
            it?.forEach { tab ->
                val subTabs = tab.subTab.orEmpty().filterNotNull()
                if (subTabs.isEmpty()) {
                    entries.add(TabEntity(tab))
                } else {
                    entries.addAll(subTabs.map { subTab -> SubTabEntity(tab, subTab) })
                }
            }
        }
    }
}
