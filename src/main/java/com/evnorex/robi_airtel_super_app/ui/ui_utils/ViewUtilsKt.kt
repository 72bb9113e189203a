package com.evnorex.robi_airtel_super_app.ui.ui_utils

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.telephony.CellIdentityGsm
import android.telephony.CellIdentityLte
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.TelephonyManager
import androidx.activity.ComponentActivity
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.google.android.gms.maps.model.LatLng
import com.evnorex.robi_airtel_super_app.ui.features.complain.list.CellInfoUiModel

/**
 * Returns true if either the GPS or the network provider is enabled, and false only when both are
 * off.
 */
fun Context.isLocationEnabled(): Boolean {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
}

/**
 * Null input returns null, and strings of two characters or fewer come back unchanged. For
 * example, "12345" becomes "123-45" and "45" stays "45".
 */
fun String?.formatWithDashBeforeLastTwo(): String? {
    return if (this == null) return null else if (this.length > 2) {
        // .dropLast(n) is a clean way to get the first part
        this.dropLast(2) + "-" + this.takeLast(2)
    } else {
        // If the string is too short, no need for a dash
        this
    }
}

/**
 * Finds the activity from the context by recursively unwrapping ContextWrappers.
 */
fun Context.findActivity(): ComponentActivity? {
    // Walks the baseContext chain and stops at the first ComponentActivity. It returns null once
    // it reaches a context that is not a ContextWrapper.
    var currentContext = this
    while (currentContext is ContextWrapper) {
        if (currentContext is ComponentActivity) {
            return currentContext
        }
        currentContext = currentContext.baseContext
    }
    return null
}

/**
 * Collects the registered cells' parameters; values of several cells under the same key are comma-separated.
 */
