package com.vallevel.rbtsdkui.model

/**
 * Wraps the event_promotion key, which stays null when the key is absent.
 */
data class PromoDTO (
    val event_promotion:EventPromotion?
)
