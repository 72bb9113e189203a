/*
 * One timeline entry where date and description may be null but the status is always present.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.uimodel

data class TimeLineUiModel(
    val date: String?,
    val description: String?,
    val complaintStatus: ComplaintStatus
)
