/*
 * Reacts by kind: kind 0 passes a url string to e on both repo.d.a and repo.c.a, and any other
 * kind marks a download meta pair IN_PROGRESS.
 */
package app.dispatch

import com.clevertap.android.sdk.inapp.images.repo.DownloadState
import com.clevertap.android.sdk.inapp.images.repo.FileResourcesRepoImpl

/** Url callback ([kind] 0) or in-progress download callback for [repo]. */
class RepoUrlCallback(
    val repo: FileResourcesRepoImpl,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? =
        when (kind) {
            0 -> {
                // A non-String argument throws ClassCastException before e is called on either.
                val url = p0 as String
                repo.d.a.e(url)
                repo.c.a.e(url)
                Unit
            }
            else -> {
                val meta = p0 as Pair<*, *>
                FileResourcesRepoImpl.c(meta, DownloadState.IN_PROGRESS)
                Unit
            }
        }
}
