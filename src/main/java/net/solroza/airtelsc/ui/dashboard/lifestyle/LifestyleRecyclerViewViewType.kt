package net.solroza.airtelsc.ui.dashboard.lifestyle

enum class LifestyleRecyclerViewViewType(val value: Int) {
    /**
     * Values must stay unique, or reverseValues keeps only the last entry per value.
     */
    WEATHER(0), NEWS(1), COMMUNITY(2), SPORTS(3), CUSTOM(4), NAMAZ(5), SPORTS_VIDEOS(6);

    companion object {

        // Maps each view type's int value back to its entry
        private val reverseValues = values().associateBy { it.value }
    }
}
