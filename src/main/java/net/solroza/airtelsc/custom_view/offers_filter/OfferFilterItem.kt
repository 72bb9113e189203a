package net.solroza.airtelsc.custom_view.offers_filter

/** A validity chip of the offer filter row, and whether it is the selected one. */
data class OfferFilterItem(
    val validity: String,
    var isSelected: Boolean = false
)
