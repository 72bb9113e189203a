package com.evnorex.robi_airtel_super_app.data.repository

/**
 * Declares no members, so it serves only as a type to bind or inject.
 */
interface BalanceTransferRepository
