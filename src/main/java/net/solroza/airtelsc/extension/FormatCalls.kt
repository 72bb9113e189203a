package net.solroza.airtelsc.extension

// The same helpers called with the receiver as first argument (a separate file keeps the JVM names apart).

import android.content.Context
import net.solroza.airtelsc.utils.Language
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.Utils
import java.net.URLEncoder
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

fun localizeDigits(text: String): String = text.localizeDigits()
fun formatDigits(text: String): String = text.localizeDigits()
fun localizedText(english: String?, bangla: String?): String = english.orEmpty().localizedText(bangla)

fun formatAmount(amount: String): String = amount.formatAmount()
fun formatPrice(price: String): String = price.formatPrice()
fun formatNumber(number: String): String = number.formatNumber()
fun formatEarnPoints(points: String): String = points.formatNumber()
/** part as a whole-number percentage of total; 0 for an empty total. */
fun percentOf(part: Number?, total: Number?): Int {
    val t = total?.toDouble() ?: 0.0
    return if (t <= 0.0) 0 else ((part?.toDouble() ?: 0.0) * 100 / t).roundToInt().coerceIn(0, 100)
}
fun calculatePercentage(part: Number?, total: Number?): Int = percentOf(part, total)

fun toLocalNumber(number: String?): String? = Utils.normalizeMsisdn(number)
fun getMsisdn(number: String?): String? = Utils.normalizeMsisdn(number)
fun toDisplayNumber(number: String?): String? = Utils.normalizeMsisdn(number)
fun getDisplayNumber(number: String?): String? = Utils.normalizeMsisdn(number)
fun formatValue(number: String?): String? = Utils.normalizeMsisdn(number)
fun formatNumberForDisplay(number: String?): String = (Utils.normalizeMsisdn(number) ?: number.orEmpty()).localizeDigits()
fun formatTitle(text: String): String? = text.trim().takeIf { it.isNotEmpty() }?.formatTitle()
fun getRemainingMillis(date: String?): Long = date.remainingMillis()
fun formatCountdownParts(millis: Long): Triple<String, String, String>? = millis.splitDuration()

fun formatDate(date: String, inputPattern: String, outputPattern: String): String =
    Utils.convertDateFormat(date, inputPattern, outputPattern)

/** Whether today is the day and month of the date of birth ("yyyy-MM-dd"); a date that does not parse is no birthday. */
fun isUserBirthday(dateOfBirth: String, tag: String = DEFAULT_TAG): Boolean {
    val birth = runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(dateOfBirth) }.getOrNull()
        ?: return false.also { logW("isUserBirthday() unreadable date: $dateOfBirth", tag) }
    val born = Calendar.getInstance().apply { time = birth }
    val today = Calendar.getInstance()
    return born.get(Calendar.MONTH) == today.get(Calendar.MONTH) && born.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)
}

/** A time (epoch milliseconds) in the given date pattern, e.g. "hh:mm aaa". */
fun formatDate(timeMillis: Long, pattern: String): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(java.util.Date(timeMillis))

/** True when this time (epoch milliseconds) falls on today's date. */
fun Long.isToday(tag: String = ""): Boolean = android.text.format.DateUtils.isToday(this)
