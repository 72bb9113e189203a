/*
 * Keeps the full section list apart from what is shown. submitList stores the list and
 * selectCategory stores a filter; both hand the filtered result to ListAdapter, which diffs
 * sections by type. Each section is bound by a holder chosen from its VasServiceType, and the
 * types without a holder of their own share VasSectionVH.
 */
package net.solroza.airtelsc.ui.vas.revamp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.ItemVasHomeRecommendedAppsBinding
import net.solroza.airtelsc.databinding.VasHomeFeaturedBinding
import net.solroza.airtelsc.databinding.VasSectionBinding
import net.solroza.airtelsc.databinding.VasTopSubscriptionBinding
import net.solroza.airtelsc.model.vas.App
import net.solroza.airtelsc.model.vas.Featured
import net.solroza.airtelsc.model.vas.RecommendedApp
import net.solroza.airtelsc.model.vas.TopSubscription
import net.solroza.airtelsc.ui.vas.recommend.VasHomeRecommendedAppsVH
import net.solroza.airtelsc.ui.vas.revamp.viewholder.VasHomeFeaturedVH

/**
 * The VAS home (ActivatedVasFragment) and manage (VasManageFragment) lists: one row per section, one
 * view type per VasServiceType. selectCategory keeps only the items of that category (null: all).
 */
class VasManageAdapter : ListAdapter<TopSubscriptionState, RecyclerView.ViewHolder>(DIFF) {

    private var sections: List<TopSubscriptionState> = emptyList()
    private var categoryId: Int? = null

    /**
     * Overridden so a new list is filtered by the current category before display. A null list is
     * kept as empty.
     */
    override fun submitList(list: List<TopSubscriptionState>?) {
        sections = list.orEmpty()
        super.submitList(shownSections())
    }

    /**
     * Calls super.submitList to bypass the override, which would store the filtered list as the
     * new full list and lose the items a later category change needs.
     */
    fun selectCategory(categoryId: Int?) {
        this.categoryId = categoryId
        super.submitList(shownSections())
    }

    private fun shownSections(): List<TopSubscriptionState> {
        // With no category, the stored list is shown as it is.
        val id = categoryId ?: return sections
        // Items of another category are dropped, and items with no known category (categoryOf
        // gives null) are kept. Sections left empty disappear. For example, with category 3, a
        // section of [Featured 3, App 5] keeps one item, and a section of [App 5] is removed.
        return sections.map { section ->
            section.copy(items = section.items.filter { item -> categoryOf(item)?.let { it == id } ?: true })
        }.filter { it.items.isNotEmpty() }
    }

    private fun categoryOf(item: Any): Int? = when (item) {
        is Featured -> item.category_id
        is App -> item.category_id
        is RecommendedApp -> item.category_id
        is TopSubscription -> item.category_id
        else -> null
    }

    /**
     * The view type is the section type's value, and onCreateViewHolder reads it back as an index
     * into VasServiceType.entries. This holds only while each value equals its entry's position.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type.value

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (VasServiceType.entries[viewType]) {
            VasServiceType.FEATURED -> VasHomeFeaturedVH(VasHomeFeaturedBinding.inflate(inflater, parent, false))
            VasServiceType.TOP_SUBSCRIPTIONS -> VasTopSubscriptionVH(VasTopSubscriptionBinding.inflate(inflater, parent, false))
            VasServiceType.RECOMMENDED_APPS -> VasHomeRecommendedAppsVH(ItemVasHomeRecommendedAppsBinding.inflate(inflater, parent, false))
            else -> VasSectionVH(VasSectionBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val section = getItem(position)
        // The holder kind made in onCreateViewHolder decides the bind. Recommended apps are
        // narrowed to RecommendedApp items and turned into App via toApp before they are shown.
        when (holder) {
            is VasHomeFeaturedVH -> holder.bind(section)
            is VasTopSubscriptionVH -> holder.bindTopSubscriptions(section)
            is VasHomeRecommendedAppsVH -> holder.showApps(section.items.filterIsInstance<RecommendedApp>().map { it.toApp() })
            is VasSectionVH -> holder.bind(section)
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<TopSubscriptionState>() {
            // Sections count as the same row when their types match, so each type is expected to
            // appear once per list. Contents compare the whole section, items included.
            override fun areItemsTheSame(oldItem: TopSubscriptionState, newItem: TopSubscriptionState) = oldItem.type == newItem.type
            override fun areContentsTheSame(oldItem: TopSubscriptionState, newItem: TopSubscriptionState) = oldItem == newItem
        }
    }
}
