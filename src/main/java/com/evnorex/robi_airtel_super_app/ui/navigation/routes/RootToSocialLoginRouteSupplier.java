/*
 * Hands out serializers for root route types by index when invoked as a no-argument Kotlin
 * function, covering theme, do-not-disturb, easy score, search, home, menu, offer, profile, SSO,
 * shop brand and social login routes. The index is set once in the constructor and the switch maps
 * it to exactly one type, so every call on the same instance picks the same serializer.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes;

import kotlin.jvm.functions.Function0;

// Shared lambda body; the index selects which value is created.
public final class RootToSocialLoginRouteSupplier implements Function0 {

    /**
     * Only 0 to 28 have their own cases; any other index, including negatives, returns the
     * SocialLoginRoute serializer through the default, so 29 and -1 give the same result.
     */
    public final int index;

    public RootToSocialLoginRouteSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return RootRoute.CustomThemeRoute.serializer();
            case 1:
                return RootRoute.DoNotDisturbLandingRoute.serializer();
            case 2:
                return RootRoute.EasyScoreRoutes.EasyScoreGraph.serializer();
            case 3:
                return RootRoute.EasyScoreRoutes.EasyScoreRoute.serializer();
            case 4:
                return RootRoute.GlobalSearchRoute.serializer();
            case 5:
                return RootRoute.GoonGoonLandingRoute.serializer();
            case 6:
                return RootRoute.HomeRoute.serializer();
            case 7:
                return RootRoute.MoreMenuRoute.serializer();
            case 8:
                return RootRoute.OffersRoutes.Bundle.serializer();
            case 9:
                return RootRoute.OffersRoutes.EntertainmentOffer.serializer();
            case 10:
                return RootRoute.OffersRoutes.Internet.serializer();
            case 11:
                return RootRoute.OffersRoutes.MyOfferScreen.serializer();
            case 12:
                return RootRoute.OffersRoutes.NewSimOffer.serializer();
            case 13:
                return RootRoute.OffersRoutes.NewSimOfferRewards.serializer();
            case 14:
                return RootRoute.OffersRoutes.RateCutter.serializer();
            case 15:
                return RootRoute.OffersRoutes.RechargeOffer.serializer();
            case 16:
                // Offer routes 16 to 19 are reached through named create...Serializer methods
                // rather than serializer(), unlike offer routes 8 to 15.
                return RootRoute.OffersRoutes.RedeemPoints.createRedeemPointsSerializer();
            case 17:
                return RootRoute.OffersRoutes.SpecialOfferScreen.createSpecialOfferScreenSerializer();
            case 18:
                return RootRoute.OffersRoutes.SuperDeals.createSuperDealsSerializer();
            case 19:
                return RootRoute.OffersRoutes.Voice.createVoiceSerializer();
            case 20:
                return RootRoute.ProfileEditRoute.serializer();
            case 21:
                // Profile tab routes take indexes 21 to 24, in the order account, profile,
                // rewards, setting.
                return RootRoute.ProfileTabRoutes.AccountRoute.serializer();
            case 22:
                return RootRoute.ProfileTabRoutes.ProfileRoute.serializer();
            case 23:
                return RootRoute.ProfileTabRoutes.RewardsRoute.serializer();
            case 24:
                return RootRoute.ProfileTabRoutes.SettingRoute.serializer();
            case 25:
                return ((RootRoute.SSORoute.Companion.BdTicketsRoute) null).serializer();
            case 26:
                return ((RootRoute.SSORoute.Companion.RabbitHoleRoute) null).serializer();
            case 27:
                return ((RootRoute.SSORoute.Companion.TSportsRoute) null).serializer();
            case 28:
                // For example index 28 returns the ShopBrandRoute serializer, while index 30 falls
                // through to SocialLoginRoute.
                return RootRoute.ShopBrandRoute.serializer();
            default:
                return RootRoute.SocialLoginRoute.serializer();
        }
    }
}
