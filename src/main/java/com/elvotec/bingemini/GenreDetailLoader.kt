/*
 * Fetches one genre's detail, passes that call through the repository's getResult, then hands the
 * resulting Result to GenreResultPoster.
 */
package com.elvotec.bingemini

import androidx.lifecycle.MutableLiveData

import com.elvotec.bingemini.model.genre.Genre
import com.elvotec.bingemini.network.Result

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GenreDetailLoader(
    private val repository: AppDataSourceRepository,
    private val genre: Genre,
    private val asyncRelateGenreLiveData: MutableLiveData<Result<Genre>>
) {
    suspend fun load() {
        val response = repository.getResult {
            GenreDetailFetcher(repository, genre).fetch()
        }
        // LiveData setValue must run on the main thread, so posting switches there.
        withContext(Dispatchers.Main) {
            GenreResultPoster(asyncRelateGenreLiveData, response).run()
        }
    }
}
