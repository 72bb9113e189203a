/*
 * Exposes the EasyPlan terms and conditions as a StateFlow that loads itself. The first collector
 * triggers a repository fetch through onStart, and the result is shared in viewModelScope. The
 * value stays null until the fetch finishes.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.termsandcondition

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanTNCResponse
import com.evnorex.robi_airtel_super_app.data.repository.EasyPlanRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

/**
 * ViewModel for the EasyPlan terms and conditions screen.
 */
@HiltViewModel
class TNCViewModel @Inject constructor(
    private val easyPlanRepository: EasyPlanRepository
) : ViewModel() {

    private val mutableTerms = MutableStateFlow<EasyPlanTNCResponse?>(null)
    /**
     * onStart runs each time sharing restarts. After all collectors leave for more than 5000 ms,
     * upstream stops, and the next collector refetches; shorter gaps keep it running.
     */
    val termsAndCondition = mutableTerms.onStart {
        fetchTermsAndCondition()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Suspends until the repository call returns, then pushes the result into mutableTerms, which
     * feeds termsAndCondition.
     */
    private suspend fun fetchTermsAndCondition() = mutableTerms.emit(easyPlanRepository.getTermsAndCondition())

}
