/*
 * Hilt-injected view model that only exposes the VAS repository for the stop-all screen to call
 * directly.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.stopallservice

import androidx.lifecycle.ViewModel
import com.evnorex.robi_airtel_super_app.data.repository.VasRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class StopAllServiceViewModel @Inject constructor(
    val vasRepository: VasRepository
) : ViewModel()
