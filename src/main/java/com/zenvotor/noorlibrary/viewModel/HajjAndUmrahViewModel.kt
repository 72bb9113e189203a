/*
 * Fetches the Hajj and Umrah patch list for a language and publishes it as DashboardState. A when
 * on the ApiResource maps Loading to LoadingState, a null or empty Success to EmptyState and a
 * filled Success to PatchState; other results set nothing.
 */
package com.zenvotor.noorlibrary.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvotor.noorlibrary.callbacks.ApiResource
import com.zenvotor.noorlibrary.callbacks.DashboardState
import com.zenvotor.noorlibrary.callbacks.EmptyState
import com.zenvotor.noorlibrary.callbacks.LoadingState
import com.zenvotor.noorlibrary.data.repository.HajjAndUmrahRepository
import kotlinx.coroutines.launch

class HajjAndUmrahViewModel(
    private  val repository: HajjAndUmrahRepository
): ViewModel() {

    private val _hajjAndUmrahPatchLiveData = MutableLiveData<DashboardState>()

    fun getHajjAndUmrahPatch(language: String){
        viewModelScope.launch {
            when(val response = repository.getHajjAndUmrahPatch(language)){
                is ApiResource.Loading -> _hajjAndUmrahPatchLiveData.value = LoadingState
                is ApiResource.Success -> {
                    // The null test runs first, so isEmpty is never called on null; for example,
                    // data = [] gives EmptyState.
                    if(response.data.data == null || response.data.data.isEmpty()){
                        _hajjAndUmrahPatchLiveData.value = EmptyState
                    }else{
                        _hajjAndUmrahPatchLiveData.value = DashboardState.PatchState(response.data.data)
                    }
                }
                else -> { }
            }
        }
    }

    /**
     * Observers read the patch state here.
     */
    val hajjAndUmrahPatchLiveData: MutableLiveData<DashboardState>
        get() = _hajjAndUmrahPatchLiveData

}
