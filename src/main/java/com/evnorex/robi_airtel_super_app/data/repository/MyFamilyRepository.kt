/*
 * Declares the suspend contract for the family feature: eligibility and sliders, creating the
 * family and adding, deleting, validating or removing members, family and member info updates,
 * family packs, and pack purchase paths. Create, add and delete take member numbers as a non-null
 * List<String>. validateNumber takes a familySize alongside the number, and leaveFamily takes a
 * single member string. Every method returns a nullable response, so callers must treat null as no
 * result.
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
 * The two image updates differ. updateFamilyMemberImage needs a member msisdn and a non-null
 * imagePath, while updateFamilyInfo accepts a null image but requires a name.
 * getFamilyPackageRecommendation lets both limit and amount be null.
 */
interface MyFamilyRepository {
    /**
     * This status call takes the package id as a String, whereas requestPack takes it as an Int.
     * callPackageProvisioning and callPackageWithRecharge take no arguments, so the caller passes
     * no package to them.
     */
    suspend fun callRechargePurchaseStatus(packageId: String): PackagePurchaseSuccessResponse?
    suspend fun callPackageProvisioning(): PackagePurchaseSuccessResponse?
    suspend fun getSliders(): MyFamilySliderResponse?
    suspend fun getFamilyMemberStatus(): EligibilityResponse?
    suspend fun deleteFamilyMember(numberList: List<String>): AddOrDeleteMemberSuccessResponse?
    suspend fun purchasedPackageDetails(memberName: String?, msisdn: String?): Offer?
    suspend fun createFamily(msisdnList: List<String>): FamilyCreation0rAdditionResponse?
    suspend fun validateNumber(msisdn: String, familySize: Int): NumberValidationResponse?
    suspend fun leaveFamily(member: String): LeaveFamilyResponse?
    suspend fun requestPack(packageId: Int): RequestPackResponse?
    suspend fun getFamilyPackage(): FamilyPackResponse?
    suspend fun getFamilyPackageRecommendation(limit: Int?, amount: Float?): OtherPackageListResponse?
    suspend fun addFamilyMember(msisdnList: List<String>): FamilyCreation0rAdditionResponse?
    suspend fun sharePack(request: SharePackRequest): SharePackResponse?
    suspend fun getMyFamily(): FamilyResponse?
    suspend fun getPurchasedPacks(): PurchasedPackResponse?
    suspend fun updateFamilyMemberImage(msisdn: String, imagePath: String): FamilyMemberImageUpdateResponse?
    suspend fun updateFamilyInfo(image: String?, name: String): FamilyInfoUpdateResponse?
    suspend fun callPackageWithRecharge(): RechargeInitiateResponse?
}
