/*
 * Backs a purchase confirmation screen: it runs pack and loan purchases, looks up a pack by id,
 * loads loan offers, and builds a receipt from the user's balance or credit limit. Each result is
 * delivered to observers as Resource states or nullable values through LiveData and
 * setOrPostValue. getUserPrepaidBalance and getUserPostpaidBill store the balance, then call
 * updateReceipt, which adds mainPlanPrice to the booster prices in addedBoosterOfferMap. Because
 * the receipt reads the public main plan fields when it runs, callers need to set them before a
 * balance fetch finishes. Network calls run on Dispatchers.IO and the receipt math runs on
 * Dispatchers.Default.
 */
package net.solroza.airtelsc.ui.confirm_purchase

import net.solroza.airtelsc.core.setOrPostValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import kotlin.math.ceil
import kotlin.math.roundToLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.R
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.logD
import net.solroza.airtelsc.extension.logI
import net.solroza.airtelsc.model.LoanResponse
import net.solroza.airtelsc.model.SuccessResponse
import net.solroza.airtelsc.model.availableBalanceOrLimit
import net.solroza.airtelsc.model.currentBalance
import net.solroza.airtelsc.model.totalDue
import net.solroza.airtelsc.model.bundle_model.BundleItem
import net.solroza.airtelsc.model.bundle_model.RecommendedBundle
import net.solroza.airtelsc.model.confirm_purchase.TreatReceiptModel
import net.solroza.airtelsc.model.data_pack.BoosterOffer
import net.solroza.airtelsc.model.data_pack.DataPackage
import net.solroza.airtelsc.model.data_pack.RecommendedDataPack
import net.solroza.airtelsc.model.elite_offers.Offer
import net.solroza.airtelsc.model.network_response.Resource
import net.solroza.airtelsc.networking.utils.ApiManager

class ConfirmTreatPurchaseViewModel : BaseViewModel() {

    /**
     * Filled by the two balance methods; while it is null, updateReceipt posts a null receipt
     * instead of computing totals.
     */
    private var availableBalanceOrLimit: Double? = null
    /**
     * Only getUserPostpaidBill sets this, so a prepaid receipt carries null here.
     */
    private var totalDueForPostpaid: String? = null

    var mainPlanName: String = ""
    var mainPlanValidity: String = ""
    var mainPlanPrice: String = "0"
    var mainPlanCategory: String = ""

    val elitePackPurchaseLiveData by lazy { MutableLiveData<Resource<SuccessResponse>>() }
    val elitePackWithIdLiveData by lazy { MutableLiveData<Resource<Offer>>() }
    val receiptModelLiveData by lazy { MutableLiveData<TreatReceiptModel?>() }

    private var packIdFromNotification: String = ""

    /**
     * updateReceipt adds every value here to the total, so a booster counts once per key.
     */
    private val addedBoosterOfferMap = mutableMapOf<String, BoosterOffer>()
    private val selectedBoosterOfferIdList = arrayListOf<String>()

    val loanOfferLiveData by lazy { MutableLiveData<LoanResponse?>() }
    val loanPurchaseLiveData by lazy { MutableLiveData<Resource<SuccessResponse>>() }


    companion object {
        const val VOICE_TYPE_BUNDLE = "bundle"
    }


    // Rounds the total up to the next multiple of 10.
    private fun getRechargeForTotalPrice(totalPrice: Double): String? {
        return try {
            // ceil rounds any fraction up before the step to tens, so 80.4 gives 81 and then 90,
            // and 120 stays 120. NaN makes roundToLong throw, which ends up as a null recharge.
            val rechargeValue: Long = ceil(totalPrice).roundToLong()
            // For 81: 81 % 10 is 1, so (81 / 10 + 1) * 10 = 9 * 10 = 90, while 120 takes the else
            // branch unchanged.
            val recharge = if (rechargeValue % 10 != 0L) {
                (rechargeValue / 10 + 1) * 10
            } else {
                rechargeValue
            }
            recharge.toString()
        } catch (e: Exception) {
            null
        }
    }


