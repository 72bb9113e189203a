/*
 * Points at a chart; even the display count is a nullable string.
 */
package com.vallevel.rbtsdkui.model

data class Content (
    val chart_id:String?,
    val chart_type:String?,
    val no_of_display_items:String?
)
