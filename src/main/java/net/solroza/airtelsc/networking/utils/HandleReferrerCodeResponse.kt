/*
 * Reacts to the result of a referral submission. A successful response logs and overwrites the
 * stored referrer number with an empty string. A failed one only logs.
 */
package net.solroza.airtelsc.networking.utils

import retrofit2.Response
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logError
import net.solroza.airtelsc.model.referral.CreateReferralResponse
import net.solroza.airtelsc.utils.PreferenceManager

fun handleReferrerCodeResponse(response: Response<CreateReferralResponse>) {
    if (response.isSuccessful) {
        logDebug("sendReferrerCode() success")
        PreferenceManager.setReferrerNumber("")
    } else {
        logError("sendReferrerCode() failed")
    }
}
