/*
 * Creates and configures the SDK client and exposes its entry points. A Builder collects context,
 * msisdn, operator, locale and listeners; one of its init overloads must run first, because it
 * supplies the context and opens the preference files. build() then validates the inputs and picks
 * a constructor. Every constructor funnels into the primary one, whose init block copies the
 * values into companion statics and the AppManager singleton, prepares the settings database,
 * loads server settings from a resource array and resets stored data when the number changes.
 * Later calls such as getContentList, openDeepLink and openPrebuy go through AppManager's
 * connector and answer through callback objects.
 */
package com.vallevel.rbtsdkui

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import com.clevertap.android.sdk.CleverTapAPI
import com.vallevel.rbtsdk.dto.IMsisdnInfoListener
import com.vallevel.rbtsdk.dto.MSISDNDetail
import com.vallevel.rbtsdk.dto.MsisdnType
import com.vallevel.rbtsdk.dto.UserDetails
import com.vallevel.rbtsdkui.activities.DynamicShuffleChartActivity
import com.vallevel.rbtsdkui.activities.HomeActivity
import com.vallevel.rbtsdkui.activities.NameTuneSeeAllActivity
import com.vallevel.rbtsdkui.activities.PreBuyActivity
import com.vallevel.rbtsdkui.activities.ProfileTuneSeeAllActivity
import com.vallevel.rbtsdkui.activities.StoreContentActivity
import com.vallevel.rbtsdkui.activities.WebViewActivity
import com.vallevel.rbtsdkui.analytics.IAnalyticsListener
import com.vallevel.rbtsdkui.application.SharedPrefProviderKt
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues
import com.vallevel.rbtsdkui.deep.DeepConstants.DeepLinkParamKeys
import com.vallevel.rbtsdkui.deep.DeepConstants.DeepLinkSubType
import com.vallevel.rbtsdkui.deep.DeepConstants.DeepLinkType
import com.vallevel.rbtsdkui.deep.DeepLinker
import com.vallevel.rbtsdkui.http.CertificateProviderClass
import com.vallevel.rbtsdkui.http.Configuration
import com.vallevel.rbtsdkui.http.api_action.DynamicDiscoveryEndPointRequest
import com.vallevel.rbtsdkui.http.api_action.digital.SharedPrefPg
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.LanguageDTO
import com.vallevel.rbtsdkui.http.cache.LocalCacheManager
import com.vallevel.rbtsdkui.http.cache.SharedPrefISRCCodesProvider
import com.vallevel.rbtsdkui.http.cache.userdb.UserSettingDBUtilsManager
import com.vallevel.rbtsdkui.http.cache.userdb.UserSettings
import com.vallevel.rbtsdkui.http.cache.userdb.UserSettingsDatabaseManager
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters
import com.vallevel.rbtsdkui.listener.IRBTPreviewListener
import com.vallevel.rbtsdkui.model.ListItem
import com.vallevel.rbtsdkui.sdkexception.ContentDTO
import com.vallevel.rbtsdkui.sdkexception.IContentIdSupportlistener
import com.vallevel.rbtsdkui.sdkexception.IContentResponseHandler
import com.vallevel.rbtsdkui.sdkexception.IContentStatusListener
import com.vallevel.rbtsdkui.sdkexception.IExposedFunctions
import com.vallevel.rbtsdkui.sdkexception.IRBTSDKEventlistener
import com.vallevel.rbtsdkui.sdkexception.RbtSdkInitialisationException
import com.vallevel.rbtsdkui.sdkexception.SDKConstants.ETYPE
import com.vallevel.rbtsdkui.sdkexception.SDKUtils
import com.vallevel.rbtsdkui.util.AppConstant
import com.vallevel.rbtsdkui.util.AppUtils
import com.vallevel.rbtsdkui.util.Logger
import java.util.Locale

/**
 * Primary constructor: Kotlin makes each secondary constructor delegate to it, so this init block
 * runs before any secondary constructor body. Those bodies can therefore rely on AppManager and
 * Configuration already being filled in.
 */
