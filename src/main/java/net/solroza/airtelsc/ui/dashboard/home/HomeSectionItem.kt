package net.solroza.airtelsc.ui.dashboard.home

/** The home page's sections; type is the section's RecyclerView view type. */
enum class HomeSectionViewType(val type: Int) {
    ITEM_BALANCE(1),
    ITEM_CONTEXTUAL_CARD(2),
    ITEM_ADVERTISEMENTS(3),
    ITEM_EASY_PLAN(4),
    ITEM_QUICK_LINKS(5),
    ITEM_JUST_FOR_YOU(6),
    ITEM_HOT_DEALS(7),
    ITEM_NEWS(8),
    ITEM_ELITE_DISCOUNT(9),
    ITEM_DAILY_OFFER(10)
}

/** One section of the home page, at the position (order) the server's section settings give it. */
class HomeSectionItem(val itemViewType: HomeSectionViewType, val order: Int) {
    val viewType: HomeSectionViewType get() = itemViewType

    fun viewType(): HomeSectionViewType = itemViewType
}
