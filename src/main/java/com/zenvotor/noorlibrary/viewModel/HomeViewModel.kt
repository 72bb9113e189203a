package com.zenvotor.noorlibrary.viewModel

import androidx.lifecycle.ViewModel
import com.zenvotor.noorlibrary.data.rest.api.RestRepository
import com.zenvotor.noorlibrary.util.singleArgViewModelFactory

/** The Noor home's view model; the pages that open from home create it with their repository. */
class HomeViewModel(private val repository: RestRepository) : ViewModel() {
    companion object {
        val FACTORY = singleArgViewModelFactory(::HomeViewModel)
    }
}
