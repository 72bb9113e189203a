/*
 * Exposes internet data packages, loan offers and campus migration results to the UI through
 * LiveData. loadInternetPackages asks ApiManager for packages. For CAMPUS_MIGRATION it keeps only
 * campus packs; otherwise it publishes the list and rebuilds sorted unique price, volume and
 * validity lists for filtering. A 1200 ms timer requests again when no callback has arrived. Every
 * package list passes through sendNewList, which puts a loan placeholder first while
 * GlobalVariable.isTrial is true. migrateUserToCampus and purchaseLoanDataPack call ApiClient on
 * IO and post loading, then success or error, to their own LiveData.
 */
package net.solroza.airtelsc.ui.dashboard.offer.internet

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.logInfo
import net.solroza.airtelsc.extension.logVerbose
import net.solroza.airtelsc.extension.logWarning
import net.solroza.airtelsc.model.LoanResponse
import net.solroza.airtelsc.model.SuccessResponse
import net.solroza.airtelsc.model.data_pack.DataPackage
import net.solroza.airtelsc.model.data_pack.DataPackageModel
import net.solroza.airtelsc.model.network_response.Resource
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.utils.FilterBy
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.MainProduct

class InternetViewModel(private val mApplication: Application) : AndroidViewModel(mApplication) {

    /**
     * Holds the package list shown to the UI, with null posted when a request fails; every write
     * goes through sendNewList, so the loan item rule applies to all of them.
     */
    val internetPackagesLiveData: MutableLiveData<List<DataPackage>?> by lazy { MutableLiveData<List<DataPackage>?>() }
    val productTypeLiveData by lazy { MutableLiveData<MainProduct?>() }

    val campusMigrationLiveData: MutableLiveData<Resource<SuccessResponse?>> by lazy { MutableLiveData<Resource<SuccessResponse?>>() }

    val loanOfferLiveData: MutableLiveData<Resource<LoanResponse?>> by lazy { MutableLiveData<Resource<LoanResponse?>>() }

    val loanPurchaseLiveData: MutableLiveData<Resource<SuccessResponse?>> by lazy { MutableLiveData<Resource<SuccessResponse?>>() }

    /**
     * Set false when each loadInternetPackages call starts and true once its callback runs,
     * whether or not the request succeeded; the 1200 ms check reads it to decide on a retry.
     */
    private var hasFetchedDataSuccessfully = false

    companion object {
        private const val TAG = "InternetViewModel"

        //Loan Item ID - XYZ
        private const val LOAN_ITEM_ID = "LOAN_ITEM_XYZ"
    }

    /**
     * Filled by makeSearchableList on the main thread: price and validity in ascending numeric
     * order, volume in hash-set order.
     */
    val uniqueProductPriceList: ArrayList<String> by lazy { arrayListOf() }
    val uniqueProductVolumeList: ArrayList<String> by lazy { arrayListOf() }
    val uniqueProductValidityList: ArrayList<String> by lazy { arrayListOf() }


    /**
     * Read on each sendNewList call, so a change to GlobalVariable.isTrial affects the next posted
     * list, not ones already posted.
     */
    private val shouldShowLoan: Boolean
        get() = GlobalVariable.isTrial

    /**
     * Example: in trial mode with 3 packs, 4 items are posted with the loan placeholder at index
     * 0. A null list is posted as null with no placeholder even in trial mode. postValue lets IO
     * and Default coroutines call this.
     */
    private fun sendNewList(list: List<DataPackage>?) {
        if (list != null && shouldShowLoan) {
            val tempList = arrayListOf<DataPackage>()

            // Create Loan Pack Item
            val loanPack = DataPackage(itemId = LOAN_ITEM_ID, isLoanItem = true)
            tempList.add(loanPack)

            tempList.addAll(list)
            internetPackagesLiveData.postValue(tempList)
        } else
            internetPackagesLiveData.postValue(list)
    }

    /**
     * Posts loading first, then success with the response cast to LoanResponse, or an error with
     * no data when the call reports failure.
     */
    fun getDataLoanOffer() {
        loanOfferLiveData.postValue(Resource.loading(null))

        ApiManager.loadLoanOffers { data ->
            if (data.success) {
                loanOfferLiveData.postValue(Resource.success(data.response as LoanResponse?))

            } else {
                loanOfferLiveData.postValue(
                    Resource.error(null, "")
                )
            }
        }
    }