fun Context.collectCellInfoParams(): LinkedHashMap<String, String> {
    // LinkedHashMap keeps keys in first-insertion order, so the key order follows the first cell
    // type seen.
    val params = LinkedHashMap<String, String>()

    // Any exception lands in the catch, and the map keeps whatever was added before the failure,
    // possibly nothing. This includes a SecurityException or a null list hitting the non-null List
    // type.
    try {
        val telephonyManager =
            this.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val cellInfoList: List<CellInfo> = telephonyManager.getAllCellInfo()
        cellInfoList.toString()

        val registeredCellInfoList = cellInfoList.filter {
            it.isRegistered
        }
        for (cellInfo in registeredCellInfoList) {
            if (cellInfo is CellInfoGsm) {
                val cellIdentity: CellIdentityGsm = cellInfo.getCellIdentity()
                val cellSignalStrength = cellInfo.getCellSignalStrength()
                // Each key gathers one value per registered cell, comma-joined in list order, with
                // no leading comma on the first. For example, cid 11 and then 22 gives "11,22".
                // Keys written only by some cell types (pci, tac, the cdma ones) have fewer
                // entries, so their positions don't line up with mcc when cell types are mixed.
                params["mcc"] = "${params["mcc"]?.let { "$it," } ?: ""}${cellIdentity.mcc}"
                params["mnc"] = "${params["mnc"]?.let { "$it," } ?: ""}${cellIdentity.mnc}"
                params["lac"] = "${params["lac"]?.let { "$it," } ?: ""}${cellIdentity.lac}"
                params["cid"] = "${params["cid"]?.let { "$it," } ?: ""}${cellIdentity.cid}"
                params["psc"] = "${params["psc"]?.let { "$it," } ?: ""}${cellIdentity.psc}"
                params["ss"] = "${params["ss"]?.let { "$it," } ?: ""}${cellSignalStrength.dbm}"
                // Keys behind SDK checks are absent on older devices, so the key set varies by API
                // level.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    params["arfcn"] = "${params["arfcn"]?.let { "$it," } ?: ""}${cellIdentity.arfcn}"
                }
            } else if (cellInfo is CellInfoLte) {
                val lteIdentity: CellIdentityLte = cellInfo.getCellIdentity()
                val lteSignalStrength = cellInfo.getCellSignalStrength()
                params["mcc"] = "${params["mcc"]?.let { "$it," } ?: ""}${lteIdentity.mcc}"
                params["mnc"] = "${params["mnc"]?.let { "$it," } ?: ""}${lteIdentity.mnc}"
                params["tac"] = "${params["tac"]?.let { "$it," } ?: ""}${lteIdentity.tac}"
                params["lac"] = "${params["lac"]?.let { "$it," } ?: ""}${lteIdentity.tac}" // Using TAC for LAC
                // The ci is split before its last two digits, so 123456 becomes "1234-56".
                params["cid"] = "${params["cid"]?.let { "$it," } ?: ""}${lteIdentity.ci.toString().formatWithDashBeforeLastTwo()}"
                params["psc"] = "${params["psc"]?.let { "$it," } ?: ""}0" // Placeholder, LTE doesn't use PSC in this way
                params["pci"] = "${params["pci"]?.let { "$it," } ?: ""}${lteIdentity.pci}"
                params["ss"] = "${params["ss"]?.let { "$it," } ?: ""}${lteSignalStrength.dbm}"
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    params["rsrp"] = "${params["rsrp"]?.let { "$it," } ?: ""}${lteSignalStrength.rsrp}"
                    params["rsrq"] = "${params["rsrq"]?.let { "$it," } ?: ""}${lteSignalStrength.rsrq}"
                    params["rssnr"] = "${params["rssnr"]?.let { "$it," } ?: ""}${lteSignalStrength.rssnr}"
                    params["cqi"] = "${params["cqi"]?.let { "$it," } ?: ""}${lteSignalStrength.cqi}"
                    params["rscp"] = "${params["rscp"]?.let { "$it," } ?: ""}${lteSignalStrength.asuLevel}"
                }
            } else if (cellInfo is CellInfoCdma) {
                val cdmaIdentity = cellInfo.getCellIdentity()
                val cdmaSignalStrength = cellInfo.getCellSignalStrength()
                params["mcc"] = "${params["mcc"]?.let { "$it," } ?: ""}${cdmaIdentity.networkId}"
                params["mnc"] = "${params["mnc"]?.let { "$it," } ?: ""}${cdmaIdentity.systemId}" // SID
                params["lac"] = "${params["lac"]?.let { "$it," } ?: ""}${cdmaIdentity.basestationId}" // BID
                params["cid"] = "${params["cid"]?.let { "$it," } ?: ""}${cdmaIdentity.networkId.toString().formatWithDashBeforeLastTwo()}" // NID
                // Note: MCC and MNC have different meanings for CDMA.
                params["ss"] = "${params["ss"]?.let { "$it," } ?: ""}${cdmaSignalStrength.dbm}"
                params["cdmaEcio"] = "${params["cdmaEcio"]?.let { "$it," } ?: ""}${cdmaSignalStrength.cdmaEcio}"
                params["cdmaDbm"] = "${params["cdmaDbm"]?.let { "$it," } ?: ""}${cdmaSignalStrength.cdmaDbm}"
                params["evdoDbm"] = "${params["evdoDbm"]?.let { "$it," } ?: ""}${cdmaSignalStrength.evdoDbm}"
                params["evdoEcio"] = "${params["evdoEcio"]?.let { "$it," } ?: ""}${cdmaSignalStrength.evdoEcio}"
                params["evdoSnr"] = "${params["evdoSnr"]?.let { "$it," } ?: ""}${cdmaSignalStrength.evdoSnr}"
            } else if (cellInfo is CellInfoWcdma) {
                val wcdmaIdentity = cellInfo.getCellIdentity()
                val wcdmaSignalStrength = cellInfo.getCellSignalStrength()
                params["mcc"] = "${params["mcc"]?.let { "$it," } ?: ""}${wcdmaIdentity.mcc}"
                params["mnc"] = "${params["mnc"]?.let { "$it," } ?: ""}${wcdmaIdentity.mnc}"
                params["lac"] = "${params["lac"]?.let { "$it," } ?: ""}${wcdmaIdentity.lac}"
                params["cid"] = "${params["cid"]?.let { "$it," } ?: ""}${wcdmaIdentity.cid.toString().formatWithDashBeforeLastTwo()}"
                params["psc"] = "${params["psc"]?.let { "$it," } ?: ""}${wcdmaIdentity.psc}"
                params["rscp"] =
                    "${params["rscp"]?.let { "$it," } ?: ""}${wcdmaSignalStrength.asuLevel}"
                params["ss"] = "${params["ss"]?.let { "$it," } ?: ""}${wcdmaSignalStrength.dbm}"
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    params["uarfcn"] = "${params["uarfcn"]?.let { "$it," } ?: ""}${wcdmaIdentity.uarfcn}" // API 26+
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    params["ecNo"] =
                        "${params["ecNo"]?.let { "$it," } ?: ""}${wcdmaSignalStrength.ecNo}" // API 30+
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return params
}

/**
 * Returns null when READ_PHONE_STATE or ACCESS_FINE_LOCATION is missing or no LTE cell is listed. Unlike
 * collectCellInfoParams it uses unregistered cells too, and it has no try, so exceptions reach the
 * caller.
 */
fun getLteCellInfoUiModel(context: Context): CellInfoUiModel? {
    // Cell info can't be read without READ_PHONE_STATE and ACCESS_FINE_LOCATION.
    if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE)
        != PackageManager.PERMISSION_GRANTED ||
        ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
        != PackageManager.PERMISSION_GRANTED
    ) {
        return null
    }

    val telephonyManager =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    // The suppression relies on the early return above when the permission is not granted.
    @SuppressLint("MissingPermission")
    val cellInfoList = telephonyManager.allCellInfo

    var lteUiModel: CellInfoUiModel? = null

    // The last LTE cell in the list wins.
    val lteCells = cellInfoList.filterIsInstance<CellInfoLte>()

    for (lteCell in lteCells) {
        val signalStrength = lteCell.cellSignalStrength

        val uiModel = CellInfoUiModel(
            rsrp = signalStrength.rsrp,
            rssi = signalStrength.rssi,
            rsrq = signalStrength.rsrq,
            dbm = signalStrength.dbm,
            cqi = signalStrength.cqi,
            rssnr = signalStrength.rssnr
        )

        lteUiModel = uiModel
    }

    return lteUiModel
}

