/*
 * Handles a service-types response the caller has already obtained. A successful body is cached in
 * ApiManager.serviceTypes and passed to dataUsageCallback; otherwise the status code is logged and
 * reported as a failure.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.extension.logWithTag
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.customer_care_spinner_data.ServiceTypes

import retrofit2.Response

fun serviceListPost(response: Response<ServiceTypes>) {
    if (response.isSuccessful) {
        ApiManager.serviceTypes = response.body()
        // Unlike the fetch functions, this never clears the callback.
        ApiManager.dataUsageCallback?.invoke(
            LiveDataModel(
                success = true,
                data = response.body()
            )
        )
    } else {
        response.code().toString().logWithTag("ApiManager")
        ApiManager.dataUsageCallback?.invoke(
            LiveDataModel(
                success = false,
                responseCode = response.code()
            )
        )
    }
}