    fun loadInternetPackages(product: MainProduct) {
        logDebug("loadInternetPackages() called with: product = $product", TAG)
        // Reset before the request so that the timer below judges only this call.
        hasFetchedDataSuccessfully = false

        ApiManager.loadInternetPackages2(product) { data ->
            if (data.success) {
                val response: DataPackageModel? = data.response as? DataPackageModel

                // Campus migration lists skip makeSearchableList, so the filter lists keep their
                // previous contents.
                if (product == MainProduct.CAMPUS_MIGRATION) {
                    parseCampusMigrationData(response)

                } else {
                    sendNewList(response?.embedded?.dataPackages)
                    // A missing package list clears the filter lists and leaves them empty rather
                    // than keeping old values.
                    makeSearchableList(response?.embedded?.dataPackages ?: arrayListOf())
                }
            } else {
                // Null is posted so observers can tell a failure apart from an empty result.
                sendNewList(null)
            }

            // Set even after a failure, so only a callback that never arrives leads to a retry.
            hasFetchedDataSuccessfully = true
        }

        // Example: if the callback has not run 1200 ms after the request, loadDataAgain sends a
        // fresh request for the globally selected product. That request starts its own timer, so
        // requests repeat every 1200 ms until some callback sets the flag.
        viewModelScope.launch {
            delay(1200)

            // Retry when no response has arrived within the delay
            if (!hasFetchedDataSuccessfully) {
                loadDataAgain()
            }

            logInfo("loadInternetPackages() Method Finish", TAG)
        }
    }

    /**
     * The HTTP call runs on Dispatchers.IO. A non-2xx response posts the message from ErrorMapper,
     * and any thrown exception posts the generic string resource instead.
     */
    fun migrateUserToCampus() {
        campusMigrationLiveData.postValue(Resource.loading(null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.migrateToCampus()

                if (response.isSuccessful) {
                    campusMigrationLiveData.postValue(Resource.success(response.body()))

                } else {
                    val errorMessage = ErrorMapper.parseError(response.errorBody())
                    campusMigrationLiveData.postValue(Resource.error(null, errorMessage))
                }

            } catch (e: Exception) {
                val genericError = mApplication.getString(R.string.text_something_went_wrong)
                campusMigrationLiveData.postValue(Resource.error(null, genericError))
                e.printStackTrace()
            }
        }
    }

    /**
     * bandName is passed as given to buyLoan; loading is posted before the coroutine starts, and
     * results are handled as in migrateUserToCampus.
     */
    fun purchaseLoanDataPack(bandName: String) {
        loanPurchaseLiveData.postValue(Resource.loading(null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.buyLoan(bandName)

                if (response.isSuccessful) {
                    loanPurchaseLiveData.postValue(Resource.success(response.body()))

                } else {
                    val errorMessage = ErrorMapper.parseError(response.errorBody())
                    loanPurchaseLiveData.postValue(Resource.error(null, errorMessage))
                }

            } catch (e: Exception) {
                val genericError = mApplication.getString(R.string.text_something_went_wrong)
                loanPurchaseLiveData.postValue(Resource.error(null, genericError))
                e.printStackTrace()
            }
        }
    }

    /**
     * Falls back to GENERAL when no product is selected globally.
     */
    private suspend fun loadDataAgain() = withContext(Dispatchers.IO) {
        logWarning("loadDataAgain() called", TAG)
        val product = GlobalVariable.selectedProduct ?: MainProduct.GENERAL
        loadInternetPackages(product)
    }

