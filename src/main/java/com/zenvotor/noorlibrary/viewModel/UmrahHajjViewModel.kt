/*
 * Loads the Umrah package list and a number's payment history, each into its own state holder.
 * Both functions suspend and set LiveData.value directly, so they must be called from a coroutine
 * on the main thread; nothing here launches one.
 */
package com.zenvotor.noorlibrary.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvotor.noorlibrary.data.rest.Resource
import com.zenvotor.noorlibrary.data.rest.api.RestRepository
import com.zenvotor.noorlibrary.ui.fragments.hajj.umrah_hajj.UmrahHajjState
import com.zenvotor.noorlibrary.ui.fragments.hajj.umrah_hajj.UmrahPackListState
import com.zenvotor.noorlibrary.util.singleArgViewModelFactory

/** The Umrah packages and the user's Umrah payment history. */
class UmrahHajjViewModel(private val repository: RestRepository) : ViewModel() {

    val umrah_hajj_package_list = MutableLiveData<UmrahPackListState>()
    val umrah_hajj_payment_history = MutableLiveData<UmrahHajjState>()

    suspend fun getUmrahHajjPackageList() {
        // Loading is shown first. It is then replaced by Success, which wraps the reply in
        // Resource.success, or by Error, which carries the exception's message and that message
        // may be null.
        umrah_hajj_package_list.value = UmrahPackListState.Loading
        umrah_hajj_package_list.value = try {
            UmrahPackListState.Success(Resource.success(repository.getAllUmrahPackage()))
        } catch (e: Exception) {
            UmrahPackListState.Error(e.message)
        }
    }

    suspend fun getAllPaymentHistory(msisdn: String) {
        // The history follows the same sequence, keyed by msisdn.
        umrah_hajj_payment_history.value = UmrahHajjState.Loading
        umrah_hajj_payment_history.value = try {
            UmrahHajjState.Success(Resource.success(repository.getUmrahPaymentHistory(msisdn)))
        } catch (e: Exception) {
            UmrahHajjState.Error(e.message)
        }
    }

    companion object {
        val FACTORY = singleArgViewModelFactory(::UmrahHajjViewModel)
    }
}
