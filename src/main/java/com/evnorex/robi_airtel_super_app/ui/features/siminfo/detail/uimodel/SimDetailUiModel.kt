/*
 * Bundles an optional operator image with the SIM info rows of one detail view.
 */
package com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.uimodel

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images

data class SimDetailUiModel(val operatorImage: Images?, val simInfoList: List<SimInfoUiModel>)
