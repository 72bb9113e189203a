/*
 * Loads the parent accounts linked to the current number and unlinks one of them. Each step is
 * reported through two LiveData holders as a loading, success or error Resource.
 * getLinkedParentAccounts stores a private copy of the fetched list. unlinkParentAccount later
 * searches that copy, and updateList removes the unlinked entry and republishes the shortened
 * list. Both network calls run on the IO dispatcher inside viewModelScope, and the list edits
 * share the view model's monitor.
 */
package net.solroza.airtelsc.ui.secondary_account_mgmt.parent_number_mgmt

import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.core.setOrPostValue
import androidx.lifecycle.viewModelScope

import net.solroza.airtelsc.networking.ApiClient

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.model.SuccessResponse
import net.solroza.airtelsc.model.network_response.Resource
import net.solroza.airtelsc.model.unlink_account.UnlinkAccountModel

class ParentManagementViewModel : BaseViewModel() {

    /**
     * Mutable copy of the last non-null list fetched. It is edited only here, and observers
     * receive copies of it.
     */
    private lateinit var parentAccountList: ArrayList<UnlinkAccountModel.LinkedTo>

    //Linked Parent Account status
    val linkedParentListLiveData: MutableLiveData<Resource<List<UnlinkAccountModel.LinkedTo>>> by lazy { MutableLiveData<Resource<List<UnlinkAccountModel.LinkedTo>>>() }

    //Unlinked Parent Account status
    val unlinkParentAccountLiveData: MutableLiveData<Resource<SuccessResponse>> by lazy { MutableLiveData<Resource<SuccessResponse>>() }


    //get Linked Parent accounts
    fun getLinkedParentAccounts() {
        // Loading is published before the coroutine starts, so observers see it even when the
        // request fails at once.
        linkedParentListLiveData.setOrPostValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.instance.getApiService().getLinkedParentAccounts()
                if (response.isSuccessful) {


                    // A null body makes this cast throw, which lands in the catch block below.
                    val successResponse = response.body() as UnlinkAccountModel
                    val list = successResponse.embedded?.linkedTo

                    // When the response has no linkedTo, the previous copy is kept while null is
                    // still published as success.
                    if (list != null) {
                        // A new list replaces the old one, so a refresh discards earlier removals.
                        parentAccountList = ArrayList()
                        parentAccountList.addAll(list)
                    }

                    linkedParentListLiveData.setOrPostValue(Resource.success(list))
                } else {
                    val message = ErrorMapper.toMessage(response.errorBody())
                    linkedParentListLiveData.setOrPostValue(Resource.error(null, message))
                }
            } catch (e: Exception) {
                linkedParentListLiveData.setOrPostValue(
                    Resource.error(null, "")
                )
                e.printStackTrace()
            }
        }
    }

    //Unlink from parent accounts
    fun unlinkParentAccount(position: Int, model: UnlinkAccountModel.LinkedTo) {
        unlinkParentAccountLiveData.setOrPostValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {

                val response = ApiClient.instance.getApiService().unLinkFromParentAccount(model.msisdn)
                if (response.isSuccessful) {
                    // The entry is looked up by model under the same lock as the removal. The
                    // trimmed list is published before the unlink result.
                    synchronized(this@ParentManagementViewModel) {
                        val index = parentAccountList.indexOf(model)
                        if (index >= 0) {
                            // indexOf uses LinkedTo equality, so an equal model that is a
                            // different object still matches; no match leaves the list unchanged.
                            updateList(index)
                        }
                    }
                    val successResponse = response.body() as SuccessResponse
                    unlinkParentAccountLiveData.setOrPostValue(Resource.success(successResponse))
                } else {
                    val message = ErrorMapper.toMessage(response.errorBody())
                    unlinkParentAccountLiveData.setOrPostValue(Resource.error(null, message))
                }
            } catch (e: Exception) {
                // Any exception from the call, the casts or the list lookup is reported as an
                // error carrying no data.
                unlinkParentAccountLiveData.setOrPostValue(
                    Resource.error(null, "")
                )
                e.printStackTrace()
            }
        }
    }

    /**
     * Removes the entry at the given position and publishes a fresh copy of the list
     */

    @Synchronized
    internal fun updateList(position: Int) {
        // @Synchronized takes the same monitor as the block in unlinkParentAccount, so the call
        // from there reenters without blocking. With 3 entries, position 1 removes the second
        // entry and publishes the other 2; position 3 fails this check and does nothing.
        if (parentAccountList.size > position) {
            parentAccountList.removeAt(position)
            // A new list object is published, so observers never hold the mutable backing list.
            val freshList = ArrayList<UnlinkAccountModel.LinkedTo>()
            if (parentAccountList.size > 0) {
                freshList.addAll(parentAccountList)
            }
            linkedParentListLiveData.setOrPostValue(Resource.success(freshList))
        }
    }

}
