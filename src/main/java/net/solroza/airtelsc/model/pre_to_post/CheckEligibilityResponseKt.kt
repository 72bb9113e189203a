/*
 * Eligible only if status equals "eligible", ignoring case; a null status gives false.
 */
@file:JvmName("CheckEligibilityResponseKt")

package net.solroza.airtelsc.model.pre_to_post

fun CheckEligibilityResponse.isEligibleForMigration(): Boolean =
    this.eligibility?.status
        ?.lowercase() == "eligible"