    private fun makeSearchableList(list: List<DataPackage>) {
        viewModelScope.launch(Dispatchers.Main) {
            // The public lists are cleared and refilled on the main thread in one step, so readers
            // on that thread do not see them empty or partly filled.
            uniqueProductPriceList.clear()
            uniqueProductVolumeList.clear()
            uniqueProductValidityList.clear()

            val productPriceSet = hashSetOf<String>()
            val productVolumeSet = hashSetOf<String>()
            val productValiditySet = hashSetOf<String>()

            list.forEachIndexed { _, it ->
                it.tariffWithVat?.let { price -> productPriceSet.add(price) }
                try {
                    // Keeps the text before the first space, e.g. "5 GB" becomes "5"; split always
                    // returns at least one element, so text without a space is kept whole.
                    val data = it.dataVolume?.split(" ")?.get(0)
                    if (data != null) productVolumeSet.add(data)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    val validity = it.newValidity
                    if (validity != null) productValiditySet.add(validity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // Sorting is numeric, so "50" comes before "100", where string order would put "100"
            // first; each value is parsed as a Float.
            val sortedPrice = productPriceSet.sortedBy { it.toFloat() }
            val sortedValidity = productValiditySet.sortedBy { it.toFloat() }

            uniqueProductPriceList.addAll(sortedPrice)
            uniqueProductVolumeList.addAll(productVolumeSet)
            uniqueProductValidityList.addAll(sortedValidity)
        }
    }

    private fun parseCampusMigrationData(dataPackageModel: DataPackageModel?) {
        // Filtering runs on Dispatchers.Default and keeps packs whose productType equals
        // MainProduct.CAMPUS.type, in their original order.
        viewModelScope.launch(Dispatchers.Default) {
            val campusList = arrayListOf<DataPackage>()

            dataPackageModel?.embedded?.dataPackages?.forEach {
                if (it.productType == MainProduct.CAMPUS.type)
                    campusList.add(it)
            }

            sendNewList(campusList)
        }
    }

    /**
     * Exact string match on tariffWithVat; a pack with a null price is compared as an empty
     * string.
     */
    private fun searchPacksByPrice(searchValue: String, packList: List<DataPackage>) {
        viewModelScope.launch(Dispatchers.IO) {
            val searchedList = arrayListOf<DataPackage>()
            packList.forEach { pack ->
                if (pack.tariffWithVat ?: "" == searchValue) {
                    searchedList.add(pack)
                }
            }
            sendNewList(searchedList)
        }
    }

    private fun searchPacksByValidity(searchValue: String, packList: List<DataPackage>) {
        viewModelScope.launch(Dispatchers.IO) {
            val searchedList = arrayListOf<DataPackage>()
            packList.forEach { pack ->
                if (pack.newValidity ?: "" == searchValue) {
                    searchedList.add(pack)
                }
            }
            sendNewList(searchedList)
        }
    }

    private fun searchPacksByVolume(searchValue: String, packList: List<DataPackage>) {
        viewModelScope.launch(Dispatchers.IO) {
            val searchedList = arrayListOf<DataPackage>()
            packList.forEach { pack ->
                val volume = pack.dataVolume ?: ""
                // Matches either the full volume text or its number part, e.g. "5" matches a pack
                // with "5 GB", just as values taken from uniqueProductVolumeList do.
                if (volume == searchValue || volume.split(" ")[0] == searchValue) {
                    searchedList.add(pack)
                }
            }
            sendNewList(searchedList)
        }
    }

    /**
     * Every index takes the else branch: packs are ordered by tariffWithVat as a Float, and
     * sortedBy puts null prices first.
     */
    private fun sortPacks(index: Int, packList: List<DataPackage>) {
        viewModelScope.launch(Dispatchers.IO) {
            val finalPackList = arrayListOf<DataPackage>()

            when (index) {
                else -> {
                    logVerbose("sortPacks() called $packList", TAG)
                    val dummyPackList = packList.sortedBy { it.tariffWithVat?.toFloat() }
                    logInfo("sortPacks() called $dummyPackList", TAG)

                    finalPackList.addAll(dummyPackList)
                }
            }

            sendNewList(finalPackList)
        }
    }

    /**
     * Fetches a fresh list for the product instead of filtering the current LiveData value, then
     * passes it to the matching search, which posts through sendNewList, so in trial mode the loan
     * item comes before the results. Other FilterBy values post nothing, and a failed request
     * posts null.
     */
    fun searchPackList(searchValue: String, filterType: FilterBy, product: MainProduct) {
        viewModelScope.launch {
            ApiManager.loadInternetPackages2(product) { data ->
                if (data.success) {
                    val response: DataPackageModel? = data.response as? DataPackageModel

                    response?.embedded?.dataPackages?.let {
                        when (filterType) {
                            FilterBy.PRICE -> searchPacksByPrice(searchValue, it)
                            FilterBy.VOLUME -> searchPacksByVolume(searchValue, it)
                            FilterBy.VALIDITY -> searchPacksByValidity(searchValue, it)
                            else -> {}
                        }
                    }
                } else {
                    sendNewList(null)
                }
            }
        }
    }
}
