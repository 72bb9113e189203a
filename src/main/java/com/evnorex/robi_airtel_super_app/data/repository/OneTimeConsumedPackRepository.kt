package com.evnorex.robi_airtel_super_app.data.repository

/**
 * Declares no members, so implementing it requires nothing.
 */
interface OneTimeConsumedPackRepository
