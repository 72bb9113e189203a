/*
 * Collects helpers the app calls from many places, plus two pieces of process-wide state: the
 * click-debounce timestamp and the shared unread-notification LiveData. Prayer alarm rescheduling
 * reads saved alarms and daily timing lists from PreferenceManager, then resolves each alarm's
 * next time through getNextPrayerTime. That function uses getCurrentDate to pick today's entry and
 * getPrayerTime to turn a prayer name into an id and a millisecond time. Recent searches are
 * ordered newest-first by RecentQueryComparator and deduplicated by distinctBy before being
 * written back. The remaining helpers wrap system services, intents, bitmaps, dates and
 * phone-number normalization; several read the application context from AppManager, while others
 * take a Context argument.
 */
package net.solroza.airtelsc.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Base64
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import androidx.lifecycle.MutableLiveData
import com.google.firebase.messaging.FirebaseMessaging
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import net.solroza.airtelsc.R
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.extension.showMessage
import net.solroza.robisc.model.lifestyle_namaz_timing.NamazTimingWithSingleAppModel
import net.solroza.airtelsc.model.search.RecentSearchItem

object Utils {

    var enabled: Boolean = false

    fun unsubscribeFromTopic(topicName: String) {
        try {
            // The returned task is not observed, so only exceptions thrown during the call itself
            // are caught here.
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topicName)
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    fun rescheduleNamazNotifications(context: Context) {
        // Each saved alarm is rescheduled independently. When the timing list is null or no time
        // is found, 0L is passed as the trigger time.
        PreferenceManager.namazAlarmList?.forEach {
            val muteWuqth = PreferenceManager.namazTimingList?.let { list ->
                getNextPrayerTime(list, it.waqth ?: "")
            }

            AlarmScheduler(context).scheduleAlarm(
                it.alarmId, it.waqth ?: "", muteWuqth?.second ?: 0L, it.alarmType
            )
        }
    }

    fun getNetworkType(): Int {
        var result = 0 // Returns connection type. 0: none; 1: wifi; 2: mobile data

        // A missing connectivity service is reported as 0, the same as having no connection.
        val cm = AppManager.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return 0

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val networkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return 0

            result = when {
                // Wi-Fi is checked first, so a network reporting both Wi-Fi and cellular
                // transports yields 1.
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 1
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 2
                else -> 0
            }
        } else {
            cm.let {
                // Below API 23 the older activeNetworkInfo is used. A null value leaves result at
                // 0.
                it.activeNetworkInfo?.run {
                    result = when (type) {
                        ConnectivityManager.TYPE_WIFI -> 1
                        ConnectivityManager.TYPE_MOBILE -> 2
                        else -> 0
                    }

                }
            }
        }

        return result
    }

    fun scaleBitmap(context: Context, selectedImageBitmap: Bitmap, i: Int = 144): Bitmap {
        // The shorter side is fixed at the truncated density times i, and the other side keeps the
        // aspect ratio. For example, with density 3 and i = 144, a 1000x2000 bitmap becomes
        // 432x864. Because density is truncated, 2.75 counts as 2. Square bitmaps take the second
        // branch.
        if (selectedImageBitmap.height > selectedImageBitmap.width) {
            return Bitmap.createScaledBitmap(
                selectedImageBitmap,
                context.resources.displayMetrics.density.toInt() * i,
                (selectedImageBitmap.height.toDouble() / selectedImageBitmap.width * (context.resources.displayMetrics.density.toInt() * i)).toInt(),
                false
            )
        }

        return Bitmap.createScaledBitmap(
            selectedImageBitmap,
            (selectedImageBitmap.width.toDouble() / selectedImageBitmap.height * (context.resources.displayMetrics.density.toInt() * i)).toInt(),
            context.resources.displayMetrics.density.toInt() * i,
            false
        )
    }

    fun dialUssd(context: Context, ussd: String) {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            // Each # is percent-encoded because an unescaped # in a URI starts the fragment and
            // would cut the code short. ACTION_DIAL only opens the dialer with the number filled
            // in.
            data = Uri.parse("tel:${ussd.replace("#", "%23")}")
        }

        context.startActivity(intent)
    }

