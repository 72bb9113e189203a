/*
 * Completes a list-of-songs request by optionally merging the user's purchased ringback tones into
 * the response before reporting to the app callback. Unless purchase merge is disabled in
 * configuration, both the success and error paths issue a second request through
 * HttpModuleMethodManager.getPurchasedRbts, wrapped in RbtConnectorCallback34. Every purchased
 * chart item and ringback tone that RbtConnector does not report as cached is copied into the
 * downloaded lists of the songs response. The error path then reports success with a fresh
 * response holding only those lists, so the original error reaches the caller only when merging is
 * disabled.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO
import com.vallevel.rbtsdkui.http.api_action.dtos.ListOfPurchasedSongsResponseDTO
import com.vallevel.rbtsdkui.http.api_action.dtos.ListOfSongsResponseDTO
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.api_action.storeapis.ListOfPurchasedRBTParams
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback
import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager

internal class RbtConnectorCallback33(private val connector: RbtConnector, private val callback: AppBaselineCallback<ListOfSongsResponseDTO>) : BaselineCallback<ListOfSongsResponseDTO> {
    override fun success(response: ListOfSongsResponseDTO?) {
        if (!AppConfigurationValues.isPurchaseMergeDisabled()) {
            // The builder values are fixed strings passed as given; onError issues the same
            // purchased-tones request.
            HttpModuleMethodManager.getPurchasedRbts(ListOfPurchasedRBTParams(ListOfPurchasedRBTParams.Builder().apply {
                secondValue = "100"
                firstValue = "0"
                thirdValue = "active"
            }), RbtConnectorCallback34(connector, object : AppBaselineCallback<ListOfPurchasedSongsResponseDTO> {
                override fun success(purchasedRbts: ListOfPurchasedSongsResponseDTO) {
                    // Stays null, not empty, when the purchased response has no chart item list,
                    // so the songs response then carries a null downloaded list.
                    var downloadedChartItemDTOArrayList: ArrayList<ChartItemDTO>? = null
                    if (purchasedRbts.getChartItemDTO() != null) {
                        downloadedChartItemDTOArrayList = ArrayList()
                        for (chartItemDTO in purchasedRbts.getChartItemDTO()) {
                            // The id is turned into a String by concatenation before the cache
                            // check. For example, three purchased items of which one is cached
                            // leave two in the list.
                            if (!RbtConnector.isInCachedRbtList("" + chartItemDTO.id)) {
                                downloadedChartItemDTOArrayList.add(chartItemDTO)
                            }
                        }
                    }
                    // Requires the songs response given to success to be non-null, since it is
                    // dereferenced with !! here and below.
                    response!!.downloadedChartItemDTO = downloadedChartItemDTOArrayList

                    var downloadedRingBackToneDTOArrayList: ArrayList<RingBackToneDTO>? = null
                    if (purchasedRbts.ringBackToneDTOS != null) {
                        downloadedRingBackToneDTOArrayList = ArrayList()
                        for (ringBackToneDTO in purchasedRbts.ringBackToneDTOS) {
                            if (!RbtConnector.isInCachedRbtList(ringBackToneDTO.id)) {
                                downloadedRingBackToneDTOArrayList.add(ringBackToneDTO)
                            }
                        }
                    }
                    response!!.downloadedRingBackToneDTOS = downloadedRingBackToneDTOArrayList
                    callback.success(response)
                }

                override fun failure(errorMsg: String?) {
                    // A failed purchased-tones lookup still reports success, with the songs
                    // response left unchanged.
                    callback.success(response)
                }
            }))
        } else {
            callback.success(response)
        }
    }

    override fun onError(response: ErrorResponse?) {
        if (!AppConfigurationValues.isPurchaseMergeDisabled()) {
            // Starts empty, so on this path the caller receives only the merged purchased items.
            val songsResponse = ListOfSongsResponseDTO()
            val onPurchasedRbtsCallback = object : AppBaselineCallback<ListOfPurchasedSongsResponseDTO> {
                override fun success(purchasedRbts: ListOfPurchasedSongsResponseDTO) {
                    var downloadedChartItemDTOArrayList: ArrayList<ChartItemDTO>? = null
                    if (purchasedRbts.getChartItemDTO() != null) {
                        downloadedChartItemDTOArrayList = ArrayList()
                        for (chartItemDTO in purchasedRbts.getChartItemDTO()) {
                            if (!RbtConnector.isInCachedRbtList("" + chartItemDTO.id)) {
                                downloadedChartItemDTOArrayList.add(chartItemDTO)
                            }
                        }
                    }
                    songsResponse.downloadedChartItemDTO = downloadedChartItemDTOArrayList

                    var downloadedRingBackToneDTOArrayList: ArrayList<RingBackToneDTO>? = null
                    if (purchasedRbts.getRingBackToneDTOS() != null) {
                        downloadedRingBackToneDTOArrayList = ArrayList()
                        for (ringBackToneDTO in purchasedRbts.getRingBackToneDTOS()) {
                            if (!RbtConnector.isInCachedRbtList(ringBackToneDTO.id)) {
                                downloadedRingBackToneDTOArrayList.add(ringBackToneDTO)
                            }
                        }
                    }
                    songsResponse.downloadedRingBackToneDTOS = downloadedRingBackToneDTOArrayList
                    callback.success(songsResponse)
                }

                override fun failure(errorMsg: String?) {
                    // If both requests fail, the caller still gets success with this empty
                    // response.
                    callback.success(songsResponse)
                }
            }
            HttpModuleMethodManager.getPurchasedRbts(ListOfPurchasedRBTParams(ListOfPurchasedRBTParams.Builder().apply {
                secondValue = "100"
                firstValue = "0"
                thirdValue = "active"
            }), RbtConnectorCallback34(connector, onPurchasedRbtsCallback))
        } else {
            // Only when merging is disabled does the original request error reach the caller as a
            // failure.
            val errorMsg = APIErrorMessageHandler.getErrorMessage(connector.resourceContext, response)
            callback.failure(errorMsg)
        }
    }

}
