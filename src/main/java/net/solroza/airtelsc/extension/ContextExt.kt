/*
 * Context, Fragment and Any extensions used by the screens: colours, toasts, network and
 * permission checks, EventBus registration, opening other apps and system screens, sharing,
 * loading a picture from a URL and reading a number's phone-book entry. Fragment variants either
 * call requireContext, which throws when the fragment is not attached, or use the nullable context
 * and then do nothing. registerEventBus also stores the application context in appContext, which
 * String.showToast falls back on. The network checks end in isNetworkConnected(Context) from
 * ContextCalls.kt, and the contact helpers end in contactLookup.
 */
package net.solroza.airtelsc.extension

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.provider.Settings
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import net.solroza.airtelsc.utils.PreferenceManager
import org.greenrobot.eventbus.EventBus
import java.net.URL
import java.util.concurrent.Executors

/**
 * One shared pool serves every loadBitmapFromUrl download; a cached pool starts a new thread
 * whenever none is idle, so many downloads at once mean many threads.
 */
private val bitmapExecutor = Executors.newCachedThreadPool()

// Colours and dimensions
fun Context.getColorCompat(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)
fun Fragment.getColorCompat(colorRes: Int): Int = ContextCompat.getColor(requireContext(), colorRes)
fun Context.getDimensionValue(dimenRes: Int): Float = resources.getDimension(dimenRes)

// Toasts and messages
fun Context.showToast(message: String?, duration: Int = Toast.LENGTH_SHORT) {
    // A null or empty message is dropped before any Toast is made.
    if (!message.isNullOrEmpty()) Toast.makeText(this, message, duration).show()
}
/**
 * Uses the nullable context, so a detached fragment shows nothing instead of throwing.
 */
fun Fragment.showToast(message: String?) { context?.showToast(message) }
/**
 * The receiver is the message; with no context argument it uses appContext, and nothing is shown
 * while that is null.
 */
fun String.showToast(context: Context? = appContext) { context?.showToast(this) }
fun Context.showMessage(message: String?) = showToast(message, Toast.LENGTH_LONG)
fun Fragment.showMessage(message: String?) { context?.showMessage(message) }

/** The application context, set by the first registerEventBus/showToast caller that has one. */
internal var appContext: Context? = null

/**
 * Every name here gives the same result as isNetworkConnected(Context), negated for the
 * unavailable, offline and disconnected forms.
 */
fun Context.isNetworkConnected(): Boolean = isNetworkConnected(this)
fun Context.isNetworkAvailable(): Boolean = isNetworkConnected(this)
fun Context.hasInternetConnection(): Boolean = isNetworkConnected(this)
fun Context.networkAvailable(): Boolean = isNetworkConnected(this)
fun Context.isConnected(): Boolean = isNetworkConnected(this)
fun Context.isNetworkUnavailable(): Boolean = !isNetworkConnected(this)
fun Context.isConnectionUnavailable(): Boolean = !isNetworkConnected(this)
fun Context.isOffline(): Boolean = !isNetworkConnected(this)
fun Context.isNetworkDisconnected(): Boolean = !isNetworkConnected(this)

fun Context.isPermissionGranted(permission: String): Boolean = isPermissionGranted(this, permission)

