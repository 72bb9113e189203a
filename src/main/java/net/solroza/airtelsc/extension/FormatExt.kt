/*
 * Text helpers for showing numbers, amounts, mobile numbers, plain strings and dates on screen.
 * Digit localisation is the shared step: isBangla reads the chosen language from PreferenceManager
 * on each call, and localizeDigits swaps ASCII digits for Bangla ones only when Bangla is chosen,
 * so many display helpers pass their result through it last. Amounts are formatted by decimal with
 * the grouping pattern "#,##0.##", mobile numbers by Utils.normalizeMsisdn, and server dates are
 * parsed by toDateOrNull, which tries a fixed list of patterns in order. Many functions are other
 * names for one of these.
 */
package net.solroza.airtelsc.extension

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

// ---- Numbers as the user's language writes them (Bangla digits when Bangla is chosen) ----

private const val BANGLA_DIGITS = "০১২৩৪৫৬৭৮৯"

/**
 * Read on every call with no caching, so a language change applies to the next text that is
 * formatted.
 */
internal fun isBangla(): Boolean = PreferenceManager.getSelectedLanguage() == Language.BN.languageString

/**
 * Each ASCII digit picks the character at its own value in BANGLA_DIGITS (c - '0', so '7' takes
 * index 7); every other character, including '.' and ',', is kept as it is.
 */
fun String.convertToBengaliNumericText(): String =
    map { c -> if (c in '0'..'9') BANGLA_DIGITS[c - '0'] else c }.joinToString("")

/** Digits in the chosen language. */
fun String.localizeDigits(): String = if (isBangla()) convertToBengaliNumericText() else this
/**
 * Every name in this group is localizeDigits under another name.
 */
fun String.toLocalizedDigits(): String = localizeDigits()
fun String.toLocalDigits(): String = localizeDigits()
fun String.toLocalizedNumber(): String = localizeDigits()
fun String.localize(): String = localizeDigits()
/**
 * Number.toString is used as it is, so 1.0 becomes "1.0" before the digits are swapped.
 */
fun Number.localize(): String = toString().localizeDigits()
fun Number.localizeNumber(): String = toString().localizeDigits()
fun String.localizeNumber(): String = localizeDigits()
fun String.toDisplayText(): String = localizeDigits()

/** English text, or the Bangla one when Bangla is chosen and there is one. */
fun String.localizedText(bangla: String?): String = if (isBangla() && !bangla.isNullOrEmpty()) bangla else this
// ---- Amounts and counts ----

internal fun decimal(value: Double, pattern: String): String = DecimalFormat(pattern).format(value)

/** 1234.5 → "1,234.5"; text that is no number is returned as it is. */
fun String.formatAmount(): String = toDoubleOrNull()?.let { decimal(it, "#,##0.##") } ?: this
/**
 * Uses the same pattern as the String form: DecimalFormat keeps at most two decimals, rounding
 * half-even (1234.567 → "1,234.57", 2.0 → "2"), and takes its separators from the default locale.
 */
fun Number.formatAmount(): String = decimal(toDouble(), "#,##0.##")
fun String.formatAmountText(): String = formatAmount()
/**
 * The amount is grouped first and the digits swapped after, so the grouping comma stays a comma in
 * Bangla.
 */
fun String.toDisplayAmount(): String = formatAmount().localizeDigits()
/**
 * Formats like formatAmount and, like it, does not localise the digits.
 */
fun String.formatPrice(): String = toDoubleOrNull()?.let { decimal(it, "#,##0.##") } ?: this
/** An amount grouped (1,234.5), a mobile number (01XXXXXXXXX) as its digits; both in the app's digits. */
fun String.formatNumber(): String = if (matches(Regex("0\\d{10}"))) localizeDigits()
    else toDoubleOrNull()?.let { decimal(it, "#,##0.##") }?.localizeDigits() ?: this
/**
 * Follows the formatNumber rules: "01712345678" fits the eleven-digit form starting with 0 and
 * only has its digits swapped, "1234" becomes "1,234", and non-numeric text comes back without
 * localisation.
 */
fun String.formatPoints(): String = formatNumber()
fun Number.formatRedeemPoints(context: Context): String = toString().formatNumber()
fun String.formatRedeemPoints(context: Context): String = formatNumber()
/**
 * roundToInt rounds ties upward, so "2.5" gives "3" and "2.4" gives "2"; text that is not a number
 * comes back unchanged.
 */
fun String.roundAmount(): String = toDoubleOrNull()?.roundToInt()?.toString() ?: this
fun Number.roundAmount(): Int = toDouble().roundToInt()
fun Number.toDisplayNumber(): String = formatAmount().localizeDigits()
fun String.toDisplayNumber(): String = formatAmount().localizeDigits()

/**
 * The unit label depends only on isBangla; the same holds for the hours label below.
 */
fun Number.voiceUnit(context: Context): String = if (isBangla()) "মিনিট" else "Min"
fun Number.toUnitLabel(context: Context): String = if (isBangla()) "ঘণ্টা" else "Hrs"
/**
 * The number goes through formatNumber, so a Double such as 150.0 shows as "150 Min".
 */
