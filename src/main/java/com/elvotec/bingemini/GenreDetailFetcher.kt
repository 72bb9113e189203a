package com.elvotec.bingemini

import com.evnorex.robi_airtel_super_app.brand_ui.features.theming.component.ComponentThemeProvider
import com.elvotec.bingemini.model.genre.Genre
import com.elvotec.bingemini.uitility.Constant

import retrofit2.Response

class GenreDetailFetcher(
    private val repository: AppDataSourceRepository,
    private val genre: Genre
) {
    /**
     * Reads the saved string on every call, so each genre request uses the preference value
     * current at that moment.
     */
    suspend fun fetch(): Response<Genre> {
        return repository.dataSource.apiInterface.getGenreDetail(
            ComponentThemeProvider.getSavedString(Constant, repository.prefManager, ""),
            genre.id
        )
    }
}
