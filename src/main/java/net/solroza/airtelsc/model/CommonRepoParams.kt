/*
 * Bundles two Retrofit instances so both can be passed together.
 */
package net.solroza.airtelsc.model

import retrofit2.Retrofit

data class CommonRepoParams(
    val authRetrofit: Retrofit,
    val otherRetrofit: Retrofit
)
