/*
 * Answers search needs from two sources: a local DAO lookup that checks whether a keyword has
 * stored queries, and a network call that fetches bulk search data.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.response.search.SearchBulkResponse
import com.evnorex.robi_airtel_super_app.data.api.services.CardsApiService
import com.evnorex.robi_airtel_super_app.data.local_storage.db.search.SearchQueryDao

class SearchRepositoryImpl(
    private val cardsApiService: CardsApiService,
    val searchQueryDao: SearchQueryDao
) : SearchRepository {

    /**
     * True when the DAO returns at least one entry for the keyword; an empty result gives false.
     */
    suspend fun containsSearchable(keyword: String): Boolean {
        return searchQueryDao.searchQueries(keyword).isNotEmpty()
    }

    /**
     * A null response or a null data field both give null, so callers must handle a missing
     * result.
     */
    suspend fun getSearchBulkResult(): SearchBulkResponse? {
        val response = cardsApiService.getSearchBulkData()
        return response?.data
    }
}
