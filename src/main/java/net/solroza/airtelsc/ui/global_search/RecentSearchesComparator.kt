/*
 * Orders recent searches newest first: swapping the arguments to compareValues puts the larger
 * timestamp ahead of the smaller one.
 */
package net.solroza.airtelsc.ui.global_search

import net.solroza.airtelsc.model.search.RecentSearchItem

import kotlin.comparisons.compareValues

class RecentSearchesComparator : Comparator<RecentSearchItem> {
    override fun compare(
        o1: RecentSearchItem,
        o2: RecentSearchItem,
    ): Int =
        compareValues(o2.timestamp, o1.timestamp)

}
