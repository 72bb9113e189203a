/*
 * Loads the referral FAQ from the repository, maps it to title/description UI models and publishes
 * the list through a state flow that starts as null. Observers keep seeing null until getFaqItems
 * is called and the repository returns a response.
 */
package com.evnorex.robi_airtel_super_app.ui.features.app_referral

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository
import com.evnorex.robi_airtel_super_app.ui.features.app_referral.model.FAQUiModel
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class ReferralFaqViewModel @Inject constructor(private val mainRepository: MainRepository) : ViewModel() {
    private val faqItemsState = MutableStateFlow<ImmutableList<FAQUiModel>?>(null)
    /**
     * Shared with a 5000 ms WhileSubscribed window, so the upstream stays active for five seconds
     * after the last collector leaves.
     */
    val faqItems: StateFlow<ImmutableList<FAQUiModel>?> = faqItemsState.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        null
    )

    suspend fun getFaqItems() {
        mainRepository.getReferralFaq()?.let {
            // Null entries are dropped and a null item list becomes empty, so a response without
            // items emits an empty list rather than null; a missing question or answer becomes an
            // empty string.
            val items = (it.items?.filterNotNull() ?: emptyList()).map {
                FAQUiModel(
                    title = it.question.orEmpty(),
                    description = it.answer.orEmpty()
                )
            }
            faqItemsState.emit(ImmutableList(items))
        }
    }
}
