/*
 * Turns URL path patterns into Navigation deep links and app-scheme strings, using string
 * resources read through one process-wide instance. buildUrlPatterns is the core: it expands one
 * pattern into web-host, smsLink-query and app-scheme variants, and the other helpers wrap those
 * patterns as NavDeepLink objects or combine several expansions. init must run before instance is
 * read, because instance stays null until then.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks

import android.content.ContextWrapper
import android.net.Uri
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute

class DeepLinksProvider private constructor(
    val context: ContextWrapper
) {

    companion object {
        @Volatile
        var instance: DeepLinksProvider? = null
            private set

        /**
         * Double-checked locking: the volatile read skips the lock once set, and later calls with
         * a different context are ignored.
         */
        fun init(context: ContextWrapper) {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = DeepLinksProvider(context)
                    }
                }
            }
        }
    }

    fun buildAppDeepLink(urlPattern: String): String {
        return "${context.getString(R.string.app_SCHEME)}://${urlPattern}"
    }

    /**
     * The shop locator pattern expands with the store paths as suffix (18 patterns), plus 9 for
     * the literal shop_locator pattern, giving 27 links.
     */
    fun getShopLocatorDeepLinks(): List<NavDeepLink> {
        return toNavDeepLinks(
            context.getString(R.string.shop_locator),
            context.getString(R.string.paths_store)
        ) + toNavDeepLinks("shop_locator")
    }

    /**
     * Unlike toNavDeepLinks, these links are typed to OffersScreen, so the route's arguments are
     * appended to each base path.
     */
    fun getOffersDeepLinks(): List<NavDeepLink> {
        return buildUrlPatterns(context.getString(R.string.offers_list)).map { urlPattern ->
            navDeepLink<RootRoute.OffersRoutes.OffersScreen>(basePath = urlPattern)
        }
    }

    fun buildDealsUri(tab: String, subTab: String): Uri {
        val uriBuilder = Uri.Builder()
            .scheme(context.getString(R.string.app_SCHEME))
            .authority("deals")
        if (tab.isNotEmpty()) {
            uriBuilder.appendQueryParameter("tab", tab)
        }
        if (subTab.isNotEmpty()) {
            uriBuilder.appendQueryParameter("subtab", subTab)
        }
        return uriBuilder.build()
    }

    fun toNavDeepLinks(
        urlPattern: String,
        suffix: String? = null
    ): ArrayList<NavDeepLink> = buildUrlPatterns(urlPattern, suffix).mapTo(ArrayList()) { pattern ->
        navDeepLink { uriPattern = pattern }
    }

    fun getString(resId: Int): String = context.getString(resId)

    /** Links that open the home screen. */
    fun homeDeepLinks(): List<NavDeepLink> = toNavDeepLinks("home")

    /** Links of the offer list, opening the screen that holds the offers. */
    fun offerDeepLinks(): List<NavDeepLink> = toNavDeepLinks(context.getString(R.string.offers_list))

    /**
     * Concatenates each pattern's expansion in argument order, and no patterns gives an empty
     * list.
     */
    fun toNavDeepLinkList(vararg urlPattern: String): List<NavDeepLink> =
        urlPattern.map { pattern ->
            toNavDeepLinks(pattern)
        }.flatten()

    /**
     * Each call yields nine patterns: four hosts with the path, four with it as the smsLink query
     * value, and the app-scheme form.
     */
    fun buildUrlPatterns(
        urlPattern: String,
        suffix: String? = null,
    ): ArrayList<String> = arrayListOf<String>().apply {
        val url1 = context.getString(R.string.URL1)
        val url2 = context.getString(R.string.URL2)
        val url3 = context.getString(R.string.URL3)
        val url4 = context.getString(R.string.URL4)

        addAll(
            listOf(
                "https://$url1/$urlPattern",
                "https://$url2/$urlPattern",
                "https://$url3/$urlPattern",
                "https://$url4/$urlPattern",
                "https://$url1/?smsLink=$urlPattern",
                "https://$url2/?smsLink=$urlPattern",
                "https://$url3/?smsLink=$urlPattern",
                "https://$url4/?smsLink=$urlPattern",
                buildAppDeepLink(urlPattern)
            )
        )

        // The suffix is expanded on its own rather than appended to urlPattern, adding nine more
        // patterns, and recursion stops because the nested call passes no suffix.
        if (suffix != null) {
            addAll(buildUrlPatterns(suffix))
        }
    }

    /**
     * A URI without a scheme, such as a relative one, yields false.
     */
    fun isAppScheme(uri: Uri): Boolean = uri.scheme == context.getString(R.string.app_SCHEME)

}
