/*
 * Loads popular offers on request and exposes the results as LiveData. Each call to
 * loadPopularOffers puts Unit into a trigger, and switchMap swaps to a new response LiveData built
 * from the repository call. Observers therefore see only the states of the latest request. Nothing
 * loads until loadPopularOffers is called.
 */
package net.solroza.airtelsc.ui.just_for_you_details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.core.setOrPostValue
import androidx.lifecycle.switchMap

import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.network_response.Resource
import net.solroza.airtelsc.model.popular_offers.PopularOffersResponseModel
import net.solroza.airtelsc.networking.repo.UserDetailsRepository

class JustForYouDetailsViewModel constructor(val userDetailsRepository: UserDetailsRepository) :
    BaseViewModel() {

    /**
     * Carries no data; each new value only starts another request.
     */
    private val _callPopularOfferApi = MutableLiveData<Unit>()

    val popularOffersLiveData: LiveData<Resource<ApiResponse<PopularOffersResponseModel>>> =
        _callPopularOfferApi.switchMap {
            getApiResponseLiveData {
                userDetailsRepository.getPopularOffers()
            }
        }

    fun loadPopularOffers() {
        // Every value reaches switchMap, even though Unit equals the last one, so a repeat call
        // fetches again.
        _callPopularOfferApi.setOrPostValue(Unit)
    }
}
