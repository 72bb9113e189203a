/*
 * Gives the subscription pack screen access to the repository: fetchDobRedirectionUrl requests the
 * payment response for one package id and returns it as a StateFlow of Result.
 */
package com.elvotec.bingemini.screen.subscription

import android.content.SharedPreferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elvotec.bingemini.AppDataSourceRepository
import com.elvotec.bingemini.model.dob.DobPaymentModel
import com.elvotec.bingemini.network.Result

import kotlinx.coroutines.flow.StateFlow

class SubscriptionPackListActivityVM(
    private val repository: AppDataSourceRepository,
    val prefManager: SharedPreferences
) : ViewModel() {
    private val TAG: String = this::class.java.name

    fun fetchDobRedirectionUrl(packageId:Int): StateFlow<Result<DobPaymentModel>> {
        // Any work the repository launches in viewModelScope is cancelled once this ViewModel is
        // cleared.
        return repository.fetchDobPaymentResponse(packageId, viewModelScope)
    }

    override fun onCleared() {
        super.onCleared()
    }
}
