/*
 * Static helpers shared across the SDK. They convert between the network RingBackToneDTO and the
 * exposed ContentDTO, decode operator values and gate them on configuration and the host package
 * name, and build subscription display details. getEncryptedString and getDecryptedString form a
 * pair whose AES key is derived from the current API base URL, so a value must be decrypted under
 * the same base URL it was encrypted with. Recent searches and language codes are kept in the
 * SharedPrefProviderKt singleton as comma-separated strings. addQueryToRecentSearch writes
 * "recent_search" oldest first, and getRecentSearchList and checkIfRecentAvailable read it back.
 */
package com.vallevel.rbtsdkui.sdkexception;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.application.SharedPrefProviderKt;
import com.vallevel.rbtsdkui.configuration.AppConfigConstants;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.DynamicChartsDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.PricingSubscriptionDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.ChartSupportedDTO;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;
import com.vallevel.rbtsdkui.util.StringEncrypter;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class SDKUtils {

    private static final String FLAVOR_GRAMEEN = "grameen";
    private static final String FLAVOR_VIMOVIES = "vimovies";
    private static final String FLAVOR_IDEAMOVIES = "ideamovies";
    private static final String FLAVOR_AIRTEL = "airtel";
    private static final String FLAVOR_IDEA = "idea";
    private static final String FLAVOR_ONMOBILE = "onmobile";
    private static final String FLAVOR_VODACOM = "vodacom";
    private static final String FLAVOR_VODAFONE = "vodafone";
    private static final String FLAVOR_DU_DUBAI = "dudubai";
    private static final String FLAVOR_ROBI = "robi";
    private SharedPreferences sharedPreferences;

    /**
     * Reads only the first element of the chart's item list and maps each of its nested items to a
     * ContentDTO, always using the track name as title. Any exception is swallowed, such as a null
     * chart or an empty item list. The caller then gets an empty list, or the entries mapped
     * before the failure if a nested item breaks the loop.
     */
    public static ArrayList<ContentDTO> convertRawToContentDto(DynamicChartsDTO dynamicChartsDTO) {
        ArrayList<ContentDTO> contentDTO = new ArrayList<>();
        try {
            RingBackToneDTO ringBackToneDTO = dynamicChartsDTO.getItems().get(0);
            for (RingBackToneDTO recommendedContentDTO : ringBackToneDTO.getItems()) {
                ContentDTO exposedRingbackDTO = new ContentDTO();
                exposedRingbackDTO.setAlbum(recommendedContentDTO.getAlbumName());
                exposedRingbackDTO.setArtist(recommendedContentDTO.getPrimaryArtistName());
                exposedRingbackDTO.setContentLanguage(recommendedContentDTO.getLanguage());
                exposedRingbackDTO.setTitle(recommendedContentDTO.getTrackName());
                exposedRingbackDTO.setImageURL(recommendedContentDTO.getPrimaryImage());
                exposedRingbackDTO.setPreviewStreamURL(recommendedContentDTO.getPreviewStreamUrl());
                exposedRingbackDTO.setContentType(recommendedContentDTO.getType());
                exposedRingbackDTO.setContentID(recommendedContentDTO.getId());
                exposedRingbackDTO.setDisplayDownloadCount(recommendedContentDTO.getDisplayDownloadCount());
                exposedRingbackDTO.setName(recommendedContentDTO.getName());
                exposedRingbackDTO.setSubType(recommendedContentDTO.getSubType());
                contentDTO.add(exposedRingbackDTO);
            }
        } catch (Exception e) { }
        return contentDTO;
    }

    /**
     * Base64-decodes the value and reads the bytes as UTF-8. Malformed Base64 or any other
     * exception is printed and yields the empty string, which isSDKSupportOperator treats as
     * unsupported.
     */
    public static String decodeOperatorValue(String encodedString) {
        byte[] data = new byte[0];
        String text = "";
        try {
            data = Base64.decode(encodedString, Base64.DEFAULT);
            text = new String(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * A null source yields an empty ContentDTO rather than null. The title is set only for MUSIC
     * (track name) and NAMETUNE (caption); any other or null type leaves it unset, unlike
     * getContentDTOListFroRawDTO, which falls back to the track name.
     */
    public static ContentDTO getContentDTOFromRingbackDTO(SDKConstants.ETYPE entityType, RingBackToneDTO ringBackToneDTO) {
        ContentDTO exposedRingbackDTO = new ContentDTO();
        if (ringBackToneDTO != null) {
            exposedRingbackDTO.setAlbum(ringBackToneDTO.getAlbumName());
            exposedRingbackDTO.setArtist(ringBackToneDTO.getPrimaryArtistName());
            exposedRingbackDTO.setContentLanguage(ringBackToneDTO.getLanguage());
            if (entityType != null && entityType == SDKConstants.ETYPE.MUSIC) {
                exposedRingbackDTO.setTitle(ringBackToneDTO.getTrackName());
            } else if (entityType != null && entityType == SDKConstants.ETYPE.NAMETUNE) {
                exposedRingbackDTO.setTitle(ringBackToneDTO.getCaption());
            }

            exposedRingbackDTO.setImageURL(ringBackToneDTO.getPrimaryImage());
            exposedRingbackDTO.setPreviewStreamURL(ringBackToneDTO.getPreviewStreamUrl());
            exposedRingbackDTO.setContentType(ringBackToneDTO.getType());
            exposedRingbackDTO.setContentID(ringBackToneDTO.getId());
            exposedRingbackDTO.setDisplayDownloadCount(ringBackToneDTO.getDisplayDownloadCount());
            exposedRingbackDTO.setName(ringBackToneDTO.getName());
            exposedRingbackDTO.setSubType(ringBackToneDTO.getSubType());
        }
        return exposedRingbackDTO;
    }

    /**
     * Maps every ringback entry of the chart item in order. Nothing here guards the chart item or
     * its list, so both must be non-null.
     */
    public static ArrayList<ContentDTO> getContentDTOListFroRawDTO(SDKConstants.ETYPE entityType, ChartItemDTO chartItemDTO) {
        ArrayList<ContentDTO> list = new ArrayList<>();
        for (RingBackToneDTO ringBackToneDTO : chartItemDTO.getRingBackToneDTOS()) {
            ContentDTO exposedRingbackDTO = new ContentDTO();
            exposedRingbackDTO.setAlbum(ringBackToneDTO.getAlbumName());
            exposedRingbackDTO.setArtist(ringBackToneDTO.getPrimaryArtistName());
            exposedRingbackDTO.setContentLanguage(ringBackToneDTO.getLanguage());
            // Title choice by type: MUSIC uses the track name and NAMETUNE the caption. PROFILES
            // uses the name, or the caption if the name is blank. Anything else, null included,
            // uses the track name. A PROFILES entry with both name and caption blank gets no
            // title.
            if (entityType != null && entityType == SDKConstants.ETYPE.MUSIC) {
                exposedRingbackDTO.setTitle(ringBackToneDTO.getTrackName());
            } else if (entityType != null && entityType == SDKConstants.ETYPE.NAMETUNE) {
                exposedRingbackDTO.setTitle(ringBackToneDTO.getCaption());
            } else if (entityType != null && entityType == SDKConstants.ETYPE.PROFILES) {
                if (ringBackToneDTO.getName() != null && !ringBackToneDTO.getName().isEmpty()) {
                    exposedRingbackDTO.setTitle(ringBackToneDTO.getName());
                } else if (ringBackToneDTO.getCaption() != null && !ringBackToneDTO.getCaption().isEmpty()) {
                    exposedRingbackDTO.setTitle(ringBackToneDTO.getCaption());
                }
            } else {
                exposedRingbackDTO.setTitle(ringBackToneDTO.getTrackName());
            }

            exposedRingbackDTO.setImageURL(ringBackToneDTO.getPrimaryImage());
            exposedRingbackDTO.setPreviewStreamURL(ringBackToneDTO.getPreviewStreamUrl());
            exposedRingbackDTO.setContentType(ringBackToneDTO.getType());
            exposedRingbackDTO.setContentID(ringBackToneDTO.getId());
            exposedRingbackDTO.setDisplayDownloadCount(ringBackToneDTO.getDisplayDownloadCount());
            exposedRingbackDTO.setName(ringBackToneDTO.getName());
            exposedRingbackDTO.setSubType(ringBackToneDTO.getSubType());
            list.add(exposedRingbackDTO);
        }
        return list;
    }

    /**
     * Reverses getEncryptedString. Empty input returns the empty string. When no base URL is set,
     * the input is returned unchanged, matching how getEncryptedString passes plaintext through in
     * that state.
     */
    public static String getDecryptedString(String encryptedString) {
        if (TextUtils.isEmpty(encryptedString)) return "";

        AppManager.getInstance().getConnector();
        String baseUrl = APIRequestParameters.APIURLEndPoints.baseUrl;
        String decryptedValue = "";
        if (TextUtils.isEmpty(baseUrl)) {
            return encryptedString;
        } else{
            // Expected format: salt]iv]cipherText, each part Base64 encoded
            String[] parts = encryptedString.split("]");
            // Anything other than exactly three parts throws IllegalArgumentException instead of
            // returning a value. The separator cannot appear inside a part, because Base64 output
            // never contains ']'.
            if (parts.length != 3) {
                throw new IllegalArgumentException("Invalid encypted text format");
            }
            byte[] salt = Base64.decode(parts[0], Base64.NO_WRAP);
            byte[] iv = Base64.decode(parts[1], Base64.NO_WRAP);
            byte[] cipherBytes = Base64.decode(parts[2], Base64.NO_WRAP);
            SecretKeySpec keySpec;
            try {
                // The key is PBKDF2 with HMAC-SHA1 over the base URL characters, the stored salt,
                // 1000 iterations and a 256-bit output. These parameters must match
                // getEncryptedString exactly, or the derived key differs and the cipher text will
                // not decrypt to the original.
                PBEKeySpec pbeKeySpec = new PBEKeySpec(baseUrl.toCharArray(), salt, 1000, 256);
                byte[] keyBytes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(pbeKeySpec).getEncoded();
                keySpec = new SecretKeySpec(keyBytes, "AES");
            } catch (GeneralSecurityException e) {
                // Crypto failures here and below are rethrown unchecked, so callers see a
                // RuntimeException wrapping the original exception rather than an empty result.
                throw new RuntimeException(e);
            }
            try {
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));
                byte[] plainBytes = cipher.doFinal(cipherBytes);
                decryptedValue = new String(plainBytes, "UTF-8");
            } catch (GeneralSecurityException e) {
                throw new RuntimeException(e);
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        }
        return decryptedValue;
    }

    /**
     * Encrypts to the salt]iv]cipherText form that getDecryptedString parses, each part Base64
     * without line wraps. With no base URL set, or a null plaintext, the input is returned as is,
     * so the result may be plain text or null.
     */
    public static String getEncryptedString(String plaintext) {
        AppManager.getInstance().getConnector();
        String baseUrl = APIRequestParameters.APIURLEndPoints.baseUrl;
        String encryptedValue = "";
        if (TextUtils.isEmpty(baseUrl) || plaintext == null) {
            return plaintext;
        } else{
            // A fresh 32-byte salt and a fresh IV on every call mean equal plaintexts generally
            // give different strings, so stored values should be compared after decrypting, not as
            // strings.
            byte[] salt = new byte[32];
            SecureRandom random = StringEncrypter.random;
            random.nextBytes(salt);
            SecretKeySpec keySpec;
            try {
                PBEKeySpec pbeKeySpec = new PBEKeySpec(baseUrl.toCharArray(), salt, 1000, 256);
                byte[] keyBytes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(pbeKeySpec).getEncoded();
                keySpec = new SecretKeySpec(keyBytes, "AES");
            } catch (GeneralSecurityException e) {
                throw new RuntimeException(e);
            }
            try {
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                // The IV length comes from the cipher's block size, which is 16 bytes for AES.
                byte[] iv = new byte[cipher.getBlockSize()];
                random.nextBytes(iv);
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv));
                byte[] cipherBytes = cipher.doFinal(plaintext.getBytes("UTF-8"));
                // Example layout: a 32-byte salt encodes to 44 Base64 characters and a 16-byte IV
                // to 24. They are followed by the cipher text, whose byte length is the UTF-8
                // length padded up to the next multiple of 16, with a full extra block when it is
                // already a multiple.
                encryptedValue = Base64.encodeToString(salt, Base64.NO_WRAP) + "]" + Base64.encodeToString(iv, Base64.NO_WRAP) + "]"
                        + Base64.encodeToString(cipherBytes, Base64.NO_WRAP);
            } catch (GeneralSecurityException e) {
                throw new RuntimeException(e);
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        }
        return encryptedValue;
    }

    /**
     * Maps a flavor key to the one host package expected for it. Matching is case-sensitive, and
     * unknown keys give the empty string, which a non-empty package name never equals. A null key
     * throws NullPointerException from the string switch.
     */
    private static String getExpectedPackageName(String flavor) {
        String expectedPackageName = "";
        switch (flavor) {
            case "Vodacom":
                expectedPackageName = "tz.co.vodacom.myvodacomappandroid";
                break;
            case "airtel":
                expectedPackageName = "net.solroza.airtelsc";
                break;
            case "VODAFONE":
            case "idea":
                expectedPackageName = "com.mventus.selfcare.activity";
                break;
            case "robi":
                expectedPackageName = "net.solroza.robisc";
                break;
            case "grameen":
                expectedPackageName = "com.evnorex.mygp";
                break;
            case "vimovies":
            case "ideamovies":
                expectedPackageName = "com.vodafone.vodafoneplay";
                break;
            case "du_dubai":
                expectedPackageName = "duleaf.duapp.splash";
                break;
            default:
                break;
        }
        return expectedPackageName;
    }

    /**
     * A null context gives the empty string, which matches no case in
     * isValidClientPackageNameByKey.
     */
    private static String getPackageName(Context context) {
        if (context == null) return "";
        return context.getPackageName();
    }

    /**
     * Returns the stored recent searches newest first. Arrays.asList is backed by the array, so
     * reversing it in place also reorders listItems, which the returned mutable copy is built
     * from. A stored "a,b,c" gives [c, b, a]; nothing stored gives an empty list.
     */
    public static ArrayList<String> getRecentSearchList() {
        SharedPrefProviderKt sharedPrefProvider = SharedPrefProviderKt.INSTANCE;
        String searchQueryList = sharedPrefProvider.getString("recent_search");
        if (TextUtils.isEmpty(searchQueryList)) return new ArrayList<>();
        String[] listItems = searchQueryList.split(",");
        List<String> list = Arrays.asList(listItems);
        Collections.reverse(list);
        ArrayList<String> searchList = new ArrayList<>(Arrays.asList(listItems));
        return searchList;
    }

    /**
     * Joins the ids with commas, without spaces, in list order, e.g. ["x", "y", "z"] gives
     * "x,y,z". A null or empty list returns null, not an empty string.
     */
    @Nullable
    public static String getRecommendationIdsList(List<String> idsList) {
        String idList = null;
        /******** Grab the ids of recommended contents **********/
        if (idsList != null && idsList.size() > 0) {
            StringBuilder value = new StringBuilder();
            for (int i = 0; i < idsList.size(); i++) {
                if (i == 0) {
                    value.append(idsList.get(i));
                } else {
                    value.append(",").append(idsList.get(i));
                }
            }
            idList = value.toString();
        }
        return idList;
    }

    /**
     * Appends a query to the comma-separated "recent_search" preference in oldest-first order,
     * which getRecentSearchList reads back reversed. An empty history simply stores the query
     * alone.
     */
    public static void addQueryToRecentSearch(Context context, String apiQueryDTO) {
        SharedPrefProviderKt sharedPrefProvider = SharedPrefProviderKt.INSTANCE;
        String searchQueryList = sharedPrefProvider.getString("recent_search");
        if (TextUtils.isEmpty(searchQueryList)) {
            sharedPrefProvider.putString("recent_search", apiQueryDTO);
        } else {
            String[] listItems = searchQueryList.split(",");
            List<String> list = new ArrayList<>(Arrays.asList(listItems));
            // Caps the history before removing duplicates. With five or more stored, the oldest is
            // dropped and the new query appended, so "a,b,c,d,e" plus "f" becomes "b,c,d,e,f".
            if (list.size() >= 5) {
                list.remove(0);
                list.add(apiQueryDTO);
            } else {
                list.add(apiQueryDTO);
            }
            String idsList = null;

            // Drop duplicate queries where streams are available
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                List<String> idList = list.stream().distinct().collect(Collectors.toList());
                idsList = getRecommendationIdsList(idList);
            } else {
                idsList = getRecommendationIdsList(list);
            }
            // The list always holds at least the new query here, so the join never returns null.
            sharedPrefProvider.putString("recent_search", idsList);
        }
    }

    /**
     * True when the "recent_search" preference holds any non-empty text, as written by
     * addQueryToRecentSearch.
     */
    public static boolean checkIfRecentAvailable() {
        SharedPrefProviderKt sharedPrefProvider = SharedPrefProviderKt.INSTANCE;
        String searchQueryList = sharedPrefProvider.getString("recent_search");
        if(TextUtils.isEmpty(searchQueryList)) return false;
        else return true;
    }

    /**
     * A null app code or circle code returns null without a lookup. Otherwise the result of
     * AppConfigDataManipulator.getSupportedChart is passed through unchanged.
     */
    public static ChartSupportedDTO getRequestedChart(String appCode, String circleCode) {
        if (appCode == null || circleCode == null) return null;
        ChartSupportedDTO chartSupportedDTO = AppConfigDataManipulator.getSupportedChart(appCode, circleCode);
        return chartSupportedDTO;
    }

    /**
     * Reverses the ContentDTO mappings. The single title is written to both caption and track
     * name, so mapping back with MUSIC or NAMETUNE recovers it. The argument must be non-null.
     */
    public static RingBackToneDTO getRingbackDTOFromExposedContentDTO(ContentDTO exposedRingbackDTO) {
        RingBackToneDTO ringBackToneDTO = new RingBackToneDTO();
        ringBackToneDTO.setAlbumName(exposedRingbackDTO.getAlbum());
        ringBackToneDTO.setPrimaryArtistName(exposedRingbackDTO.getArtist());
        ringBackToneDTO.setLanguage(exposedRingbackDTO.getContentLanguage());
        ringBackToneDTO.setCaption(exposedRingbackDTO.getTitle());
        ringBackToneDTO.setTrackName(exposedRingbackDTO.getTitle());
        ringBackToneDTO.setPrimaryImage(exposedRingbackDTO.getImageURL());
        ringBackToneDTO.setPreviewStreamUrl(exposedRingbackDTO.getPreviewStreamURL());
        ringBackToneDTO.setType(exposedRingbackDTO.getContentType());
        ringBackToneDTO.setId(exposedRingbackDTO.getContentID());
        ringBackToneDTO.setDisplayDownloadCount(exposedRingbackDTO.getDisplayDownloadCount());
        ringBackToneDTO.setName(exposedRingbackDTO.getName());
        ringBackToneDTO.setSubType(exposedRingbackDTO.getSubType());
        return ringBackToneDTO;
    }

    /**
     * Builds price, currency, billing period text and the auto-renew flag. A non-null DTO must
     * carry a price object, since its amount is read without a check. A null DTO gives blank
     * strings and false.
     */
    public static SubscriptionDetail getSubscriptionDetail(PricingSubscriptionDTO pricingSubscriptionDTO) {
        if (pricingSubscriptionDTO != null) {
            String price = pricingSubscriptionDTO.getRetail_priceObject().getAmount();
            String billingCycleTitle = "";
            if (pricingSubscriptionDTO.getPeriodObject() != null) {
                // The period text is the length, a space, then the unit. For example, "1" with
                // "day" uses the singular day resource, "7" with "DAY" the plural one, "1" with
                // "month" gives "1 month" and "3" with "month" gives "3 months". Other units are
                // appended verbatim, and a null period leaves the text empty.
                billingCycleTitle += pricingSubscriptionDTO.getPeriodObject().getLength() + " ";
                String billingCycleLength = pricingSubscriptionDTO.getPeriodObject().getLength();
                String billingCycleUnit = pricingSubscriptionDTO.getPeriodObject().getUnit();
                // Day labels come from string resources through AppManager's context, which must
                // be set, while month labels are fixed English text.
                if (billingCycleUnit != null && !billingCycleUnit.isEmpty() && billingCycleUnit.equalsIgnoreCase("day")) {
                    if (billingCycleLength != null && !billingCycleLength.isEmpty() && billingCycleLength.equals("1"))
                        billingCycleUnit = AppManager.getInstance().context.getResources().getString(R.string.rs_msisdn_price_period_day);
                    else
                        billingCycleUnit = AppManager.getInstance().context.getResources().getString(R.string.rs_msisdn_price_period_days);
                } else if (billingCycleUnit != null && !billingCycleUnit.isEmpty() && billingCycleUnit.equalsIgnoreCase("month")) {
                    if (billingCycleLength != null && !billingCycleLength.isEmpty() && billingCycleLength.equals("1"))
                        billingCycleUnit = "month";
                    else
                        billingCycleUnit = "months";
                }
                billingCycleTitle += billingCycleUnit;
            }
            // The currency symbol is fixed here, not taken from the pricing DTO.
            String currency = "৳";
            boolean isAutoRenewalCharges = pricingSubscriptionDTO.isAutoRenewalPack();
            return new SubscriptionDetail(price, currency, billingCycleTitle, isAutoRenewalCharges);
        } else
            return new SubscriptionDetail("", "", "", false);
    }

    /**
     * Splits the "language_code" preference on commas into a mutable list in stored order. A
     * missing or empty value gives an empty list.
     */
    public static List<String> getUserLanguageCode() {
        SharedPrefProviderKt sharedPrefProvider = SharedPrefProviderKt.INSTANCE;
        String userSelectedLangList = sharedPrefProvider.getString("language_code");
        if (TextUtils.isEmpty(userSelectedLangList)) return new ArrayList<>();
        String[] listItems = userSelectedLangList.split(",");
        ArrayList<String> langList = new ArrayList<>(Arrays.asList(listItems));
        return langList;
    }

    /**
     * Compares the host package with the single expected name for the flavor key, ignoring case.
     */
    private static boolean isPackageVerified(Context context, String operatorValue) {
        String actualPackageName = context.getPackageName();
        String expectedPackageName = getExpectedPackageName(operatorValue);
        return actualPackageName.equalsIgnoreCase(expectedPackageName);
    }

    /**
     * Decodes the Base64 operator value, then accepts only one operator name, compared ignoring
     * case. Every other value, and undecodable input, returns false. For the accepted name, the
     * MainApp isPackageVerificationRequired config decides: if it reads TRUE in any case, the host
     * package must be on that operator's list; otherwise true is returned.
     */
    public static boolean isSDKSupportOperator(Context context, String operator) {
        operator = decodeOperatorValue(operator);
        if (operator == null || operator.isEmpty()) return false;
        if (!operator.equalsIgnoreCase("airtel")) return false;
        boolean isPackageVerificationRequired = false;
        try {
            // A missing module map or key throws inside this chain and is swallowed, leaving
            // verification off, so absent configuration lets the operator through.
            isPackageVerificationRequired = AppConfigurationValues.configurationValues.get(AppConfigConstants.Modules.MainApp.toString())
                    .get(AppConfigConstants.MainApp.isPackageVerificationRequired.toString()).equalsIgnoreCase("TRUE");
        } catch (Exception e) {

        }
        if (isPackageVerificationRequired && !operator.equalsIgnoreCase("IDEA_MERGER")) {
            return isValidClientPackageNameByKey(context, operator);
        } else {
            return true;
        }
    }

    /**
     * Checks the host package name against a fixed list per operator key. The switch is
     * case-sensitive, so a key that passed an equalsIgnoreCase check but differs in case falls to
     * default and returns false. Two groups of keys share the same four accepted package names.
     */
    private static boolean isValidClientPackageNameByKey(Context context, String operatorValue) {
        String packageName = getPackageName(context);
        switch (operatorValue) {
            case "Vodacom":
                if (packageName.equals("tz.co.vodacom.myvodacomappandroid")
                        || packageName.equals("com.vodacom.tz"))
                    return true;
                break;
            case "airtel":
                if (packageName.equals("net.solroza.airtelsc"))
                    return true;
                break;
            case "idea":
            case "VODAFONE":
                if (packageName.equals("com.vodafone.vodafoneplay")
                        || packageName.equals("com.mventus.selfcare.activity")
                        || packageName.equals("com.apalya.vimusic.sample")
                        || packageName.equals("com.myplex.musicplayer"))
                    return true;
                break;
            case "robi":
                if (packageName.equals("net.solroza.robisc"))
                    return true;
                break;
            case "grameen":
                if (packageName.equals("com.evnorex.mygp"))
                    return true;
                break;
            case "ideamovies":
            case "vimovies":
            case "ideamoviesapp":
            case "vimoviesapp":
                if (packageName.equals("com.vodafone.vodafoneplay")
                        || packageName.equals("com.mventus.selfcare.activity")
                        || packageName.equals("com.apalya.vimusic.sample")
                        || packageName.equals("com.myplex.musicplayer"))
                    return true;
                break;
            case "du_dubai":
                if (packageName.equals("duleaf.duapp.splash"))
                    return true;
                break;
            default:
                break;
        }
        return false;
    }
}
