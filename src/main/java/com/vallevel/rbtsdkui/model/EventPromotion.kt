/*
 * Bundles an event's content, name, title, screens and theme, each possibly null.
 */
package com.vallevel.rbtsdkui.model

data class EventPromotion (
    val content:Content?,
    val event_name:String?,
    val event_title:String?,
    val supported_screens:List<String>?,
    val theme: Theme?
)
