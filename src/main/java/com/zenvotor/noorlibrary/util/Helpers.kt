package com.zenvotor.noorlibrary.util

import android.app.ProgressDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.zenvotor.noorlibrary.data.prefs.AppPreference
import java.util.Calendar
import java.util.Date

/** Whether the device is online. */
object NetworkUtils {
    fun isNetworkAvailable(context: Context?): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}

/**
 * The device and the signed-in number: online or not, and which operator the number belongs to
 * (Robi numbers start 018, Airtel numbers 016).
 */
object DeviceUtil {
    fun isNetworkAvailable(context: Context?): Boolean = NetworkUtils.isNetworkAvailable(context)

    private fun localNumber(): String = AppPreference.userNumber.orEmpty().removePrefix("+").removePrefix("88")

    fun isPrimaryOperator(): Boolean = localNumber().startsWith("018")

    fun isSecondaryOperator(): Boolean = localNumber().startsWith("016")

    fun isSupportedOperator(): Boolean = isPrimaryOperator() || isSecondaryOperator()
}

/** Dates and times as the prayer screens show them. */
object TimeUtils {
    fun localizeDigits(text: String): String = text.toLocalDigits()

    fun nextDay(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        return calendar.time
    }

    /** The month's name (month zero-based, as Calendar counts). */
    fun monthName(month: Int, context: Context): String {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, month)
        return calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, context.resources.configuration.locales[0]) ?: ""
    }

    /** "AM" or "PM" for a 12-hour "hh:mm" time: hours 12 and 1–6 count as afternoon. */
    fun amPm(time: String, context: Context): String {
        val hour = time.substringBefore(":").trim().toIntOrNull() ?: return ""
        return if (hour == 12 || hour in 1..6) "PM" else "AM"
    }
}

/** The dates the prayer-time page worked out last, for the billboard to show. */
object DateFormatter {
    var headerDate: String = ""
        private set
    var arabicDate: String = ""
        private set

    fun saveEnglishDate(date: String) {
        headerDate = date
    }

    fun saveIslamicDate(date: String) {
        arabicDate = date
    }
}

/** Step numbers as the guide shows them. */
object DigitFormatter {
    /** The one-based step number of a zero-based position. */
    fun formatNumber(position: Int): String? = (position + 1).toString()

    fun formatText(text: String): String = text.toLocalDigits()
}

/**
 * The subscription as this device last knew it (the payment stand-ins answer unpaid), and the
 * waiting dialog the pages show while they load.
 */
object SubscriptionHelper {
    val isPurchased: Boolean
        get() = AppPreference.subMonthly || AppPreference.subHalfYearly || AppPreference.subYearly

    fun isSubscribed(): Boolean = isPurchased

    private var loading: ProgressDialog? = null

    @Suppress("DEPRECATION")
    fun showMessage(context: Context?, title: String, message: String) {
        context ?: return
        hideLoading()
        loading = ProgressDialog.show(context, title, message, true, false)
    }

    fun hideLoading() {
        loading?.dismiss()
        loading = null
    }
}

@JvmName("dpToPxOf")
fun Int.dpToPx(): Int = dpToPx(this)