    fun encodeBitmapToBase64(bitmap: Bitmap?): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // A null bitmap writes no bytes, so the result encodes an empty array. NO_WRAP keeps the
        // Base64 output on one line.
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)

        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP)
    }

    fun getPrayerId(waqth: String): Int? {
        // The map is rebuilt on every call. Any name that is not a key, including "sunrise",
        // returns null.
        return mapOf(
            "fajr" to 1,
            "dhuhr" to 2,
            "asr" to 3,
            "maghrib" to 4,
            "isha" to 5
        )[waqth]
    }

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String = Settings.Secure.getString(
        AppManager.getAppContext().contentResolver, Settings.Secure.ANDROID_ID
    )

    fun getAppVersionCode(): Long {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // longVersionCode is only available from API 28; older devices use the int
                // versionCode.
                AppManager.getAppContext().packageManager.getPackageInfo(AppManager.getAppContext().packageName, 0).longVersionCode
            } else {
                AppManager.getAppContext().packageManager.getPackageInfo(AppManager.getAppContext().packageName, 0).versionCode.toLong()
            }
        } catch (error: Exception) {
            error.printStackTrace()
            // If the package lookup fails, a fixed fallback value is returned instead of throwing.
            7006000
        }
    }

    fun getCurrentDate(): String {
        val currentDate = Calendar.getInstance().timeInMillis
        // Locale.US keeps the digits ASCII. getNextPrayerTime compares this string for equality
        // with the model dates, so both must use this exact pattern.
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(currentDate)
    }

    fun getScreenWidth(): Int {
        val windowManager: WindowManager = AppManager.getAppContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The metrics come from the default display through the application context, not from any
        // particular window.
        val display: Display = windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)

        return displayMetrics.widthPixels
    }

    fun formatIslamicDate(islamicDate: String): Triple<String, Int, Int> {
        val monthsEn = arrayOf("Muharram", "Safar", "Rabi’ al-Awwal", "Rabi’ ath-Thani", "Jumada al-Awwal", "Jumada ath-Thani", "Rajab", "Shaban", "Ramadan", "Shawwal", "Dhu al-Qa’da", "Dhu al-Hijjah")
        val monthsBn = arrayOf(
            "\u09ae\u09c1\u09b9\u09b0\u09b0\u09ae", "\u09b8\u09ab\u09b0",
            "\u09b0\u09ac\u09bf\u0989\u09b2 \u0986\u0989\u09af\u09bc\u09be\u09b2",
            "\u09b0\u09ac\u09bf\u0989\u09b8 \u09b8\u09be\u09a8\u09bf",
            "\u099c\u09ae\u09be\u09a6\u09bf\u0989\u09b2 \u0986\u0989\u09af\u09bc\u09be\u09b2",
            "\u099c\u09ae\u09be\u09a6\u09bf\u0989\u09b8 \u09b8\u09be\u09a8\u09bf", "\u09b0\u099c\u09ac",
            "\u09b6\u09be'\u09ac\u09be\u09a8", "\u09b0\u09ae\u099c\u09be\u09a8",
            "\u09b6\u09be\u0993\u09af\u09bc\u09be\u09b2", "\u099c\u09cd\u09ac\u09bf\u09b2\u0995\u09cd\u09ac\u09a6",
            "\u099c\u09cd\u09ac\u09bf\u09b2\u09b9\u099c\u09cd\u099c"
        )
        // month is 1-based and indexes both arrays. A month outside 1 to 12 throws. For example,
        // "9-9-1445" in English gives ("Ramadan", 9, 1445).
        val (day, month, year) = parseIslamicDate(islamicDate)

        return if (GlobalVariable.language == Language.EN.languageString) {
            Triple(monthsEn[month - 1], day, year)
        } else {
            Triple(monthsBn[month - 1], day, year)
        }
    }

    fun parseIslamicDate(islamicDate: String): Triple<Int, Int, Int> {
        // The input must be day-month-year. Fewer than three parts throws on destructuring, parts
        // after the third are ignored, and a non-numeric part throws NumberFormatException.
        val (day, month, year) = islamicDate.split("-")
        return Triple(day.toInt(), month.toInt(), year.toInt())
    }

    fun getPrayerTime(waqth: String, model: NamazTimingWithSingleAppModel): Pair<Int?, Long> {
        return when (waqth) {
            "fajr" -> {
                model.fajr?.let {
                    // The stored value is multiplied by 1000 to get milliseconds, the unit that
                    // getNextPrayerTime compares against System.currentTimeMillis.
                    1 to (it.toInt().toLong() * 1000)
                } ?: (null to 0L)
            }
            "sunrise" -> {
                model.sunrise?.let {
                    5 to (it.toInt().toLong() * 1000)
                } ?: (null to 0L)
            }
            "dhuhr" -> {
                model.dhuhr?.let {
                    2 to (it.toInt().toLong() * 1000)
                } ?: (null to 0L)
            }
            "asr" -> {
                model.asr?.let {
                    3 to (it.toInt().toLong() * 1000)
                } ?: (null to 0L)
            }
            "maghrib" -> {
                model.maghrib?.let {
                    4 to (it.toInt().toLong() * 1000)
                } ?: (null to 0L)
            }
            "isha" -> {
                model.isha?.let {
                    5 to (it.toInt().toLong() * 1000)
                } ?: (null to 0L)
            }
            else -> {
                // An unknown name, or a missing field in the branches above, gives a null id and a
                // time of 0. Callers treat a null first element as "no time".
                null to 0L
            }
        }
    }

    fun getNextPrayerTime(list: List<NamazTimingWithSingleAppModel>, waqth: String): Pair<Int?, Long> {
        // Today's entry is found by exact string match on the date. If it is absent, the function
        // falls through to the null result.
        val currentModel = list.firstOrNull { it.date == getCurrentDate() }
        val currentPrayerTime = currentModel?.let { getPrayerTime(waqth, it) }

        if (currentModel != null && currentPrayerTime?.first != null) {
            // If today's prayer is still ahead, it is returned. Otherwise the same prayer is
            // looked up in the entry whose date equals today's nextDate.
            if (System.currentTimeMillis() < (currentPrayerTime.second)) {
                return currentPrayerTime
            }

            val nextDate = currentModel.nextDate
            if (nextDate != null) {
                val nextModel = list.firstOrNull { it.date == nextDate }

                if (nextModel != null) {
                    // This result can still carry a null id if that day lacks the prayer.
                    return getPrayerTime(waqth, nextModel)
                }
            }
        }

        return null to 0L
    }

    fun normalizeMsisdn(msisdn: String?): String? {
        if (msisdn == null) return null

        val msisdnNoDash = msisdn.replace("-".toRegex(), "")
        // Only dashes and spaces are stripped. Any other separator changes the length and leads to
        // null.
        val digits = msisdnNoDash.replace(" ".toRegex(), "")

        // The prefix length depends on the total length: 3 characters for a bare 11-digit number,
        // 5 for "88" plus the number, and 6 for "+88" plus the number. For example, "+880
        // 1711-000000" becomes "+8801711000000" (14 characters), matches "+88017", and returns
        // "01711000000". A right-length number with an unlisted prefix also returns null.
        if (digits.length == 11) {
            val lastTen = digits.substring(0, 3)

            when (lastTen) {
                "013", "014", "015", "016", "017", "018", "019" -> {
                    return digits // found one
                }
            }
        } else if (digits.length == 13) {
            val lastTen = digits.substring(0, 5)

            when (lastTen) {
                "88013", "88014", "88015", "88016", "88017", "88018", "88019" -> {
                    return digits.substring(2, digits.length) // found one
                }
            }
        } else if (digits.length == 14) {
            val lastTen = digits.substring(0, 6)

            when (lastTen) {
                "+88013", "+88014", "+88015", "+88016", "+88017", "+88018", "+88019" -> {
                    return digits.substring(3, digits.length) // found one
                }
            }
        } else {
            return null
        }

        return null
    }

    /**
     * Starts at object initialization, so a click within 500 ms of Utils first being used counts
     * as rapid.
     */
    private var lastClickTime = System.currentTimeMillis()

    fun isRapidClick(): Boolean {
        val thisClickTime = System.currentTimeMillis()
        val dif = thisClickTime - lastClickTime

        // A rapid click does not move lastClickTime, so the 500 ms window is measured from the
        // last accepted click.
        if (dif < 500) {
            return true
        }

        lastClickTime = thisClickTime

        return false
    }

    fun openLocationInMaps(context: Context, latitude: Double?, longitude: Double?) {
        try {
            // Null coordinates are concatenated as the text "null".
            val uri = "http://maps.google.com/maps?q=" + "loc:" + latitude + "," + longitude
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            // The intent is restricted to the maps app. If that app is missing, startActivity
            // throws, the catch prints the error, and nothing is shown to the user.
            intent.setPackage("com.google.android.apps.maps")

            context.startActivity(intent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun openMessenger(context: Context) {
        try {
            var url = "https://www.messenger.com/t/YOUR_PAGE_ID/"

            // The app link scheme is used when either messaging package is installed. Otherwise
            // the web URL opens in whatever handles it.
            if (isPackageInstalled("com.facebook.orca", context) || isPackageInstalled("com.facebook.mlite", context)) {
                url = "fb-messenger://user/YOUR_PAGE_ID/"
            }

            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)

            context.startActivity(intent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun isPackageInstalled(packageName: String, context: Context): Boolean {
        return try {
            context.packageManager.getApplicationInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun convertDateFormat(date: String, inputPattern: String, outputPattern: String): String {
        // The input is parsed in English so month and day names are read consistently. The output
        // uses the device locale. A parse failure returns an empty string.
        val inputFormat = SimpleDateFormat(inputPattern, Locale.ENGLISH)
        val outputFormat = SimpleDateFormat(outputPattern, Locale.getDefault())

        return try {
            outputFormat.format(inputFormat.parse(date))
        } catch (error: Exception) {
            error.printStackTrace()
            ""
        }
    }

    fun <T, K> distinctBy(list: List<T>, selector: (T) -> K): List<T> {
        val set = LinkedHashSet<K>()
        // LinkedHashSet.add returns false for a key already seen, so the first item for each key
        // is kept and the original order is preserved.
        return list.filter { set.add(selector(it)) }
    }

    fun saveSearchQuery(query: String) {
        if (query.isNotEmpty()) {
            // The list is sorted newest-first and cut to 9 items before adding, so at most 10 are
            // stored. The stored list is not re-sorted; the next call sorts it again.
            val queryList = (PreferenceManager.recentSearchList ?: listOf())
                .sortedWith(RecentQueryComparator())
                .take(9)
                .toMutableList()

            val newQuery = RecentSearchItem(System.currentTimeMillis(), query)
            val existingQuery = queryList.find { it.query == newQuery.query }

            if (existingQuery != null) {
                // The found item is updated in place, so a repeated query keeps its position but
                // gets the new timestamp.
                existingQuery.time = newQuery.time
            } else {
                queryList.add(newQuery)
            }

            PreferenceManager.recentSearchList = distinctBy(queryList) { it.query }
        }
    }

    fun sendSupportEmail(context: Context) {
        if ("help@mail.example".isEmpty()) {
            context.showMessage(context.getString(R.string.unexpected_error_message))
        } else {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")  // only email apps should handle this
                putExtra(Intent.EXTRA_EMAIL, arrayOf("help@mail.example"))
                putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.email_subject))
            }

            // A chooser is shown on every call instead of using a remembered default app.
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.text_email_via)))
        }
    }

    /**
     * Uses the system resources' density, and the result is truncated. For example, 3 dp at
     * density 2.5 gives 7.
     */
    fun dpToPx(dp: Int) = (dp * Resources.getSystem().displayMetrics.density).toInt()

    class RecentQueryComparator : Comparator<RecentSearchItem> {

        override fun compare(o1: RecentSearchItem?, o2: RecentSearchItem?): Int {
            // The arguments are swapped to sort newest first. compareValues ranks null below any
            // value, so items with a null time sort last.
            return compareValues(o2?.time, o1?.time)
        }

    }

    /**
     * Created on first access with a value of 0. Because Utils is an object, one instance is
     * shared across the whole process.
     */
    private val unreadNotificationNumber: Lazy<MutableLiveData<Int>> = lazy { MutableLiveData(0) }

    /**
     * Returns the same LiveData on every access, so writers and observers share it.
     */
    val getUnreadNotificationNumber: MutableLiveData<Int>
        get() = unreadNotificationNumber.value
}
