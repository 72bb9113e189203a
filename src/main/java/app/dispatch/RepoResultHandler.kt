package app.dispatch

import com.clevertap.android.sdk.inapp.images.repo.DownloadState
import com.clevertap.android.sdk.inapp.images.repo.FileResourcesRepoImpl

/**
 * Success ([kind] 0) or failure handler for a download of [repo]: records the
 * download state and passes the meta on to [callback].
 */
class RepoResultHandler(
    val repo: FileResourcesRepoImpl,
    val callback: (Any?) -> Unit,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? =
        when (kind) {
            0 -> {
                val meta = p0 as Pair<*, *>
                // Companion.a gets the meta and both repo.d and repo.c before the state is set.
                FileResourcesRepoImpl.Companion.a(
                    meta,
                    Pair(repo.d, repo.c),
                )
                FileResourcesRepoImpl.c(meta, DownloadState.SUCCESSFUL)
                // The callback runs last, after the SUCCESSFUL state is recorded.
                callback(meta)
            }
            else -> {
                val meta = p0 as Pair<*, *>
                FileResourcesRepoImpl.c(meta, DownloadState.FAILED)
                // The callback runs after the FAILED state is recorded.
                callback(meta)
            }
        }
}
