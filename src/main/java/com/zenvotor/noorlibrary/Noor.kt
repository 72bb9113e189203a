package com.zenvotor.noorlibrary

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.zenvotor.noorlibrary.util.RepositoryProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The Noor part as the host app sees it: sign in with the customer's number, then open a page.
 * Pages open in DetailsActivity, picked by its "page" extra. The activity is named rather than
 * referenced, so the facade (and the data layer that reads the context from it) builds on its own.
 */
object Noor {
    const val PAGE_HOME = "Home"
    const val PAGE_QURAN = "Quran"
    const val PAGE_HAJJ_PRE_REGISTRATION = "Hajj Pre Registration"
    const val PAGE_RAMADAN = "Ramadan"
    const val PAGE_PODCAST = "Podcast"

    private const val DETAILS_ACTIVITY = "com.zenvotor.noorlibrary.ui.activity.DetailsActivity"
    private const val PODCAST_ACTIVITY = "com.zenvotor.noorlibrary.ui.activity.podcast.PodcastActivity"

    private var appContext: Context? = null

    fun getAppContext(): Context =
        appContext ?: throw IllegalStateException("Noor is not started: call Noor.authNoor first")

    /** Signs in with msisdn; the token is kept for later calls. onAuthSuccess() on success, onAuthFailed() otherwise. */
    fun authNoor(context: Context, msisdn: String, callback: NoorAuthCallback) {
        appContext = context.applicationContext
        CoroutineScope(Dispatchers.Main).launch {
            val token = try {
                RepositoryProvider.getRepository().login(msisdn)
            } catch (e: Exception) {
                ""
            }
            if (token.isNotEmpty()) callback.onAuthSuccess() else callback.onAuthFailed()
        }
    }

    fun openHome(activity: Activity) = open(activity, PAGE_HOME)

    fun openQuran(activity: Activity) = open(activity, PAGE_QURAN)

    fun openHajjPreRegistration(activity: Activity) = open(activity, PAGE_HAJJ_PRE_REGISTRATION)

    fun openRamadan(activity: Activity) = open(activity, PAGE_RAMADAN)

    /** The podcast page is an activity of its own (PodcastActivity), not a DetailsActivity page. */
    fun openPodcast(activity: Activity) {
        if (appContext == null) appContext = activity.applicationContext
        activity.startActivity(Intent().setClassName(activity, PODCAST_ACTIVITY))
    }

    private fun open(activity: Activity, page: String) {
        if (appContext == null) appContext = activity.applicationContext
        activity.startActivity(
            Intent().setClassName(activity, DETAILS_ACTIVITY)
                .putExtra("page", page)
                .putExtra("sdk_pag_call", true)
        )
    }
}
