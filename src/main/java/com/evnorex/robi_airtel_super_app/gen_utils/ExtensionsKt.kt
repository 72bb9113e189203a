/*
 * Shared helpers used across the app: Gson-based JSON parsing and serialization, Retrofit response
 * unwrapping, coroutine wrappers, payment-option mapping, number and text formatting for display,
 * and debug logging through Logger. The JSON and response helpers are reified inline functions, so
 * the caller's full generic type reaches Gson, and their failures go to logException, which passes
 * the stack trace to logMessage. The display formatters build on each other: formatDataSize calls
 * formatDecimal and formatNumber, and formatDecimal localizes whole values through localizeString.
 * The extra JvmName annotations keep apart overloads that would otherwise share one JVM signature.
 */
@file:JvmName("ExtensionsKt")

package com.evnorex.robi_airtel_super_app.gen_utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PurchaseOptions
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.model.AppInfo
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption
import com.evnorex.robi_airtel_super_app.ui.ui_utils.NetworkMonitor
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeString
import java.io.IOException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import retrofit2.Response

// Emits the latest values of all given flows as a single list.
fun combineMany(
    vararg flows: Flow<Any?>
): Flow<List<Any?>> = combine(flows.asList()) { it.toList() }

@Keep
inline fun <reified T> fromJson(json: String?): T? {
    return try {
        // The anonymous TypeToken subclass records the reified T with its type arguments, so a
        // List<Foo> target is not reduced to a raw List.
        val typeToken = object : TypeToken<T>() {}.type
        Gson().fromJson<T>(json, typeToken)
    } catch (e: Exception) {
        // Any parse failure is logged and turned into null, so callers cannot tell malformed JSON
        // from a JSON null.
        e.logException()
        null
    }
}

/** Parses this JSON string as T; null when it does not parse. */
@JvmName("fromJsonReceiver")
inline fun <reified T> String?.fromJson(): T? = fromJson<T>(this)

@Keep
@Throws(IllegalStateException::class, IOException::class)
inline fun <reified T> handleApiResponse(response: Response<T>): T {

    // A failed response's error body is parsed into the same type T as a success body, so error
    // payloads must fit the success model for their data to be returned.
    val data: T? =
        if (response.isSuccessful) response.body()
        else {
            val gson = response.errorBody()?.string()
            try {
                val typeToken = object : TypeToken<T>() {}.type
                Gson().fromJson<T>(gson, typeToken)
            } catch (e: Exception) {
                e.logException()
                null
            }
        }
    // Throws when the success body is null or the error body cannot be parsed, so callers get
    // either data or an exception.
    return data ?: throw IllegalStateException("Unable to format given response")
}

// Runs the block, always runs the finishing block afterwards, then returns the result or rethrows.
suspend inline fun <T> executeWithFinally(
    collection: suspend () -> T,
    crossinline block: suspend () -> Unit
): T {
    // runCatching catches every Throwable, cancellation included, so the finishing block runs
    // before the failure is rethrown.
    val result = kotlin.runCatching {
        collection()
    }
    block()
    return result.getOrThrow()
}

// Runs the task on the IO dispatcher; yields null if the task throws.
suspend fun <T> runSuspended(task: () -> T): T? = coroutineScope {
    // Task errors of any kind become null, the same result as a task that returns null.
    withContext(Dispatchers.IO) {
        try {
            task()
        } catch (e: Throwable) {
            null
        }
    }
}

fun Context.buildDeviceInfo(appInfo: AppInfo, networkMonitor: NetworkMonitor): String {
    // The arguments fill the s_device_info placeholders in order, so reordering them changes the
    // text. Every "My " in the app name is removed, and the ANDROID_ID falls back to "unknown_id".
    return getString(
        R.string.s_device_info,
        appInfo.appName.replace("My ", ""),
        appInfo.versionName,
        appInfo.apiLevel,
        networkMonitor.currentNetworkType().name,
        Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
            ?: "unknown_id",
        Build.MANUFACTURER,
        Build.MODEL,
        PreferenceStorage(this).sharedPreferencesStorage.getString("AD_ID")
    )
}

/**
 * RechargeUsd and RechargeOnly both map to recharge, so isOptionAllowed treats them the same as
 * Recharge.
 */
fun PaymentOption.toPurchaseOptions(): PurchaseOptions = when (this) {
    is PaymentOption.Balance -> PurchaseOptions.balance
    is PaymentOption.Recharge -> PurchaseOptions.recharge
    is PaymentOption.BalanceRecharge -> PurchaseOptions.recharge_balance
    is PaymentOption.BalanceLoan -> PurchaseOptions.balance_loan
    is PaymentOption.BalancePoint -> PurchaseOptions.balance_point2tk
    is PaymentOption.Point -> PurchaseOptions.point2tk
    is PaymentOption.RechargePoints -> PurchaseOptions.recharge_point2tk
    is PaymentOption.RechargeUsd -> PurchaseOptions.recharge
    is PaymentOption.RechargeOnly -> PurchaseOptions.recharge
}

