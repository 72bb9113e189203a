package com.evnorex.robi_airtel_super_app.data.local_storage.db.onetimepack

import androidx.room.Entity

/**
 * The insert adapter binds fields in the order packID, msisdn, purchaseTimestamp.
 */
@Entity
data class OneTimeConsumedPackEntity(
    val packID: Int,
    val msisdn: String,
    val purchaseTimestamp: Long,
)
