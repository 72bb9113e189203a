/*
 * Holds the VAS item for the details screen in a StateFlow that starts as null.
 * getVasLandingResponse must run in a coroutine; it fetches the item by id from the repository and
 * publishes it to collectors.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.details

import androidx.lifecycle.ViewModel

import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem
import com.evnorex.robi_airtel_super_app.data.repository.VasRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class VasDetailsViewModel @Inject constructor(val vasRepository: VasRepository) : ViewModel() {

    val mutableVasItemFlow = MutableStateFlow<VasItem?>(null)
    val vasItemFlow: StateFlow<VasItem?> = mutableVasItemFlow.asStateFlow()


    suspend fun getVasLandingResponse(vasId: String) {
        // A null result skips the emit, so the previously published item stays in the flow.
        vasRepository.getVasDetails(vasId)?.let {
            mutableVasItemFlow.emit(value = it)
        }
    }
}
