/*
 * Retrofit callback for deleting a purchased item. On success it removes the matching entry from
 * the cached purchased-songs lists and from purchasedIds, and clears the whole cache when nothing
 * is left. It then reports "success", but only when a callback is set; with no callback the cache
 * is left unchanged. An HTTP error with a body goes to request.handleErrorResponse, and an error
 * without a body is not reported. A transport failure is turned into an error response.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.ListOfPurchasedSongsResponseDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.cache.UserSettingsCacheManager;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DeletePurchasedRBTRequest$1 implements Callback<Void> {

    public final DeletePurchasedRBTRequest request;

    public DeletePurchasedRBTRequest$1(DeletePurchasedRBTRequest request) {
        this.request = request;
    }

    @Override
    public final void onResponse(Call<Void> call, Response<Void> response) {
        if (response.isSuccessful()) {
            if (this.request.callback != null) {
                String songId = this.request.songId;
                ListOfPurchasedSongsResponseDTO purchasedSongs = UserSettingsCacheManager.purchasedSongs;
                if (null != purchasedSongs) {
                    // size ends as the number of entries left across both lists: ringback count
                    // minus a removed match, plus chart count minus a removed match. For example,
                    // 2 ringback tones and 1 chart item whose id matches songId gives 2, then 3,
                    // then 2, so the cache is kept.
                    int size = 0;
                    if (null != purchasedSongs.getRingBackToneDTOS() && UserSettingsCacheManager.purchasedSongs.getRingBackToneDTOS().size() > 0) {
                        size = UserSettingsCacheManager.purchasedSongs.getRingBackToneDTOS().size();
                        for (RingBackToneDTO ringBackToneDTO : UserSettingsCacheManager.purchasedSongs.getRingBackToneDTOS()) {
                            try {
                                // An entry with a null id throws here; the catch below skips that
                                // entry and the search goes on.
                                if (ringBackToneDTO.getId().equals(songId)) {
                                    UserSettingsCacheManager.purchasedSongs.getRingBackToneDTOS().remove(ringBackToneDTO);
                                    UserSettingsCacheManager.purchasedIds.remove(ringBackToneDTO.getId());
                                    size--;
                                    // Stopping right after the remove avoids a
                                    // ConcurrentModificationException from advancing the for-each
                                    // iterator over a list changed under it; it also means only
                                    // the first match is removed.
                                    break;
                                }
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (null != UserSettingsCacheManager.purchasedSongs.getChartItemDTO() && UserSettingsCacheManager.purchasedSongs.getChartItemDTO().size() > 0) {
                        size += UserSettingsCacheManager.purchasedSongs.getChartItemDTO().size();
                        for (ChartItemDTO chartItemDTO : UserSettingsCacheManager.purchasedSongs.getChartItemDTO()) {
                            try {
                                // Chart ids are compared as strings, so a numeric id 42 matches
                                // songId "42"; purchasedIds is updated with the same string form.
                                if ((chartItemDTO.getId() + "").equals(songId)) {
                                    UserSettingsCacheManager.purchasedSongs.getChartItemDTO().remove(chartItemDTO);
                                    UserSettingsCacheManager.purchasedIds.remove(String.valueOf(chartItemDTO.getId()));
                                    size--;
                                    break;
                                }
                            } catch (NullPointerException e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                    // For example, a cache holding one matching ringback tone and no chart items
                    // gives 1 - 1 = 0, so the cache is set to null rather than kept empty.
                    if (size == 0) {
                        UserSettingsCacheManager.purchasedSongs = null;
                    }
                }
                this.request.callback.success("success");
            }
            return;
        }
        if (null != response.errorBody()) {
            try {
                this.request.handleErrorResponse(response.errorBody().string());
            } catch (IOException e3) {
                e3.printStackTrace();
                // An unreadable error body is reported as a general error, skipping the
                // token-expiry check.
                this.request.callback.onError(this.request.createGeneralErrorResponse(e3));
            }
        }
    }

    @Override
    public final void onFailure(Call<Void> call, Throwable t) {
        t.getMessage();
        BaselineCallback<String> callback = this.request.callback;
        if (callback != null) {
            callback.onError(this.request.createErrorResponse(t));
        }
    }
}
