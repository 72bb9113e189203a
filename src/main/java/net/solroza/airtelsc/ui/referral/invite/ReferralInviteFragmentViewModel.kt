/*
 * Feeds the referral invite screen two independent values: a banner and text illustration from the
 * app navigation settings, and the total referral count. The banner arrives through an ApiManager
 * callback and is limited to the first illustration whose nav_type is "app_refer". Nothing is
 * posted if that call fails or no entry matches. The count is read from page 1 of the referral
 * list.
 */
package net.solroza.airtelsc.ui.referral.invite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import net.solroza.airtelsc.networking.ApiClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.model.AppNavigationSettingsResponseModel
import net.solroza.airtelsc.model.referral.referral_list.ReferralListResponse
import net.solroza.airtelsc.networking.utils.ApiManager

class ReferralInviteFragmentViewModel : BaseViewModel() {

    val bannerAndTextLiveData: MutableLiveData<AppNavigationSettingsResponseModel.Illustrations> by lazy {
        MutableLiveData<AppNavigationSettingsResponseModel.Illustrations>()
    }

    fun fetchBannerAndText() {
        ApiManager.getAppNavigationSettingsData { it ->
            try {
                if (it.success) {
                    // A response object of another type throws here and is only logged by the
                    // catch below, so observers receive no update.
                    val responseObject =
                        it.response as AppNavigationSettingsResponseModel?

                    responseObject?.illustrations?.find { "app_refer" == it.nav_type }
                        ?.let { bannerAndTexts ->
                            bannerAndTextLiveData.postValue(bannerAndTexts)
                        }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    val referralCountLiveData: MutableLiveData<Int?> by lazy { MutableLiveData<Int?>() }

    fun fetchReferralCount() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Only the first page is requested, and its total_referrals field is taken as the
                // overall count.
                val response = ApiClient.getRetrofit().getReferralList(1)
                if (response.isSuccessful) {
                    // A successful body without a total posts 0, while every failure path posts
                    // null, so observers can tell an error from an empty count.
                    referralCountLiveData.postValue(
                        (response.body() as ReferralListResponse?)?.total_referrals ?: 0
                    )
                } else {
                    referralCountLiveData.postValue(null)
                }
            } catch (e: Exception) {
                referralCountLiveData.postValue(null)
            }
        }
    }
}
