/*
 * Shared helpers for the screens. They cover the network check, login and paid state read from
 * saved preferences, image and partner URLs, size maths, and text for genres, maturity, currency
 * and VAT. They also hold the rules for playing premium or TVOD content and for showing ad rows.
 * The saved state they read comes through Utility or Constant.
 */
package com.elvotec.bingemini.uitility

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.widget.Toast
import com.elvotec.bingemini.model.genre.Genre
import com.elvotec.bingemini.model.productdetails.TvodDetail
import com.elvotec.bingemini.network.BaseUrlCollection
import com.elvotec.bingemini.screen.movie_details.ActivityVodContentDetail

class AppUtils {
    companion object {

        /**
         * A null context, no active network or missing capabilities all count as offline. Only the
         * internet capability is checked.
         */
        fun isNetworkAvailable(context: Context?): Boolean {
            val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
            val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
            return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }

        /** A customer is logged in once a token is saved. */
        fun isCustomerUserLoggedIn(context: Context): Boolean =
            Utility.getCustomerTokenFromPrefer(context).isNotEmpty()

        fun showToastMsgForDebugging(context: Context, message: String, prefix: String = "") {
            // The toast appears only in debuggable builds.
            if (context.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE != 0) {
                Toast.makeText(context, prefix + message, Toast.LENGTH_SHORT).show()
            }
        }

        fun getDeviceWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

        /**
         * Width is deviceWidth times widthFraction, height follows the ratio: 1000 px at
         * SIXTEEN_TO_NINE and 0.4 gives 400 x 225.
         */
        fun setAspectRatio(
            deviceWidth: Int,
            deviceHeight: Int = deviceWidth,
            aspectRatio: String,
            widthFraction: Double = 1.0
        ): Pair<Int, Int> {
            // toInt truncates toward zero: 333 × 0.5 gives 166.
            val width = (deviceWidth * widthFraction).toInt()
            // Integer division rounds down: width 401 at SIXTEEN_TO_NINE gives 225. TWO_TO_THREE
            // is portrait, so 200 wide gives 300 high. Any other ratio string gives a square.
            val height = when (aspectRatio) {
                "SIXTEEN_TO_NINE" -> width * 9 / 16
                "FOUR_TO_THREE" -> width * 3 / 4
                "TWO_TO_THREE" -> width * 3 / 2
                else -> width
            }
            return Pair(width, height)
        }

        fun getImagePath(path: String): String = getImageUrl(path)

        fun getImageUrl(path: String?): String {
            // A null or empty path gives an empty string.
            if (path.isNullOrEmpty()) return ""
            // Any path starting with "http" is kept, https included. Otherwise leading slashes are
            // dropped before joining: "/img/a.jpg" gives BASE_URL_IMAGE + "img/a.jpg".
            return if (path.startsWith("http")) path else BaseUrlCollection.BASE_URL_IMAGE + path.trimStart('/')
        }

        /**
         * On the JVM both this extension and getImageUrl(String?) take one String, so this one
         * needs its own name to avoid a clash.
         */
        @JvmName("imageUrlOf")
        fun String.getImageUrl(): String = getImageUrl(this)

        /**
         * Genres with a null name are skipped: Drama, null and Action with ", " give "Drama,
         * Action".
         */
        fun convertGenreListToStringWithSeparator(list: List<Genre>?, separator: String): String =
            list.orEmpty().mapNotNull { it.name }.joinToString(separator)

        fun <T> convertListToStringWithSeparator(list: List<T>, separator: String, name: (T) -> String?): String =
            list.mapNotNull(name).joinToString(separator)

        /**
         * Ids 1 to 5 map to ratings; any other id, 0 included, gives N/A.
         */
        fun getMaturityText(maturityLevelId: Int): String = when (maturityLevelId) {
            1 -> "G"
            2 -> "PG"
            3 -> "13+"
            4 -> "16+"
            5 -> "18+"
            else -> Constant.NOT_APPLICABLE
        }

        /**
         * Free content (isPrime other than 2) plays for everyone, premium content for a prime user.
         * TVOD content plays when the customer bought this product or one of its TVOD packs.
         */
        fun canUserPlayVodPremiumContent(
            context: Context,
            isPrime: Int?,
            customerTvodIds: List<Int>?,
            customerTvodVodIds: List<Int>?,
            customerTvodTvChannelIds: List<Int>?,
            tvodDetails: List<TvodDetail>?,
            productId: Int
        ): Boolean {
            // When the product lists TVOD packs, the TVOD rules decide and isPrime is ignored, so
            // a prime user still needs a purchase.
            if (!tvodDetails.isNullOrEmpty()) {
                if (customerTvodVodIds?.contains(productId) == true ||
                    customerTvodTvChannelIds?.contains(productId) == true) return true
                // Holding any one of the product's packs is enough: packs 7 and 9 with customer
                // ids [9] allow play, and a null customer list denies it.
                return tvodDetails.any { customerTvodIds?.contains(it.id) == true }
            }
            // Any value other than 2 counts as free, null included.
            if (isPrime != 2) return true
            return Utility.getPaidOrUnpaidUser(context).contains(Constant.prime)
        }

        /** Ad rows are shown to the users they target: 0 everyone, 1 unpaid, 2 paid. */
        fun isUserWatchAd(context: Context, categoryType: String?, targetUser: Int?): Boolean {
            // Only categories whose type contains the ad marker count as ad rows; all others
            // return false.
            if (categoryType.isNullOrEmpty() || !categoryType.contains(Constant.AD_CATEGORY_CONTENT)) return false
            val paid = Utility.getPaidOrUnpaidUser(context).contains(Constant.prime)
            // A null or unknown target means everyone.
            return when (targetUser) {
                1 -> !paid
                2 -> paid
                else -> true
            }
        }

        /**
         * The dollar sign appears only for mobile balance with a saved country other than BD,
         * ignoring case. An unsaved country reads as BD.
         */
        fun getCountryCurrencySign(context: Context, paymentMode: String?): String =
            if (paymentMode.equals(Constant.MOBILE_BALANCE_MODE, true) &&
                !Utility.getCustomerCountryNameCode(context).equals(Constant.BD, true)) "$" else "৳"

        /**
         * The text is derived from the sign, so the two always agree.
         */
        fun getCountryCurrencyText(context: Context, paymentMode: String?): String =
            if (getCountryCurrencySign(context, paymentMode) == "$") "USD" else "BDT"

        fun getPackVatFormatText(context: Context, paymentMode: String?): String =
            if (paymentMode.equals(Constant.MOBILE_BALANCE_MODE, true)) " (+VAT)" else ""

        /** Sets the product to show and opens its detail screen. */
        fun openVodDetailActivity(context: Context, id: Int, category: String) {
            // The id is passed through the shared Constant.PRODUCT_ID, not as an intent extra; the
            // intent carries only the section.
            Constant.PRODUCT_ID = id.toString()
            context.startActivity(
                Intent(context, ActivityVodContentDetail::class.java)
                    .putExtra("contentSection", category)
                    .addFlags(if (context is Activity) 0 else Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }

        fun openRabbitHolePage(context: Context, id: Int, type: String, shouldFinish: Boolean = false) {
            // The id and type are appended without encoding: id 12 and type movie give
            // "?id=12&type=movie".
            openUrl(context, BaseUrlCollection.RABBIT_HOLE_URL + "?id=" + id + "&type=" + type, shouldFinish)
        }

        fun openRabbitHolePage(context: Context) {
            openUrl(context, BaseUrlCollection.RABBIT_HOLE_URL, false)
        }

        fun openTSportsPage(context: Context, redirectionLink: String, shouldFinish: Boolean = false) {
            openUrl(context, redirectionLink, shouldFinish)
        }

        fun openSonyLivPage(context: Context, redirectionLink: String?) {
            // A null link does nothing.
            redirectionLink?.let { openUrl(context, it, false) }
        }

        /** Partner content opens in the app or browser that handles its link. */
        private fun openUrl(context: Context, url: String, shouldFinish: Boolean) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    .addFlags(if (context is Activity) 0 else Intent.FLAG_ACTIVITY_NEW_TASK))
                // The caller is finished only after the start succeeded, and only when it is an
                // Activity.
                if (shouldFinish && context is Activity) context.finish()
            } catch (e: ActivityNotFoundException) {
                // When no app handles the link, the URL is shown in a toast instead.
                Toast.makeText(context, url, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
