package net.solroza.airtelsc.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * The features this app version knows (AppFeature, by their server keys) and the ways a banner,
 * offer or search result opens a page or a link.
 */
object AppStartupHelper {

    private var features: Map<String, AppFeature> = emptyMap()

    fun initialize() {
        if (features.isEmpty()) refresh()
    }

    fun refresh() {
        features = AppFeature.values().associateBy { it.featureKey }
    }

    /** Every feature of this version by its key. */
    fun featureMap(): Map<String, AppFeature> {
        initialize()
        return features
    }

    /** The quick links this version can open: its features, by key. */
    fun localQuickLinks(): Map<String, AppFeature> = featureMap()

    /** Opens the url outside the app. */
    fun openBrowser(context: Context, url: String) {
        try {
            context.startActivity(newTask(context, Intent(Intent.ACTION_VIEW, Uri.parse(url))))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /** A link this app handles opens here; any other link opens outside the app. */
    fun openLink(context: Context, link: String) {
        val inApp = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.packageName)
        if (inApp.resolveActivity(context.packageManager) != null) context.startActivity(newTask(context, inApp))
        else openBrowser(context, link)
    }

    /** Opens the dashboard on the page the key names. */
    fun openLinkInDashboard(context: Context, key: String) = openPage(context, key)

    fun openRedirectPage(context: Context, redirectPage: String) = openPage(context, redirectPage)

    /** Opens the dashboard on the page named (PAGE_NAME), the home page when it knows none. */
    fun openPage(context: Context, page: String) {
        val intent = Intent().setClassName(context, "net.solroza.airtelsc.ui.dashboard.DashboardActivity")
            .putExtra("PAGE_NAME", page)
        context.startActivity(newTask(context, intent))
    }

    private fun newTask(context: Context, intent: Intent): Intent =
        if (context is Activity) intent else intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
