package com.zenvotor.noorlibrary.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Shared by the Hajj pre-registration pages: the page (step) to show. */
class PreregistrationViewModel : ViewModel() {
    val pagerSelectedPos = MutableLiveData<Int>()
}
