/*
 * Plain functions that take the Context, subscriber or number as a parameter, mostly forwarding to
 * the extensions in ContextExt.kt. A few hold the work themselves: isNetworkConnected(Context) is
 * the check that every network variant in both files ends in, and isPermissionGranted is what
 * Context.isPermissionGranted calls. The contact helpers all go through contactLookup, which
 * yields a pair of display name and photo URI, so the photo and image variants take the second
 * element and the name ones the first. The splash and rating checks read only the stored auth
 * token and are exact opposites.
 */
package net.solroza.airtelsc.extension

// The same helpers called with the receiver as first argument (a separate file keeps the JVM names apart).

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

fun getColorCompat(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
fun getStatusBarHeight(context: Context): Int {
    // Looks up the platform's status_bar_height dimension by name; getIdentifier gives 0 when no
    // such resource exists, and the height is then 0.
    val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
}

// Network state
fun isNetworkConnected(context: Context): Boolean {
    // A missing connectivity service, no active network or no capabilities each give false;
    // otherwise the result is whether the active network has the INTERNET capability.
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
    return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}
/**
 * Each of these names returns the same check, negated for the unavailable, offline and
 * not-connected forms.
 */
fun isNetworkAvailable(context: Context): Boolean = isNetworkConnected(context)
fun checkNetworkConnected(context: Context): Boolean = isNetworkConnected(context)
fun isNetworkUnavailable(context: Context): Boolean = !isNetworkConnected(context)
fun isConnectionUnavailable(context: Context): Boolean = !isNetworkConnected(context)
fun isOffline(context: Context): Boolean = !isNetworkConnected(context)
fun isNotConnected(context: Context): Boolean = !isNetworkConnected(context)
// Permissions
fun isPermissionGranted(context: Context, permission: String): Boolean =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
/**
 * Forwards to the extension, which unregisters only a subscriber that is registered.
 */
fun unregisterEventBus(subscriber: Any) = subscriber.unregisterEventBus()

fun openApp(context: Context, packageName: String) = context.openApp(packageName)
fun openLocationSettings(context: Context) {
    // NEW_TASK lets a non-Activity context, such as the application context, start the settings
    // screen.
    context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
/**
 * The link may be null, and then only the text is shared.
 */
fun shareReferral(context: Context, text: String, link: String?) = context.shareText(text, link)

/** The splash is checked only while nobody is signed in. */
fun shouldCheckSplash(): Boolean = PreferenceManager.getAuthToken().isEmpty()

/** Rating prompts are allowed for a signed-in user. */
fun isFeatureRatingAllowed(): Boolean = PreferenceManager.getAuthToken().isNotEmpty()

fun getContactName(context: Context, number: String?): String? = context.getContactName(number)
/**
 * The second element of the lookup pair is the contact's photo URI string, which may be null even
 * when a contact matches.
 */
fun getContactPhoto(context: Context, number: String?): String? = context.contactLookup(number)?.second
fun getProfileImage(context: Context, number: String?): String? = context.contactLookup(number)?.second
fun getImageUri(context: Context, number: String?): String? = context.contactLookup(number)?.second
/**
 * The contact's name when one is found, otherwise the number itself, and "" for a null number.
 */
fun getDisplayName(context: Context, number: String?): String = context.contactLookup(number)?.first ?: number.orEmpty()

fun trackEvent(msisdn: String, action: String) = msisdn.trackEvent(action)

fun showToast(context: Context, message: String?) = context.showToast(message)
