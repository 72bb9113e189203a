/*
 * Turns a two-string feedback callback into a call that records the feedback dialog's experience
 * type and rating on the view model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.rating

import com.evnorex.robi_airtel_super_app.ui.features.rating.model.DialogState

internal class RecordFeedbackAction(
    private val viewModel: ReviewViewModel,
    private val dialog: DialogState.FeedbackDialog,
) : (String, String) -> Unit {
    override fun invoke(text: String, code: String) {
        // The text and code arguments are not passed on, and a null type is sent as an empty
        // string.
        val type = dialog.data.type.orEmpty()
        viewModel.recordFeedbackExperience(type, dialog.rating)
    }
}
