/*
 * Describes one loyalty progress step by id, title, icon, its index, the last index and the
 * completed index; kind 0 of BackToRouteHandler hands one to a callback.
 */
package com.evnorex.robi_airtel_super_app.ui.features.robi_elite.model

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images

data class LoyaltyProgressUiData(
    val id: Int,
    val title: String,
    val icon: Images?,
    val itemIndex: Int,
    val lastItemIndex: Int,
    val completedIndex: Int,
)
