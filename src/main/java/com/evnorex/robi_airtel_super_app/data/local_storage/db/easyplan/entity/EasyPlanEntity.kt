/*
 * Describes one row of easy_plan_db, keyed by a Double id, with unlimited held as an Int and price
 * and gift held as Float.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage.db.easyplan.entity

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Entity
import androidx.room.PrimaryKey

@StabilityInferred(parameters = 0)
@Entity(tableName = "easy_plan_db")
data class EasyPlanEntity(
    @PrimaryKey
    val id: Double,
    val validity: Int,
    val internet: Int,
    val voice: Int,
    val sms: Int,
    val price: Float,
    val gift: Float,
    val unlimited: Int
)