// Event bus: registering twice is skipped.
fun Any.registerEventBus() {
    // Set on every call whose receiver is a Context, storing its application context rather than
    // the Activity itself.
    if (this is Context) appContext = applicationContext
    // EventBus throws when the same subscriber is registered twice, so the isRegistered check
    // makes repeated calls do nothing.
    if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
}
fun Any.registerActivityEventBus() = registerEventBus()
fun Any.unregisterEventBus() {
    // Only a registered subscriber is unregistered, so a second call, or a call without any
    // register, does nothing.
    if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
}
// Other apps and system screens
fun Context.openUrl(url: String?) {
    // A null or blank URL is ignored, and a URL that no app can open is logged instead of thrown.
    if (url.isNullOrBlank()) return
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        logError("openUrl(): no app for $url")
    }
}
fun Context.openPlayStore(packageName: String = this.packageName) {
    try {
        // Tries the store app's market: scheme first; when no app handles it, openUrl opens the
        // store's web page.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        openUrl("https://play.google.com/store/apps/details?id=$packageName")
    }
}
/** Opens the installed app; when it isn't installed, its store page. */
fun Context.openApp(packageName: String) {
    val launch = packageManager.getLaunchIntentForPackage(packageName)
    // A null launch intent means the package is not installed or has no launcher activity, and its
    // store page opens instead.
    if (launch != null) startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) else openPlayStore(packageName)
}
fun Context.openAppSettings() {
    // The package URI names this app, so the screen opened is this app's own details page.
    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
fun Fragment.openAppSettings() = requireContext().openAppSettings()
fun Context.openAppSystemSettings() = openAppSettings()
fun Context.shareText(text: String, link: String? = null) {
    // Empty text and a null link are left out: ("Hi", "x") gives "Hi\nx", ("", "x") gives "x" and
    // ("Hi", null) gives "Hi".
    val body = listOfNotNull(text.takeIf { it.isNotEmpty() }, link).joinToString("\n")
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, body)
    startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
fun Activity.clearActivityStack() = finishAffinity()

/** Downloads the picture off the main thread and hands it over on the main thread. */
fun Context.loadBitmapFromUrl(url: String?, onSuccess: (Bitmap) -> Unit) {
    // A null or blank URL returns at once and onSuccess is never called.
    if (url.isNullOrBlank()) return
    val main = Handler(Looper.getMainLooper())
    bitmapExecutor.execute {
        // Connecting and reading each time out after 15 s; any exception, or a stream
        // BitmapFactory cannot decode, gives null, so onSuccess only ever receives a real bitmap.
        val bitmap = try { URL(url).openConnection().apply { connectTimeout = 15_000; readTimeout = 15_000 }.getInputStream().use { BitmapFactory.decodeStream(it) } } catch (e: Exception) { null }
        // Posting through the main-looper Handler runs the callback on the UI thread, although the
        // download ran on a pool thread.
        if (bitmap != null) main.post { onSuccess(bitmap) }
    }
}
fun Fragment.loadBitmapFromUrl(url: String?, onSuccess: (Bitmap) -> Unit) = requireContext().loadBitmapFromUrl(url, onSuccess)

// Contacts: the phone book entry of a number, when the contacts permission is granted.
internal fun Context.contactLookup(number: String?): Pair<String?, String?>? {
    // A blank number or a missing READ_CONTACTS grant both give null before any query is made.
    if (number.isNullOrBlank()) return null
    if (!isPermissionGranted(android.Manifest.permission.READ_CONTACTS)) return null
    // The number is URL-encoded into the PhoneLookup filter URI, so characters such as + survive
    // in the path.
    val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
    return try {
        // Only the first matching row is read: column 0 is the display name and column 1 the photo
        // URI, and either may be null; a query that throws also gives null.
        contentResolver.query(uri, arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.PHOTO_URI), null, null, null)
            ?.use { c -> if (c.moveToFirst()) c.getString(0) to c.getString(1) else null }
    } catch (e: Exception) {
        null
    }
}
fun Context.getContactName(number: String?): String? = contactLookup(number)?.first
fun Context.resolveContactName(number: String?): String? = contactLookup(number)?.first
fun Fragment.resolveContactName(number: String?): String? = requireContext().resolveContactName(number)
fun Context.resolveContactImage(number: String?): String? = contactLookup(number)?.second
fun Fragment.resolveContactImage(number: String?): String? = requireContext().resolveContactImage(number)
fun Context.getContactPhotoUri(number: String?): String? = contactLookup(number)?.second
/** Records an action of the signed-in number. */
fun String.trackEvent(action: String) = net.solroza.airtelsc.analytics.AnalyticsTracker.track("", action, this)
fun androidx.fragment.app.Fragment.showAlert(message: String?) = showMessage(message)

/** setKeyboardVisible's helper: shows the soft keyboard on the view, or hides it. */
fun Context.addBlockedCharacterFilter(view: android.view.View, visible: Boolean) {
    // Does nothing when the input method service cannot be obtained.
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? android.view.inputmethod.InputMethodManager ?: return
    if (visible) {
        // Focus comes first because showSoftInput only acts on the view that has focus.
        view.requestFocus()
        imm.showSoftInput(view, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
    } else imm.hideSoftInputFromWindow(view.windowToken, 0)
}
