/*
 * Runs the roaming gift flow for a recipient number. validate looks the number up, caches the
 * response, then checks roaming status; submitPassport sends the passport and checks status again
 * after a pause. Both paths end in checkRoamingStatus, which reads the cache, so a number that has
 * not passed validate can only get FAILED from either call.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.lifecycle.ViewModel
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ValidateMsisdnRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.roaming.PassportSubmissionRequestBodyBParty
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ValidateMsisdnResponse
import com.evnorex.robi_airtel_super_app.data.repository.AccountRepository
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

@HiltViewModel
class RoamingPackGiftViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val roamingRepository: RoamingRepository
) : ViewModel() {
    
    // Validation results per MSISDN, used to look up the recipient's pay type
    val validatedMsisdns = mutableMapOf<String, ValidateMsisdnResponse>()

    private val _eventFlow = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    
    val eventFlow: SharedFlow<Any> = _eventFlow

    /**
     * verifyPassport receives the cached pay type name, or an empty string when it is null. A null
     * isActive is not treated as inactive and goes on to updateAmount: a non-null result gives
     * ACTIVE, null gives OUT_OF_QUOTA.
     */
    suspend fun checkRoamingStatus(msisdn: String, rechargeAmount: Float?): RoamingStatus {
        val data = validatedMsisdns[msisdn]?.let { response ->
            roamingRepository.verifyPassport(msisdn, response.payType?.name.orEmpty())
        }

        return when {
            data == null -> RoamingStatus.FAILED
            data.isActive == false -> RoamingStatus.NOT_ACTIVE
            else -> {
                roamingRepository.updateAmount(msisdn, rechargeAmount)
                    ?.let { RoamingStatus.ACTIVE }
                    ?: RoamingStatus.OUT_OF_QUOTA
            }
        }
    }

    suspend fun submitPassport(msisdn: String, passport: String, rechargeAmount: Float?): RoamingStatus {
        val payType = validatedMsisdns[msisdn]?.payType?.name
        val passportSubmission = roamingRepository.submitPassportBParty(
            bodyBParty = PassportSubmissionRequestBodyBParty(
                passportNumber = passport,
                number = msisdn,
                payType = payType
            )
        )

        // A failed submission returns FAILED at once, skipping both the delay and the status
        // check.
        if (passportSubmission == null) {
            return RoamingStatus.FAILED
        }
        // Wait before checking the roaming status again
        delay(2000)

        return checkRoamingStatus(msisdn, rechargeAmount)
    }

    suspend fun validate(msisdn: String?, rechargeAmount: Float?): RoamingStatus {
        // Null or empty input returns INVALID_MSISDN without any repository call. A null
        // validation response returns FAILED and caches nothing, while a non-null one replaces any
        // earlier entry for that number.
        if(msisdn.isNullOrEmpty()) return RoamingStatus.INVALID_MSISDN

        accountRepository.validateMsisdn(
            request = ValidateMsisdnRequest(number = msisdn)
        )?.let {
            validatedMsisdns[msisdn] = it
            return checkRoamingStatus(msisdn, rechargeAmount)
        }
        return RoamingStatus.FAILED
    }

}
