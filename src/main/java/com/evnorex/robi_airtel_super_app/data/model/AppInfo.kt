/*
 * An immutable record of build and device details; as a data class it gets equality, copy and
 * toString from all ten fields.
 */
package com.evnorex.robi_airtel_super_app.data.model

data class AppInfo(
    val basePath: String,
    val apiLevel: String,
    val versionCode: Int,
    val versionName: String,
    val manufacturer: String,
    val deviceModel: String,
    val appName: String,
    val isHuaweiBuild: Boolean,
    val appFlavor: AppFlavor,
    val isRobiApp: Boolean

)
