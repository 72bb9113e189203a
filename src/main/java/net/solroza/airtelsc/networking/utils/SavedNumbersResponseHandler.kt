/*
 * Stores the saved recharge numbers from a successful response in ApiManager and hands the stored
 * value to the saved numbers callback; a failed response sends that callback only the status code.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.favourite_number.SavedRechargeMsisdnResModel
import retrofit2.Response

/**
 * Class to handle the saved recharge numbers list response
 */
internal class SavedNumbersResponseHandler(private val response: Response<SavedRechargeMsisdnResModel>) {

    fun handle() {

        if (response.isSuccessful) {
            val favouriteNumbers = response.body()

            // Stored first, so the data read back for the callback on the next call is what the
            // setter kept.
            ApiManager.setSavedRechargeNumbers(favouriteNumbers)

            ApiManager.getSavedNumbersCallback()?.invoke(
                LiveDataModel(
                    isSuccess = true,
                    data = ApiManager.getSavedRechargeNumbers()
                )
            )
        } else {
            ApiManager.getSavedNumbersCallback()?.invoke(
                LiveDataModel(
                    isSuccess = false,
                    errorCode = response.code()
                )
            )
        }

    }

}
