/*
 * Static in-memory cache of user data. setSongsList stores the songs list and rebuilds songIds
 * from its ring-back tones and chart items, and removeSong takes an entry out of both and drops
 * the list once it is empty. User info and subscription are parsed lazily from JSON in the
 * settings database and then kept, while the auth token is read from the database each time. Each
 * database read is skipped when LocalCacheManager has no dbManager.
 */
package com.vallevel.rbtsdkui.http.cache;

import com.google.gson.Gson;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.ListOfPurchasedSongsResponseDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.ListOfSongsResponseDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RecommendationDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.UserInfoDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.UserLanguageSettingDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.UserSubscriptionDTO;
import com.vallevel.rbtsdkui.http.cache.userdb.UserSettingDBUtilsManager;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class UserSettingsCacheManager {
    public static UserInfoDTO userInfo;
    public static UserSubscriptionDTO subscriptionInfo;
    public static UserLanguageSettingDTO languageSetting;
    public static ListOfSongsResponseDTO songsList;
    public static RecommendationDTO recommendation;
    public static RecommendationDTO secondRecommendation;
    /**
     * Ids of songsList entries: ring-back tone ids as given and chart ids turned into strings, so
     * chart id 42 becomes "42".
     */
    public static ArrayList songIds;
    public static ListOfPurchasedSongsResponseDTO purchasedSongs;
    public static ArrayList purchasedIds;

    public static void setSongsList(ListOfSongsResponseDTO ringToneSongsList) {
        if (ringToneSongsList != null) {
            songIds = new ArrayList();
            if (ringToneSongsList.getRingBackToneDTOS() != null) {
                for (RingBackToneDTO ringBackToneDTO : ringToneSongsList.getRingBackToneDTOS()) {
                    songIds.add(ringBackToneDTO.getId());
                }
            }

            if (ringToneSongsList.getChartItemDTO() != null) {
                for (ChartItemDTO chartItemDTOS : ringToneSongsList.getChartItemDTO()) {
                    songIds.add(String.valueOf(chartItemDTOS.getId()));
                }
            }
        }

        if (ringToneSongsList == null) {
            songIds = new ArrayList();
        }

        songsList = ringToneSongsList;
    }

    /**
     * Removes the first ring-back tone and the first chart item whose play-rule id equals the
     * given id, taking each out of the list and of songIds. count tracks the entries left, and
     * when it reaches zero songsList becomes null.
     */
    public static void removeSong(String highLightedSongId) {
        int count = 0;
        if (songsList != null) {
            if (songsList.getRingBackToneDTOS() != null && songsList.getRingBackToneDTOS().size() > 0) {
                count = songsList.getRingBackToneDTOS().size();

                for (RingBackToneDTO song : songsList.getRingBackToneDTOS()) {
                    try {
                        if (song.getPlayRuleDTO().getId().equals(highLightedSongId)) {
                            // The loop breaks right after the remove, because going on with a
                            // for-each over a fail-fast list such as ArrayList that was just
                            // changed would throw ConcurrentModificationException.
                            songsList.getRingBackToneDTOS().remove(song);
                            songIds.remove(song.getId());
                            --count;
                            break;
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }

            if (songsList.getChartItemDTO() != null && songsList.getChartItemDTO().size() > 0) {
                // Chart entries add to count: 2 tones with one removed and 3 charts gives 2 - 1 +
                // 3 = 4, so the list is kept.
                count += songsList.getChartItemDTO().size();

                for (ChartItemDTO charteSong : songsList.getChartItemDTO()) {
                    try {
                        if (charteSong.getPlayRuleDTO().getId().equals(highLightedSongId)) {
                            songsList.getChartItemDTO().remove(charteSong);
                            songIds.remove(String.valueOf(charteSong.getId()));
                            --count;
                            break;
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }

            // count is zero when both lists were null or empty, or when the only remaining entry
            // was just removed: 1 matching tone and no charts gives 1 - 1 = 0.
            if (count == 0) {
                songsList = null;
            }
        }

    }

    /**
     * Returns an empty string when no dbManager is set; otherwise it reads the user_auth_token_id
     * row on every call and keeps no in-memory copy.
     */
    public static String getAuthToken() {
        String authToken = "";
        if (LocalCacheManager.getInstance().dbManager != null) {
            authToken = UserSettingDBUtilsManager.loadSettings("user_auth_token_id").value;
        }
        return authToken;
    }

    /**
     * Parses only while userInfo is null, and once it is set later calls return it without
     * touching the database. With no dbManager the JSON is empty, Gson returns null, and the next
     * call tries again.
     */
    public static UserInfoDTO getUserInfo() {
        if (userInfo == null) {
            String userJson = "";
            if (LocalCacheManager.getInstance().dbManager != null) {
                userJson = UserSettingDBUtilsManager.loadSettings("user_info").value;
            }
            Gson gson = new Gson();
            Type type = new LocalCacheManager$2().getType();
            userInfo = (UserInfoDTO) gson.fromJson(userJson, type);
        }
        return userInfo;
    }

    public static UserSubscriptionDTO getUserSubscription() {
        if (subscriptionInfo == null) {
            String userSubscription = "";
            if (LocalCacheManager.getInstance().dbManager != null) {
                userSubscription = UserSettingDBUtilsManager.loadSettings("user_subscription_info").value;
            }
            Gson gson = new Gson();
            Type type = new LocalCacheManager$1().getType();
            // Follows the same lazy rule as getUserInfo: an empty string parses to null, so the
            // cache stays unset until real JSON is read.
            subscriptionInfo = (UserSubscriptionDTO) gson.fromJson(userSubscription, type);
        }
        return subscriptionInfo;
    }
}
