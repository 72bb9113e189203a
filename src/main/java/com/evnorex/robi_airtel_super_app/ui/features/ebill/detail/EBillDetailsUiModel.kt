/*
 * Holds one e-bill detail entry: its type, bill text and optional images.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.detail

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images

data class EBillDetailsUiModel(
    val type: String,
    val bill: String,
    val images: Images?
)
