/*
 * A placeholder daily-offer list item whose id comes from its duration.
 */
package net.solroza.airtelsc.model.daily_offer

data class EmptyDailyOfferModel(
    var duration: Long = 3000
) : DailyOfferUiModel() {
    override val itemId: Int get() = duration.toInt()
}
