/*
 * Sets the shared genre LiveData to a loading Result; because setValue is used, callers must
 * already be on the main thread.
 */
package com.elvotec.bingemini

import androidx.lifecycle.MutableLiveData

import com.elvotec.bingemini.model.genre.Genre
import com.elvotec.bingemini.network.Result

class GenreLoadingPoster(
    private val asyncRelateGenreLiveData: MutableLiveData<Result<Genre>>
) {
    /**
     * Posted first, before any genre request starts.
     */
    fun post() {
        asyncRelateGenreLiveData.setValue(Result.loading())
    }
}
