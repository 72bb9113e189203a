/*
 * Adapts two remote API services to the MyFamilyRepository interface so callers get bare response
 * payloads instead of wrapped API responses. Each method makes one service call, sometimes first
 * wrapping its arguments in a request body, then reads the wrapper's data through a safe call. A
 * null wrapper or a null data field both reach the caller as null. No state is kept between calls,
 * so the methods can be called in any order. Exceptions thrown by a service are not caught here
 * and reach the caller.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.request.my_family.AddOrDeleteMemberBody
import com.evnorex.robi_airtel_super_app.data.api.dto.request.my_family.FamilyInfoUpdateBody
import com.evnorex.robi_airtel_super_app.data.api.dto.request.my_family.FamilyMemberImageUpdateBody
import com.evnorex.robi_airtel_super_app.data.api.dto.request.my_family.RequestPackBody
import com.evnorex.robi_airtel_super_app.data.api.dto.request.my_family.SharePackRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.eligibility.EligibilityResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family.FamilyResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family_creation.AddOrDeleteMemberSuccessResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family_creation.FamilyCreation0rAdditionResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family_creation.FamilyInfoUpdateResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family_creation.FamilyMemberImageUpdateResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family_creation.LeaveFamilyResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family_creation.NumberValidationResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.family_pack.FamilyPackResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.purchased_pack.PurchasedPackResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.request_pack.RequestPackResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.share_pack.SharePackResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.slider.MyFamilySliderResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.OtherPackageListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PackagePurchaseSuccessResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RechargeInitiateResponse
import com.evnorex.robi_airtel_super_app.data.api.services.MyFamilyApiService
import com.evnorex.robi_airtel_super_app.data.api.services.PackageApiServices

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Injected as a singleton holding only the two service references. Recharge-related calls go to
 * packageApiServices and all family calls go to myFamilyApiService.
 */
@Singleton
class MyFamilyRepositoryImpl @Inject constructor(
    private val myFamilyApiService: MyFamilyApiService,
    private val packageApiServices: PackageApiServices
): MyFamilyRepository{
    /**
     * The packageId argument is forwarded as the service's transactionId parameter. Whatever the
     * caller passes is used as that transaction id.
     */
    override suspend fun callRechargePurchaseStatus(packageId: String): PackagePurchaseSuccessResponse? {
        return packageApiServices.callPackageWithRechargeStatus(transactionId = packageId)?.data
    }

    override suspend fun callPackageProvisioning(): PackagePurchaseSuccessResponse? {
        // Always passes null as the service's only argument, so callers have no way to supply that
        // value.
        return myFamilyApiService.callPackageProvisioning(null)?.data
    }

    override suspend fun getSliders(): MyFamilySliderResponse? {
        return myFamilyApiService.getSliders()?.data
    }

    override suspend fun getFamilyMemberStatus(): EligibilityResponse? {
        return myFamilyApiService.getFamilyMemberStatus()?.data
    }

    /**
     * The number list is wrapped in the same AddOrDeleteMemberBody type that createFamily and
     * addFamilyMember use, but it is sent to the deleteMembers endpoint.
     */
    override suspend fun deleteFamilyMember(numberList: List<String>): AddOrDeleteMemberSuccessResponse? {
        return myFamilyApiService.deleteMembers(AddOrDeleteMemberBody(numberList))?.data
    }

    /**
     * Both memberName and msisdn may be null and are forwarded unchanged. The result is a single
     * Offer, not a list.
     */
    override suspend fun purchasedPackageDetails(memberName: String?, msisdn: String?): Offer? {
        return myFamilyApiService.getPurchasedPackDetails(memberName, msisdn)?.data
    }

    /**
     * Sends the whole msisdn list in one request. Passing an empty list still makes the call.
     */
    override suspend fun createFamily(msisdnList: List<String>): FamilyCreation0rAdditionResponse? {
        return myFamilyApiService.createFamily(AddOrDeleteMemberBody(msisdnList))?.data
    }

    override suspend fun validateNumber(
        msisdn: String,
        familySize: Int
    ): NumberValidationResponse? {
        // The camel-case familySize is mapped onto the service's family_size parameter by name.
        return myFamilyApiService.validateNumber(
            msisdn = msisdn,
            family_size = familySize
        )?.data
    }

    override suspend fun leaveFamily(member: String): LeaveFamilyResponse? {
        return myFamilyApiService.leaveFromFamily(member)?.data
    }

    override suspend fun requestPack(packageId: Int): RequestPackResponse? {
        // The integer package id is wrapped in a RequestPackBody before it is sent.
        return myFamilyApiService.requestPack(RequestPackBody(packageId))?.data
    }

    override suspend fun getFamilyPackage(): FamilyPackResponse? {
        return myFamilyApiService.getFamilyPackage()?.data
    }

    override suspend fun getFamilyPackageRecommendation(
        limit: Int?,
        amount: Float?
    ): OtherPackageListResponse? {
        // Named arguments keep limit and amount from being swapped. Either may be null and is
        // passed on as null.
        return myFamilyApiService.getFamilyPackageRecommendation(limit = limit, amount = amount)?.data
    }

    override suspend fun addFamilyMember(
        msisdnList: List<String>
    ): FamilyCreation0rAdditionResponse? {
        // Builds the same body type as createFamily. The two methods differ only in the service
        // endpoint they call.
        return myFamilyApiService.addMembers(AddOrDeleteMemberBody(msisdnList))?.data
    }

    override suspend fun sharePack(request: SharePackRequest): SharePackResponse? {
        // The caller builds the SharePackRequest, and this method forwards it without changing it.
        return myFamilyApiService.sharePack(request)?.data
    }

    override suspend fun getMyFamily(): FamilyResponse? {
        return myFamilyApiService.getMyFamily()?.data
    }

    override suspend fun getPurchasedPacks(): PurchasedPackResponse? {
        return myFamilyApiService.getPurchasedPacks()?.data
    }

    override suspend fun updateFamilyMemberImage(
        msisdn: String,
        imagePath: String
    ): FamilyMemberImageUpdateResponse? {
        // The body takes imagePath before msisdn, which is the reverse of this method's parameter
        // order. Swapping them here would send the image path in place of the number.
        return myFamilyApiService.updateFamilyMemberImage(FamilyMemberImageUpdateBody(imagePath, msisdn))?.data
    }

    override suspend fun updateFamilyInfo(
        image: String?,
        name: String
    ): FamilyInfoUpdateResponse? {
        // The image may be null while name is required. Both are packed into FamilyInfoUpdateBody
        // with image first.
        return myFamilyApiService.updateFamilyInfo(FamilyInfoUpdateBody(image, name))?.data
    }

    override suspend fun callPackageWithRecharge(): RechargeInitiateResponse? {
        // Passes null to the recharge service, the same way callPackageProvisioning does. The
        // unwrapped RechargeInitiateResponse is returned to the caller.
        return packageApiServices.callPackageWithRecharge(null)?.data
    }
}
