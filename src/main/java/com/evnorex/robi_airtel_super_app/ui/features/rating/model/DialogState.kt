/*
 * Models which rating dialog is showing, and each variant holds the data that dialog and its
 * actions need.
 */
package com.evnorex.robi_airtel_super_app.ui.features.rating.model

import com.google.android.play.core.review.ReviewInfo
import com.evnorex.robi_airtel_super_app.data.api.dto.response.rating.ExperienceRecordResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.rating.ExperienceResponse

sealed interface DialogState {
    data class RedeemDialog(
        val response: ExperienceRecordResponse,
    ) : DialogState

    /**
     * The feedback and Play rating variants keep the chosen rating so the record actions can send
     * it to the view model later.
     */
    data class FeedbackDialog(
        val data: ExperienceResponse,
        val rating: Int,
    ) : DialogState

    /**
     * Holds the ReviewInfo obtained beforehand, since the Play review can only be launched with
     * one.
     */
    data class PlayRatingDialog(
        val reviewInfo: ReviewInfo,
        val data: ExperienceResponse,
        val rating: Int,
    ) : DialogState

    data class ReviewDialog(
        val data: ExperienceResponse,
    ) : DialogState
}
