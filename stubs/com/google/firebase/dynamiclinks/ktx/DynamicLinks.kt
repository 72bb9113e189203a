// Stand-in for firebase-dynamic-links-ktx (com.google.firebase:firebase-dynamic-links-ktx): not
// served by the registry, and the Dynamic Links service is shut down. Firebase.dynamicLinks reads
// the link straight from the intent: a long dynamic link's "link" query parameter, or the intent's
// own data URI; an intent without data has no link (null).
package com.google.firebase.dynamiclinks.ktx

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.ktx.Firebase

private class LocalLinkData(link: Uri) : PendingDynamicLinkData(link.toString(), 0, System.currentTimeMillis(), null)

private object LocalDynamicLinks : FirebaseDynamicLinks() {

    override fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData> = linkData(intent.data)

    override fun getDynamicLink(link: Uri): Task<PendingDynamicLinkData> = linkData(link)

    private fun linkData(link: Uri?): Task<PendingDynamicLinkData> {
        if (link == null) return Tasks.forResult(null)
        val target = if (link.isHierarchical) link.getQueryParameter("link")?.let(Uri::parse) else null
        return Tasks.forResult(LocalLinkData(target ?: link))
    }

    override fun createDynamicLink(): DynamicLink.Builder =
        throw UnsupportedOperationException("Firebase Dynamic Links is shut down")
}

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = LocalDynamicLinks
