/*
 * Loads details for several genres concurrently into one shared LiveData. After the loading
 * Result, each genre runs its own GenreDetailLoader via async in the caller's scope and sets its
 * Result when done, so results may arrive in any order.
 */
package com.elvotec.bingemini

import android.util.Log
import androidx.lifecycle.MutableLiveData

import com.elvotec.bingemini.model.genre.Genre
import com.elvotec.bingemini.network.Result

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class RelatedGenreLoader(
    private val list: List<Genre>,
    private val repository: AppDataSourceRepository,
    private val asyncRelateGenreLiveData: MutableLiveData<Result<Genre>>
) {
    suspend fun run(scope: CoroutineScope) {
        // Posted before any request starts, so each genre's result follows it.
        withContext(Dispatchers.Main) {
            GenreLoadingPoster(asyncRelateGenreLiveData).post()
        }
        // With an empty list nothing starts, and only the loading Result is posted.
        val deferredList = list.map { genre ->
            scope.async(repository.coroutineExceptionHandler) {
                GenreDetailLoader(repository, genre, asyncRelateGenreLiveData).load()
            }
        }

        // run returns only after every started job has ended.
        deferredList.forEach { deferred ->
            try {
                deferred.await()
            } catch (e: Exception) {
                // a failed genre does not stop waiting for the others
                Log.e(repository.TAG, e.message, e)
            }
        }
    }
}
