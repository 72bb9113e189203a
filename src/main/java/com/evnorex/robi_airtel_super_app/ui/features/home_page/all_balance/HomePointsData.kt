/*
 * Points count, tier label and optional icon. NoPointsData is the other HomePoints value shown,
 * used when no points are available.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images

data class HomePointsData(
    val point: Int,
    val tier: String,
    val icon: Images?,
) : HomePoints
