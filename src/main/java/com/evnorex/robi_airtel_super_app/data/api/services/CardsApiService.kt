/*
 * Declares the suspend Retrofit calls for the content the app shows on its screens. They cover
 * search data, dashboard sections, menus, quick links and onboarding, the what's-new and
 * just-for-you banners, news, login landing images, shop, brand and discover items, corporate
 * dashboard data and loyalty menu cards. One POST stores a preference. Every path is under
 * /cards/api/v1. Every result is a nullable ApiResponse, so callers handle a missing body as well
 * as missing data. Loyalty cards come from two paths, one of them revamped, each decoding into its
 * own type.
 */
package com.evnorex.robi_airtel_super_app.data.api.services

import com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty.LoyaltyMenuCardsResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.request.PreferenceRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.AppGuiderResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.HomeMoreMenuResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.NewsResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.OnboardingResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.PreferenceResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.QuickLinkResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.axentec.AxentecDashboardPacksResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.axentec.AxentecResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.axentec.CorporateProductsResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.axentec.CorporateProfileResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.DashboardResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.discover.DiscoverResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.justforyou.JustForYouResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty.LoyaltyMenuRevampedResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.search.SearchBulkResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.shop.ShopBrandResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.shop.ShopResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.whatsnew.WhatsNewResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit interface of the cards endpoints; paths are resolved against the base URL setting.
 */
interface CardsApiService {

    /**
     * getJustForYouBanner, getShopItems and getShopBrandItems are the only calls with query
     * parameters, all nullable Strings that Retrofit drops when null. For example,
     * getJustForYouBanner("10", null, null, null) requests just-for-you-banner?balance=10.
     * getShopItems and getShopBrandItems send the same category key to different paths and decode
     * into different types. setPreference is the only call that sends a body.
     */
    @GET("/cards/api/v1/search-bulk-data")
    suspend fun getSearchBulkData(): ApiResponse<SearchBulkResponse>?

    @GET("/cards/api/v1/dashboard-onboarding")
    suspend fun getDashboardOnboarding(): ApiResponse<AppGuiderResponse>?

    @GET("/cards/api/v1/dashboard-section")
    suspend fun getDashboardSection(): ApiResponse<DashboardResponse>?

    @GET("/cards/api/v1/dashboard-menus")
    suspend fun getDashboardMenus(): ApiResponse<HomeMoreMenuResponse>?

    @GET("/cards/api/v1/dashboard-quick-links")
    suspend fun getDashboardQuickLinks(): ApiResponse<QuickLinkResponse>?

    @GET("/cards/api/v1/whats-new-banner")
    suspend fun getWhatsNewBanner(): ApiResponse<WhatsNewResponse>?

    @GET("/cards/api/v1/just-for-you-banner")
    suspend fun getJustForYouBanner(@Query("balance") balance: String?, @Query("voice") voice: String?, @Query("data") data: String?, @Query("date") date: String?): ApiResponse<JustForYouResponse>?

    @POST("/cards/api/v1/set-preference")
    suspend fun setPreference(@Body request: PreferenceRequest): ApiResponse<PreferenceResponse>?

    @GET("/cards/api/v1/login-landing-images")
    suspend fun getLoginLandingImages(): ApiResponse<OnboardingResponse>?

    @GET("/cards/api/v1/news")
    suspend fun getNews(): ApiResponse<NewsResponse>?

    @GET("/cards/api/v1/shop-items")
    suspend fun getShopItems(@Query("category") category: String?): ApiResponse<ShopResponse>?

    @GET("/cards/api/v1/discover-items")
    suspend fun getDiscoverItems(): ApiResponse<DiscoverResponse>?

    @GET("/cards/api/v1/shop-brand-items")
    suspend fun getShopBrandItems(@Query("category") category: String?): ApiResponse<ShopBrandResponse>?

    @GET("/cards/api/v1/corporate-dashboard-packs")
    suspend fun getCorporateDashboardPacks(): ApiResponse<AxentecDashboardPacksResponse>?

    @GET("/cards/api/v1/corporate-section")
    suspend fun getCorporateSection(): ApiResponse<AxentecResponse>?

    @GET("/cards/api/v1/corporate-profile")
    suspend fun getCorporateProfile(): ApiResponse<CorporateProfileResponse>?

    @GET("/cards/api/v1/corporate-products")
    suspend fun getCorporateProducts(): ApiResponse<CorporateProductsResponse>?

    @GET("/cards/api/v1/loyalty-menu-cards")
    suspend fun getLoyaltyMenuCards(): ApiResponse<LoyaltyMenuCardsResponse>?

    @GET("/cards/api/v1/loyalty-menu-cards-revamped")
    suspend fun getLoyaltyMenuCardsRevamped(): ApiResponse<LoyaltyMenuRevampedResponse>?
}
