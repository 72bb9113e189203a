/*
 * Holds process-wide session and UI state as one singleton whose plain mutable fields any caller
 * reads and writes directly. The profile getters (userName, nickName, avatarUrl and the rest)
 * store nothing; they re-read ApiManager.userInfo on each access, so they follow whatever user
 * info was loaded last. reset() puts a subset of fields back to their initial values. Fields it
 * does not list, such as isHero, language, customerId, vasHome, primaryNumber and photoUrl, keep
 * their values across a reset.
 */
package net.solroza.airtelsc.utils

import net.solroza.airtelsc.model.secondary_account.SecondaryAccountList
import net.solroza.airtelsc.extension.printLog
import net.solroza.airtelsc.model.popular_offers.PopularOffersResponseModel
import net.solroza.airtelsc.model.user_info.CurrentPlan
import net.solroza.airtelsc.model.vas.VasHomeResponse
import net.solroza.airtelsc.networking.utils.ApiManager

object GlobalVariable {
    /** The object itself, for the callers that read GlobalVariable.instance.x. */
    val instance: GlobalVariable get() = this
    var isHero = false
    var email = ""
    var isInitialized: Boolean = false
    var password = ""
    /**
     * reset() restores threshold to 84.5, retryCount to 5 and discountRate to 20.0, repeating
     * these initial values, so a changed default must be changed in both places.
     */
    var threshold = 84.5
    var retryCount = 5
    var token = ""
    var pin = ""
    var deviceId = ""
    var imei = ""
    var simSerial = ""
    var isPrepaid = false
    var planName = ""
    var planCode = ""
    var isPostpaid = false
    var mainTitle: String = ""
    var subTitle: String = ""
    var selectedProduct: MainProduct? = null

    /** The feature the open rating sheet is about; cleared when the sheet closes. */
    var selectedFeatureName = ""
    var currentPlan: CurrentPlan? = null
    var loginToken: String? = null
    var isDualSim = false
    /** The signed-in user's name: the last user info loaded (ApiManager.userInfo). */
    val userName: String? get() = ApiManager.userInfo?.name
    var pendingRequestCode: Int? = null
    var sessionEvent: SessionEvent? = null
    var sessionKey = ""
    /**
     * The private setter leaves only this object's own code able to assign customerId, and reset()
     * does not clear it.
     */
    var customerId: String? = null
        private set
    var popularOffers: PopularOffersResponseModel? = null
    var balanceAmount = 0.0
    /**
     * The map is a val, so every holder shares one instance; reset() empties it in place, and
     * references kept elsewhere see it become empty.
     */
    val filterMap = hashMapOf<String, Pair<FilterBy, Int>>()
    var appVersion = ""
    var paymentConfig: SecondaryAccountList? = null
    var selectedNumber = ""
    var selectedOffer = ""
    var discountRate: Double = 20.0
    var phoneNumber = ""
    var accountId = ""
    var lastPurchase = ""
    var lastRecharge = ""
    var lastRequest = ""
    var lastResponse = ""
    var isRechargeEnabled = false
    var isFirstLaunch = true
    var isActive = false
    var vasHome: VasHomeResponse? = null
    var syncInProgress = false
    var vasLoaded = false
    var profileLoaded = false
    /**
     * Computed once from Language.BN when the object is first initialised; reset() leaves the
     * chosen language as it is.
     */
    var language = Language.BN.getLanguageString()
    var isShownAlert = false
    var isOffline = false
    var hasPendingAction = false
    /**
     * The private setter stops outside code from replacing the list, but the list itself stays
     * mutable through the getter.
     */
    var recentSearches = arrayListOf<String>()
        private set
    var city = ""
    var isTrial = false
    var dataUsage = 0.0
    var deepLink = ""
    var primaryNumber = ""
    var secondaryNumber = ""
    var serviceId = ""
    var tariffName = ""
    var minAmount = 0.0
    var maxAmount = 0.0
    var refreshToken = ""
    var accessToken = ""
    var region = ""
    var area = ""
    /**
     * Computed on first read and then cached for the life of the process; neither reset() nor a
     * later screen change recomputes it.
     */
    val deviceWidth: Int by lazy { Utils.getScreenWidth() }
    var voicePacks: List<List<String>>? = null
    var dataPacks: List<List<String>>? = null

    /** The signed-in user's profile as the profile screen reads it: the last user info loaded (ApiManager.userInfo). */
    val nickName: String get() = ApiManager.userInfo?.nickname.orEmpty()
    val dateOfBirth: String get() = ApiManager.userInfo?.dateOfBirth.orEmpty()
    val gender: String get() = ApiManager.userInfo?.gender.orEmpty()
    val avatarUrl: String get() = ApiManager.userInfo?.image.orEmpty()
    val profileCompletion: Double get() = ApiManager.userInfo?.profileCompletePercent ?: 0.0
    val completionMessage: String get() = ApiManager.userInfo?.completeProfileBonusMsg.orEmpty()
    /** The picture of the account chosen on the accounts tab. */
    var photoUrl = ""
    /** Set once a profile update went through. */
    var isPostpaidFetched = false

    /**
     * Logs the call, then assigns defaults field by field, and isFirstLaunch goes back to true
     * rather than false.
     */
    fun reset() {
        printLog("resetAllStaticData() called", "GlobalVariable")
        email = ""
        isInitialized = false
        password = ""
        retryCount = 5
        token = ""
        pin = ""
        deviceId = ""
        imei = ""
        simSerial = ""
        planName = ""
        planCode = ""
        isPostpaid = false
        selectedProduct = null
        sessionKey = ""
        popularOffers = null
        selectedNumber = ""
        selectedOffer = ""
        lastPurchase = ""
        lastRecharge = ""
        lastRequest = ""
        lastResponse = ""
        isTrial = false
        dataUsage = 0.0
        threshold = 84.5
        isShownAlert = false
        tariffName = ""
        accessToken = ""
        refreshToken = ""
        sessionEvent = null
        filterMap.clear()
        isPrepaid = false
        isRechargeEnabled = false
        pendingRequestCode = null
        loginToken = null
        isDualSim = false
        syncInProgress = false
        balanceAmount = 0.0
        paymentConfig = null
        isFirstLaunch = true
        currentPlan = null
        phoneNumber = ""
        accountId = ""
        city = ""
        area = ""
        // A fresh list replaces the old one, so a reference obtained earlier through the getter
        // keeps the old entries.
        recentSearches = arrayListOf()
        mainTitle = ""
        subTitle = ""
        discountRate = 20.0
        isOffline = false
    }
}