class RbtSdkClient private constructor(
    mContext: Context,
    mMsisdn: String?,
    mMsisdnType: MsisdnType?,
    mOperator: String?,
    mSdkLocaleLanguage: String?,
    n: Environment?
) :
    IExposedFunctions {
    /**
     * Set only by the CleverTap constructor. While it stays null, the !! inside onEvent throws and
     * the surrounding catch drops the event, so the built-in listener sends nothing.
     */
    private var clevertapDefaultInstance: CleverTapAPI? = null
    /**
     * Built-in listener that forwards events to CleverTap. It is lateinit but assigned at the very
     * start of init, so the CleverTap constructor can hand it to AppManager afterwards.
     */
    lateinit var iAnalyticsListener: IAnalyticsListener
    private var songPreviewedList: ArrayList<String>? = ArrayList()

    init {
        // Copies every bundle entry into a map by key and pushes it as a CleverTap event named s.
        // A null bundle returns early, so such an event is not sent. Any exception, including a
        // missing CleverTap instance, is swallowed.
        iAnalyticsListener = object : IAnalyticsListener {
            override fun onEvent(s: String?, bundle: Bundle?) {
                try {
                    val map = HashMap<String, Any?>()
                    if (bundle == null) return
                    val keys = bundle.keySet()
                    for (key in keys) {
                        map[key] = bundle.getSerializable(key)
                    }
                    map.toString()

                    Logger.init()

                    clevertapDefaultInstance!!.pushEvent(s, map)
                } catch (e: Exception) {
                    e.message
                }
            }

            override fun onTopicSubscribe(topic: String, flag: Boolean) {

            }
        }
        // These companion fields are shared by all instances, so each new client overwrites the
        // previous values. mContext is lateinit and is read directly by the callback classes,
        // which would throw if they ran before any client was constructed.
        RbtSdkClient.mContext = mContext
        RbtSdkClient.mMsisdn = mMsisdn
        RbtSdkClient.mMsisdnType = mMsisdnType
        RbtSdkClient.mOperator = mOperator
        RbtSdkClient.mSdkLocaleLanguage = mSdkLocaleLanguage
        songPreviewedList = ArrayList()
        // Note the mapping into AppManager: the msisdn goes into sessionToken, and the decoded
        // operator value goes into msisdn. Code below reads the operator name from
        // appManager.msisdn and the number from sessionToken.
        val operator = SDKUtils.decodeOperatorValue(RbtSdkClient.mOperator)
        AppManager.getInstance().sessionToken = RbtSdkClient.mMsisdn
        AppManager.getInstance().msisdnType = RbtSdkClient.mMsisdnType
        AppManager.getInstance().msisdn = operator
        AppManager.getInstance().languageCode = RbtSdkClient.mSdkLocaleLanguage
        AppManager.getInstance().environment = n
        val appManager: AppManager = AppManager.getInstance()
        appManager.context = RbtSdkClient.mContext
        val context: Context = RbtSdkClient.mContext

        // Set up the user settings database cache
        val localCacheManager = LocalCacheManager.getInstance()
        val applicationContext = context.applicationContext
        val dbUtilsManager = UserSettingDBUtilsManager()
        // The database helper is created once per process. Later clients find the instance already
        // set and reuse it, with the file name and version fixed here.
        if (UserSettingsDatabaseManager.instance == null) {
            UserSettingsDatabaseManager.instance = UserSettingsDatabaseManager(
                applicationContext,
                "user_settings_cache.db", null, 1
            )
        }
        UserSettingDBUtilsManager.settingsDatabaseManager = UserSettingsDatabaseManager.instance
        localCacheManager.dbManager = dbUtilsManager
        // Each client construction writes these four settings with empty values, so the token,
        // user info, msisdn and subscription info cached by an earlier client are not carried
        // over.
        dbUtilsManager.saveSettings(UserSettings("user_auth_token_id", ""))
        dbUtilsManager.saveSettings(UserSettings("user_info", ""))
        dbUtilsManager.saveSettings(UserSettings("user_msisdn", ""))
        dbUtilsManager.saveSettings(UserSettings("user_subscription_info", ""))

        val environment: Environment? = appManager.environment
        val opNameFromShared: String? = appManager.msisdn
        val resources = AppManager.getInstance().context.resources
        EnvUtils()
        // Server configuration is stored as key/value pairs in a string array per environment
        var arrayId = R.array.rbt_server_config
        if (environment != null) {
            when (environment) {
                Environment.STAGING -> arrayId = R.array.rbt_server_config_staging
                else -> {}
            }
        }
        val stringArray = resources.getStringArray(arrayId)
        val configMap = HashMap<String, String>()
        // The array holds alternating keys and values. For example [server_name_catalog, A,
        // storeID, B] visits indices 0 and 2 and yields {server_name_catalog=A, storeID=B}. An
        // array of odd length makes stringArray[i + 1] throw on the last step.
        for (i in stringArray.indices step 2) {
            configMap[stringArray[i]] = stringArray[i + 1]
        }
        // A key absent from the array yields null, which is passed to the setter as is.
        Configuration.setServerNameCatalog(configMap["server_name_catalog"])
        Configuration.setServerNameStore(configMap["server_name_store"])
        Configuration.setServerNameNotification(configMap["server_name_notification"])
        Configuration.setResponseType(configMap["response_type"])
        Configuration.setVersion(configMap["versionNumber"])
        // This generic store id stays in place unless the operator match below replaces it.
        Configuration.setStoreId(configMap["storeID"])
        Configuration.setAuthKey(configMap["api_auth_key"])
        Configuration.setAuthValue(configMap["api_auth_value"])
        Configuration.setCertificatePinningKey(configMap["certificate_pinning_key"])
        Configuration.setCertificateRepoEndPoint(configMap["certificate_repo_end_point"])
        Configuration.setCertificateRepoExtension(configMap["certificate_repo_extension"])
        Configuration.setSslDomainName(configMap["ssl_domain_name"])
        Configuration.setDomainEndPoint(configMap["domain_end_point"])
        Configuration.setDiscoveryEndPoint(configMap["discovery_end_point"])
        Configuration.setDiscoveryKey(configMap["discovery_key"])
        Configuration.setApiEndPointCatalog(configMap["catalog_api_end_point"])
        Configuration.setApiEndPointStore(configMap["store_api_end_point"])
        Configuration.setAuthenticationApi(configMap["authentication_api_end_point"])
        Configuration.setDummyPurchaseApi(configMap["dummy_purchase_api_end_point"])
        Configuration.setNetworkUtilityHost(configMap["network_utility_host"])
        // The operator value picks an operator-specific store id. Matching is exact and
        // case-sensitive, so an unlisted value such as vodafone in lower case keeps the generic
        // id. For vimoviesapp the app key is preferred and movies_sdk_voda is the fallback;
        // ideamoviesapp works the same way with the idea keys.
        when (opNameFromShared) {
            "VODAFONE" -> Configuration.setStoreId(configMap["vi_app_voda"])
            "ideamovies" -> Configuration.setStoreId(configMap["movies_sdk_idea"])
            "idea" -> Configuration.setStoreId(configMap["vi_app_idea"])
            "vimoviesapp" -> {
                if (configMap.containsKey("movies_app_voda")) {
                    Configuration.setStoreId(configMap["movies_app_voda"])
                } else {
                    Configuration.setStoreId(configMap["movies_sdk_voda"])
                }
            }
            "vimovies" -> Configuration.setStoreId(configMap["movies_sdk_voda"])
            "ideamoviesapp" -> {
                if (configMap.containsKey("movies_app_idea")) {
                    Configuration.setStoreId(configMap["movies_app_idea"])
                } else {
                    Configuration.setStoreId(configMap["movies_sdk_idea"])
                }
            }
        }
        val msisdn: String? = appManager.sessionToken
        // Runs only when the number is non-empty and a type is known. build() guarantees both, but
        // the content-id constructor passes a null type, so on that path the number is neither
        // compared nor stored.
        if (msisdn != null && msisdn.isNotEmpty() && appManager.msisdnType != null) {
            // If an earlier number decrypts to a non-empty value that differs from the new one
            // (ignoring case), the whole SharedPref file is cleared before the new number is
            // written. When nothing earlier decrypts to a non-empty value, nothing is cleared.
            val decryptedNo = SDKUtils.getDecryptedString(SharedPrefProviderKt.getString("msisdn"))
            if (!TextUtils.isEmpty(decryptedNo) && !decryptedNo.equals(
                    appManager.sessionToken,
                    ignoreCase = true
                )
            ) {
                // A different user is signing in: drop the stored preferences
                synchronized(SharedPrefProviderKt) {
                    val sharedPreferences: SharedPreferences? = SharedPrefProviderKt.prefs
                    if (sharedPreferences != null) {
                        sharedPreferences.edit().clear().apply()
                    }
                }
            }
            // Written after the possible clear so the new number and operator survive it. The
            // three SharedPrefPg entries are reset to empty on each such login.
            SharedPrefProviderKt.putString(
                "msisdn",
                SDKUtils.getEncryptedString(appManager.sessionToken)
            )
            SharedPrefProviderKt.putString("operator_name", opNameFromShared)
            SharedPrefPg.putValue("pg_lookup_data", "")
            SharedPrefPg.putValue("pg_initiate_data", "")
            SharedPrefPg.putValue("pg_process_data", "")
        }
    }

    /**
     * Collects the client parameters. Call one of the init overloads before build() or
     * getContentIdSupport(): init supplies the context, whose absence raises code 1, and opens the
     * preference files that the client's constructor writes to.
     */
    class Builder {
        private var context: Context? = null
        private var msisdn: String? = null
        private var mOperator: String? = null
        private var mLocaleLanguage: String? = null
        private var msisdnType: MsisdnType? = null
        /**
         * Set only by the multi-argument init overloads; build() only checks that it is paired
         * with the event listener.
         */
        private var mData: String? = null
        /**
         * When non-null, the chosen constructor stores it on AppManager and starts the start-up
         * requests straight away.
         */
        private var mRBTSDKEventlistener: IRBTSDKEventlistener? = null
        private var userDetails: UserDetails? = null
        private var msisdnDetailList: List<MSISDNDetail>? = null
        private var iMsisdnInfoListener: IMsisdnInfoListener? = null
        private var sdkVersion: String? = null
        private var clevertapDefaultInstance: CleverTapAPI? = null

        fun setMsisdnType(msisdnType: MsisdnType?): Builder {
            if (msisdnType != null) {
                // Stores the constant with the same name, so the stored value equals the argument.
                // A null argument leaves any earlier value in place.
                this.msisdnType = MsisdnType.valueOf(msisdnType.name)
            }
            return this
        }

        fun setOperator(mOperator: String?): Builder {
            this.mOperator = mOperator
            return this
        }

        private var mIAnalyticsListener: IAnalyticsListener? = null


        /**
         * A null argument is ignored and keeps the earlier listener. The listener takes effect
         * only when no CleverTap instance is set, because build() checks CleverTap first.
         */
        fun setAnalyticsListener(iAnalyticsListener: IAnalyticsListener?): Builder {
            if (iAnalyticsListener != null) {
                mIAnalyticsListener = iAnalyticsListener
            }
            return this
        }

        private var mEnvironment: Environment? = null
        /**
         * Chooses the server configuration array read by the constructor; only STAGING differs
         * from the default, and null is allowed.
         */
        fun setUpEnvironment(n: Environment?): Builder {
            mEnvironment = n
            return this
        }

        /**
         * This method is optional
         *
         * @param clevertapInstance
         */
        fun setCleverTapInstance(clevertapInstance: CleverTapAPI?): Builder {
            // A null argument keeps the earlier instance. When one is set, build() uses the
            // CleverTap constructor, and a listener from setAnalyticsListener is not passed on.
            if (clevertapInstance != null) {
                clevertapDefaultInstance = clevertapInstance
            }
            return this
        }


        /**
         * This method is optional
         *
         * @param msisdnDetailList
         */
        fun setMsisdnDetailList(msisdnDetailList: List<MSISDNDetail>?): Builder {
            this.msisdnDetailList = msisdnDetailList
            return this
        }

        /**
         * This method is optional
         *
         * @param iMsisdnInfoListener
         */
        fun setMsisdnInfoListener(iMsisdnInfoListener: IMsisdnInfoListener?): Builder {
            // Required by build() whenever the user details carry an msisdn detail; otherwise
            // build() fails with code 7.
            this.iMsisdnInfoListener = iMsisdnInfoListener
            return this
        }

        fun setUserDetails(userDetails: UserDetails?): Builder {
            this.userDetails = userDetails
            return this
        }

        fun setMsisdn(msisdn: String?): Builder {
            this.msisdn = msisdn
            return this
        }

        /**
         * @param context  is application context
         */
        @Throws(RbtSdkInitialisationException::class)
        fun init(context: Context?): Builder {
            if (context == null) {
                throw RbtSdkInitialisationException(null, "Context cannot be null", 1)
            }
            this.context = context
            initSharedPreference(context.applicationContext)
            AppConfigurationValues.loadValues()
            // Clearing these also discards a listener and data set by an earlier init. With both
            // null the pairing check in build() passes, but the constructor will not start the
            // start-up requests by itself.
            mRBTSDKEventlistener = null
            mData = null
            return this
        }

        /**
         * Each preference file is opened only while its holder is still null, so repeated init
         * calls keep the first instance.
         */
        private fun initSharedPreference(context: Context?) {
            if (SharedPrefProviderKt.prefs == null) {
                SharedPrefProviderKt.prefs =
                    context!!.getSharedPreferences("SharedPref", Context.MODE_PRIVATE)
            }
            if (SharedPrefPg.mPref == null) {
                SharedPrefPg.mPref =
                    context!!.getSharedPreferences("SharedPrefPG", Context.MODE_PRIVATE)
            }
        }

        /**
         * this function is used for initializing RBT SDK
         *
         * @param context          is application context
         * @param data
         * @param mRBTSDKEventlistener IRBTSDKEventlistener
         */
        @Throws(RbtSdkInitialisationException::class)
        fun init(
            context: Context?,
            data: String?,
            mRBTSDKEventlistener: IRBTSDKEventlistener?
        ): Builder {
            // Event listener and data must be both null or both non-null, or build() fails with
            // code 6. The locale keeps whatever an earlier init set.
            if (context == null) {
                throw RbtSdkInitialisationException(null, "Context cannot be null", 1)
            }
            this.context = context
            initSharedPreference(context.applicationContext)
            AppConfigurationValues.loadValues()
            this.mRBTSDKEventlistener = mRBTSDKEventlistener
            mData = data
            return this
        }

        /**
         * this function is used for initializing RBT SDK
         *
         * @param context          is application context
         * @param data
         * @param localeLanguage
         * @param mRBTSDKEventlistener IRBTSDKEventlistener
         */
        @Throws(RbtSdkInitialisationException::class)
        fun init(
            context: Context?,
            data: String?,
            localeLanguage: String?,
            mRBTSDKEventlistener: IRBTSDKEventlistener?
        ): Builder {
            // Same as the three-argument form, but also sets the locale that build() passes to the
            // client.
            if (context == null) {
                throw RbtSdkInitialisationException(null, "Context cannot be null", 1)
            }
            this.context = context
            initSharedPreference(context.applicationContext)
            AppConfigurationValues.loadValues()
            mLocaleLanguage = localeLanguage
            this.mRBTSDKEventlistener = mRBTSDKEventlistener
            mData = data
            return this
        }

        /**
         * @return RBT SDK
         */
        @Throws(RbtSdkInitialisationException::class)
        fun build(): RbtSdkClient {
            // Checks run in order and the first failure throws: missing context gives 1; a null or
            // empty msisdn gives 2; fewer than 10 characters, such as a 9-digit number, gives 2; a
            // null type gives 2; a null or empty operator gives 3; an unsupported operator gives
            // 5; an unpaired listener and data give 6; an msisdn detail without an info listener
            // gives 7.
            val cont =
                context ?: throw RbtSdkInitialisationException(null, "Context cannot be null", 1)
            // Copied into a local val so the null and length checks can smart-cast it; the mutable
            // property itself cannot be smart-cast.
            val msisdn = msisdn
            if (msisdn == null || msisdn.isEmpty()) {
                throw RbtSdkInitialisationException(
                    context,
                    context!!.getString(R.string.PARAM_NULL_ERROR_MSG_TEXT),
                    2
                )
            } else if (msisdn.length < 10) {
                throw RbtSdkInitialisationException(
                    context,
                    context!!.getString(R.string.PROPER_MSISDN_INPUT_ERROR_MSG_TEXT),
                    2
                )
            } else {
                val msisdnType = msisdnType
                if (msisdnType == null) {
                    throw RbtSdkInitialisationException(
                        context,
                        context!!.getString(R.string.MSISDN_TYPE_INPUT_ERROR_MSG_TEXT),
                        2
                    )
                } else if (mOperator == null || mOperator!!.isEmpty()) {
                    throw RbtSdkInitialisationException(
                        context,
                        context!!.getString(R.string.OPERATOR_PARAM_NULL_ERROR_MSG_TEXT),
                        3
                    )
                } else if (!SDKUtils.isSDKSupportOperator(context, mOperator)) {
                    throw RbtSdkInitialisationException(
                        context,
                        context!!.getString(R.string.OPERATOR_NOT_SUPPORT_ERROR_MSG_TEXT),
                        5
                    )
                } else if (mRBTSDKEventlistener == null && mData != null || mRBTSDKEventlistener != null && mData == null) {
                    throw RbtSdkInitialisationException(
                        context,
                        context!!.getString(R.string.PALY_PREVIEW_DATA_NOT_INIT_ERROR_TEXT),
                        6
                    )


                }
                // The info listener is required only when user details exist and carry an msisdn
                // detail.
                if (userDetails != null && userDetails!!.getMsisdnDetail() != null) {
                    if (iMsisdnInfoListener == null) {
                        throw RbtSdkInitialisationException(
                            context,
                            "MsisdnInfoListener has to be registered in case of msisdn list is getting passed",
                            7
                        )
                    }
                }
                // Chooses the constructor: a CleverTap instance wins, then an analytics listener,
                // and otherwise the public constructor is used. Both private constructors take
                // eleven parameters in different orders, so keep the arguments in step with each
                // signature when editing.
                return if (clevertapDefaultInstance != null) RbtSdkClient(
                    context!!,
                    msisdn,
                    userDetails,
                    msisdnType,
                    msisdnDetailList,
                    iMsisdnInfoListener,
                    mOperator,
                    mLocaleLanguage,
                    mRBTSDKEventlistener,
                    mEnvironment,
                    clevertapDefaultInstance
                ) else if (mIAnalyticsListener != null) RbtSdkClient(
                    context!!,
                    msisdn,
                    msisdnType,
                    msisdnDetailList,
                    userDetails,
                    iMsisdnInfoListener,
                    mOperator,
                    mLocaleLanguage,
                    mRBTSDKEventlistener,
                    mIAnalyticsListener,
                    mEnvironment
                ) else RbtSdkClient(
                    context!!,
                    msisdn,
                    msisdnType,
                    mOperator,
                    mLocaleLanguage,
                    mEnvironment,
                    mRBTSDKEventlistener,
                    userDetails
                )
            }
        }

        /**
         * Checks context, msisdn and operator as build() does (codes 1, 2, 3 and 5), with no type,
         * length or pairing checks. It then constructs a client only for the side effects of its
         * constructor. The instance is discarded, and results arrive through the given listener.
         */
        @Throws(RbtSdkInitialisationException::class)
        fun getContentIdSupport(
            nameTuneList: ArrayList<String?>?,
            contentIdSupportList: IContentIdSupportlistener?
        ) {
            val cont =
                context ?: throw RbtSdkInitialisationException(null, "Context cannot be null", 1)
            val msisdn = msisdn
            if (msisdn == null || msisdn.isEmpty()) throw RbtSdkInitialisationException(
                context,
                context!!.getString(R.string.PARAM_NULL_ERROR_MSG_TEXT),
                2
            ) else if (mOperator == null || mOperator!!.isEmpty()) throw RbtSdkInitialisationException(
                context,
                context!!.getString(R.string.OPERATOR_PARAM_NULL_ERROR_MSG_TEXT),
                3
            ) else if (!SDKUtils.isSDKSupportOperator(context, mOperator)) throw RbtSdkInitialisationException(
                context,
                context!!.getString(R.string.OPERATOR_NOT_SUPPORT_ERROR_MSG_TEXT),
                5
            )
            else RbtSdkClient(
                context!!, msisdn, mOperator, nameTuneList, mEnvironment,
                contentIdSupportList
            )
        }
    }

    /**
     * Public entry point for content lists. Results are delivered through the handler, not
     * returned.
     */
    override fun getContentList(
        type: ETYPE?,
        param: String?,
        handler: IContentResponseHandler
    ) {
        handleRequestedContent(type, param, handler)
    }

    private fun handleRequestedContent(
        type: ETYPE?,
        param: String?,
        handler: IContentResponseHandler
    ) {
        // TRENDING and PROFILES ignore param. MUSIC needs a non-empty param, which is used as the
        // chart key. NAMETUNE only needs a non-null one, so an empty name still triggers a search.
        // A null type or any other value does nothing, and the handler is not called.
        when (type) {
            ETYPE.TRENDING -> {
                handleTrendingContent(handler)
            }
            ETYPE.PROFILES -> {
                handleProfileTunesContent(handler)
            }
            ETYPE.MUSIC -> {
                if (TextUtils.isEmpty(param)) {
                    handler.onResponseError(
                        "SDK Doesn't support this combination of Music Category and Language",
                        902
                    )
                    return
                }
                handleMusicContent(param, handler)
            }
            ETYPE.NAMETUNE -> {
                if (param == null) {
                    handler.onResponseError("param_1 can not be null", 902)
                    return
                }
                handleNametuneContent(param, handler)
            }
            else -> {}
        }
    }

    private fun handleMusicContent(param: String?, handler: IContentResponseHandler) {
        getChartContent(param, handler)
    }

    private fun getChartContent(param: String?, handler: IContentResponseHandler) {
        // The chart is fetched by key and converted by ChartContentCallback; a failed fetch
        // reaches the handler as code 901.
        AppManager.getInstance().connector.fetchRingbackChartForKey(ChartContentCallback(handler), param)
    }

    private fun handleNametuneContent(nametunneName: String, handler: IContentResponseHandler) {
        getNametuneContent(nametunneName, handler)
    }

    private fun getNametuneContent(nametunneName: String?, handler: IContentResponseHandler) {
        // Searches songs by the name, and NametuneContentCallback tags the results as name tunes;
        // a failure gives code 901.
        AppManager.getInstance().connector.searchSongs(0, nametunneName, null, NametuneContentCallback(handler))
    }

    private fun handleProfileTunesContent(handler: IContentResponseHandler) {
        getProfileContent(handler)
    }

    private fun getProfileContent(handler: IContentResponseHandler) {
        // ProfileContentCallback tags the results PROFILES; a failure forwards the error text with
        // code 902.
        AppManager.getInstance().connector.fetchRingbackChart(0, ProfileContentCallback(handler))
    }

    private fun handleTrendingContent(handler: IContentResponseHandler) {
        fetchTrendingContent(handler)
    }

    private fun fetchTrendingContent(handler: IContentResponseHandler) {
        // TrendingContentCallback converts the trending chart; a failure forwards the error text
        // with code 902.
        AppManager.getInstance().connector.fetchTrendingHomeChart(TrendingContentCallback(handler))
    }

    fun startSDK() {
        AppManager.getInstance()
        val appManager: AppManager = AppManager.getInstance()
        // Hands AppManager.initialize an AppStartEventListener built around the shared AppManager.
        appManager.initialize(AppStartEventListener(appManager))
    }

    /**
     * Picks one start-up request, checked in order. A discovery request is sent when discovery is
     * enabled and the discovery end point is non-empty. Otherwise, a certificate fetch is made
     * when the certificate repo is enabled and the value read for cert_repo_ssl_status is not 1.
     * Failing both, home recommendations are fetched. It runs after the primary init block, so
     * Configuration already holds the values read from resources.
     */
    private fun initializeRBTSDK() {
        val appManager: AppManager = AppManager.getInstance()
        if (AppConfigurationValues.isDiscoveryEnabled() && Configuration.getDiscoveryEndPoint() != null && !TextUtils.isEmpty(
                Configuration.getDiscoveryEndPoint()
            )
        ) {
            (DynamicDiscoveryEndPointRequest(
                DiscoverySetupCallback(appManager),
                appManager.msisdn
            )
                .enqueueRequest())
        } else if (AppConfigurationValues.isCertificateRepoEnabled() && SharedPrefProviderKt.getInt(
                -1,
                "cert_repo_ssl_status"
            ) != 1
        ) {
            CertificateProviderClass.getInstance().fetchCertificate(
                appManager.context,
                Configuration.getSslDomainName(),
                CertRepoCallback(appManager)
            )
        } else {
            appManager.connector.fetchHomeRecommendations(AppConfigLoadCallback(appManager))
        }
    }

    /**
     * Music tunes open the prebuy screen through a deep-link intent built from the content ID.
     * Name tunes search on the title and let NametuneDirectCallback open the name-tune screen. A
     * null dto, a null subtype or any other subtype does nothing.
     */
    private fun moveToPreBuyScreen(dto: ContentDTO?) {
        if (dto != null && dto.subType != null
            && dto.subType == APIRequestParameters.EModeSubType.RINGBACK_MUSICTUNE
        ) {
            val contentID = dto.contentID
            val intent = DeepLinker.buildDeepLinkIntent(mContext, "prebuy", contentID, "")
            FlowManager.routeLaunchIntent(mContext, intent)
        } else if (dto != null && dto.subType != null
            && dto.subType == APIRequestParameters.EModeSubType.RINGBACK_NAMETUNE
        ) {
            SDKUtils.getUserLanguageCode()
            AppManager.getInstance().connector.searchSongs(0, dto.title, null, NametuneDirectCallback(dto))
        }
    }

    /**
     * This constructor is used for initializing sdk
     *
     * @param msisdn
     * @param msisdnType
     * @param operatorName
     * @param environment
     * @param eventListener
     * @param userDetails
     */
    constructor(
        context: Context?,
        msisdn: String?,
        msisdnType: MsisdnType?,
        operatorName: String?,
        locale: String?,
        environment: Environment?,
        eventListener: IRBTSDKEventlistener?,
        userDetails: UserDetails?
    ) : this(context!!, msisdn, msisdnType, operatorName, locale, environment) {
        // User details are stored only when given. The start-up requests begin here only when an
        // event listener is passed; the listener is set on AppManager first, so it is in place
        // before they run.
        if (userDetails != null) {
            AppManager.getInstance().userDetails = userDetails
        }
        if (eventListener != null) {
            AppManager.getInstance().eventListener = eventListener
            initializeRBTSDK()
        }
    }

    /**
     * Analytics constructor: the caller's listener replaces the AppManager analytics listener, and
     * the built-in CleverTap listener is not used on this path. As in the other constructors,
     * every listener is stored before initializeRBTSDK is called.
     */
    private constructor(
        context: Context,
        msisdn: String?,
        msisdnType: MsisdnType?,
        msisdnList: List<MSISDNDetail>?,
        userDetails: UserDetails?,
        iMsisdnInfoListener: IMsisdnInfoListener?,
        operatorName: String?,
        locale: String?,
        eventListener: IRBTSDKEventlistener?,
        iAnalyticsListener: IAnalyticsListener?,
        environment: Environment?
    ) : this(context, msisdn, msisdnType, operatorName, locale, environment) {
        if (iAnalyticsListener != null) {
            AppManager.getInstance().analyticsListener = iAnalyticsListener
        }
        if (userDetails != null) {
            AppManager.getInstance().userDetails = userDetails
        }
        if (msisdnList != null) {
            AppManager.getInstance()
        }
        if (iMsisdnInfoListener != null) {
            AppManager.getInstance().msisdnInfoListener = iMsisdnInfoListener
        }
        if (eventListener != null) {
            AppManager.getInstance().eventListener = eventListener
            initializeRBTSDK()
        }
    }

    /*
    Sends the SDK analytics events to the given CleverTap instance
     */
    private constructor(
        context: Context,
        msisdn: String?,
        userDetails: UserDetails?,
        msisdnType: MsisdnType?,
        msisdnList: List<MSISDNDetail>?,
        iMsisdnInfoListener: IMsisdnInfoListener?,
        mOperator: String?, mSdkLocaleLanguage: String?,
        eventListener: IRBTSDKEventlistener?,
        environment: Environment?, clevertapInstance: CleverTapAPI?
    ) : this(context, msisdn, msisdnType, mOperator, mSdkLocaleLanguage, environment) {
        // CleverTap constructor: stores user details and the msisdn info listener as the analytics
        // constructor does, then routes analytics through the built-in listener.
        if (userDetails != null) {
            AppManager.getInstance().userDetails = userDetails
        }
        if (msisdnList != null) {
            AppManager.getInstance()
        }
        if (iMsisdnInfoListener != null) {
            AppManager.getInstance().msisdnInfoListener = iMsisdnInfoListener
        }
        // The instance is stored before the built-in listener is handed to AppManager, so events
        // pushed through it have a target.
        if (clevertapInstance != null) {
            clevertapDefaultInstance = clevertapInstance
            AppManager.getInstance().analyticsListener = iAnalyticsListener
            // was clevertapInstance.b.c.l(): a call into CleverTap's private core state (coreState), which
            // no public CleverTapAPI member reaches; events still go through pushEvent above.
        }
        // The start-up requests begin only with an event listener, after all other values are in
        // place.
        if (eventListener != null) {
            AppManager.getInstance().eventListener = eventListener
            initializeRBTSDK()
        }
    }

    /**
     * Content-id constructor: passes a null type and the locale en to the primary constructor, so
     * the stored-number handling there is skipped. With a listener, it starts one request chosen
     * the same way as in initializeRBTSDK, but using the content-id callbacks and the given
     * name-tune list.
     */
    private constructor(context: Context, msisdn: String?, operatorName: String?, nameTuneList: ArrayList<String?>?, environment: Environment?, contentIdSupportList: IContentIdSupportlistener?) : this(
        context,
        msisdn,
        null,
        operatorName,
        "en",
        environment
    ) {
        if (contentIdSupportList != null) {
            AppManager.getInstance().contentIdSupportListener = contentIdSupportList
            val appManager: AppManager = AppManager.getInstance()
            println("inside intializeData()")
            // Discovery comes first. Next is the certificate fetch, used when the certificate repo
            // is enabled and cert_repo_ssl_status is not 1. Otherwise the content-id support fetch
            // runs directly for nameTuneList, answered by IsrcValidationCallback.
            if (AppConfigurationValues.isDiscoveryEnabled() && Configuration.getDiscoveryEndPoint() != null && !TextUtils.isEmpty(
                    Configuration.getDiscoveryEndPoint()
                )
            ) {
                val operator = appManager.msisdn
                DynamicDiscoveryEndPointRequest(
                    ContentIdSetupCallback(appManager, nameTuneList),
                    operator
                ).enqueueRequest()
            } else if (AppConfigurationValues.isCertificateRepoEnabled() && SharedPrefProviderKt.getInt(
                    -1,
                    "cert_repo_ssl_status"
                ) != 1
            ) {
                CertificateProviderClass.getInstance().fetchCertificate(
                    appManager.context,
                    Configuration.getSslDomainName(),
                    CertRepoIsrcCallback(appManager, nameTuneList)
                )
            } else {
                appManager.connector.fetchContentIdSupport(nameTuneList, IsrcValidationCallback(appManager))
            }
        } else {
            contentIdSupportList?.onResponseError(400, "content listener is null")
        }
    }

    /**
     * A null URI is ignored. Otherwise AppManager is initialised with a one-off listener, and the
     * routing below runs in its onStart.
     */
    fun openDeepLink(deepLinkUri: Uri?) {
        if (deepLinkUri == null) return
        AppManager.getInstance().initialize(object : IRBTSDKEventlistener {
            override fun onStart(bundle: Bundle?) {
                initJusPayFlowForViMovies()
                val appManager: AppManager = AppManager.getInstance()

                if (deepLinkUri == null || appManager.context == null) return
                // Sets up languages before routing. A user who has chosen languages keeps their
                // codes. Otherwise the default SDK language code is used, or en when there is
                // none. languageCodes starts as the same list object as languages, so the code
                // added there is what gets stored under language_code.
                val languages: MutableList<String> = ArrayList()
                var languageCodes: List<String>? = languages
                if (SharedPrefProviderKt.getBoolean(
                        "is_language_selected",
                        false
                    )
                ) {
                    languageCodes = SDKUtils.getUserLanguageCode()
                } else {
                    val defaultSDKLanguage: LanguageDTO? =
                        AppConfigDataManipulator.getDefaultSDKLanguage()
                    if (defaultSDKLanguage != null) {
                        languages.add(defaultSDKLanguage.getLanguageCode())
                    } else {
                        languages.add("en")
                    }
                    // Marked as chosen here, so later deep links take the stored-codes branch.
                    SharedPrefProviderKt.putBoolean("is_language_selected", true)
                }
                SharedPrefProviderKt.putString(
                    "language_code",
                    SDKUtils.getRecommendationIdsList(languageCodes)
                )
                val context: Context? = appManager.context

                var data = deepLinkUri.toString()
                var intent: Intent? = null
                // Routing is attempted only with a context and a non-empty URI string; otherwise
                // intent stays null and Home is opened.
                if (context != null && !TextUtils.isEmpty(data)) {
                    val width: Int = AppUtils.screenWidth
                    var map = HashMap<String?, String?>()
                    if (!TextUtils.isEmpty(data)) {
                        try {
                            val parsedUri: Uri = Uri.parse(data)
                            // With a query string, each named parameter that has a value is copied
                            // into the map. Uri.getQueryParameter returns the decoded first value
                            // of a repeated key.
                            if (parsedUri.getQueryParameterNames().size > 0) {
                                val queryParameterNames: Set<String> =
                                    parsedUri.getQueryParameterNames()
                                for (key in queryParameterNames) {
                                    if (key != null) {
                                        val queryParameter: String? = parsedUri.getQueryParameter(key)
                                        if (queryParameter != null) {
                                            map.put(key, queryParameter)
                                        }
                                    }
                                }
                            } else {
                                // No query string: read the data as plain key=value pairs
                                map = HashMap()
                                if (data != null) {
                                    try {
                                        if (!data.isEmpty()) {
                                            // Splits on & and then on =, so a=1&b=2 gives {a=1,
                                            // b=2}. A piece without =, or one with an empty value
                                            // such as a=, has no second element, so pair[1]
                                            // throws. The catch then keeps only the pairs read
                                            // before it.
                                            val pairList =
                                                data.split("&".toRegex()).dropLastWhile { it.isEmpty() }
                                                    .toTypedArray()
                                            for (onePair in pairList) {
                                                val pair = onePair.split("=".toRegex())
                                                    .dropLastWhile { it.isEmpty() }
                                                    .toTypedArray()
                                                map.put(pair[0], pair[1])
                                            }
                                        }
                                    } catch (e: Exception) {
                                        e.message
                                        Logger.init()
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.message
                            Logger.init()
                        }
                    }
                    // Keys are looked up by each DeepLinkParamKeys constant's toString(); a
                    // missing parameter gives null.
                    val contentType: String? = map.get(DeepLinkParamKeys.CONTENT_TYPE.toString())
                    val contentSubType: String? = map.get(DeepLinkParamKeys.CONTENT_SUB_TYPE.toString())
                    val contentId: String? = map.get(DeepLinkParamKeys.CONTENT_ID.toString())
                    val contentName: String? = map.get(DeepLinkParamKeys.CONTENT_LABEL.toString())
                    val operatorName: String? = map.get(DeepLinkParamKeys.OPERATOR_NAME.toString())
                    var source: String? = map.get(DeepLinkParamKeys.SOURCE.toString())
                    // Title-cases the source word by word. For push NOTIFICATION, the builder
                    // holds 4 of 17 characters after Push, so a space is added. After Notification
                    // it holds 17, equal to the source length, so no trailing space is added,
                    // giving Push Notification.
                    if (source != null) {
                        try {
                            val stringBuilder = StringBuilder(source.length)
                            for (word in source.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()) {
                                if (!word.isEmpty()) {
                                    stringBuilder.append(
                                        Character.toUpperCase(word.get(0))
                                    ).append(word.substring(1).lowercase(Locale.getDefault()))
                                }
                                if (stringBuilder.length != source.length) stringBuilder.append(" ")
                            }
                            source = stringBuilder.toString()
                        } catch (e: Exception) {
                        }
                    }
                    val serviceId: String? = map.get(DeepLinkParamKeys.SERVICE_ID.toString())



                    // An empty or missing source becomes DeepLink, which is sent as the
                    // caller-source extra.
                    if (TextUtils.isEmpty(source)) source = "DeepLink"



                    // Chooses the target screen from the content type. An empty or unknown type
                    // opens HomeActivity. Any exception while building the intent sets it to null,
                    // so the Home fallback below is used.
                    try {
                        if (!TextUtils.isEmpty(contentType)) {
                            if (DeepLinkType.CONTENT_TYPE_CHART.value().equals(contentType)) {
                                // Chart links with the shuffle subtype open the shuffle chart
                                // screen. Other subtypes need a content ID, which is wrapped with
                                // the optional name in a ListItem for the store screen; with no ID
                                // the intent stays null.
                                if (DeepLinkSubType.CONTENT_SUB_TYPE_SHUFFLE.value().equals(contentSubType)) {
                                    intent = Intent(context, DynamicShuffleChartActivity::class.java)
                                    if (!TextUtils.isEmpty(contentId)) intent.putExtra(
                                        "key:content-id",
                                        contentId
                                    )
                                } else if (contentId != null) {
                                    val ringBackToneDTO = RingBackToneDTO()
                                    ringBackToneDTO.setId(contentId)
                                    if (!TextUtils.isEmpty(contentName)) ringBackToneDTO.setName(
                                        contentName
                                    )
                                    intent = Intent(context, StoreContentActivity::class.java)
                                    intent.putExtra("key:is-from-deep-link", true)
                                    intent.putExtra("key:data-item", ListItem(ringBackToneDTO))
                                } else {
                                    intent = null
                                }
                            } else if (DeepLinkType.CONTENT_TYPE_RINGBACK.value().equals(contentType)) {
                                // Ringback links without an ID open Home; with an ID they open the
                                // prebuy screen and flag the deep-link origin.
                                if (TextUtils.isEmpty(contentId)) {
                                    intent = Intent(context, HomeActivity::class.java)
                                } else {
                                    intent = Intent(context, PreBuyActivity::class.java)
                                    intent.putExtra("key:ring-back-tone-id", contentId)
                                    intent.putExtra("key:is-from-deep-link", true)
                                }
                            } else if (DeepLinkType.CONTENT_TYPE_RINGBACK_PROFILE.value()
                                    .equals(contentType)
                            ) {
                                // The profile screen gets a ListItem even when the ID is null; the
                                // chart-id extra is added only for a non-empty ID.
                                intent = Intent(context, ProfileTuneSeeAllActivity::class.java)
                                val ringBackToneDTO = RingBackToneDTO()
                                ringBackToneDTO.setId(contentId)
                                if (!TextUtils.isEmpty(contentId)) {
                                    intent.putExtra("key:data-chart-id", contentId)
                                }
                                intent.putExtra("key:data-list-item", ListItem(ringBackToneDTO))
                            } else if (DeepLinkType.CONTENT_TYPE_CARD.value().equals(contentType)) {
                                // Card links open Home on a tab chosen by subtype. No subtype or
                                // an unknown one uses tab 0, and a negative index from
                                // getCardIndex leaves the tab extra unset.
                                if (TextUtils.isEmpty(contentSubType)) {
                                    intent = Intent(context, HomeActivity::class.java)
                                    intent.putExtra("key:discover-stack-item-type", 0)
                                } else if (DeepLinkSubType.CONTENT_SUB_TYPE_NAME_TUNES.value()
                                        .equals(contentSubType)
                                ) {
                                    intent = Intent(context, HomeActivity::class.java)
                                    if (!TextUtils.isEmpty(contentId)) {
                                        intent.putExtra("key:search-query", contentId)
                                    }
                                    intent.putExtra("key:ring-back-tone-id", contentId)
                                    // Each card subtype looks up its tab index by its own
                                    // toString() name.
                                    var cardIndex: Int = DeepLinker.getCardIndex(
                                        DeepLinkSubType.CONTENT_SUB_TYPE_NAME_TUNES.toString()
                                    )
                                    if (cardIndex >= 0) {
                                        intent.putExtra("key:discover-stack-item-type", cardIndex)
                                    }
                                    // The final routing step compares this type extra with
                                    // CONTENT_TYPE_RINGBACK_NAMETUNES.value() to decide whether to
                                    // search before launching.
                                    intent.putExtra("type", DeepLinkType.CONTENT_TYPE_RINGBACK_NAMETUNES.toString())
                                } else if (DeepLinkSubType.CONTENT_SUB_TYPE_PROFILE_TUNES.value()
                                        .equals(contentSubType)
                                ) {
                                    intent = Intent(context, HomeActivity::class.java)
                                    if (!TextUtils.isEmpty(contentId)) {
                                        intent.putExtra("key:data-chart-id", contentId)
                                    }
                                    val cardIndex: Int = DeepLinker.getCardIndex(
                                        DeepLinkSubType.CONTENT_SUB_TYPE_PROFILE_TUNES.toString()
                                    )
                                    if (cardIndex >= 0) {
                                        intent.putExtra("key:discover-stack-item-type", cardIndex)
                                    }
                                } else if (DeepLinkSubType.CONTENT_SUB_TYPE_SHUFFLE.value().equals(contentSubType)) {
                                    intent = Intent(context, HomeActivity::class.java)
                                    if (!TextUtils.isEmpty(contentId)) {
                                        intent.putExtra("key:data-chart-id", contentId)
                                    }
                                    val cardIndex: Int = DeepLinker.getCardIndex(
                                        DeepLinkSubType.CONTENT_SUB_TYPE_SHUFFLE.toString()
                                    )
                                    if (cardIndex >= 0) {
                                        intent.putExtra("key:discover-stack-item-type", cardIndex)
                                    }
                                } else {
                                    intent = Intent(context, HomeActivity::class.java)
                                    intent.putExtra("key:discover-stack-item-type", 0)
                                }
                            } else if (DeepLinkType.CONTENT_TYPE_RINGBACK_NAMETUNES.value()
                                    .equals(contentType)
                            ) {
                                // Name-tune links without an ID show a toast and fall back to
                                // Home, still carrying the type, ID and query extras. Unlike the
                                // card branches, only a positive card index is added.
                                if (!TextUtils.isEmpty(contentId)) {
                                    intent = Intent(context, NameTuneSeeAllActivity::class.java)
                                } else {
                                    Toast.makeText(context, "Invalid Id", Toast.LENGTH_SHORT).show()
                                    intent = Intent(context, HomeActivity::class.java)
                                }
                                intent.putExtra("key:ring-back-tone-id", contentId)
                                val cardIndex =
                                    DeepLinker.getCardIndex(DeepLinkType.CONTENT_TYPE_RINGBACK_NAMETUNES.toString())
                                if (cardIndex > 0) {
                                    intent.putExtra("key:discover-stack-item-type", cardIndex)
                                }
                                intent.putExtra("type", DeepLinkType.CONTENT_TYPE_RINGBACK_NAMETUNES.toString())
                                intent.putExtra("key:search-query", contentId)
                            } else if (DeepLinkType.CONTENT_TYPE_PROMO.value()
                                    .equals(contentType)
                            ) {
                                // Promo links open the web view with the invite-and-earn heading
                                // and the contest promotion page type.
                                intent = Intent(context, WebViewActivity::class.java)
                                intent.putExtra("heading", context.getResources().getString(R.string.invite_and_earn_label_text))
                                intent.putExtra(
                                    "load",
                                    AppConstant.WebViewType.CONTEST_PROMOTION
                                )
                                intent.putExtra("key:is-from-deep-link", true)
                            } else {
                                intent = Intent(context, HomeActivity::class.java)
                            }
                        } else {
                            intent = Intent(context, HomeActivity::class.java)
                        }
                    } catch (e: Exception) {
                        e.message
                        Logger.init()
                        intent = null
                    }


                    // Every built intent starts a new task that clears the old one, and records
                    // its own target class as the redirect activity along with the caller source.
                    // The explicit Intent constructors set component, so the !! does not throw.
                    if (intent != null) {
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.putExtra("key:class-redirect-activity", intent.component!!.className)
                        intent.putExtra("key:intent-caller-source", source)
                    }
                }
                // A missing intent opens Home without the extras above. A name-tune-typed intent
                // with an ID first searches songs by that ID and lets NameTuneDeepLinkCallback
                // launch it. Everything else is launched directly.
                if (intent == null) {
                    intent = Intent(appManager.context, HomeActivity::class.java)
                    FlowManager.routeLaunchIntent(appManager.context, intent)
                } else if (intent.getStringExtra("type") != null && DeepLinkType.CONTENT_TYPE_RINGBACK_NAMETUNES.value()
                        .equals(intent.getStringExtra("type"))
                ) {
                    if (intent.hasExtra("key:ring-back-tone-id") && intent.getStringExtra(
                            "key:ring-back-tone-id"
                        ) != null
                    ) {
                        AppManager.getInstance().connector.searchSongs(0, intent.getStringExtra("key:ring-back-tone-id"),
                            null, NameTuneDeepLinkCallback(appManager, intent))
                    } else {
                        FlowManager.routeLaunchIntent(appManager.context, intent)
                    }
                } else {
                    FlowManager.routeLaunchIntent(appManager.context, intent)
                }
            }

            override fun onFailed(responseCode: Int, responseDescription: String?) {
                // Start-up failures during a deep link are passed on to the event listener stored
                // on AppManager.
                AppManager.getInstance().eventListener.onFailed(responseCode, responseDescription)
            }

            override fun onExitSDK(bundle: Bundle?) {

            }
        })
    }


    /*
    This method is used to open prebuy screen
     */
    fun openPrebuy(contentId: String?, statusListener: IContentStatusListener, previewListener: IRBTPreviewListener?) {
        // A null ID fails with 912. Otherwise the ID must map to an ISRC code cached for the
        // AppManager context and msisdn value, or the call fails with 902.
        if (contentId == null) {
            statusListener.onFailed(912, "contentId can only contain alphanumeric characters")

        } else {
            val isrcBC = SharedPrefISRCCodesProvider(
                AppManager.getInstance().context,
                AppManager.getInstance().msisdn
            ).getIsrcCode(contentId)
            if (isrcBC != null) {
                AppManager.getInstance()
                // The user profile must load before the plans for the ISRC code are requested. A
                // profile failure forwards its text with 903; the plan results go to
                // PreviewContentCallback.
                AppManager.getInstance().connector.fetchUserProfile(object : AppBaselineCallback<String?> {
                    override fun success(jsonObject: String?) {
                        initJusPayFlowForViMovies()
                        AppManager.getInstance().connector.loadContentPlans(isrcBC, null, true,
                            PreviewContentCallback(AppManager.getInstance(), statusListener, isrcBC, previewListener))
                    }

                    override fun failure(error: String) {
                        statusListener.onFailed(903, error)
                    }
                })
            } else {
                statusListener.onFailed(902, "contentId not found from the cache")
            }
        }
    }

    /*
    This method is used to get purchase callback
     */
    fun registerPurchaseCallBack(iOnPurchaseListenar: OnPurchaseListenar?) {
        // Stored both in the shared companion field and on AppManager; passing null clears both.
        iOnPurchaseListener = iOnPurchaseListenar
        AppManager.getInstance().purchaseListener = iOnPurchaseListener
    }

    /**
     * Uses the same default-language rule as the deep-link path: the default SDK language code, or
     * en when there is none, is stored as language_code and marked as chosen.
     */
    private fun setDefaultLanguage() {
        val languages: MutableList<String> = ArrayList()
        val defaultSDKLanguage: LanguageDTO? =
            AppConfigDataManipulator.getDefaultSDKLanguage()
        if (defaultSDKLanguage != null) {
            languages.add(defaultSDKLanguage.getLanguageCode())
        } else {
            languages.add("en")
        }
        val languageCodeString: String? = SDKUtils.getRecommendationIdsList(languages)
        SharedPrefProviderKt.putString("language_code", languageCodeString)
        SharedPrefProviderKt.putBoolean("is_language_selected", true)
    }

    private fun initJusPayFlowForViMovies() {

    }

    /**
     * Runs the view-all flow. Home recommendations are fetched first, then ProfileCallback fetches
     * the user profile. ChartLookupCallback then opens the chart for music or searches name tunes,
     * and NameTuneLaunchCallback opens the results screen.
     */
    private fun viewAllContent(etype: ETYPE?, query: String?, languageCode: String?) {

        AppManager.getInstance().connector.fetchHomeRecommendations(
            ProfileCallback(
                etype,
                query,
                languageCode
            )
        )
    }

    /**
     * Process-wide state shared by all clients and read by the callback classes; the primary init
     * block overwrites it on each construction.
     */
    companion object {
        private const val TAG = "RbtSdkClient"

        lateinit var mContext: Context

        private var mMsisdn: String? = null

        private var mMsisdnType: MsisdnType? = null

        private var mOperator: String? = null

        private var mSdkLocaleLanguage: String? = null

        @JvmField
        var iOnPurchaseListener: OnPurchaseListenar? = null
    }
}