suspend fun LazyListState.lazyRowScrollItemToCenterOfScreen(
    index: Int,
    extraSpace: Float
) {
    // 1. Get all the info about the currently visible items
    val visibleItems = this.layoutInfo.visibleItemsInfo

    // Viewport centre, shifted left by extraSpace so the item ends up biased toward the right
    val centerOffset =
        (layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset) / 2 - extraSpace

    // 2. Find the layout info for the item we want to scroll to (in its current visible state)
    val targetItem = visibleItems.find { it.index == index }

    if (targetItem != null) {
        // --- Target is VISIBLE ---
        val scrollOffset = targetItem.size / 2 + targetItem.offset - centerOffset

        scrollBy(value = scrollOffset)
        return
    }

    // --- Target is NOT visible ---
    // Jump near the item first
    scrollToItem(index = index, scrollOffset = 0)

    // After snapping, recompute position
    val updatedVisibleItems = this.layoutInfo.visibleItemsInfo
    val newTargetItem = updatedVisibleItems.find { it.index == index }

    // If the item is still not visible after the jump, the list stays where scrollToItem left it.
    if (newTargetItem != null) {
        val scrollOffset = newTargetItem.size / 2 + newTargetItem.offset - centerOffset

        scrollBy(value = scrollOffset)
    }
}


fun Context.openInPlayStore(packageName: String) {
    try {
        // Try to open the Google Play Store app
        val intent = Intent(Intent.ACTION_VIEW, "market://details?id=$packageName".toUri())
        // Starting an activity from a non-activity Context without FLAG_ACTIVITY_NEW_TASK throws,
        // and this is an extension on any Context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Only ActivityNotFoundException triggers the web fallback. A failure starting the browser
        // intent is not caught here.
        startActivity(intent)
    } catch (_: ActivityNotFoundException) {
        // If the Play Store app is not installed, open in web browser
        val intent = Intent(
            Intent.ACTION_VIEW,
            "https://play.google.com/store/apps/details?id=$packageName".toUri()
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
}

fun Context.openLocationInMaps(latLng: LatLng, label: String?) {
    val latitude = latLng.latitude
    val longitude = latLng.longitude

    // Create a URI with the geo: scheme.
    // The 'label' is a string to display on the map marker.
    val gmmIntentUri = "geo:$latitude,$longitude?q=$latitude,$longitude${label?.let { "(${Uri.encode(it)})" } ?: ""}".toUri()
    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

    // Ensure Google Maps is the specific app to handle this intent if possible.
    mapIntent.setPackage("com.google.android.apps.maps")

    // Safety check: Ensure there is an app that can handle this intent before starting it.
    if (mapIntent.resolveActivity(packageManager) != null) {
        startActivity(mapIntent)
    }
}

/**
 * The cursor goes at the end with no selection, so "abc" gets selection 3..3.
 */
fun String.toTextFieldValue(): TextFieldValue {
    return TextFieldValue(
        text = this,
        selection = TextRange(this.length, this.length)
    )
}
