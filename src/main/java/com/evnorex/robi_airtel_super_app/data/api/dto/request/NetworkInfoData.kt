package com.evnorex.robi_airtel_super_app.data.api.dto.request

import com.google.gson.annotations.SerializedName

/** Network and device readings sent to the server. */
data class NetworkInfoData(
    @SerializedName("type") val type: String? = null,
    @SerializedName("subType") val subType: String? = null,
    @SerializedName("mobileNo") val mobileNo: String? = null,
    @SerializedName("mobileNetworkName1") val mobileNetworkName1: String? = null,
    @SerializedName("mobileNetworkName2") val mobileNetworkName2: String? = null,
    @SerializedName("isWiFiConnect") val isWiFiConnect: String? = null,
    @SerializedName("networkType") val networkType: String? = null,
    @SerializedName("mcc") val mcc: String? = null,
    @SerializedName("mnc") val mnc: String? = null,
    @SerializedName("accuracy") val accuracy: String? = null,
    @SerializedName("altitude") val altitude: String? = null,
    @SerializedName("latitude") val latitude: String? = null,
    @SerializedName("longitude") val longitude: String? = null,
    @SerializedName("noOfSIM") val noOfSIM: String? = null,
    @SerializedName("lac") val lac: String? = null,
    @SerializedName("psc") val psc: String? = null,
    @SerializedName("cid") val cid: String? = null,
    @SerializedName("deviceBrandName") val deviceBrandName: String? = null,
    @SerializedName("deviceCodeName") val deviceCodeName: String? = null,
    @SerializedName("deviceManufacturer") val deviceManufacturer: String? = null,
    @SerializedName("deviceModelName") val deviceModelName: String? = null,
    @SerializedName("pci") val pci: String? = null,
    @SerializedName("tac") val tac: String? = null,
    @SerializedName("rsrp") val rsrp: String? = null,
    @SerializedName("ecio") val ecio: String? = null,
    @SerializedName("ss") val ss: String? = null,
    @SerializedName("ecNo") val ecNo: String? = null,
    @SerializedName("rssnr") val rssnr: String? = null,
    @SerializedName("rscp") val rscp: String? = null,
    @SerializedName("localTime") val localTime: String? = null,
    @SerializedName("defaultSIM") val defaultSIM: String? = null,
)
