/*
 * Backs a pack purchase confirmation screen: it finds a pack by id among the merged offers
 * ApiManager loads, starts purchase requests, and builds a receipt from the user's balance, the
 * main pack price and any toggled booster offers. Results reach the UI only through the LiveData
 * fields; the load methods post errors with an empty message. The receipt depends on shared state:
 * a balance fetch (getUserPrepaidBalance or getUserPostpaidBill) must store
 * availableBalanceOrLimit first. setPackPrice and setPackSource should also run before
 * updateReceipt, since the price feeds the total and the source picks how the recharge amount is
 * rounded. Lookups run on Dispatchers.Default and plan purchases and balance fetches on
 * Dispatchers.IO, all inside viewModelScope, so they are cancelled when the ViewModel is cleared.
 */
package net.solroza.airtelsc.ui.confirm_purchase

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlin.math.ceil
import kotlin.math.roundToLong

import net.solroza.airtelsc.networking.ApiClient

import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.printLog
import net.solroza.airtelsc.model.MergedOfferResponseModel
import net.solroza.airtelsc.model.SuccessResponse
import net.solroza.airtelsc.model.availableBalanceOrLimit
import net.solroza.airtelsc.model.currentBalance
import net.solroza.airtelsc.model.totalDue
import net.solroza.airtelsc.model.bundle_model.BundleItem
import net.solroza.airtelsc.model.confirm_purchase.ReceiptModel
import net.solroza.airtelsc.model.data_pack.BoosterOffer
import net.solroza.airtelsc.model.data_pack.DataPackage
import net.solroza.airtelsc.model.my_plan_new.BuyMyPlanResponse
import net.solroza.airtelsc.model.network_response.Resource
import net.solroza.airtelsc.model.pack_purchase_success.PackPurchaseSuccessResponse
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.utils.GlobalVariable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConfirmPurchaseViewModel : BaseViewModel() {

    /**
     * Stays null until a balance fetch stores a value; while it is null, updateReceipt posts a
     * null receipt instead of computing one.
     */
    private var availableBalanceOrLimit: Double? = null
    /**
     * Set only by getUserPostpaidBill, so it stays null for prepaid users and reaches the receipt
     * as null.
     */
    private var totalDueForPostpaid: String? = null

    private var mainPlanPrice = "0"

    /**
     * Holds the id of the most recent load request; the load callbacks read this field rather than
     * their own parameter, so a newer request overrides an older one still in flight.
     */
    private var packIdFromNotification = ""
    /**
     * Compared in shouldFollowNewRechargeFlow to choose between an exact and a rounded recharge
     * amount for the total price.
     */
    private var packSource: String = ""

    private var packInfoParser = PackInfoParser()

    val dataPackPurchaseLiveData: MutableLiveData<Resource<PackPurchaseSuccessResponse>> by lazy { MutableLiveData() }
    val bundlePackPurchaseLiveData: MutableLiveData<Resource<PackPurchaseSuccessResponse>> by lazy { MutableLiveData() }
    val elitePackPurchaseLiveData: MutableLiveData<Resource<SuccessResponse>> by lazy { MutableLiveData() }

    val internetPackWithIdLiveData: MutableLiveData<Resource<DataPackage>> by lazy { MutableLiveData() }
    val bundlePackWithIdLiveData: MutableLiveData<Resource<BundleItem>> by lazy { MutableLiveData() }
    val voicePackWithIdLiveData: MutableLiveData<Resource<BundleItem>> by lazy { MutableLiveData() }

    val receiptModelLiveData: MutableLiveData<ReceiptModel> by lazy { MutableLiveData() }

    /**
     * Keyed by offerId; mutableMapOf keeps insertion order, which is the order
     * selectedBoosterOfferIdList is rebuilt in.
     */
    private val addedBoosterOfferMap = mutableMapOf<String, BoosterOffer>()

    /**
     * Rebuilt from addedBoosterOfferMap on every updateReceipt, so it is only current after that
     * coroutine has run.
     */
    internal val selectedBoosterOfferIdList = arrayListOf<String>()

    /**
     * A token of "prepaid" selects the prepaid balance; any other token uses the postpaid
     * available limit, and a missing cached value counts as 0.0.
     */
    fun getBalance(): Double {
        return if (GlobalVariable.instance.token == "prepaid") {
            ApiManager.prepaidBalance?.currentBalance()
        } else {
            ApiManager.postpaidBill?.availableBalanceOrLimit()
        } ?: 0.0
    }

    /**
     * Returns null when the pack is affordable (price below balance); otherwise returns the
     * priciest pack of the same category that still fits. For example, with a balance of 50 and a
     * price of 80, a 45 pack wins over a 30 pack and a 60 pack is skipped. A null or unparsable
     * price counts as 0.0.
     */
    fun getPackWithinBalance(packPrice: String?, packSource: String?): PackDetails? {
        val balance = getBalance()
        // The comparison is strict, so a price equal to the balance goes on to the search below.
        if ((packPrice?.toDoubleOrNull() ?: 0.0) < balance) return null

        val mergedOffers = ApiManager.mergedOffers

        return when (packSource) {
            "PURCHASE_DATA" -> {
                packInfoParser.parseDataPackage(
                    mergedOffers?.dataPackages?.filter {
                        // Packs whose price does not parse are dropped here, which keeps the !!
                        // conversions in this filter and in maxByOrNull from throwing.
                        it.tariffWithVat?.toDoubleOrNull() != null && it.tariffWithVat!!.toDouble() <= balance
                    }?.maxByOrNull { it.tariffWithVat!!.toDouble() }
                )
            }
            "PURCHASE_ENTERTAINMENT" -> {
                packInfoParser.parseDataPackage(
                    mergedOffers?.entertainmentPacks?.filter {
                        it.tariffWithVat?.toDoubleOrNull() != null && it.tariffWithVat!!.toDouble() <= balance
                    }?.maxByOrNull { it.tariffWithVat!!.toDouble() }
                )
            }
            "PURCHASE_BUNDLE" -> {
                packInfoParser.parseBundleItem(
                    mergedOffers?.bundlePacks?.filter {
                        it.price?.toDoubleOrNull() != null && it.price!!.toDouble() <= balance
                    }?.maxByOrNull { it.price!!.toDouble() }
                )
            }
            "PURCHASE_VOICE" -> {
                packInfoParser.parseBundleItem(
                    mergedOffers?.voicePacks?.filter {
                        it.price?.toDoubleOrNull() != null && it.price!!.toDouble() <= balance
                    }?.maxByOrNull { it.price!!.toDouble() }
                )
            }
            else -> null
        }
    }

    /**
     * Posts loading, then searches the bundle packs of the merged offers once ApiManager hands
     * them to the callback.
     */
    fun loadBundlePackages(packId: String) {
        bundlePackWithIdLiveData.postValue(Resource.loading(null))
        packIdFromNotification = packId

        ApiManager.loadMergedOffers {
            // A response that is not a MergedOfferResponseModel throws ClassCastException in the
            // cast below and is reported as an error by the catch.
            try {
                if (it.success) {
                    searchBundlePack(
                        (it.response as MergedOfferResponseModel?)?.bundlePacks,
                        packIdFromNotification
                    )
                } else {
                    bundlePackWithIdLiveData.postValue(Resource.error(null, ""))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                bundlePackWithIdLiveData.postValue(Resource.error(null, ""))
            }
        }
    }

    /**
     * A null id returns without posting anything, so observers keep their previous state.
     */
    fun loadEntertainmentPackages(packIdFromNotification: String?) {
        if (packIdFromNotification == null) return

        internetPackWithIdLiveData.postValue(Resource.loading(null))
        this.packIdFromNotification = packIdFromNotification

        ApiManager.loadMergedOffers {
            try {
                if (it.success) {
                    // Entertainment packs are DataPackage items, so results share
                    // internetPackWithIdLiveData with loadInternetPackages.
                    searchInternetPack(
                        (it.response as MergedOfferResponseModel?)?.entertainmentPacks,
                        this.packIdFromNotification
                    )
                } else {
                    internetPackWithIdLiveData.postValue(Resource.error(null, ""))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                internetPackWithIdLiveData.postValue(Resource.error(null, ""))
            }
        }
    }

    /**
     * Same flow as loadEntertainmentPackages but searches dataPackages; both publish to
     * internetPackWithIdLiveData, so only one should be observed at a time.
     */
    fun loadInternetPackages(packIdFromNotification: String?) {
        if (packIdFromNotification == null) return

        internetPackWithIdLiveData.postValue(Resource.loading(null))
        this.packIdFromNotification = packIdFromNotification

        ApiManager.loadMergedOffers {
            try {
                if (it.success) {
                    searchInternetPack(
                        (it.response as MergedOfferResponseModel?)?.dataPackages,
                        this.packIdFromNotification
                    )
                } else {
                    internetPackWithIdLiveData.postValue(Resource.error(null, ""))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                internetPackWithIdLiveData.postValue(Resource.error(null, ""))
            }
        }
    }

    /**
     * Posts no loading state before the request. Voice packs are narrowed to those whose
     * bundleType equals VOICE_TYPE_BUNDLE before the search.
     */
    fun loadVoicePackages(packId: String) {
        packIdFromNotification = packId

        ApiManager.loadMergedOffers {
            try {
                if (it.success) {
                    val mergedOfferResponseModel = it.response as MergedOfferResponseModel?
                    mergedOfferResponseModel?.voicePacks?.let { packages ->
                        if (packages.isNotEmpty()) {
                            // The filtered list may be empty even when the raw list was not; it is
                            // still passed on to the search.
                            searchVoicePack(
                                packages.filter { response ->
                                    response.bundleType == VOICE_TYPE_BUNDLE
                                },
                                packIdFromNotification
                            )
                        } else {
                            voicePackWithIdLiveData.postValue(Resource.error(null, ""))
                        }
                    } ?: run {
                        voicePackWithIdLiveData.postValue(Resource.error(null, ""))
                    }
                } else {
                    voicePackWithIdLiveData.postValue(Resource.error(null, ""))
                }
            } catch (e: Exception) {
                voicePackWithIdLiveData.postValue(Resource.error(null, ""))
                e.printStackTrace()
            }
        }
    }

    /**
     * Clears the stored id and calls loadMergedOffers with null instead of a lambda; the load
     * methods above pass lambdas that capture this ViewModel's LiveData.
     */
    override fun onCleared() {
        super.onCleared()
        packIdFromNotification = ""
        ApiManager.loadMergedOffers(null)
    }

    private fun searchBundlePack(
        packages: List<BundleItem>?,
        packId: String
    ) {
        printLog("searchBundlePack() called with: packId = $packId", TAG)

        // Runs the lookup on Dispatchers.Default instead of the thread that invoked the ApiManager
        // callback.
        viewModelScope.launch(Dispatchers.Default) {
            searchBundlePackRequest(packages, packId)
        }
    }

    private fun searchInternetPack(
        packages: List<DataPackage>?,
        packId: String
    ) {
        printLog("searchInternetPack() called with: packId = $packId", TAG)

        viewModelScope.launch(Dispatchers.Default) {
            searchInternetPackRequest(packages, packId)
        }
    }

    private fun searchVoicePack(
        packages: List<BundleItem>?,
        packId: String,
    ) {
        printLog("searchVoicePack() called with: packId = $packId", TAG)

        viewModelScope.launch(Dispatchers.Default) {
            searchVoicePackRequest(packages, packId)
        }
    }

    fun purchaseBundle(
        bundleId: String,
        price: Int,
        optOutOfAutoRenew: String,
        paymentMethod: String?
    ) {
        bundlePackPurchaseLiveData.postValue(Resource.loading(null))
        viewModelScope.launch { // the request sets its LiveData on the main thread
            purchaseBundleRequest(
                paymentMethod,
                bundleId,
                price,
                optOutOfAutoRenew
            )
        }
    }

    fun purchaseData(
        packId: String,
        price: Int,
        optOutOfAutoRenew: String,
        paymentMethod: String?
    ) {
        dataPackPurchaseLiveData.postValue(Resource.loading(null))
        viewModelScope.launch { // the request sets its LiveData on the main thread
            purchaseDataRequest(
                paymentMethod,
                packId,
                price,
                optOutOfAutoRenew
            )
        }
    }

    /**
     * A null id returns silently without posting loading.
     */
    fun purchaseElitePack(packId: String?) {

        if (packId == null) return

        elitePackPurchaseLiveData.postValue(Resource.loading(null))
        viewModelScope.launch { // the request sets its LiveData on the main thread
            purchaseElitePackRequest(packId)
        }
    }

    // region Pure My Plan Configuration
    val planPurchaseLiveData: MutableLiveData<Resource<BuyMyPlanResponse>> by lazy { MutableLiveData() }

    fun purchaseMyPlan(
        planPurchaseKey: String,
        totalPrice: String,
    ) {

        planPurchaseLiveData.postValue(Resource.loading(null))
        viewModelScope.launch(
            Dispatchers.IO
        ) {
            purchaseMyPlanRequest(
                planPurchaseKey = planPurchaseKey,
                totalPrice = totalPrice,
            )
        }
    }
    // endregion

    private fun shouldFollowNewRechargeFlow() =
        packSource == "PURCHASE_DATA"
                || packSource == "PURCHASE_BUNDLE"
                || packSource == "PURCHASE_ENTERTAINMENT"
                || packSource == "PURCHASE_VOICE"
                || packSource == "PURCHASE_DATA_FROM_NOTIFICATION"
                || packSource == "PURCHASE_BUNDLE_FROM_NOTIFICATION"
                || packSource == "PURCHASE_ENTERTAINMENT_FROM_NOTIFICATION"
                || packSource == "PURCHASE_VOICE_FROM_NOTIFICATION"

    /**
     * Returns null when the balance strictly exceeds the total. Otherwise the shortfall is rounded
     * up to a whole number, then up to a multiple of 10, and finally raised to at least
     * discountRate. Example: balance 37.5 and total 120 give 82.5, then 83, then 90; with a
     * discountRate of 100 the result is "100".
     */
    private fun getRechargeAmountForDueAmount(balance: Double, totalPrice: Double): String? {

        // Equal balance and total fall through to a shortfall of 0, which stays 0 and is then
        // raised to discountRate.
        if (balance > totalPrice) return null

        var rechargeAmount = try {
            val dueBalance = totalPrice - balance

            // Round up to the next multiple of 10
            ceil(dueBalance).roundToLong().let {
                val remainder = it % 10
                if (remainder == 0L) it else it.div(10).plus(1).times(10)
            }

        } catch (e: Exception) {
            return null
        }

        return try {
            // Any exception from converting discountRate makes the whole amount null, not just
            // unclamped.
            val instance = GlobalVariable.instance.discountRate.toLong()
            rechargeAmount = rechargeAmount.coerceAtLeast(instance)
            rechargeAmount.toString()
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * For the sources listed in shouldFollowNewRechargeFlow the exact total is returned as Double
     * text, e.g. "120.0". Any other source rounds up to a multiple of 10, e.g. 123.4 becomes 124
     * and then "130".
     */
    private fun getRechargeAmountForTotalPrice(totalPrice: Double): String? {
        return if (shouldFollowNewRechargeFlow()) {
            totalPrice.toString()
        } else {
            try {
                // Round up to the next multiple of 10
                ceil(totalPrice).roundToLong()
                    .let { if (it % 10 == 0L) it else it.div(10).plus(1).times(10) }
                    .toString()
            } catch (e: Exception) {
                return null
            }
        }
    }

    /**
     * Stores the bill's total due and available limit, then rebuilds the receipt; failures are
     * only printed and leave the previous values in place.
     */
    fun getUserPostpaidBill() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.instance.getApiService().getCurrentPostpaidBill()

                if (response.isSuccessful) {
                    response.body()?.let {
                        totalDueForPostpaid = it.totalDue().toString()
                        availableBalanceOrLimit = it.availableBalanceOrLimit()
                    }

                    // Runs even when the body is null, recomputing with whatever balance is
                    // already stored.
                    updateReceipt()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getUserPrepaidBalance() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.instance.getApiService().getBalanceQuery()

                if (response.isSuccessful) {
                    // A null body sets the balance to null, so the following updateReceipt posts a
                    // null receipt.
                    availableBalanceOrLimit = response.body()?.currentBalance()
                    updateReceipt()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Toggles the offer by offerId: a second call with the same id removes it. Either way the
     * receipt is recomputed.
     */
    fun updateSelectedBoosterOfferList(offer: BoosterOffer) {
        if (addedBoosterOfferMap.containsKey(offer.offerId)) {
            addedBoosterOfferMap.remove(offer.offerId)
        } else {
            addedBoosterOfferMap[offer.offerId] = offer
        }

        updateReceipt()
    }

    /**
     * Returns the live map itself under a read-only type, so later toggles show through it.
     */
    fun getSelectedBoosterOffers(): Map<String, BoosterOffer> = addedBoosterOfferMap

    fun setPackPrice(planPrice: String?) {
        mainPlanPrice = planPrice ?: "0"
    }

    fun setPackSource(source: String) {
        this.packSource = source
    }

    /**
     * Launched on viewModelScope's main dispatcher and posts its result, so back-to-back calls
     * each post in order. Example: balance 50, main price 80 and one booster at 20 give a total of
     * 100 and a due balance of -50. The recharge for the due amount is then "50" (or discountRate
     * if higher), and the recharge for the total is "100.0" or "100" depending on packSource.
     */
    fun updateReceipt() {
        viewModelScope.launch {

            val currentBalance = availableBalanceOrLimit
            if (currentBalance == null) {
                receiptModelLiveData.postValue(null)
                return@launch
            }

            try {
                val boosterOffers = arrayListOf<BoosterOffer>()

                var totalPrice = mainPlanPrice.toDouble() + 0.0

                selectedBoosterOfferIdList.clear()

                // Iterates in insertion order, so selectedBoosterOfferIdList keeps selection
                // order, while the sort below only reorders the receipt's booster list.
                addedBoosterOfferMap.forEach {
                    // A booster price that does not parse throws here, and the catch posts a null
                    // receipt.
                    totalPrice += it.value.price.toDouble()
                    boosterOffers.add(it.value)
                    selectedBoosterOfferIdList.add(it.value.offerId)
                }

                // Goes negative when the total exceeds the balance.
                val postpaidDueBalance = currentBalance - totalPrice

                if (boosterOffers.size > 1) {
                    boosterOffers.sortWith(compareBy { it.price.toDouble() })
                }

                // Arguments are positional, so their order must match ReceiptModel's constructor.
                val receiptModel = ReceiptModel(
                    currentBalance.toString(),
                    postpaidDueBalance.toString(),
                    getRechargeAmountForDueAmount(currentBalance, totalPrice),
                    getRechargeAmountForTotalPrice(totalPrice),
                    totalDueForPostpaid,
                    boosterOffers,
                    totalPrice.toString()
                )

                printLog("updateReceipt() receiptModel: $receiptModel", TAG)

                receiptModelLiveData.postValue(receiptModel)
            } catch (e: Exception) {
                e.printStackTrace()
                receiptModelLiveData.postValue(null)
            }
        }
    }

    companion object {
        /**
         * The bundleType value that loadVoicePackages keeps when narrowing voice packs.
         */
        const val VOICE_TYPE_BUNDLE = "bundle"
    }
}
