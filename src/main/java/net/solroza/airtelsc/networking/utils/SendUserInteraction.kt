/*
 * Sends one user interaction event built from a UserInteractionData, then logs the result through
 * handleUserInteractionResponse on the IO dispatcher.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.extension.logInfo
import net.solroza.airtelsc.model.UserInteractionData

suspend fun sendUserInteraction(data: UserInteractionData) {
    try {

        // Named arguments make their order free, but each name must match the service's parameter
        // exactly, including spellings such as lattitude and VersionBrand. Here mobileNumber is
        // sent as msisdn and noOfSim as nsimSlotCount.
        val response = ApiClient.service().sendUserInteractionEvent(
            section = data.section,
            event = data.event,
            msisdn = data.mobileNumber,
            operatorSim1 = data.operatorSim1,
            operatorSim2 = data.operatorSim2,
            wifi = data.isWifi,
            network = data.network,
            mcc = data.mcc,
            mnc = data.mnc,
            accuracy = data.accuracy,
            altitude = data.altitude,
            lattitude = data.latitude,
            longitude = data.longitude,
            nsimSlotCount = data.noOfSim,
            lac = data.lac,
            psc = data.psc,
            cellId = data.cellId,
            VersionBrand = data.versionBrand,
            VersionDevice = data.versionDevice,
            versionManufacturer = data.versionManufacturer,
            versionModel = data.versionModel,
            pci = data.pci,
            tac = data.tac,
            rsrp = data.rsrp,
            cqi = data.cqi,
            cellSignalStrength = data.cellSignalStrength,
            echno = data.echno,
            rssnr = data.rssnr,
            rscp = data.rscp,
            dataNetworkName = data.dataNetworkName
        )

        withContext(Dispatchers.IO) {
            handleUserInteractionResponse(
                response = response
            )
        }

    } catch (exception: Exception) {
        // A thrown exception logs the same message as an unsuccessful response, so the log alone
        // cannot tell the two apart.
        logInfo("sendUserInteraction() Failed!", "ApiManager")
    }
}
