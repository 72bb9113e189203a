/*
 * Serves as a Play Services task completion listener that records a Play Store experience using
 * the dialog's type and rating when the task finishes.
 */
package com.evnorex.robi_airtel_super_app.ui.features.rating

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.evnorex.robi_airtel_super_app.ui.features.rating.model.DialogState

internal class RecordPlayStoreAction(
    private val viewModel: ReviewViewModel,
    private val dialog: DialogState.PlayRatingDialog,
) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        // The task result is never checked, so the record is made whether the task succeeded or
        // failed, and a null type becomes an empty string.
        val type = dialog.data.type.orEmpty()
        viewModel.recordPlayStoreExperience(type, dialog.rating)
    }
}
