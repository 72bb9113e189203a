/*
 * Loads internet data packages for a chosen product through ApiManager and publishes them on
 * LiveData, putting a loan entry first when the global trial flag is set. Every list reaches
 * internetPackagesLiveData through sendNewList, whether it comes from a full load, the campus-only
 * filter, or a price, volume or validity search run against a fresh fetch. A full load also
 * rebuilds three de-duplicated lists of prices, volumes and validities, and each load schedules a
 * check that reloads if no callback has arrived within 1200 ms. Loan offer, loan purchase and
 * campus migration each post loading first, then success or error, to their own LiveData.
 */
package net.solroza.airtelsc.ui.dashboard.offer.entertainment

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
import net.solroza.airtelsc.extension.logWarn
import net.solroza.airtelsc.model.LoanResponse
import net.solroza.airtelsc.model.SuccessResponse
import net.solroza.airtelsc.model.data_pack.DataPackage
import net.solroza.airtelsc.model.data_pack.DataPackageModel
import net.solroza.airtelsc.model.network_response.Resource
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.utils.FilterBy
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.MainProduct

/**
 * mApplication is kept so that error messages can be read from string resources.
 */
class EntertainmentViewModel(private val mApplication: Application) : AndroidViewModel(mApplication) {

    companion object {
        private const val TAG = "EntertainmentViewModel"
        /**
         * Item id of the loan entry that sendNewList inserts; that entry is not part of any server
         * response.
         */
        private const val LOAN_ITEM_ID = "LOAN_ITEM_XYZ"
    }

    /**
     * Posted only by sendNewList; a null value means the fetch failed, and the elements are
     * nullable.
     */
    val internetPackagesLiveData by lazy { MutableLiveData<List<DataPackage?>?>() }
    val productTypeLiveData by lazy { MutableLiveData<MainProduct?>() }
    val campusMigrationLiveData by lazy { MutableLiveData<Resource<SuccessResponse?>>() }
    val loanOfferLiveData by lazy { MutableLiveData<Resource<LoanResponse?>>() }
    val loanPurchaseLiveData by lazy { MutableLiveData<Resource<SuccessResponse?>>() }



    /**
     * Read on every call, so a change to the trial flag takes effect on the next list posted.
     */
    private val shouldShowLoan: Boolean
        get() = GlobalVariable.instance.isTrial

    /**
     * With the trial flag set, three packs become four items with the loan entry at index 0, and
     * an empty list becomes the loan entry alone; a null list is posted as null with no loan
     * entry.
     */
    private fun sendNewList(list: List<DataPackage?>?) {
        if (list != null && shouldShowLoan) {
            // The loan entry is shown as the first item of the list
            val newList = ArrayList<DataPackage?>()
            newList.add(DataPackage(itemId = LOAN_ITEM_ID, isLoanItem = true))
            newList.addAll(list)
            internetPackagesLiveData.postValue(newList)
        } else {
            internetPackagesLiveData.postValue(list)
        }
    }

    /**
     * Posts loading, then either success with the response cast to LoanResponse? (null becomes
     * success(null)) or an error.
     */
    fun getDataLoanOffer() {
        loanOfferLiveData.postValue(Resource.loading(null))
        ApiManager.loadLoanOffer { data ->
            if (data.success) {
                val response = data.response as LoanResponse?
                loanOfferLiveData.postValue(Resource.success(response))
            } else {
                // The error carries no data and an empty message.
                loanOfferLiveData.postValue(Resource.error(null, ""))
            }
        }
    }

    /**
     * Filled by makeSearchableList from the last full load of a product other than
     * CAMPUS_MIGRATION.
     */
    val uniqueProductPriceList by lazy { ArrayList<String>() }
    val uniqueProductVolumeList by lazy { ArrayList<String>() }
    val uniqueProductValidityList by lazy { ArrayList<String>() }


