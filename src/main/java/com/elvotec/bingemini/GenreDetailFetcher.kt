/*
 * Requests one genre's detail from the repository's API interface, sending the repository token
 * with that genre's id.
 */
package com.elvotec.bingemini

import com.elvotec.bingemini.model.genre.Genre

import retrofit2.Response

class GenreDetailFetcher(
    private val repository: AppDataSourceRepository,
    private val genre: Genre
) {
    suspend fun fetch(): Response<Genre> {
        return repository.dataSource.apiInterface.getGenreDetail(
            repository.token(),
            genre.id
        )
    }
}
