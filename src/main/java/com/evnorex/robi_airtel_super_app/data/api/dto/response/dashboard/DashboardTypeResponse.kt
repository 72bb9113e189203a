/*
 * Names the kinds of section a dashboard feed can hold.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard

import kotlinx.serialization.Serializable

/** Values the app compares against. */
@Serializable
enum class DashboardTypeResponse {
    AxentecQuickLinks,
    BANNER,
    CAROUSAL,
    CorporateBanner,
    EasyPlan,
    EliteDiscounts,
    HorizontalBanner,
    NamazTiming,
    News,
    Packs,
    /**
     * QUICK_LINKS and QuickLinks are distinct constants matched by exact name, so code that treats
     * both as quick links must check each.
     */
    QUICK_LINKS,
    QuickLinks,
    SolutionProducts,
    TvcYoutubeVideo,
    VerticalBanner,
}
