/*
 * Sends one page-visit record for a number and reports the call's progress through trackUser:
 * loading at once, then either success with the server's reply or an error.
 */
package com.zenvotor.noorlibrary.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvotor.noorlibrary.data.rest.Resource
import com.zenvotor.noorlibrary.data.rest.api.RestRepository
import com.zenvotor.noorlibrary.model.tracker.TrackerResponse
import com.zenvotor.noorlibrary.util.singleArgViewModelFactory
import kotlinx.coroutines.launch

/** Records which page a user opened. */
class AddUserTrackigViewModel(private val repository: RestRepository) : ViewModel() {

    val trackUser = MutableLiveData<Resource<TrackerResponse>>()

    fun addTrackDataUser(msisdn: String, pageName: String) {
        // This is set synchronously, so observers see loading before the call starts; the call
        // runs in viewModelScope and is cancelled with it.
        trackUser.value = Resource.loading(null)
        viewModelScope.launch {
            trackUser.value = try {
                Resource.success(repository.addUserTrack(msisdn, pageName))
            } catch (e: Exception) {
                // An exception without a message becomes the fixed fallback text.
                Resource.error(null, e.message ?: "Error Occurred!")
            }
        }
    }

    companion object {
        val FACTORY = singleArgViewModelFactory(::AddUserTrackigViewModel)
    }
}
