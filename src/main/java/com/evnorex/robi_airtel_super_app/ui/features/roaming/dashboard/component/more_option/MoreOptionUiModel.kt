/*
 * Holds optional display data for one more-option entry; every field defaults to null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.dashboard.component.more_option

data class MoreOptionUiModel(
    val images: Int?=null,
    val title: String?=null,
    val description: String?=null,
    val deepLinkUrl:String?=null

)
