/*
 * One complaint info entry with id, type and info text; statusTag defaults to null, which draws no
 * status dot.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.detail.info.uimodel

import com.evnorex.robi_airtel_super_app.ui.features.complain.uimodel.StatusTag

data class ComplaintInfoUiModel(
    val id: Int,
    val type: String,
    val info: String,
    val statusTag: StatusTag? = null,
)
