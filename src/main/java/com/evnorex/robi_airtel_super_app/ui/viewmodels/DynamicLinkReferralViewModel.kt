/*
 * Captures a referral id from a Firebase Dynamic Link carried by an intent, keeps it in
 * PreferenceStorage, and later acknowledges it through AccountRepository. detectAndStoreReferral
 * awaits the link via getDeeplinkFromDynamicLink, which turns Firebase's success and failure
 * listeners into one suspended result, then hands it to saveReferralId to pull out the "referral"
 * query parameter. acknowledgeReferral sends a stored id and clears it once the server answers.
 */
package com.evnorex.robi_airtel_super_app.ui.viewmodels

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.local_storage.referralIdFlow
import com.evnorex.robi_airtel_super_app.data.repository.AccountRepository
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleApiCall
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

@HiltViewModel
class DynamicLinkReferralViewModel @Inject constructor(
    val preferenceStorage: PreferenceStorage,
    val accountRepository: AccountRepository
) : ViewModel() {

    /**
     * Read side of the referral id that saveReferralId writes and acknowledgeReferral clears.
     */
    val referrerFlow = preferenceStorage.referralIdFlow

    /**
     * Suspends until Firebase reports back; a failure, or a success with no link, resumes with
     * null, so callers treat both like an intent without a dynamic link.
     */
    private suspend fun getDeeplinkFromDynamicLink(intent: Intent): Uri? = suspendCancellableCoroutine { continuation ->
        try {
            Firebase.dynamicLinks
                .getDynamicLink(intent)
                .addOnSuccessListener { data ->
                    val link = data?.link
                    link?.let {
                        logMessage(it, "dynamic-link")
                    }
                    continuation.resume(link)
                }.addOnFailureListener {
                    continuation.resume(null)
                }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine can still be cancelled; any other
            // exception is only logged.
            if (e is CancellationException) {
                throw e
            } else {
                Logger.t("SAFELY_HANDLED").d(e)
            }
        }
    }

    suspend fun acknowledgeReferral(referralId: String) {
        logMessage("referral ack $referralId", "adjust")
        // The stored referral id is cleared inside the call, and only when the repository returns a
        // non-null result.
        handleApiCall {
            val response = accountRepository.acknowledgeReferral(referralId)
            if (response != null) {
                // The referral has been acknowledged, so it no longer needs to be kept
                preferenceStorage.setReferralId(null)
                logMessage(response, "referral-ack")
            }
        }
    }

    suspend fun detectAndStoreReferral(intent: Intent) {
        try {
            // With no link the method returns without writing, so an earlier stored referral id is
            // kept.
            val deeplink = getDeeplinkFromDynamicLink(intent) ?: return
            saveReferralId(deeplink)
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            } else {
                Logger.t("SAFELY_HANDLED").d(e)
            }
        }
    }

    suspend fun saveReferralId(uri: Uri): Boolean {
        // For a link ending in ?referral=abc this stores "abc" and returns true; a link without
        // that parameter returns false and leaves storage untouched.
        val referralId = uri.getQueryParameter("referral") ?: return false
        preferenceStorage.setReferralId(referralId)
        return true
    }
}