    /**
     * Shared by the ApiManager callback and the delayed check: it is cleared when each load starts
     * and set when any callback runs.
     */
    private var hasFetchedDataSuccessfully = false
    fun loadInternetPackages(product: MainProduct) {
        logDebug("loadInternetPackages() called with: product = $product", TAG)
        hasFetchedDataSuccessfully = false

        ApiManager.loadInternetPackages2(product) {
            if (it.success) {
                val dataPackageModel = it.response as? DataPackageModel
                // For CAMPUS_MIGRATION only packs whose productType equals CAMPUS.type are
                // published, and the three search lists are left as they were.
                if (product == MainProduct.CAMPUS_MIGRATION) {
                    parseCampusMigrationData(dataPackageModel)
                } else {
                    sendNewList(dataPackageModel?.embedded?.dataPackages)

                    // A missing pack list still runs makeSearchableList with an empty list, which
                    // clears values left from an earlier load.
                    val packList = dataPackageModel?.embedded?.dataPackages
                            ?: ArrayList<DataPackage>()
                    makeSearchableList(packList)
                }
            } else {
                sendNewList(null)
            }
            // Set on failure as well, so a failed response also stops the retry.
            hasFetchedDataSuccessfully = true
        }

        // Retry once if no response has arrived after the delay
        viewModelScope.launch {
            // If no callback has run after 1200 ms, the data is loaded again. loadDataAgain calls
            // this method, which clears the flag and schedules its own check, so reloads repeat
            // every 1200 ms until a callback arrives. A late callback from an earlier call can
            // still post its list.
            delay(1200)
            if (!hasFetchedDataSuccessfully) {
                loadDataAgain()
            }
            logInfo("loadInternetPackages() Method Finish", TAG)
        }
    }

    private suspend fun loadDataAgain() {
        withContext(Dispatchers.IO) {
            logWarn("loadDataAgain() called", TAG)
            // The reload uses the globally selected product, falling back to GENERAL, and not the
            // product passed to the first call, so the two can differ.
            val product = GlobalVariable.instance.selectedProduct ?: MainProduct.GENERAL
            loadInternetPackages(product)
        }
    }

