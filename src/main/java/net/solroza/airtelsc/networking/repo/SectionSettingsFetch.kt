/*
 * Invoking this open wrapper runs the supplied suspending call and returns its section-data
 * Retrofit response.
 */
package net.solroza.airtelsc.networking.repo

import net.solroza.airtelsc.model.section_data.SectionsDataResponse
import retrofit2.Response

open class SectionSettingsFetch(
    private val apiResponse: suspend () -> Response<SectionsDataResponse>
) {
    open suspend operator fun invoke() = apiResponse()
}
