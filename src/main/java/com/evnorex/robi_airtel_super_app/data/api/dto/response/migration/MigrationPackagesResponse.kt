/*
 * Models the migration package list: a wrapper of MigrationPackage entries. Each package carries
 * MigrationPackageText lines for its features, benefits and details, plain strings for its terms,
 * and MigrationPackageFaq pairs. The Gson key terms_and_conditions differs from the property name,
 * so its annotation must stay if the property is renamed. All classes are Parcelable, and every
 * field may be null.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.migration

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The prepaid packages a customer can migrate to. */
@Serializable
@Parcelize
data class MigrationPackagesResponse(
    @SerializedName("items") val items: List<MigrationPackage?>? = null,
) : Parcelable

/** A migration package: its offer text, features, benefits, details, terms and FAQ. */
@Serializable
@Parcelize
data class MigrationPackage(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("images") val images: Images? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("features") val features: List<MigrationPackageText?>? = null,
    @SerializedName("benefits") val benefits: List<MigrationPackageText?>? = null,
    @SerializedName("details") val details: List<MigrationPackageText?>? = null,
    @SerializedName("terms_and_conditions") val termsAndConditions: List<String?>? = null,
    @SerializedName("faq") val faq: List<MigrationPackageFaq?>? = null,
) : Parcelable

/** A feature, benefit or detail line of a package. */
@Serializable
@Parcelize
data class MigrationPackageText(
    @SerializedName("images") val images: Images? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("summary") val summary: String? = null,
) : Parcelable

/**
 * One FAQ entry: a question and its answer, both text that may be null.
 */
@Serializable
@Parcelize
data class MigrationPackageFaq(
    @SerializedName("question") val question: String? = null,
    @SerializedName("answer") val answer: String? = null,
) : Parcelable
