/*
 * Buys a data pack for the confirm-purchase view model and reports the outcome on its data pack
 * purchase live data. The referral code chooses the endpoint: null or empty uses the plain
 * purchase, and anything else uses the referral variant. Both send the pack id, earn-points value,
 * auto-renew opt-out and the selected booster offer ids. Each path ends by setting exactly one
 * success or error resource.
 */
package net.solroza.airtelsc.ui.confirm_purchase

import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.R
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.log
import net.solroza.airtelsc.model.network_response.Resource

internal suspend fun ConfirmPurchaseViewModel.purchaseDataRequest(
    referralCode: String?,
    packId: String,
    takeEarnPoints: Int,
    optOutOfAutoRenew: String
) {

    try {

        val response = when {

            // Both null and "" fall into this branch.
            referralCode.isNullOrEmpty() -> {

                ApiClient.instance.apiService().buyDataPackage(
                    packId,
                    takeEarnPoints,
                    optOutOfAutoRenew,
                    selectedBoosterOfferIdList
                )
            }

            else -> {

                log("purchaseBundle() refer with packId: $packId", TAG)

                ApiClient.instance.apiService().buyDataPackageWithRef(
                    packId,
                    takeEarnPoints,
                    optOutOfAutoRenew,
                    selectedBoosterOfferIdList,
                    referralCode
                )
            }
        }

        when {

            response.isSuccessful -> {

                // This must run on the main thread, because LiveData value assignment requires it;
                // the body can be null even on success.
                dataPackPurchaseLiveData.value = Resource.success(response.body())
            }

            else -> {

                // Non-success responses turn the error body into a readable message.
                val errorMessage = ErrorMapper.toErrorMessage(response.errorBody())
                dataPackPurchaseLiveData.value = Resource.error(data = null, msg = errorMessage)
            }
        }
    } catch (e: Exception) {

        // Thrown failures, such as network errors, get the generic localized text.
        val string = AppManager.instance.getString(R.string.text_something_went_wrong)
        dataPackPurchaseLiveData.value = Resource.error(data = null, msg = string)
        e.printStackTrace()
    }
}
