/*
 * Hands the screen the repository's direct-operator-billing payment stream for one pack.
 */
package com.elvotec.bingemini.screen.subscription.dob

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvotec.bingemini.AppDataSourceRepository
import com.elvotec.bingemini.model.dob.DobPaymentModel
import com.elvotec.bingemini.network.Result
import kotlinx.coroutines.flow.StateFlow

/** Direct operator billing: where the pack is paid. */
class DobPaymentViewModel(
    private val repository: AppDataSourceRepository,
    private val prefManager: SharedPreferences
) : ViewModel() {
    /**
     * Each call passes the pack id and this view model's scope to the repository and returns its
     * StateFlow of Result states, so each call is a separate request.
     */
    fun fetchDobRedirectionUrl(packageId: Int): StateFlow<Result<DobPaymentModel>> =
        repository.fetchDobPaymentResponse(packageId, viewModelScope)
}
