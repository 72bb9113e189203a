/*
 * Puts a given genre Result into the shared LiveData; setValue means run must be called on the
 * main thread.
 */
package com.elvotec.bingemini

import androidx.lifecycle.MutableLiveData

import com.elvotec.bingemini.model.genre.Genre
import com.elvotec.bingemini.network.Result

class GenreResultPoster(
    private val asyncRelateGenreLiveData: MutableLiveData<Result<Genre>>,
    private val responseStatus: Result<Genre>
) {
    fun run() {
        asyncRelateGenreLiveData.setValue(responseStatus)
    }
}
