package com.evnorex.robi_airtel_super_app.data.repository

/**
 * Both loaders return Any, so callers must cast the result to the concrete type the implementation
 * produces.
 */
interface CustomerSpecificRepository {
    suspend fun loadByCoordinates(
        customerType: Int,
        latitude: Double?,
        longitude: Double?,
    ): Any

    suspend fun loadByCoordinatesFlagged(
        isFlagged: Boolean,
        latitude: Double?,
        longitude: Double?,
    ): Any
}
