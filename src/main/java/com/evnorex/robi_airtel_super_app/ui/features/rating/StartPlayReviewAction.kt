/*
 * Turns a rating picked in the review dialog into a request to the view model to start the Play
 * review flow. The request carries the rating, the dialog's experience data and the held
 * ReviewManager.
 */
package com.evnorex.robi_airtel_super_app.ui.features.rating

import com.google.android.play.core.review.ReviewManager
import com.evnorex.robi_airtel_super_app.ui.features.rating.model.DialogState

internal class StartPlayReviewAction(
    private val viewModel: ReviewViewModel,
    private val reviewManager: ReviewManager,
    private val reviewDialog: DialogState.ReviewDialog,
) : (Int) -> Unit {
    override fun invoke(rating: Int) {
        val data = reviewDialog.data
        viewModel.startPlayReviewFlow(rating, data, reviewManager)
    }
}
