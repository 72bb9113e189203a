/*
 * Lists and deletes saved zakat calculations through one state holder, zakat_list.
 */
package com.zenvotor.noorlibrary.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvotor.noorlibrary.data.rest.Resource
import com.zenvotor.noorlibrary.data.rest.api.RestRepository
import com.zenvotor.noorlibrary.ui.fragments.zakat.Resource2
import com.zenvotor.noorlibrary.util.singleArgViewModelFactory

/**
 * The user's saved zakat calculations. zakatCallback set to 1 asks the list screen to reload
 * (after a calculation was saved elsewhere); the screen sets it back to 0.
 */
class ZakatViewModel(private val repository: RestRepository) : ViewModel() {

    val zakat_list = MutableLiveData<Resource2>()
    val zakatCallback = MutableLiveData<Int>()

    /**
     * This suspends and sets value directly, so call it from a main-thread coroutine; any
     * exception is reported as NoInternet with its message.
     */
    suspend fun getZakatList() {
        zakat_list.value = Resource2.Loading
        zakat_list.value = try {
            Resource2.Success2(Resource.success(repository.getZakatList()))
        } catch (e: Exception) {
            Resource2.NoInternet(e.message)
        }
    }

    suspend fun delZakat(id: String) {
        zakat_list.value = Resource2.Loading
        zakat_list.value = try {
            // A successful delete posts Deleted with the server's reply, not a new list; a failure
            // again gives NoInternet.
            Resource2.Deleted(Resource.success(repository.deleteZakat(id)))
        } catch (e: Exception) {
            Resource2.NoInternet(e.message)
        }
    }

    /**
     * This uses value, so it must run on the main thread.
     */
    fun callback(value: Int) {
        zakatCallback.value = value
    }

    companion object {
        val FACTORY = singleArgViewModelFactory(::ZakatViewModel)
    }
}
