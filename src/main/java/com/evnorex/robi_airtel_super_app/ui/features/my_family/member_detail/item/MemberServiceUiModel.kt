/*
 * Holds the icon drawable id and the two texts for one service row.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.member_detail.item

data class MemberServiceUiModel(
    val images: Int,
    val title: String,
    val description: String
)
