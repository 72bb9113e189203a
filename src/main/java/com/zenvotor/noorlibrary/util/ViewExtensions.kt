package com.zenvotor.noorlibrary.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.zenvotor.noorlibrary.Noor
import com.zenvotor.noorlibrary.data.prefs.AppPreference
import com.zenvotor.noorlibrary.model.roza.StateModel
import java.util.Calendar

// ---- visibility

fun View.show() {
    visibility = View.VISIBLE
}

/** A page's root view takes the touches, so the page below it in the container gets none. */
fun View.setupRootView() {
    isClickable = true
    isFocusable = true
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() = show()

fun View.showView() = show()

fun View.hideView() = gone()

fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.visibleIf(isVisible: Boolean) = setVisible(isVisible)

@JvmName("showIfPresent")
fun show(view: View?) {
    view?.show()
}

@JvmName("hideIfPresent")
fun hide(view: View?) {
    view?.gone()
}

/** Hides the content beside [view] (its siblings), so the view alone shows in its place. */
fun hideContent(view: View?) = (view?.parent as? ViewGroup)?.children?.filter { it !== view }?.forEach { it.gone() }

@JvmName("visibleIfView")
fun visibleIf(view: View, isVisible: Boolean) = view.setVisible(isVisible)

/** Keeps the view's space when hidden. */
fun invisibleIf(view: View, isInvisible: Boolean) {
    view.visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
}

// ---- clicks

fun View.onClick(action: () -> Unit) = setOnClickListener { action() }

fun View.setOnClick(action: () -> Unit) = setOnClickListener { action() }

fun View.setClickAction(action: () -> Unit) = setOnClickListener { action() }

fun View.setOnClickAction(action: () -> Unit) = setOnClickListener { action() }

fun View.handleClickEvent(action: () -> Unit) = setOnClickListener { action() }

@JvmName("handleClickEventOf")
fun handleClickEvent(view: View, action: () -> Unit) = view.handleClickEvent(action)

private var lastSafeClick = 0L

/** Taps closer than 600 ms after the last accepted one (on any view) are ignored. */
fun View.setOnSafeClick(action: () -> Unit) = setOnClickListener {
    val now = SystemClock.elapsedRealtime()
    if (now - lastSafeClick >= 600) {
        lastSafeClick = now
        action()
    }
}

fun View.onSafeClick(action: () -> Unit) = setOnSafeClick(action)

// ---- numbers and text

/** Bengali digits when the content language is Bengali, else unchanged. */
fun String.toLocalDigits(): String = if (AppPreference.language == "bn") DigitConverter.convert(this) ?: this else this

fun String.localize(): String = toLocalDigits()

fun formatNumber(number: String): String = number.toLocalDigits()

fun dpToPx(dp: Int): Int = (dp * Noor.getAppContext().resources.displayMetrics.density + 0.5f).toInt()

fun dp(dp: Int): Int = dpToPx(dp)

fun String.isValidMobileNumber(): Boolean = Regex("^(?:\\+?88)?01[3-9]\\d{8}$").matches(this)

/** "13:05:00" (or "13:05") as today's time in milliseconds; null when it doesn't parse. */
fun String.normalizeTime(): Long? {
    val parts = split(":").mapNotNull { it.trim().toIntOrNull() }
    if (parts.size < 2) return null
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.HOUR_OF_DAY, parts[0])
    calendar.set(Calendar.MINUTE, parts[1])
    calendar.set(Calendar.SECOND, parts.getOrElse(2) { 0 })
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis
}

fun getStateList(): List<StateModel> = stateList

// ---- resources

fun stringFromRes(resId: Int): String = Noor.getAppContext().getString(resId)

fun stringFromResId(resId: Int): String = stringFromRes(resId)

fun getStringFromResId(resId: Int): String = stringFromRes(resId)

fun getStringValue(resId: Int): String = stringFromRes(resId)

fun Int.getLocalisedTextFromResId(): String = stringFromRes(this)

fun setStatusBarColor(activity: Activity, colorRes: Int) {
    activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
}

// ---- sharing

fun saveBitmap(bitmap: Bitmap, context: Context): Uri = bitmap.saveBitmapToUri(context)

fun shareImage(activity: Activity, uri: Uri) = activity.shareBitmapImage(uri)

fun shareText(context: Context, text: String) {
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    context.startActivity(Intent.createChooser(intent, null))
}

fun copyText(context: Context, text: String) = context.copyToClipboard(text)

/** Runs block and swallows what it throws (callers use it for best-effort work). */
inline fun runSafely(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


/** "250000" gives "2,50,000"-style grouping as the locale writes it; text that isn't a number is kept. */
fun String.formatAmount(): String = toDoubleOrNull()?.let { java.text.NumberFormat.getNumberInstance().format(it) } ?: this

/** The key for the video details API, from the system property "noor.youtube_key". */
fun getYoutubeApiKey(): String = System.getProperty("noor.youtube_key", "")!!
