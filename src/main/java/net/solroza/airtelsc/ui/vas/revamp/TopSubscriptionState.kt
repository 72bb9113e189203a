package net.solroza.airtelsc.ui.vas.revamp

/** One section of the VAS home / manage lists: its title, what it holds and its items. */
data class TopSubscriptionState(
    val title: String,
    val type: VasServiceType,
    val items: List<Any>
)
