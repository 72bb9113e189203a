/*
 * Holds the image and colour values for an EventPromotion, all nullable strings.
 */
package com.vallevel.rbtsdkui.model

data class Theme (
    val image:String?,
    val card_bg_color:String?,
    val main_color:String?,
    val title_color:String?
)
