/*
 * Exposes the profile, a linked contact and a loyalty card to the UI as flows, and sends profile
 * edits. The contact is derived from profileFlow and shared eagerly with a null start. The loyalty
 * card is cached in a private state flow that requestLoyaltyCard fills once. submitImage and
 * updateProfile call the repository, then call getProfile(true), so a throwing call skips that
 * refresh.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.ProfilePicUpdateResponse
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository
import com.evnorex.robi_airtel_super_app.domain.Base64Helper
import com.evnorex.robi_airtel_super_app.domain.SomethingWentWrongException
import com.evnorex.robi_airtel_super_app.domain.isoDateFormatter
import com.evnorex.robi_airtel_super_app.domain.model.LoginSessionStates
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.LoyaltyResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val mainRepository: MainRepository, contactRepository: ContactRepositoryImpl,
    private val preferenceStorage: PreferenceStorage, @ApplicationContext private val context: Context
) : ViewModel() {

    val profileFlow = mainRepository.observeProfile()

    val contact = profileFlow.map {
        // The child flag comes from the stored login response and is read again on every profile
        // emission, not taken from the session flow.
        val isChild = preferenceStorage.getLoginResponse()?.isChildAccount == true
        return@map if (isChild && it != null) {
            // A profile without an msisdn gives a null contact, as do non-child accounts and a
            // null profile.
            it.msisdn?.let { msisdn -> contactRepository.getContact(msisdn) }
        } else null
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Null means no card has been stored yet.
     */
    private val loyaltyCard = MutableStateFlow<LoyaltyResponse?>(null)

    val loyaltyCardFlow = loyaltyCard.asStateFlow()

    /**
     * Session states other than LoggedIn are dropped, so this emits only while logged in, and
     * emits true for accounts that are not child accounts.
     */
    val notChildAccountFlow = mainRepository.observeSession().mapNotNull {
        if (it is LoginSessionStates.LoggedIn) !it.isChildAccount
        else null
    }

    suspend fun requestLoyaltyCard() {
        // Once a card is stored, later calls fetch nothing. If the fetch returns null, the next
        // call tries again.
        if (loyaltyCard.value != null) return
        loyaltyCard.emit(mainRepository.fetchSettings())
    }

    suspend fun submitImage(uri: Uri): ProfilePicUpdateResponse? {
        // A null or blank encoding stops the upload and throws the image-read error.
        val imgUrl = Base64Helper.encodeImageToDataUri(context, uri)

        if (imgUrl.isNullOrBlank())
            throw SomethingWentWrongException(description = context.getString(R.string.image_read_failed))

        // The profile is fetched again only after the upload returns without throwing.
        return mainRepository.uploadProfilePicture(imgUrl).also {
            mainRepository.getProfile(true)
        }
    }

    suspend fun updateProfile(
        name: String, email: String,
        gender: String, date: Long?,
    ): ProfilePicUpdateResponse? {
        // Epoch millis are the date picker's UTC midnight and become that calendar date in UTC, so
        // 0 gives 1970-01-01 in every zone; null sends no date.
        val dob =
            date?.let { Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate() }

        // A missing date is sent as an empty string, and the third argument is always null.
        return mainRepository.submitProfileUpdate(
            name, dob?.format(isoDateFormatter).orEmpty(), null, email, gender
        ).also {
            mainRepository.getProfile(true)
        }
    }
}
