package com.evnorex.robi_airtel_super_app.domain.pack_purchase

import com.evnorex.robi_airtel_super_app.data.repository.LoyaltyRepository

/**
 * Holds a LoyaltyRepository and declares no members of its own.
 */
class ClearPointConversionCache(private val loyaltyRepository: LoyaltyRepository)