    /**
     * Scans linearly and keeps the first offer whose planId equals packId, treating a null planId
     * as "" so that it can match an empty packId. A null list posts an error with an empty
     * message. No match posts success carrying null, so observers have to handle both cases.
     */
    private fun searchElitePack(list: List<Offer>?, packId: String) {
        logD("searchInternetPack() called with: packId = $packId", TAG)
        viewModelScope.launch(Dispatchers.Default) {
            if (list == null) {
                elitePackWithIdLiveData.setOrPostValue(Resource.error(null, ""))
                return@launch
            }
            var targetPack: Offer? = null
            for (pack in list) {
                val itemId = pack.planId ?: ""
                logI("searchInternetPack() itemId: $itemId", TAG)
                if (itemId == packId) {
                    targetPack = pack
                    break
                }
            }
            elitePackWithIdLiveData.setOrPostValue(Resource.success(targetPack))
        }
    }

    /**
     * Copies the recommendation into a BundleItem; the bare nulls fill constructor slots with no
     * matching field, and sms and isHasCashBack land in smsTotal and hasCashBack.
     */
    fun getBundleItemFromRecommendedOffer(model: RecommendedBundle): BundleItem {
        return BundleItem(
            null, null,
            bundleId = model.bundleId,
            bundleName = model.bundleName,
            description = model.description,
            ussd = model.ussd,
            details = model.details,
            price = model.price,
            minutes = model.minutes,
            bundleType = model.bundleType,
            smsTotal = model.sms,
            null,
            null,
            validity = model.validity,
            null,
            validityUnit = model.validityUnit,
            usageTime = model.usageTime,
            null,
            earnPoint = model.earnPoint,
            autoRenew = model.autoRenew,
            isNew = model.isNew,
            hasCashBack = model.isHasCashBack,
            isHotDeal = model.isHotDeal
        )
    }

    /**
     * The first ten arguments are positional, so they depend on DataPackage's parameter order; the
     * named ones map isHasCashBack to hasCashBack.
     */
    fun getDataPackageFromRecommendedOffer(model: RecommendedDataPack): DataPackage {
        return DataPackage(
            null, model.name, model.planId,
            model.productType, model.dataVolume, model.tariff, model.tariffWithVat,
            model.productCommenceDate, model.productExpireDate, model.autoRenewal,
            isHotDeal = model.isHotDeal,
            hasBonus = model.hasBonus,
            displayName = model.displayName,
            earnPoint = model.earnPoint,
            redeemPoint = model.redeemPoint,
            loyaltyDescription = model.loyaltyDescription,
            special = model.special,
            bannerPath = model.bannerPath,
            isNew = model.isNew,
            hasCashBack = model.isHasCashBack,
            validity = model.validity,
            newValidity = model.newValidity,
            brief = model.brief
        )
    }

    /**
     * Only posts a loading state and records the id; no lookup or network call starts from here.
     */
    fun loadElitePackages(packId: String) {
        elitePackWithIdLiveData.setOrPostValue(Resource.loading(null))
        packIdFromNotification = packId
    }

