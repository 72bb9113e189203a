package com.vallevel.rbtsdkui.model

/**
 * Wraps the event_promotion key, which stays null when the key is absent.
 */
data class PromoDTO (
    val event_promotion:EventPromotion?
) {
    /** The promotions to show: the event promotion, if any; with [supportedOnly], only one that names its screens. */
    fun getPromoItems(supportedOnly: Boolean): List<EventPromotion>? =
        listOfNotNull(event_promotion).filter { !supportedOnly || !it.supported_screens.isNullOrEmpty() }
}
