/*
 * Holds a roaming country's detail item and its pack offers as read-only StateFlows that the UI
 * can collect. Each suspend call asks RoamingRepository for data and emits the result into the
 * matching flow. If the repository returns null, the flow keeps its previous value.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.details

import androidx.lifecycle.ViewModel
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
public class CountryDetailsViewModel @Inject constructor(
  internal val repository: RoamingRepository,
) : ViewModel() {
  /**
   * Starts as null, meaning nothing has loaded yet; it changes only through getCountryDetails.
   */
  private val mutableItemState: MutableStateFlow<RoamingCountryResponse.ItemResponse?> = MutableStateFlow(null)

  public final val itemState: StateFlow<RoamingCountryResponse.ItemResponse?> = this.mutableItemState.asStateFlow()

  /**
   * Null until the first pack response arrives; after that it holds only non-null offers.
   */
  private val mutablePackList: MutableStateFlow<List<Offer>?> = MutableStateFlow(null)

  public final val packList: StateFlow<List<Offer>?> = this.mutablePackList.asStateFlow()

  /**
   * Suspends, so the caller must run it in a coroutine; a null response emits nothing.
   */
  public suspend fun getCountryDetails(tokenCountryId: String?) {
    repository.fetchRoamingDetail(tokenCountryId)?.let {
      mutableItemState.emit(it.item)
    }
  }

  public suspend fun getCountryWiseRoamingPackList(serviceCode: String?) {
    // A null serviceCode becomes an empty list rather than a list holding null.
    val result = listOfNotNull(serviceCode)
    repository.saveList(result)?.let {
      // A null items field emits null, which clears any earlier pack list.
      mutablePackList.emit(it.items?.filterNotNull())
    }
  }
}