    /**
     * Loading is posted before the coroutine starts, so observers see it ahead of any result. A
     * successful response wraps body(), which may be null. HTTP errors carry the message parsed by
     * ErrorMapper, and a thrown exception carries the localized generic error string.
     */
    fun purchaseLoanPack(bandName: String) {
        loanPurchaseLiveData.setOrPostValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val purchaseLoanPack = ApiClient.apiService.buyLoan(bandName)
                if (purchaseLoanPack.isSuccessful) {
                    loanPurchaseLiveData.setOrPostValue(Resource.success(purchaseLoanPack.body()))
                } else {
                    val errorMsg = ErrorMapper.parseError(purchaseLoanPack.errorBody())
                    loanPurchaseLiveData.setOrPostValue(Resource.error(null, errorMsg))
                }
            } catch (e: Exception) {
                loanPurchaseLiveData.setOrPostValue(Resource.error(null, AppManager.context.getString(R.string.text_something_went_wrong)))
                e.printStackTrace()
            }
        }
    }

    /**
     * Follows the same loading, success and error sequence as purchaseLoanPack, except that a
     * thrown exception posts an empty error message.
     */
    fun purchasePack(packId: String) {
        elitePackPurchaseLiveData.setOrPostValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.purchaseRobiEliteOffer(packId)
                if (response.isSuccessful) {
                    elitePackPurchaseLiveData.setOrPostValue(Resource.success(response.body()))
                } else {
                    val error = ErrorMapper.parseError(response.errorBody())
                    elitePackPurchaseLiveData.setOrPostValue(Resource.error(null, error))
                }
            } catch (e: Exception) {
                elitePackPurchaseLiveData.setOrPostValue(Resource.error(null, ""))
                e.printStackTrace()
            }
        }
    }

    /**
     * Compares prices parsed as Double; a non-numeric price throws inside sortWith, and
     * updateReceipt catches that and posts null.
     */
    private class BoosterPriceComparator : Comparator<BoosterOffer> {
        override fun compare(o1: BoosterOffer, o2: BoosterOffer): Int {
            return (o1.price.toDouble()).compareTo(o2.price.toDouble())
        }
    }

    /**
     * Sums the main plan and booster prices and subtracts them from the stored balance. For
     * example, a balance of 100, a plan of 50 and boosters of 12.5 and 20 give a total of 82.5, a
     * remainder of 17.5 and a recharge of 90 (82.5 rounds up to 83 and then to 90). The remainder
     * goes negative when the total exceeds the balance.
     */
    private fun updateReceipt() {
        viewModelScope.launch(Dispatchers.Default) {
            // Copied into a local so that a balance call writing the field during this run cannot
            // change the value between the check and its use.
            val savedBalance = availableBalanceOrLimit
            if (savedBalance != null) {
                val savedBalanceOrLimit: Double = savedBalance.toDouble()
                try {
                    var totalPrice = 0.0
                    val bundlePriceValue = mainPlanPrice.toDouble()
                    val receiptItemList = arrayListOf<BoosterOffer>()
                    totalPrice += bundlePriceValue
                    // Rebuilt on every run from the map, so ids from an earlier receipt do not
                    // pile up.
                    selectedBoosterOfferIdList.clear()
                    for ((_, value) in addedBoosterOfferMap) {
                        val price = value.price.toDouble()
                        totalPrice += price
                        receiptItemList.add(value)
                        selectedBoosterOfferIdList.add(value.offerId)
                    }
                    val remainingBalanceOrLimit = savedBalanceOrLimit - totalPrice
                    if (receiptItemList.size > 1) {
                        receiptItemList.sortWith(BoosterPriceComparator())
                    }
                    // Values are positional: balance, remainder, recharge (null if rounding
                    // failed), postpaid total due, category and total. Doubles are converted with
                    // toString, so 100 becomes "100.0".
                    val receiptModel = TreatReceiptModel(
                        savedBalanceOrLimit.toString(),
                        remainingBalanceOrLimit.toString(),
                        getRechargeForTotalPrice(totalPrice),
                        totalDueForPostpaid,
                        mainPlanCategory,
                        totalPrice.toString()
                    )
                    logD("updateReceipt() receiptModel: $receiptModel", TAG)
                    receiptModelLiveData.setOrPostValue(receiptModel)
                } catch (e: Exception) {
                    e.printStackTrace()
                    receiptModelLiveData.setOrPostValue(null)
                }
            } else {
                receiptModelLiveData.setOrPostValue(null)
            }
        }
    }

    /**
     * A failed load posts null, so observers see the same value for a failure as for a successful
     * load with no response.
     */
    fun fetchLoanOffers() {
        viewModelScope.launch(Dispatchers.IO) {
            ApiManager.loadLoanOffers { liveDataModel ->
                if (liveDataModel.success) {
                    val response: LoanResponse? = liveDataModel.response as LoanResponse?
                    loanOfferLiveData.setOrPostValue(response)
                } else {
                    loanOfferLiveData.setOrPostValue(null)
                }
            }
        }
    }

    /**
     * Stores the total due and limit only when the response succeeds with a body. A successful
     * empty body keeps earlier values but still rebuilds the receipt. An HTTP error or exception
     * changes nothing and posts no receipt.
     */
    fun getUserPostpaidBill() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.getCurrentPostpaidBill()
                if (response.isSuccessful) {
                    val currentPostpaidBill = response.body()
                    if (currentPostpaidBill != null) {
                        totalDueForPostpaid = currentPostpaidBill.totalDue().toString()
                        availableBalanceOrLimit = currentPostpaidBill.availableBalanceOrLimit()
                    }
                    updateReceipt()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A successful empty body clears the balance, so the following updateReceipt posts null; HTTP
     * errors and exceptions post nothing.
     */
    fun getUserPrepaidBalance() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.getBalanceQuery()
                if (response.isSuccessful) {
                    val currentPrepaidBalance = response.body()
                    if (currentPrepaidBalance != null) {
                        availableBalanceOrLimit = currentPrepaidBalance.currentBalance()
                    } else {
                        availableBalanceOrLimit = null
                    }
                    updateReceipt()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
