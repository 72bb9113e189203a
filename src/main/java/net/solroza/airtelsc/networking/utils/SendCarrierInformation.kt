/*
 * Sends carrier details to the server and passes the raw response to
 * sendCarrierInformationResponse. The nine values arrive in mutable holders, and each holder's
 * current element is read once, when the request is built.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.networking.ApiClient
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.extension.logError

suspend fun sendCarrierInformation(
    one: Ref.ObjectRef<String>,
    two: Ref.ObjectRef<String>,
    three: Ref.ObjectRef<String>,
    four: Ref.ObjectRef<String>,
    five: Ref.ObjectRef<String>,
    six: Ref.ObjectRef<String>,
    seven: Ref.ObjectRef<String>,
    eight: Ref.ObjectRef<String>,
    nine: Ref.ObjectRef<String>
) {
    try {
        val response = ApiClient.service().updateCarrierInfo(
            one.element,
            two.element,
            three.element,
            four.element,
            five.element,
            six.element,
            seven.element,
            eight.element,
            nine.element
        )

        // Only the response handling moves onto the IO dispatcher; the request itself runs in the
        // caller's context.
        withContext(Dispatchers.IO) {
            sendCarrierInformationResponse(
                response = response
            )
        }

    } catch (exception: Exception) {
        // Exceptions from the request or from the handler both end here and are logged, not
        // rethrown.
        logError("sendCarrierInformation(): Error Occurred! " + exception.localizedMessage, "ApiManager")
        exception.printStackTrace()
    }
}
