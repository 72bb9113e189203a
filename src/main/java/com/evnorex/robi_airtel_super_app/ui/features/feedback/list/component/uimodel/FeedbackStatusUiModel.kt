/*
 * Pairs the status label text with the StatusTag that picks chip colors.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback.list.component.uimodel

import com.evnorex.robi_airtel_super_app.ui.features.complain.uimodel.StatusTag

data class FeedbackStatusUiModel(
    val status: String,
    val tag: StatusTag
)
