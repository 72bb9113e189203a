package com.elvotec.bingemini.uitility

import com.elvotec.bingemini.network.BaseUrlCollection

/**
 * Keys, fixed values and the few process-wide flags the Binge screens share.
 */
object Constant {
    const val MSISDN = "msisdn"
    const val CUSTOMER_TOKEN = "customer_token"
    const val CUSTOMER_ID = "customer_id"
    const val COUNTRY_NAME_CODE = "country_name_code"

    const val ERROR_HEADER = "Error"
    const val ERROR_DESCRIPTION = "Something went wrong. Please try again later."
    const val NOT_APPLICABLE = "N/A"
    const val RESULT_TRUE = true
    const val NULL = "null"
    const val ALL = "all"
    const val BD = "BD"

    const val prime = "prime"
    const val prime_KEY = "prime_key"
    const val watchedTimeHistory = "watched_time_history"
    const val STATUS_ID = 1

    const val TVOD_CATEGORY = "tvod"
    const val AD_CATEGORY_CONTENT = "ad_content"

    const val MOBILE_BALANCE_MODE = "mobile_balance"
    const val PAYMENT_ONLINE_MODE = "online"
    const val PAYMENT_BKASH_MODE = "bkash"
    const val PORTWALLET_URL = "portwallet_url"
    const val INVOICE_NO = "invoice_no"
    const val DATA_PACK_NAME = "data_pack_name"
    const val DATA_PACK_PRICE = "data_pack_price"
    const val DATA_PACK_VALIDITY = "data_pack_validity"

    /** Host part of the redirect the payment pages end on. */
    val BINGE_DOMAIN: String get() = BaseUrlCollection.BINGE_DOMAIN
    val BASE_URL_IMAGE: String get() = BaseUrlCollection.BASE_URL_IMAGE

    /** Tab last chosen on the dashboard (1..4). */
    var SELECTED_INDEX = 1
    /** Only the sports tab runs the banner countdowns. */
    var IS_TIMER_ACTIVE = false
    /** Id of the product the user opened last. */
    var PRODUCT_ID = "0"

    /** A relative stream path is served from the VOD host; a full URL is kept. */
    fun getVODURL(hlsUrl: String?): String {
        if (hlsUrl.isNullOrEmpty()) return ""
        return if (hlsUrl.startsWith("http")) hlsUrl else BaseUrlCollection.BASE_URL_VOD + hlsUrl.trimStart('/')
    }
}