    /**
     * The sets below remove duplicates, so two packs priced "49" give a single "49".
     */
    private fun makeSearchableList(list: List<DataPackage>) {
        // The three public lists are cleared and refilled on the main thread in one step, so
        // readers on that thread do not see them empty or partly filled.
        viewModelScope.launch(Dispatchers.Main) {
            uniqueProductPriceList.clear()
            uniqueProductVolumeList.clear()
            uniqueProductValidityList.clear()

            val productPriceList = HashSet<String>()
            val productVolumeList = HashSet<String>()
            val productValidityList = HashSet<String>()

            list.forEach { dataPack ->

                //Add product price List
                dataPack.tariffWithVat?.let { productPriceList.add(it) }

                //Add product data volume List
                try {
                    // "5 GB" yields "5"; a pack with a null dataVolume is skipped.
                    val dataVolume = dataPack.dataVolume?.split(" ")?.get(0)
                    if (dataVolume != null) {
                        productVolumeList.add(dataVolume)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                //Add product validity List
                try {
                    val vaildity = dataPack.newValidity
                    if (vaildity != null) {
                        productValidityList.add(vaildity)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // Price and validity are sorted as numbers, so "20" comes before "100". A value that
            // is not a number throws NumberFormatException here, outside the try blocks. The
            // volume list is not sorted and keeps the set's iteration order.
            val sortedPriceList = productPriceList.sortedBy { it.toFloat() }
            val sortedValidityList = productValidityList.sortedBy { it.toFloat() }

            uniqueProductPriceList.addAll(sortedPriceList)
            uniqueProductVolumeList.addAll(productVolumeList)
            uniqueProductValidityList.addAll(sortedValidityList)
        }
    }

    private fun parseCampusMigrationData(dataPackageModel: DataPackageModel?) {
        // Runs on Dispatchers.Default; sendNewList uses postValue, which is why it can be called
        // off the main thread.
        viewModelScope.launch(Dispatchers.Default) {
            val newList = ArrayList<DataPackage?>()
            dataPackageModel?.embedded?.dataPackages?.forEach { dataPackage ->
                if (dataPackage.productType == MainProduct.CAMPUS.type) {
                    newList.add(dataPackage)
                }
            }
            sendNewList(newList)
        }
    }

    /**
     * Exact string match, so a search for "99" does not match a price of "99.00". A null price is
     * compared as "", so an empty search value matches packs that have no price.
     */
    private fun searchPacksByPrice(searchValue: String?, packList: List<DataPackage>) {
        viewModelScope.launch(Dispatchers.IO) {
            val newList = ArrayList<DataPackage?>()
            packList.forEach { dataPack ->
                val price = dataPack.tariffWithVat ?: ""
                if (price == searchValue) {
                    newList.add(dataPack)
                }
            }
            sendNewList(newList)
        }
    }

    /**
     * Same exact string match as the price search, applied to newValidity.
     */
    private fun searchPacksByValidity(searchValue: String?, packList: List<DataPackage>) {
        viewModelScope.launch(Dispatchers.IO) {
            val newList = ArrayList<DataPackage?>()
            packList.forEach { dataPack ->
                val validity = dataPack.newValidity ?: ""
                if (validity == searchValue) newList.add(dataPack)
            }
            sendNewList(newList)
        }
    }

    private fun searchPacksByVolume(searchValue: String?, packList: List<DataPackage>) {
        viewModelScope.launch(Dispatchers.IO) {
            val newList = ArrayList<DataPackage?>()
            packList.forEach { dataPack ->
                val volume = dataPack.dataVolume?.split(" ")?.get(0) ?: ""
                // Compares only the leading number of dataVolume, so "5 GB" is compared as "5".
                if (searchValue == volume) newList.add(dataPack)
            }
            sendNewList(newList)
        }
    }

    /**
     * Orders packs by price as a float, ascending; packs with a null tariffWithVat sort first.
     */
    private fun sortPacks(index: Int, packList: List<DataPackage>) {
        viewModelScope.launch(Dispatchers.IO) {
            val newList = ArrayList<DataPackage?>()
            logVerbose("sortPacks() called $packList", TAG)

            val sortedPackList = packList.sortedBy { it.tariffWithVat?.toFloat() }
            logInfo("sortPacks() called $sortedPackList", TAG)
            newList.addAll(sortedPackList)
            sendNewList(newList)
        }
    }


    /**
     * Each search fetches the product's packs again rather than filtering the current list. Filter
     * types other than the three listed, or a successful response with no packs, post nothing.
     * Campus packs are not filtered by type here, and the retry flag is not touched.
     */
    fun searchPackList(searchValue: String, filterType: FilterBy, product: MainProduct) {
        viewModelScope.launch {
            ApiManager.loadInternetPackages2(product) {
                if (it.success) {
                    val packModel = it.response as? DataPackageModel
                    packModel?.embedded?.dataPackages?.let { dataPacks ->
                        when (filterType) {
                            FilterBy.PRICE -> searchPacksByPrice(searchValue, dataPacks)
                            FilterBy.VOLUME -> searchPacksByVolume(searchValue, dataPacks)
                            FilterBy.VALIDITY -> searchPacksByValidity(searchValue, dataPacks)
                            else -> {
                            }
                        }
                    }
                } else {
                    sendNewList(null)
                }
            }
        }
    }

    /**
     * Posts loading, then success with the response body or an error whose message ErrorMapper
     * parses from the error body.
     */
    fun migrateUserToCampus() {
        campusMigrationLiveData.postValue(Resource.loading(null))

        viewModelScope.launch(Dispatchers.IO) {
            try {

                val apiService = ApiClient.apiService
                val response = apiService.migrateToCampus()

                if (response.isSuccessful) {
                    campusMigrationLiveData.postValue(Resource.success(response.body()))
                } else {
                    val errorMessage = ErrorMapper.parseErrorBody(response.errorBody())
                    campusMigrationLiveData.postValue(Resource.error(null, errorMessage))
                }

            } catch (e: Exception) {
                // Any exception, network or parsing, becomes an error with a generic string
                // resource message.
                campusMigrationLiveData.postValue(
                        Resource.error(null, mApplication.getString(R.string.text_something_went_wrong))
                )
                e.printStackTrace()
            }
        }
    }

    /**
     * Follows the same loading, success and error sequence as migrateUserToCampus, with bandName
     * passed to buyLoan.
     */
    fun purchaseLoanDataPack(bandName: String) {
        loanPurchaseLiveData.postValue(Resource.loading(null))

        viewModelScope.launch(Dispatchers.IO) {
            try {

                val apiService = ApiClient.apiService
                val response = apiService.buyLoan(bandName)

                if (response.isSuccessful) {
                    loanPurchaseLiveData.postValue(Resource.success(response.body()))
                } else {
                    val errorMessage = ErrorMapper.parseErrorBody(response.errorBody())
                    loanPurchaseLiveData.postValue(Resource.error(null, errorMessage))
                }

            } catch (e: Exception) {
                loanPurchaseLiveData.postValue(
                        Resource.error(null, mApplication.getString(R.string.text_something_went_wrong))
                )
                e.printStackTrace()
            }
        }
    }


}
