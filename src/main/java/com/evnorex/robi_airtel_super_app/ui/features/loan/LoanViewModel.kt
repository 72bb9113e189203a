/*
 * Loads loan data from the billing repository into a private state flow of loading, success,
 * not-eligible or error states. That flow is exposed as a StateFlow that starts a load when it is
 * collected. A second flow pairs each successful loan payload with profile changes.
 */
package com.evnorex.robi_airtel_super_app.ui.features.loan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loan.NotEligibleResponse
import com.evnorex.robi_airtel_super_app.data.repository.BillingRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.gen_utils.logException
import com.evnorex.robi_airtel_super_app.gen_utils.toJsonString
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleApiCall
import dagger.hilt.android.lifecycle.HiltViewModel
import java.lang.reflect.Type
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class LoanViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    val billingRepository: BillingRepository,
) : ViewModel() {

    private val uiState = MutableStateFlow<LoanUiState>(LoanUiState.Loading)
    /**
     * onStart calls loadData on each upstream collection. With WhileSubscribed(5000), that happens
     * on the first subscriber and again after subscribers have been gone for more than five
     * seconds.
     */
    val loanState = uiState.onStart {
        loadData()
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        LoanUiState.Loading
    )
    /**
     * combine emits nothing until a Success state has appeared and the profile flow has emitted.
     * After that, each new success or profile update yields a fresh pair.
     */
    val loanProfileData = combine(uiState.filterIsInstance<LoanUiState.Success>().map {
        it.data
    }, profileRepository.observeProfileChanges()) { loanResponse, profile ->
        Pair(loanResponse, profile)
    }


    suspend fun loadData() {
        // Loading is emitted first, so collectors show progress on reloads too.
        uiState.emit(LoanUiState.Loading)
        val data = handleApiCall(
            onIoException = { uiState.emit(LoanUiState.Error) },
            onHttpException = { _, _, error ->
                val errorDesc = error?.error?.rawErrorString
                val parsedError = try {
                    val gson = Gson()
                    val type: Type =
                        object : TypeToken<NotEligibleResponse>() {}.type
                    // A null or unparseable errorDesc gives null here; that, or a body without
                    // an error block, is no not-eligible answer, so the error state is emitted.
                    gson.fromJson<NotEligibleResponse>(errorDesc, type)

                } catch (e: Exception) {
                    e.logException()
                    null
                }
                if (parsedError?.error != null) {
                    println(parsedError.toJsonString())
                    uiState.emit(
                        LoanUiState.NotEligible(parsedError)
                    )
                } else uiState.emit(LoanUiState.Error)

            },
            onOtherException = { uiState.emit(LoanUiState.Error) }
        ) {
            // The !! turns a null repository result into a NullPointerException inside the call
            // block.
            billingRepository.getLoanData()!!
        }
        // Success is emitted only for a non-null result.
        if (data != null) uiState.emit(LoanUiState.Success(data))
    }

}
