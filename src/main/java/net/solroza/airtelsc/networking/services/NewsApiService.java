/*
 * Declares one Retrofit suspend call, a GET on the news path, whose reply is parsed into
 * NewsResponse and wrapped in Response.
 */
package net.solroza.airtelsc.networking.services;

import kotlin.coroutines.Continuation;

import net.solroza.airtelsc.model.NewsResponse;

import retrofit2.Response;
import retrofit2.http.GET;

public interface NewsApiService {
    @GET("/api/v1/news")
    Object newsList(Continuation<? super Response<NewsResponse>> continuation);
}
