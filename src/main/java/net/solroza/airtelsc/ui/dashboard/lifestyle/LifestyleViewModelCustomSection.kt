/*
 * Fetches the lifestyle custom sections, stores the body on LifestyleViewModel and reports the
 * outcome to an optional callback as a LiveDataModel. There are three exits. On success the
 * callback gets the stored body. On an HTTP error it gets the status code and the parsed error
 * message. On a thrown exception it gets only the failure flag.
 */
package net.solroza.airtelsc.ui.dashboard.lifestyle

import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.lifestyle_custom_section.LifestyleCustomSectionResponse

/**
 * - - - - - - - - - - - - - - - - -
 * API ::: Custom section
 * - - - - - - - - - - - - - - - - -
 * */


internal suspend fun LifestyleViewModel.getCustomSection(customSectionApiCallback: ((LiveDataModel) -> Unit)?) {
    try {
        val response = apiService.fetchLifestyleCustomSections()

        if (response.isSuccessful) {
            customSectionResponseModel = response.body()
            customSectionApiCallback?.invoke(
                LiveDataModel(
                    isSuccess = true,
                    data = customSectionResponseModel
                )
            )
        } else {
            customSectionApiCallback?.invoke(
                LiveDataModel(
                    isSuccess = false,
                    statusCode = response.code(),
                    message = ErrorMapper.parseErrorMessage(response.errorBody())
                )
            )
        }
    } catch (ex: Exception) {
        customSectionApiCallback?.invoke(
            LiveDataModel(
                isSuccess = false
            )
        )
    } finally {
        // This sits in finally, so the flag ends false on every exit; this function never sets it
        // to true.
        isCustomSectionApiRunning = false
    }


}
