/*
 * Keeps the rating flow's dialog state for the UI and moves it between dialogs as repository calls
 * and Play review requests finish. Fetching an experience shows a review dialog or runs a
 * fallback. A chosen rating leads to a feedback dialog, a Play rating dialog or a recorded
 * experience, and recording ends in a redeem dialog or a cleared state. Failures other than
 * cancellation are logged and swallowed. A separate flow publishes a fresh random ID per
 * callExperienceApi call.
 */
package com.evnorex.robi_airtel_super_app.ui.features.rating

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.api.dto.request.rating.ExperienceRecordRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.rating.ExperienceRecordResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.rating.ExperienceResponse
import com.evnorex.robi_airtel_super_app.data.repository.AccountRepository
import com.evnorex.robi_airtel_super_app.ui.features.rating.model.DialogState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

@HiltViewModel
class ReviewViewModel @Inject constructor(private val accountRepository: AccountRepository) :
    ViewModel() {
    /**
     * Stays an empty string until callExperienceApi first emits.
     */
    private val requestId = MutableStateFlow("")
    val requestIdFlow: StateFlow<String> = requestId
    /**
     * Null means no dialog is shown.
     */
    private val dialogState = MutableStateFlow<DialogState?>(null)
    val dialogStateFlow: StateFlow<DialogState?> = dialogState

    fun callExperienceApi() {
        viewModelScope.launch(Dispatchers.Default) {
            requestId.emit(UUID.randomUUID().toString())
        }
    }

    /**
     * The reset runs in a launched coroutine, so it lands after the caller returns.
     */
    fun clearDialogState() {
        viewModelScope.launch {
            dialogState.value = null
        }
    }

    fun getExperience(onNoExperience: () -> Unit) {
        viewModelScope.launch {
            try {
                val data = accountRepository.getExperience()
                if (data != null) {
                    dialogState.value = DialogState.ReviewDialog(data)
                } else {
                    // A null result means there is nothing to rate, so the dialog state is left
                    // unchanged.
                    onNoExperience()
                }

            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine still stops when viewModelScope is
                // cancelled.
                if (e is CancellationException) throw e
                Logger.t("SAFELY_HANDLED").d(e)
            }
        }
    }

    fun recordFeedbackExperience(type: String, rating: Int) {
        viewModelScope.launch {
            try {
                accountRepository.recordExperience(ExperienceRecordRequest(type, rating))
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Logger.t("SAFELY_HANDLED").d(e)
            }
            // Runs whether recording succeeded or failed, so the feedback dialog always closes.
            clearDialogState()
        }

    }

    fun recordPlayStoreExperience(type: String, rating: Int) {
        viewModelScope.launch {
            var data: ExperienceRecordResponse?
            try {
                data = accountRepository.recordExperience(ExperienceRecordRequest(type, rating))
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                data = null
                Logger.t("SAFELY_HANDLED").d(e)
            }
            // Data is null both when the repository returns null and when the call failed, and
            // either way no redeem dialog appears.
            if (data != null) {
                dialogState.value = DialogState.RedeemDialog(data)
            } else
                clearDialogState()
        }

    }

    fun startPlayReviewFlow(
        rating: Int,
        experience: ExperienceResponse,
        reviewManager: ReviewManager,
    ) {
        viewModelScope.launch {
            // Ratings below 4 skip the Play review request entirely; for example, rating 3 opens
            // the feedback dialog.
            if (rating < 4) {
                dialogState.value = DialogState.FeedbackDialog(experience, rating)
            } else {


                val reviewInfo: ReviewInfo? = try {
                    reviewManager.requestReviewFlow().await()
                } catch (e: Exception) {
                    // Always rethrow CancellationException!
                    if (e is CancellationException) throw e
                    Logger.t("SAFELY_HANDLED").d(e)
                    null
                }
                // Only rating 5 with a review request that produced a ReviewInfo reaches the Play
                // dialog; rating 4, or 5 after a failed request, is recorded straight away with an
                // empty type if none is set.
                if (rating == 5 && reviewInfo != null)
                    dialogState.value =
                        DialogState.PlayRatingDialog(reviewInfo, experience, rating)
                else
                    recordPlayStoreExperience(experience.type ?: "", rating)

            }
        }
    }
}
