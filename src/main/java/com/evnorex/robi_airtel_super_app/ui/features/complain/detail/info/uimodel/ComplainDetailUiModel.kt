/*
 * Bundles the complaint detail screen's info entries, its timeline entries, a nullable flag for
 * whether the feedback sheet can open, and the current non-null status tag.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.detail.info.uimodel

import com.evnorex.robi_airtel_super_app.ui.features.complain.uimodel.TimeLineUiModel

import com.evnorex.robi_airtel_super_app.ui.features.complain.uimodel.StatusTag

data class ComplainDetailUiModel(
    val complaintInfoUiModels: List<ComplaintInfoUiModel>,
    val timeLineUiModels: List<TimeLineUiModel>,
    val isFeedbackSheetOpenable: Boolean?,
    val currentStatusTag: StatusTag,
)