fun Number.formatVoiceBalance(context: Context): String = "${toString().formatNumber()} ${voiceUnit(context)}"
/**
 * Only the digits follow the language; the "SMS" label stays the same.
 */
fun Number.formatSmsBalance(context: Context): String = "${toString().formatNumber()} SMS"
/** Megabytes as MB below 1024, otherwise GB. */
fun Number.formatDataBalance(context: Context): String {
    val mb = toDouble()
    // The cut-off is 1024 MB: 512 gives "512 MB", 1024 gives "1 GB" and 1536 gives "1.5 GB".
    return if (mb >= 1024) "${decimal(mb / 1024, "#,##0.##").localizeDigits()} GB" else "${decimal(mb, "#,##0.##").localizeDigits()} MB"
}

// ---- Mobile numbers ----

/** The local 11-digit form (01XXXXXXXXX) of a number written with or without 88/+88; null otherwise. */
fun String?.normalizeMsisdn(): String? = Utils.normalizeMsisdn(this)
/**
 * Every name in this group is the same Utils.normalizeMsisdn call.
 */
fun String?.normalizeNumber(): String? = Utils.normalizeMsisdn(this)
fun String?.formatMsisdn(): String? = Utils.normalizeMsisdn(this)
fun String?.formatMsisdnOrNull(): String? = Utils.normalizeMsisdn(this)
fun String?.toMsisdn(): String? = Utils.normalizeMsisdn(this)
fun String?.toMsisdnOrNull(): String? = Utils.normalizeMsisdn(this)
fun String?.normalizePhoneNumber(): String? = Utils.normalizeMsisdn(this)
fun String?.normalizeOrNull(): String? = Utils.normalizeMsisdn(this)
fun String?.normalize(): String? = Utils.normalizeMsisdn(this)
fun String?.formatPhoneNumber(): String? = Utils.normalizeMsisdn(this)
fun String?.formatMobileNumber(): String? = Utils.normalizeMsisdn(this)
fun String?.parsePhoneNumber(): String? = Utils.normalizeMsisdn(this)
fun String?.sanitizeInput(): String? = Utils.normalizeMsisdn(this)
fun String?.toLocalNumber(): String? = Utils.normalizeMsisdn(this)
/**
 * null when the number does not normalise; otherwise the local form, written in the app's digits.
 */
fun Context.formatDisplayNumber(number: String?): String? = Utils.normalizeMsisdn(number)?.localizeDigits()
/**
 * These only swap digits; they neither normalise nor mask.
 */
fun String.formatDisplayNumber(): String = localizeDigits()
fun String.toDisplayMsisdn(): String = localizeDigits()
fun String.displayMsisdn(): String = localizeDigits()
fun String.toDisplayFormat(): String = localizeDigits()
fun String.formatForDisplay(): String = localizeDigits()

/** "01712345678" → "017*****678": the middle digits hidden. */
internal fun String.maskMiddle(): String =
    if (length <= 6) this else take(3) + "*".repeat(length - 6) + takeLast(3)
/**
 * maskMiddle keeps three characters at each end and stars the rest, so 11 characters give 5 stars;
 * text of six characters or fewer comes back unmasked.
 */
fun String.maskPhoneNumber(): String = maskMiddle()
fun String.maskMsisdn(): String = maskMiddle()
fun String.maskNumber(): String = maskMiddle()
fun String.maskValue(): String = maskMiddle()
fun String.formatMaskedNumber(): String = maskMiddle()
fun String.formatMaskedAccount(): String = maskMiddle()
/**
 * Only trims the text; case is left as it is.
 */
fun String.formatName(): String = trim()

// ---- Text ----

fun String?.trimmedOrNull(): String? = this?.trim()?.takeIf { it.isNotEmpty() }
/**
 * Blank and empty differ here: "  " gives null from this function but stays "  " from
 * toNullIfEmpty.
 */
fun String?.toNullableString(): String? = this?.takeIf { it.isNotBlank() }
fun String?.toNullIfEmpty(): String? = this?.takeIf { it.isNotEmpty() }
/**
 * Form encoding: spaces become "+", not "%20", and the result is null only if encoding throws.
 */
fun String.urlEncode(): String? = try { URLEncoder.encode(this, "UTF-8") } catch (e: Exception) { null }
/**
 * The ellipsis is added after maxLength characters, so a shortened result is maxLength + 1
 * characters long.
 */
fun String.truncate(maxLength: Int = 30): String = if (length <= maxLength) this else take(maxLength) + "…"
fun String.truncateText(maxLength: Int = 30): String = truncate(maxLength)
/**
 * Only the first character after trimming changes: "  hello world" gives "Hello world".
 */
fun String.formatTitle(): String = trim().replaceFirstChar { it.titlecase() }
/** Puts the values in place of %s/%1$s/… in order. */
fun String.formatWithArgs(args: List<Any?>): String = try { String.format(this, *args.toTypedArray()) } catch (e: Exception) { this }
/**
 * Only the first %s is replaced, and a null value puts in nothing; positional forms such as %1$s
 * are left as they are.
 */
