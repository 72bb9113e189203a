package com.evnorex.robi_airtel_super_app.domain.pack_purchase

import com.evnorex.robi_airtel_super_app.data.repository.LoyaltyRepository

/**
 * Drops the kept answers of the point-conversion eligibility checks.
 */
class ClearPointConversionCache(private val loyaltyRepository: LoyaltyRepository) {
    operator fun invoke() = loyaltyRepository.clearLoyaltyCache()
}
