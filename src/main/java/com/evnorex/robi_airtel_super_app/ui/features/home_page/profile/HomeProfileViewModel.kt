/*
 * Feeds the home screen the user's profile and a queue of auto pay alerts shown one at a time.
 * Profile data comes from the repository's observed stream and is mapped to HomeUserInfo. refresh
 * only triggers a fetch, once on creation; its result reaches the screen through that stream.
 * loadAutoPayAlerts fills the alert state and marks the first alert current; dismissCurrentAlert
 * reports that alert with the remaining list and moves to the next.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.response.auto_pay.AutoPayAlert
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository
import com.evnorex.robi_airtel_super_app.ui.features.home_page.auto_pay.use_case.DismissAutoPayAlertUseCase
import com.evnorex.robi_airtel_super_app.ui.features.home_page.auto_pay.use_case.GetAutoPayAlertUseCase
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleApiCall
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class HomeProfileViewModel @Inject constructor(
    private val repository: MainRepository,
    val preferenceStorage: PreferenceStorage,
    private val getAutoPayAlertUseCase: GetAutoPayAlertUseCase,
    private val dismissAutoPayAlertUseCase: DismissAutoPayAlertUseCase
) : ViewModel() {
    val profileResponses = repository.observeProfile()


    /**
     * A null profile gives null user info. A missing name or number becomes an empty string, and
     * the corporate flag is true only for an exact "corporate" segment. The mapping keeps running
     * for 5 seconds after the last collector leaves.
     */
    val userInfo = profileResponses.map {
        it?.let {
            HomeUserInfo(
                it.displayProfilePicture,
                it.displayName ?: "",
                it.msisdn ?: "",
                it.isBirthday == true,
                it.marketSegment == "corporate"
            )
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)


    init {
        // Starts a non-forced fetch when the view model is created; the value returned here is not
        // read.
        refresh(false)
    }

    // Auto Pay Alert
    private val _uiState = MutableStateFlow<AutoPayAlertUiState>(AutoPayAlertUiState.Empty)
    val uiStateFlow = _uiState.asStateFlow()

    // The auto pay alert currently shown
    private val _currentAlert = MutableStateFlow<AutoPayAlert?>(null)

    /**
     * Dismiss the current alert and move to the next one
     */
    suspend fun dismissCurrentAlert() {
        // Does nothing unless an alert is current and the state is Success.
        val currentAlert = _currentAlert.value ?: return
        val currentState = _uiState.value

        if (currentState is AutoPayAlertUiState.Success) {
            val alerts = currentState.alerts.toMutableList()
            // remove drops only the first equal entry, so a duplicate alert stays queued.
            alerts.remove(currentAlert)
            dismissAutoPayAlertUseCase.invoke(currentAlert.type?.name.orEmpty(), alerts)
            if (alerts.isNotEmpty()) {
                _uiState.emit(AutoPayAlertUiState.Success(alerts))
            } else {
                _uiState.emit(AutoPayAlertUiState.Empty)
            }

            // Example: with alerts [A, B] and A current, the state becomes Success([B]) and B
            // becomes current. With only [A], the state becomes Empty and the current alert
            // becomes null.
            _currentAlert.emit(alerts.firstOrNull())

        }
    }

    fun loadAutoPayAlerts() {
        viewModelScope.launch {
            _uiState.emit(AutoPayAlertUiState.Loading)
            try {
                val result = getAutoPayAlertUseCase(true)
                val alerts = result?.autoPayAlert?.filterNotNull().orEmpty()

                // An empty result leaves _currentAlert as it was. Any throwable from the use case
                // becomes the Error state.
                if (alerts.isEmpty()) {
                    _uiState.emit(AutoPayAlertUiState.Empty)
                } else {
                    _uiState.emit(AutoPayAlertUiState.Success(alerts))
                    _currentAlert.emit(alerts.firstOrNull())
                }

            } catch (e: Throwable) {
                _uiState.emit(AutoPayAlertUiState.Error(e))
            }
        }
    }

    fun refresh(force: Boolean) {
        viewModelScope.launch {
            handleApiCall {
                repository.getProfile(force)
            }
        }
    }
}
