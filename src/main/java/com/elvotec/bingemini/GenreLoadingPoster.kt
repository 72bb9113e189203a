package com.elvotec.bingemini

import androidx.lifecycle.MutableLiveData

import com.elvotec.bingemini.model.genre.Genre
import com.elvotec.bingemini.network.Result

class GenreLoadingPoster(
    private val asyncRelateGenreLiveData: MutableLiveData<Result<Genre>>
) {
    /**
     * Posted last, once every genre request has finished or failed.
     */
    fun post() {
        asyncRelateGenreLiveData.setValue(Result.loading())
    }
}
