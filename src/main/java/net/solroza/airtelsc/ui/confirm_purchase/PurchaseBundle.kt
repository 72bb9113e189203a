/*
 * Buys a bundle for the confirm-purchase view model and publishes the result on its bundle
 * purchase live data. A null or empty referral code picks the plain endpoint, and any other code
 * picks the referral one. Both calls send the bundle id, earn-points value, auto-renew opt-out and
 * the view model's selected booster offer ids. A success, a server error and a thrown exception
 * each end with one resource set on that live data.
 */
package net.solroza.airtelsc.ui.confirm_purchase

import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.R
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.log
import net.solroza.airtelsc.model.network_response.Resource

internal suspend fun ConfirmPurchaseViewModel.purchaseBundleRequest(
    referralCode: String?,
    bundleId: String,
    takeEarnPoints: Int,
    optOutOfAutoRenew: String
) {

    try {

        val response = when {

            // An empty string counts as no code, so "" never reaches the referral call.
            referralCode.isNullOrEmpty() -> {

                ApiClient.instance.apiService().buyBundlePackage(
                    bundleId,
                    takeEarnPoints,
                    optOutOfAutoRenew,
                    selectedBoosterOfferIdList
                )
            }

            else -> {

                log("purchaseBundle() refer with bundleId: $bundleId", TAG)

                ApiClient.instance.apiService().buyBundlePackageWithRef(
                    bundleId,
                    takeEarnPoints,
                    optOutOfAutoRenew,
                    selectedBoosterOfferIdList,
                    referralCode
                )
            }
        }

        when {

            response.isSuccessful -> {

                // Assigning a LiveData value must happen on the main thread, so this coroutine has
                // to run there; a successful response may still carry a null body.
                bundlePackPurchaseLiveData.value = Resource.success(response.body())
            }

            else -> {

                val errorMessage = ErrorMapper.toErrorMessage(response.errorBody())
                bundlePackPurchaseLiveData.value = Resource.error(data = null, msg = errorMessage)
            }
        }
    } catch (e: Exception) {

        // Any exception becomes an error with a generic localized message instead of server text.
        val string = AppManager.instance.getString(R.string.text_something_went_wrong)
        bundlePackPurchaseLiveData.value = Resource.error(data = null, msg = string)
        e.printStackTrace()
    }
}
