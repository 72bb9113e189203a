/*
 * Reads typed values back out of an Android Bundle, one static method per value class, each taking
 * the Bundle and the key the value was stored under. Every method makes a single call to the
 * class-checked getParcelable(String, Class) overload and returns its result unchanged. A missing
 * key, a stored null or a value of another class therefore comes back as null rather than as an
 * exception. That overload exists only from API level 33, so these readers need a device at that
 * level or above.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes;

import android.os.Bundle;

import com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.component.GiftOfferUIModel;
import com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.giftpoint.GiftPointFailedUIModel;
import com.evnorex.robi_airtel_super_app.data.api.dto.request.ProvisioningRequest;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.giftpoint.GiftPointEligibilityResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family.FamilyResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.share_pack.SharePackResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackagePurchaseSuccessResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sheba_locator.Item;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sso.SSOParams;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItem;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasPack;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasSubscribeInitiateResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasUnsubscribeSuccessResponse;
import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileTabs;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel.AddAccountRequestModel;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.DeletionType;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.RechargeLandingDataModel;

/**
 * Static helpers that each read one typed value from a Bundle by key. The class is abstract and
 * has only static members, so it is never instantiated. Every reader returns the class it asked
 * for.
 */
public abstract class BundleParcelableReader {

    /**
     * A null bundle throws NullPointerException here, as in every reader below; no method checks
     * its arguments.
     */
    public static ProvisioningRequest readProvisioningRequest(Bundle bundle, String str) {
        return bundle.getParcelable(str, ProvisioningRequest.class);
    }

    public static Offer readOffer(Bundle bundle, String str) {
        return bundle.getParcelable(str, Offer.class);
    }

    /**
     * Route objects themselves travel in the Bundle: this and the other route readers expect the
     * stored value to be the nested route class named here, not its outer route type.
     */
    public static RechargeRoute.RechargeDestinationRoute readRechargeDestinationRoute(Bundle bundle, String str) {
        return bundle.getParcelable(str, RechargeRoute.RechargeDestinationRoute.class);
    }

    public static RechargeLandingDataModel readRechargeLandingData(Bundle bundle, String str) {
        return bundle.getParcelable(str, RechargeLandingDataModel.class);
    }

    /**
     * The class passed is the nested HeaderObject, so a value stored as some other class under the
     * same key reads as null.
     */
    public static RootRoute.InAppBrowserRoute.HeaderObject readInAppBrowserHeader(Bundle bundle, String str) {
        return bundle.getParcelable(str, RootRoute.InAppBrowserRoute.HeaderObject.class);
    }

    public static ProfileTabs readProfileTabs(Bundle bundle, String str) {
        return bundle.getParcelable(str, ProfileTabs.class);
    }

    public static SSOParams readSsoParams(Bundle bundle, String str) {
        return bundle.getParcelable(str, SSOParams.class);
    }

    public static AddAccountRequestModel readAddAccountRequest(Bundle bundle, String str) {
        return bundle.getParcelable(str, AddAccountRequestModel.class);
    }

    public static DeletionType readDeletionType(Bundle bundle, String str) {
        return bundle.getParcelable(str, DeletionType.class);
    }

    /**
     * Item here is the response item from the sheba locator DTO package; the class token decides
     * which Item a stored value must be.
     */
    public static Item readShebaItem(Bundle bundle, String str) {
        return bundle.getParcelable(str, Item.class);
    }

    public static VasItem readVasItem(Bundle bundle, String str) {
        return bundle.getParcelable(str, VasItem.class);
    }

    public static VasUnsubscribeSuccessResponse readVasUnsubscribeSuccess(Bundle bundle, String str) {
        return bundle.getParcelable(str, VasUnsubscribeSuccessResponse.class);
    }

    public static GiftOfferUIModel readGiftOffer(Bundle bundle, String str) {
        return bundle.getParcelable(str, GiftOfferUIModel.class);
    }

    public static VasPack readVasPack(Bundle bundle, String str) {
        return bundle.getParcelable(str, VasPack.class);
    }

    /**
     * Two readers exist for VAS subscribe initiation: this one expects the route object and
     * readVasSubscribeInitiateResponse expects the response DTO, so using the wrong reader for a
     * key yields null.
     */
    public static VasRoute.VasSubscribeInitiateRoute readVasSubscribeInitiateRoute(Bundle bundle, String str) {
        return bundle.getParcelable(str, VasRoute.VasSubscribeInitiateRoute.class);
    }

    public static VasSubscribeInitiateResponse readVasSubscribeInitiateResponse(Bundle bundle, String str) {
        return bundle.getParcelable(str, VasSubscribeInitiateResponse.class);
    }

    /**
     * Failed and eligibility gift point values use separate classes, so each key must be read with
     * the reader matching what was stored.
     */
    public static GiftPointFailedUIModel readGiftPointFailed(Bundle bundle, String str) {
        return bundle.getParcelable(str, GiftPointFailedUIModel.class);
    }

    public static GiftPointEligibilityResponse readGiftPointEligibility(Bundle bundle, String str) {
        return bundle.getParcelable(str, GiftPointEligibilityResponse.class);
    }

    public static PackagePurchaseSuccessResponse readPackagePurchaseSuccess(Bundle bundle, String str) {
        return bundle.getParcelable(str, PackagePurchaseSuccessResponse.class);
    }

    /**
     * Expects the migration variant of the recharge destination route; a
     * RechargeRoute.RechargeDestinationRoute stored under the key reads as null here unless it is
     * also of this class.
     */
    public static MigrationRoute.MigrationRechargeDestinationRoute readMigrationRechargeDestination(Bundle bundle, String str) {
        return bundle.getParcelable(str, MigrationRoute.MigrationRechargeDestinationRoute.class);
    }

    public static FamilyResponse readFamily(Bundle bundle, String str) {
        return bundle.getParcelable(str, FamilyResponse.class);
    }

    public static SharePackResponse readSharePack(Bundle bundle, String str) {
        return bundle.getParcelable(str, SharePackResponse.class);
    }

    public static RechargeRoute.RechargeInitiateRoute readRechargeInitiate(Bundle bundle, String str) {
        return bundle.getParcelable(str, RechargeRoute.RechargeInitiateRoute.class);
    }
}
