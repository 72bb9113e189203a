/*
 * Declares the my-family Retrofit calls: family status and membership reads; creating a family and
 * adding, deleting or leaving members; requesting, sharing and buying packs; and updating family
 * info and member images. createFamily, addMembers and deleteMembers all send the same
 * AddOrDeleteMemberBody, and the first two return the same creation-or-addition response type.
 * validateNumber always sends msisdn together with the integer family_size.
 * getFamilyPackageRecommendation drops limit or amount from the query when null, e.g. amount 99.5f
 * becomes amount=99.5. leaveFromFamily is a POST carrying only a member query, so it goes out with
 * an empty body.
 */
package com.evnorex.robi_airtel_super_app.data.api.services

import com.evnorex.robi_airtel_super_app.data.api.dto.request.ProvisioningRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.my_family.AddOrDeleteMemberBody
import com.evnorex.robi_airtel_super_app.data.api.dto.request.my_family.FamilyInfoUpdateBody
import com.evnorex.robi_airtel_super_app.data.api.dto.request.my_family.FamilyMemberImageUpdateBody
import com.evnorex.robi_airtel_super_app.data.api.dto.request.my_family.RequestPackBody
import com.evnorex.robi_airtel_super_app.data.api.dto.request.my_family.SharePackRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit interface of the my-family endpoints; paths are resolved against the base URL setting.
 */
interface MyFamilyApiService {

    /**
     * The ProvisioningRequest is nullable in the signature, but Retrofit rejects a null body value
     * when it builds the request, so a request object must be passed. Every method in this
     * interface returns a nullable ApiResponse, so callers null-check the result before reading
     * the wrapper. getPurchasedPackDetails omits memberName or msisdn from the URL when either is
     * null.
     */
    @POST("/my-family/api/v1/call-package-provisioning")
    suspend fun callPackageProvisioning(@Body request: ProvisioningRequest?): ApiResponse<PackagePurchaseSuccessResponse>?

    @GET("/my-family/api/v1/sliders")
    suspend fun getSliders(): ApiResponse<MyFamilySliderResponse>?

    @GET("/my-family/api/v1/family-member-status")
    suspend fun getFamilyMemberStatus(): ApiResponse<EligibilityResponse>?

    @POST("/my-family/api/v1/delete-members")
    suspend fun deleteMembers(@Body addOrDeleteMemberBody: AddOrDeleteMemberBody): ApiResponse<AddOrDeleteMemberSuccessResponse>?

    @GET("/my-family/api/v1/purchased-pack-details")
    suspend fun getPurchasedPackDetails(@Query("memberName") memberName: String?, @Query("msisdn") msisdn: String?): ApiResponse<Offer>?

    @POST("/my-family/api/v1/create-family")
    suspend fun createFamily(@Body addOrDeleteMemberBody: AddOrDeleteMemberBody): ApiResponse<FamilyCreation0rAdditionResponse>?

    @GET("/my-family/api/v1/validate-number")
    suspend fun validateNumber(@Query("msisdn") msisdn: String, @Query("family_size") family_size: Int): ApiResponse<NumberValidationResponse>?

    @POST("/my-family/api/v1/leave-from-family")
    suspend fun leaveFromFamily(@Query("member") member: String): ApiResponse<LeaveFamilyResponse>?

    @POST("/my-family/api/v1/request-pack")
    suspend fun requestPack(@Body requestPackBody: RequestPackBody): ApiResponse<RequestPackResponse>?

    @GET("/my-family/api/v1/family-package")
    suspend fun getFamilyPackage(): ApiResponse<FamilyPackResponse>?

    @GET("/my-family/api/v1/family-package-recommendation")
    suspend fun getFamilyPackageRecommendation(@Query("limit") limit: Int?, @Query("amount") amount: Float?): ApiResponse<OtherPackageListResponse>?

    @POST("/my-family/api/v1/add-members")
    suspend fun addMembers(@Body addOrDeleteMemberBody: AddOrDeleteMemberBody): ApiResponse<FamilyCreation0rAdditionResponse>?

    @POST("/my-family/api/v1/share-pack")
    suspend fun sharePack(@Body request: SharePackRequest): ApiResponse<SharePackResponse>?

    @GET("/my-family/api/v1/my-family")
    suspend fun getMyFamily(): ApiResponse<FamilyResponse>?

    @GET("/my-family/api/v1/purchased-packs")
    suspend fun getPurchasedPacks(): ApiResponse<PurchasedPackResponse>?

    @POST("/my-family/api/v1/update-family-member-image")
    suspend fun updateFamilyMemberImage(@Body familyMemberImageUpdateBody: FamilyMemberImageUpdateBody): ApiResponse<FamilyMemberImageUpdateResponse>?

    @POST("/my-family/api/v1/update-family-info")
    suspend fun updateFamilyInfo(@Body familyInfoUpdateBody: FamilyInfoUpdateBody): ApiResponse<FamilyInfoUpdateResponse>?
}
