/*
 * Bundles one feedback entry's date, text, detail and status chip data.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback.list.component.uimodel

data class FeedbackInfoUiModel(
    val date: String,
    val feedback: String,
    val feedDetail: String,
    val feedbackStatusUiModel: FeedbackStatusUiModel
)