fun List<PurchaseOptions?>?.isOptionAllowed(paymentOption: PaymentOption): Boolean {
    val purchaseOption = paymentOption.toPurchaseOptions()
    // A null list is read as empty, so no option is allowed.
    return this.orEmpty().contains(purchaseOption)
}

fun Float?.floatOrZero() = this ?: 0f
fun Int?.intOrZero() = this ?: 0

/** Bengali digits written as ASCII ones ("১২" gives "12"), other characters kept: the inverse of localizeString. */
fun String.toEnglishDigits(): String = map { c -> if (c in '\u09e6'..'\u09ef') '0' + (c - '\u09e6') else c }.joinToString("")

fun String.toIntOrZero(): Int = toIntOrNull() ?: 0


fun Float.formatDecimal(digit: Int?): String {
    val floorValue = this.toInt()
    // A whole value such as 3.0 becomes a localized "3". Otherwise 2.5 with digit 2 gives "2.50",
    // and with a null digit it gives the plain, unlocalized "2.5".
    return if (this.minus(floorValue) == 0.toFloat()) floorValue.toString().localizeString()
    else digit?.let { "%.${it}f".format(this) } ?: this.toString()
}

inline fun <T> List<T>.sumOfFloats(block: (T) -> Number): Float {
    var sum = 0f
    for (element in this) {
        // Each value is converted to Float before it is added, so Double or Long inputs lose
        // precision.
        sum += block(element).toFloat()
    }
    return sum
}

/**
 * Rounds toward positive infinity: 2.1 gives 3 and -2.1 gives -2.
 */
fun Float.ceilToInt(): Int = ceil(this).toInt()

fun String.parseIntOrNull(): Int? {
    return try {
        this.toIntOrNull()
    } catch (e: NumberFormatException) {
        null
    }
}

fun Throwable.logException() = logMessage(this.stackTraceToString())

@JvmName("logThrowable")
fun logException(throwable: Throwable) = throwable.logException()

fun logMessage(message: Any?, tag: String? = null) {
    Logger.t(tag).d(message)
}

fun Any.toJsonString(): String {
    return Gson().toJson(this)
}

fun extractPhoneNumber(number: String?): String {
    // Keeps only the last 11 digits, so a country prefix is dropped. For example, "+88
    // 0123-456789" has 12 digits, 880123456789, and gives "80123456789".
    val digitsOnly = number?.filter { it.isDigit() } ?: ""
    return if (digitsOnly.length >= 11) {
        digitsOnly.takeLast(11)
    } else digitsOnly
}

@Composable
fun String.buildHighlightedText(vararg parts: Pair<String, SpanStyle>) = remember(this) {
    buildAnnotatedString {
        val field = this@buildHighlightedText.toString()
        var lastIndex = 0

        parts.forEach { (part, style) ->
            val startIndex = field.indexOf(part, lastIndex)

            if (startIndex != -1) {
                if (startIndex > lastIndex) {
                    append(field.substring(lastIndex, startIndex))
                }
                withStyle(style) {
                    append(part)
                }
                lastIndex = startIndex + part.length
            }
        }

        if (lastIndex < field.length) {
            append(field.substring(lastIndex))
        }
    }
}

fun String.maskNumber(): String {
    val digits = this.trim()
    return when {
        digits.length <= 2 -> "*".repeat(digits.length)
        digits.length <= 8 -> "*".repeat(digits.length - 2) + digits.takeLast(2)
        else -> {
            // Beyond eight characters, only the last two are shown after six stars, and everything
            // before the last eight is kept. For example, "01234567890" gives "012******90", which
            // keeps its length of 11.
            val prefixLength = 8
            val maskLength = 6
            digits.dropLast(prefixLength) + "*".repeat(maskLength) + digits.takeLast(2)
        }
    }
}

@Composable
fun Int.formatDataSize(): String {
    // Compose previews get fixed text instead of reading resources.
    if (LocalInspectionMode.current) return "Prev 100GB"
    val context = LocalContext.current
    val bytes = this
    // The value is divided by 1024: 512 gives 0.5 and uses the MB string with "512". 1536 gives
    // 1.5 and uses the GB string with "1.50", and 2048 gives the GB string with "2".
    val mb = bytes.toFloat() / 1024f

    return when {
        mb < 1f -> context.getString(R.string.s_data_size_mb, formatNumber(this))
        else -> {
            context.getString(R.string.s_data_size_gb, mb.formatDecimal(2))
        }
    }
}

/** The number with grouping separators, as formatNumber(Int) writes it (1234567 gives "1,234,567"). */
fun Int.toFormattedString(): String = formatNumber(this)

fun formatNumber(value: Int): String {
    val number = when (value) {
        0 -> return "0"
        else -> value.toDouble()
    }

    // The input is an Int, so no fraction digits appear, and the English symbols keep commas as
    // separators in any locale. For example, -9876 gives "-9,876".
    return if (number == 0.0) "00.00" else DecimalFormat().apply {
        maximumFractionDigits = 2
        minimumFractionDigits = 0
        minimumIntegerDigits = 1
        isGroupingUsed = true
        decimalFormatSymbols = DecimalFormatSymbols(Locale.ENGLISH)
    }.format(number)
}
