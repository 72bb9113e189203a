/*
 * Turns a chosen district into prayer timings for the screen. Each district value in districtFlow
 * fetches timings from the repository, hands them to the azan manager and reschedules every azan.
 * The stored scheduled azans are then merged into those timings. updateLocation feeds the pipeline
 * by picking a district from the device location or the current value. setAzan and cancelAzan
 * change schedules, which return through scheduledAzans.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.namaz

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository
import com.evnorex.robi_airtel_super_app.domain.alarm.Azan
import com.evnorex.robi_airtel_super_app.domain.alarm.AzanId
import com.evnorex.robi_airtel_super_app.domain.alarm.AzanManager
import com.evnorex.robi_airtel_super_app.gen_utils.handleThrowable
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.ui.components.getCurrentLocation
import com.evnorex.robi_airtel_super_app.ui.components.getGeolocation
import com.evnorex.robi_airtel_super_app.ui.components.hasLocationPermission
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class NamazTimeViewModel @Inject constructor(
    private val repository: MainRepository,
    private val azanManager: AzanManager
) : ViewModel() {

    val scheduledAzans: Flow<List<Azan>> = azanManager.preferenceStorage
        .getScheduledAzanFlow()
        .flowOn(Dispatchers.IO)

    val districtFlow = MutableStateFlow<String?>(null)
    /**
     * Started eagerly, so the fetch and rescheduling run on every district change even with no
     * collector. A null district yields null timings.
     */
    private val timingResponse: StateFlow<NamazTimeUiData?> =
        districtFlow
            .onEach { logMessage("district -> $it", "namaz-timing") }
            .map { selectedDistrict ->
                selectedDistrict ?. let {
                    handleThrowable {
                        // The side effects run only when setSettingValue returns non-null. Timings
                        // are updated before rescheduling so alarms use the new values.
                        repository.setSettingValue(it)?.apply {
                            azanManager.updateTimings(this) // store updated timings
                            azanManager.rescheduleAllAzan() // reschedule all
                        }?.toNamazTimeUiData()
                    }
                }
            }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The fold starts from the fetched timings and replaces each prayer's azan with the scheduled
     * one of the same id. For example, scheduled Fajr and Isha replace fajr.azan and isha.azan,
     * while juhr, asr and magrib keep theirs. Null timings stay null. Upstream stays active for
     * 5000 ms after the last subscriber.
     */
    val namazTiming:StateFlow<NamazTimeUiData?> = scheduledAzans.combine(timingResponse) { scheduledAzans, timings ->
        scheduledAzans.fold(timings) {
                timings,
                scheduledAzan ->
            timings?.run {
                when(scheduledAzan.id) {
                    AzanId.Fajr ->  {
                        copy(fajr = fajr.copy(azan = scheduledAzan))
                    }
                    AzanId.Juhr ->  {
                        copy(juhr = juhr.copy(azan = scheduledAzan))
                    }
                    AzanId.Asr ->  {
                        copy(asr = asr.copy(azan = scheduledAzan))
                    }
                    AzanId.Magrib ->  {
                        copy(magrib = magrib.copy(azan = scheduledAzan))
                    }
                    AzanId.Isha ->  {
                        copy(isha = isha.copy(azan = scheduledAzan))
                    }
                }
            }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    fun cancelAzan(azan: Azan) {
        viewModelScope.launch {
            azanManager.cancelSchedule(azan, updateStorage = true)
        }
    }

    fun setAzan(azan: Azan) {
        viewModelScope.launch {
            azanManager.schedule(azan)
        }
    }

    fun updateLocation(context: Context) {
        viewModelScope.launch {
            // The device location is looked up only with permission and no district yet; otherwise
            // the current district is reused.
            val location = if (hasLocationPermission(context) && districtFlow.value.isNullOrEmpty()) {
                handleThrowable { context.getCurrentLocation() }?.let {
                handleThrowable { getGeolocation(context, it.first, it.second) }
                }

            } else {
                districtFlow.value
            }
            // update local storage about location
            azanManager.preferenceStorage.setLastNamazTimingLocation(location)
            // update location flow
            districtFlow.emit(location ?: "")
        }
    }
}
