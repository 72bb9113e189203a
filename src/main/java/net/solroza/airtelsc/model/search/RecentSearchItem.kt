package net.solroza.airtelsc.model.search

/** A search the user made, with when (epoch milliseconds). */
data class RecentSearchItem(
    var time: Long = 0L,
    val query: String = ""
) {
    val title: String get() = query
    val timestamp: Long get() = time
}