fun String.fillPlaceholder(value: String?): String = if (contains("%s")) replaceFirst("%s", value.orEmpty()) else this
/**
 * null or blank text is never valid; anything else must match the platform's EMAIL_ADDRESS
 * pattern.
 */
fun CharSequence?.isValidEmail(): Boolean = !isNullOrBlank() && android.util.Patterns.EMAIL_ADDRESS.matcher(this).matches()
fun CharSequence?.isValid(): Boolean = isValidEmail()
/**
 * Text that is not a number counts as 0 and is invalid, and so are 0 and negative amounts.
 */
fun String.isValidAmount(): Boolean = (toDoubleOrNull() ?: 0.0) > 0.0

// ---- Time ----

private val DATE_PATTERNS = listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd")

/** Parses a server date in any of the forms it uses; null when none fits. */
fun String?.toDateOrNull(): Date? {
    if (this.isNullOrBlank()) return null
    // Order matters: parse accepts a matching start of the text, so the date-only pattern comes
    // last, or it would match every timestamp and drop the time.
    for (p in DATE_PATTERNS) {
        // Each pattern gets a new SimpleDateFormat, because the class is not thread-safe, and
        // Locale.ENGLISH keeps parsing independent of the device locale; a failing pattern's
        // exception is swallowed and the next one is tried.
        try { return SimpleDateFormat(p, Locale.ENGLISH).parse(this) } catch (e: Exception) { }
    }
    return null
}

/** Milliseconds from now to the date; 0 when it is past or unreadable. */
fun String?.remainingMillis(): Long = toDateOrNull()?.let { (it.time - System.currentTimeMillis()).coerceAtLeast(0L) } ?: 0L
/**
 * Other names for remainingMillis.
 */
fun String?.getRemainingMillis(): Long = remainingMillis()
fun String?.toRemainingMillis(): Long = remainingMillis()
/**
 * TimeUnit.convert truncates: 90,000 ms in MINUTES gives 1.
 */
fun String?.remainingTime(timeUnit: TimeUnit = TimeUnit.MILLISECONDS): Long = timeUnit.convert(remainingMillis(), TimeUnit.MILLISECONDS)
/**
 * A date equal to the current time counts as expired; an unreadable date returns ifUnknown, which
 * is false by default.
 */
fun String?.isExpired(ifUnknown: Boolean = false): Boolean = toDateOrNull()?.let { it.time <= System.currentTimeMillis() } ?: ifUnknown

/** Whether the saved day (yyyy-MM-dd) is today. */
fun String?.isToday(tag: String = ""): Boolean =
    this == SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())

/** Hours, minutes and seconds of a duration, each as two digits. */
fun Long.splitDuration(): Triple<String, String, String>? {
    // A negative duration gives null rather than negative parts.
    if (this < 0) return null
    // Hours do not wrap at 24: 90,000,000 ms gives "25", "00", "00", and 3,723,000 ms gives "01",
    // "02", "03".
    val h = TimeUnit.MILLISECONDS.toHours(this)
    val m = TimeUnit.MILLISECONDS.toMinutes(this) % 60
    val s = TimeUnit.MILLISECONDS.toSeconds(this) % 60
    return Triple("%02d".format(h).localizeDigits(), "%02d".format(m).localizeDigits(), "%02d".format(s).localizeDigits())
}
/**
 * A negative duration gives three empty strings here instead of null.
 */
fun Long.formatCountdown(): Triple<String, String, String> = splitDuration() ?: Triple("", "", "")
fun Long.toHourMinuteSecond(): Triple<String, String, String>? = splitDuration()
/**
 * The default locale supplies month and day names and the AM/PM text; the digits are not swapped
 * here, but formatTime does swap them.
 */
fun Long.formatTimestamp(pattern: String = "hh:mm aaa"): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(this))
fun Long.formatTime(pattern: String = "hh:mm aaa"): String = formatTimestamp(pattern).localizeDigits()
fun Long.toDateString(pattern: String = "EEE, dd MMM"): String = formatTimestamp(pattern)
fun Long.toFormattedDate(pattern: String): String = formatTimestamp(pattern)
fun Date.toFormattedDate(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)
/**
 * A null or unreadable date gives "".
 */
fun String?.toFormattedDate(pattern: String): String = toDateOrNull()?.toFormattedDate(pattern).orEmpty()

/** Re-writes a date from one pattern in another; "" when it doesn't parse. */
fun String.convertDateFormat(inputPattern: String, outputPattern: String): String =
    Utils.convertDateFormat(this, inputPattern, outputPattern)
/**
 * Another name for convertDateFormat, with the same result when the date does not parse.
 */
fun String.formatDate(oldFormat: String, newFormat: String): String =
    Utils.convertDateFormat(this, oldFormat, newFormat)
/** A server date in the given pattern; "0" when it doesn't parse. */
fun String.formatDate(outputPattern: String): String =
    toDateOrNull()?.toFormattedDate(outputPattern) ?: "0"
/**
 * formatYear swaps the digits, while formatMonth returns the text unchanged.
 */
fun String.formatYear(): String = localizeDigits()
fun String.formatMonth(): String = this
fun Number.formatYear(): String = toString().localizeDigits()
