/*
 * Sends a Hajj refund request for a tracking number and phone number, and reports its progress
 * through refundRequest as loading, then success with the server's reply or an error.
 */
package com.zenvotor.noorlibrary.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvotor.noorlibrary.data.rest.Resource
import com.zenvotor.noorlibrary.data.rest.api.RestRepository
import com.zenvotor.noorlibrary.model.hajjtracker.HajjLocationShareRequestResponse
import com.zenvotor.noorlibrary.util.singleArgViewModelFactory
import kotlinx.coroutines.launch

/** Hajj pre-registration refunds. */
class HajjViewModel(private val repository: RestRepository) : ViewModel() {

    val refundRequest = MutableLiveData<Resource<HajjLocationShareRequestResponse>>()

    /**
     * Each call resets refundRequest to loading; when two calls overlap, both write it and the
     * last one to finish wins.
     */
    fun requestHajjRefund(trackingNo: String, phoneNumber: String) {
        refundRequest.value = Resource.loading(null)
        viewModelScope.launch {
            refundRequest.value = try {
                Resource.success(repository.requestRefund(trackingNo, phoneNumber))
            } catch (e: Exception) {
                // Failures carry no data, only the exception's message or a fixed fallback.
                Resource.error(null, e.message ?: "Error Occurred!")
            }
        }
    }

    companion object {
        val FACTORY = singleArgViewModelFactory(::HajjViewModel)
    }
}
