package com.elvotec.bingemini.uitility

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.widget.Toast
import com.elvotec.bingemini.model.productdetails.Product
import java.util.Locale

/**
 * Saved customer data (default shared preferences) and the state the VOD screens share.
 */
object Utility {
    /** Index of the related item playing now, -1 before the first. */
    var xtf: Int = -1
    var relatedProducts: List<Product> = emptyList()
    var isReloadRequired: Boolean = false
    var isRabbitHoleContainerForRelatedContent: Int = 0
    var isClicked: Boolean = false

    private fun prefs(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    fun getCustomerTokenFromPrefer(context: Context): String =
        prefs(context).getString(Constant.CUSTOMER_TOKEN, "") ?: ""

    fun getCustomerIdFromPrefer(context: Context): String =
        prefs(context).getString(Constant.CUSTOMER_ID, "") ?: ""

    fun getMSISDNFromPrefer(context: Context): String =
        prefs(context).getString(Constant.MSISDN, "") ?: ""

    fun getCustomerCountryNameCode(context: Context): String =
        prefs(context).getString(Constant.COUNTRY_NAME_CODE, Constant.BD) ?: Constant.BD

    /** "prime" once a paid subscription was seen, else "". */
    fun getPaidOrUnpaidUser(context: Context): String =
        prefs(context).getString(Constant.prime_KEY, "") ?: ""

    /** Seconds watched so far, kept for the spend control. */
    fun getSpendControlTime(context: Context): Int =
        prefs(context).getInt(Constant.watchedTimeHistory, 0)

    fun editInPreference(context: Context, key: String, value: String) {
        prefs(context).edit().putString(key, value).apply()
    }

    fun editIntegerInPreference(context: Context, key: String, value: Int) {
        prefs(context).edit().putInt(key, value).apply()
    }

    /** A channel path is served from the TV host; a full URL is kept. */
    fun getHlsTVURL(url: String?): String {
        if (url.isNullOrEmpty()) return ""
        return if (url.startsWith("http")) url
        else com.elvotec.bingemini.network.BaseUrlCollection.BASE_URL_TV + url.trimStart('/')
    }

    /** The detail screen itself checks whether premium content may play. */
    fun canOpenDetails(context: Context, id: String, freeOrPremium: Int, thumbPath: String?) {
        AppUtils.openVodDetailActivity(context, id.toIntOrNull() ?: 0, "")
    }

    /** The general error dialog with the given message (the general one when null). */
    fun showErrorDialog(context: Context, message: String?) {
        UiUtils.showMessageDialog(context, Constant.ERROR_HEADER, message ?: Constant.ERROR_DESCRIPTION)
    }

    fun showCustomToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** 3725000 ms gives "01:02:05", 125000 ms gives "02:05". */
    fun formatMillis(millis: Int): String {
        val totalSeconds = millis / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds)
    }
}
