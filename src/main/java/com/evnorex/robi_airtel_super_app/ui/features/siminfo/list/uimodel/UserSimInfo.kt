/*
 * Bundles the SIM entries with two nullable links and a maxLimit count into one value.
 */
package com.evnorex.robi_airtel_super_app.ui.features.siminfo.list.uimodel

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link

data class UserSimInfo(
    val simUiModels: List<SimUiModel>,
    val linkForSwitchingOperator: Link?,
    val linkForBuyingNewSim: Link?,
    val maxLimit: Int
)
