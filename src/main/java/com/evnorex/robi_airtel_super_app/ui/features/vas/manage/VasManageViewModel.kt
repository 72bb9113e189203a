/*
 * Keeps the search field's TextFieldValue in a StateFlow and turns each new value into an offer
 * request. The screen reads queryInputState and calls setSearchText on each edit.
 * vasManageResponseFlow passes the value's text to repository.getVasOffer, wrapped in
 * wrapWithCommonRetryableFlow.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.manage

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel

import com.evnorex.robi_airtel_super_app.data.repository.VasRepository
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.wrapWithCommonRetryableFlow

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest

@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
@HiltViewModel
class VasManageViewModel @Inject constructor(private val repository: VasRepository) : ViewModel() {
    private val _queryInput = MutableStateFlow(TextFieldValue())
    val queryInputState: StateFlow<TextFieldValue> = _queryInput.asStateFlow()

    fun setSearchText(value: TextFieldValue) {
        _queryInput.value = value
    }

    // Viewed as a plain Flow so the operator chain applies to it
    @OptIn(ExperimentalCoroutinesApi::class)
    val vasManageResponseFlow = (_queryInput as Flow<TextFieldValue>)
        .distinctUntilChanged()
        .flatMapLatest {
            // flatMapLatest cancels the previous query's flow when a new value arrives.
            // TextFieldValue equality also covers selection and composition, so moving the cursor
            // alone starts a new request.
            wrapWithCommonRetryableFlow { repository.getVasOffer(it.text) }
        }
}
