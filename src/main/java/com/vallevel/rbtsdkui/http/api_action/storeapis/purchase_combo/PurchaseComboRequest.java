/*
 * Builds and sends a combo purchase to the store API, putting an asset, a play rule, a
 * subscription and a purchase with pricing and billing data into one request body. The constructor
 * copies its inputs from PurchaseComboRequestParameters and calls sendPurchase, which only creates
 * the Retrofit call. resend enqueues that call with PurchaseComboRequest$1, which sends the
 * results to callback. Error bodies go through handleErrorResponse, where an expired token leads
 * to token regeneration through PurchaseComboRequest$3, which rebuilds the call and resends it.
 * sendPurchase uses buildSubscription to resolve the catalog subscription id from the same pricing
 * inputs.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.vallevel.rbtsdk.dto.UserDetails;
import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.http.Configuration;
import com.vallevel.rbtsdkui.http.api_action.digital.SharedPrefPg;
import com.vallevel.rbtsdkui.http.api_action.digital.dto.ProcessResponceDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.PricingSubscriptionDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.Subtype;
import com.vallevel.rbtsdkui.http.api_action.dtos.UserSubscriptionDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.pricing.availability.PricingIndividualDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.udp.UdpAssetDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ApiKey;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.api_action.storeapis.BaseAPIStoreRequestAction;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.cache.UserSettingsCacheManager;
import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;
import com.vallevel.rbtsdkui.http.retrofit_io.IHttpBaseAPIService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class PurchaseComboRequest extends BaseAPIStoreRequestAction {

    public final ChartItemDTO chartItem;
    public final RingBackToneDTO ringBackTone;
    /**
     * These are filled only from ringBackTone in the constructor and stay null without one;
     * sendPurchase and buildSubscription read only their first element.
     */
    public List individualPricingList;
    public List subscriptionPricingList;
    public final PurchaseComboRequestParameters parameters;
    public final ComboApiBillingInfoDto billingInfo;
    public final BaselineCallback callback;
    /**
     * Replaced on each sendPurchase; resend enqueues whichever call was built last.
     */
    public Call call;
    /**
     * Incremented on every resend; handleErrorResponse allows token regeneration only while this
     * is below 3.
     */
    public int retryCount = 0;
    public final APIRequestParameters.EMode mode;
    public final APIRequestParameters.EModeSubType subMode;
    public final UdpAssetDTO udpAsset;
    public final PricingIndividualDTO individualPricing;
    public final PricingSubscriptionDTO subscriptionPricing;

    /**
     * parameters must be non-null, because its fields are read directly. The request body is built
     * at once, but nothing is sent until resend enqueues the call.
     */
    public PurchaseComboRequest(ComboApiBillingInfoDto billingInfo, PurchaseComboRequestParameters parameters, BaselineCallback callback){
        this.parameters = parameters;
        this.billingInfo = billingInfo;
        this.ringBackTone = parameters.ringBackTone;
        this.chartItem = parameters.chartItem;
        this.mode = parameters.mode;
        this.subMode = parameters.subMode;
        this.udpAsset = parameters.udpAsset;
        if(ringBackTone != null){
            this.individualPricingList = ringBackTone.getPricingIndividualDTOS();
            this.subscriptionPricingList = ringBackTone.getPricingSubscriptionDTOS();
        }
        this.individualPricing = parameters.individualPricing;
        this.subscriptionPricing = parameters.subscriptionPricing;
        this.callback = callback;
        sendPurchase();
    }

    /**
     * The counter goes up before enqueueing, so the first resend already leaves retryCount at 1.
     * Two token retries then bring it to 3, and the next expired-token error goes to callback.
     */
    public final void resend(){
        retryCount++;
        call.enqueue(new PurchaseComboRequest$1(this));
    }

    /**
     * An exception while parsing or tagging, such as a malformed body, is caught below and
     * reported as a general error.
     */
    public final void handleErrorResponse(String errorBody) {
        try {
            ErrorResponse errorResponse = new Gson().fromJson(errorBody, new PurchaseComboRequest$2().getType());
            errorResponse.setApiKey(ApiKey.PURCHASE_COMBO_API);
            if (errorResponse.getCode() == ErrorCode.authentication_token_expired) {
                // regenerates the token, then rebuilds and resends the purchase
                PurchaseComboRequest$3 retryCallback = new PurchaseComboRequest$3(this, errorResponse);
                // A new token is requested only while retryCount is below 3; at the limit callback
                // gets the expired-token error.
                if (retryCount < 3) {
                    HttpModuleMethodManager.requestTokenGeneration(retryCallback);
                } else {
                    callback.onError(errorResponse);
                }
            } else {
                // Any code other than an expired token is reported straight to callback, with no
                // retry.
                callback.onError(errorResponse);
            }
        } catch (Exception e) {
            callback.onError(createGeneralErrorResponse(e));
        }
    }
    /**
     * Always a DEFAULT schedule, with its type and id taken from Configuration.
     */
    public ScheduleDTO createSchedule() {
        ScheduleDTO schedule = new ScheduleDTO(APIRequestParameters.ScheduleType.DEFAULT, Configuration.scheduleType);
        schedule.setId(String.valueOf(Configuration.scheduleID));
        return schedule;
    }

    /**
     * Builds the headers and the body, then stores the resulting call without executing it. Asset,
     * play rule and purchase are added only when at least one of ringBackTone, chartItem or
     * udpAsset is present. The subscription is added only when a catalog subscription id was
     * resolved.
     */
    public final void sendPurchase() {
        IHttpBaseAPIService apiService = createApiService();
        String url = getStoreBaseUrl();
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("store_id", Configuration.getStoreId());
        // A cached auth token takes precedence, and parameters.credToken is used only when none is
        // cached.
        headerMap.put("cred.token", UserSettingsCacheManager.getAuthToken() == null ? parameters.credToken : UserSettingsCacheManager.getAuthToken());
        PurchaseComboRequestDTO pojo = new PurchaseComboRequestDTO();

        APIRequestParameters.EModeSubType subMode = this.subMode;
        APIRequestParameters.EMode mode = this.mode;
        UdpAssetDTO udpAsset = this.udpAsset;
        ChartItemDTO chartItem = this.chartItem;
        RingBackToneDTO ringBackTone = this.ringBackTone;
        // This top-level asset and the play-rule asset further down are built separately with the
        // same type and id rules. They differ only in how a udpAsset sub type is chosen.
        if (ringBackTone != null || chartItem != null || udpAsset != null) {
            ComboApiAssetDto asset = new ComboApiAssetDto();

            // SONG is the default. A chartItem whose type is RINGBACK_STATION makes it RBTSTATION,
            // and otherwise any non-null mode makes it SHUFFLE_LIST. For example, only udpAsset
            // with mode set gives SHUFFLE_LIST. A given chartItem must have a non-null type.
            String assetType = APIRequestParameters.EMode.SONG.value();
            if (chartItem != null && chartItem.getType().equalsIgnoreCase(APIRequestParameters.EMode.RINGBACK_STATION.value())) {
                assetType = APIRequestParameters.EMode.RBTSTATION.value();
            } else if (mode != null) {
                assetType = APIRequestParameters.EMode.SHUFFLE_LIST.value();
            }
            asset.setType(assetType);

            // The id source is chosen in order of precedence: ringBackTone, then chartItem, then
            // udpAsset.
            if (ringBackTone != null) {
                asset.setId(ringBackTone.getId());
            } else if (chartItem != null) {
                asset.setId(String.valueOf(chartItem.getId()));
            } else if (udpAsset != null) {
                asset.setId(String.valueOf(udpAsset.getId()));
            }

            asset.setStatus("AVAILABLE");

            // A chartItem's sub type is used even when it is null. A ringBackTone without a sub
            // type falls through to chartItem.
            if (ringBackTone != null && ringBackTone.getSubType() != null) {
                APIRequestParameters.EModeSubType subType = ringBackTone.getSubType();
                Subtype subsubMode = new Subtype();
                subsubMode.setType(subType);
                asset.setSubType(subsubMode);
            } else if (chartItem != null) {
                APIRequestParameters.EModeSubType subType = chartItem.getSubType();
                Subtype subsubMode = new Subtype();
                subsubMode.setType(subType);
                asset.setSubType(subsubMode);
            } else if (udpAsset != null) {
                // For a udpAsset, a sub type is set only when both mode and subMode are given.
                if (mode != null && subMode != null) {
                    Subtype subsubMode = new Subtype();
                    subsubMode.setType(subMode);
                    asset.setSubType(subsubMode);
                }


            }
            pojo.setAsset(asset);
        }

        buildSubscription();
        // buildSubscription builds a new object on each call. Without a catalog subscription id,
        // the body has no subscription part.
        if(buildSubscription().getCatalogSubscriptionId() !=null) {
            buildSubscription().setComboApiBillingInfoDto(billingInfo);
            pojo.setSubscription(buildSubscription());
        }

        if (ringBackTone != null || chartItem != null || udpAsset != null) {
            ComboApiAssetDto asset = new ComboApiAssetDto();

            String assetType = APIRequestParameters.EMode.SONG.value();
            if (chartItem != null && chartItem.getType().equalsIgnoreCase(APIRequestParameters.EMode.RINGBACK_STATION.value())) {
                assetType = APIRequestParameters.EMode.RBTSTATION.value();
            } else if (mode != null) {
                assetType = APIRequestParameters.EMode.SHUFFLE_LIST.value();
            }
            asset.setType(assetType);

            if (ringBackTone != null) {
                asset.setId(ringBackTone.getId());
            } else if (chartItem != null) {
                asset.setId(String.valueOf(chartItem.getId()));
            } else if (udpAsset != null) {
                asset.setId(String.valueOf(udpAsset.getId()));
            }

            // The play rule targets the caller from callerMap if one is given; otherwise it uses
            // id "0" with the DEFAULT type.
            CallingParty callingParty = new CallingParty();
            if (parameters.callerMap != null) {
                // Only the first entry's value is used as the caller id. A non-null callerMap must
                // not be empty, or next() throws NoSuchElementException.
                Map.Entry entry = (Map.Entry) parameters.callerMap.entrySet().iterator().next();
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                callingParty.setId(value);
                callingParty.setType(APIRequestParameters.CallingParty.CALLER.toString());
            } else {
                callingParty.setId("0");
                callingParty.setType(APIRequestParameters.CallingParty.DEFAULT.toString());
            }

            ComboApiPlayRuleDto playRuleDto = new ComboApiPlayRuleDto();
            playRuleDto.setCallingparty(callingParty);
            ScheduleDTO schedule = createSchedule();

            playRuleDto.setSchedule(schedule);
            playRuleDto.setAsset(asset);

            // Unlike the asset above, a udpAsset gets subMode here only when its own type is
            // SHUFFLE_LIST, even if subMode is null.
            if (ringBackTone != null && ringBackTone.getSubType() != null){
                APIRequestParameters.EModeSubType subType = ringBackTone.getSubType();
                Subtype subsubMode =  new Subtype();
                subsubMode.setType(subType);
                asset.setSubType(subsubMode);
            }else if(chartItem !=null ) {
                APIRequestParameters.EModeSubType subType = chartItem.getSubType();
                Subtype subsubMode =  new Subtype();
                subsubMode.setType(subType);
                asset.setSubType(subsubMode);
            } else if(udpAsset !=null) {
                String type = udpAsset.getType();
                if (APIRequestParameters.EMode.SHUFFLE_LIST.value().equalsIgnoreCase(type)) {
                    Subtype subsubMode =  new Subtype();
                    subsubMode.setType(subMode);
                    asset.setSubType(subsubMode);
                }
            }
            playRuleDto.setReverse(false);
            pojo.setPlayrule(playRuleDto);

            List individualPricingList = this.individualPricingList;
            List subscriptionPricingList = this.subscriptionPricingList;
            // retailPriceId stays empty unless useRetailPriceId is set. currency stays null if no
            // pricing source matches.
            String retailPriceId = "";
            String currency = null;
            // Four pricing sources are checked in order, and each later match overwrites the
            // earlier ones. They are ringBackTone's individual list (used only when it has no
            // subscription list), its subscription list, then the explicit individualPricing and
            // subscriptionPricing (each used only when the other is null).
            if (individualPricingList != null && !individualPricingList.isEmpty() && subscriptionPricingList == null) {
                PricingIndividualDTO dto = (PricingIndividualDTO) individualPricingList.get(0);
                currency = dto.getCurrency();
                // Whenever useRetailPriceId is set, an explicit parameters.retailPriceId always
                // wins over a derived id.
                if (parameters.useRetailPriceId) {
                    if (parameters.retailPriceId != null) {
                        retailPriceId = parameters.retailPriceId;
                    } else if (dto.getID() != null) {
                        retailPriceId = dto.getID();
                    }
                }
            }


            // The subscription's retail price object must be non-null here, because its currency
            // is read unconditionally.
            if (subscriptionPricingList != null && !subscriptionPricingList.isEmpty()) {
                PricingSubscriptionDTO dto = (PricingSubscriptionDTO) subscriptionPricingList.get(0);
                currency = dto.getRetail_priceObject().getCurrency();
                if (parameters.useRetailPriceId) {

                    //  check retail price id null or not
                    if (parameters.retailPriceId != null) {
                        retailPriceId = parameters.retailPriceId;
                    } else if (dto.getSong_prices() != null && !dto.getSong_prices().isEmpty()) {
                        UserSubscriptionDTO.Song_prices song_price = (UserSubscriptionDTO.Song_prices) dto.getSong_prices().get(0);
                        // check retail price in song price object
                        if (song_price.getRetail_price() != null && song_price.getRetail_price().getAmount() != null) {
                            retailPriceId = song_price.getRetail_price().getId();
                            currency = song_price.getRetail_price().getCurrency();
                        } else if (dto.getRetail_priceObject().getId() != null) {
                            retailPriceId = dto.getRetail_priceObject().getId();
                        }

                    } else if (dto.getRetail_priceObject().getId() != null) {
                        retailPriceId = dto.getRetail_priceObject().getId();
                    }
                }

            }
            // Explicit pricing from the parameters is applied last, so it overrides anything
            // derived from ringBackTone's lists.
            PricingIndividualDTO individualPricing = this.individualPricing;
            PricingSubscriptionDTO subscriptionPricing = this.subscriptionPricing;
            if (individualPricing != null && subscriptionPricing == null) {
                currency = individualPricing.getCurrency();
                if (parameters.useRetailPriceId) {
                    if (parameters.retailPriceId != null) {
                        retailPriceId = parameters.retailPriceId;
                    } else if (individualPricing.getID() != null) {
                        retailPriceId = individualPricing.getID();
                    }
                }
            }

            // If both individualPricing and subscriptionPricing are given, neither of these two
            // blocks runs and the list-derived values stay in place.
            if (individualPricing == null && subscriptionPricing != null) {
                currency = subscriptionPricing.getRetail_priceObject().getCurrency();
                if (parameters.useRetailPriceId) {
                    //  check retail price id null or not
                    if (parameters.retailPriceId != null) {
                        retailPriceId = parameters.retailPriceId;
                    } else if (subscriptionPricing.getSong_prices() != null && !subscriptionPricing.getSong_prices().isEmpty()) {
                        UserSubscriptionDTO.Song_prices song_price = (UserSubscriptionDTO.Song_prices) subscriptionPricing.getSong_prices().get(0);
                        // check retail price in song price object
                        if (song_price.getRetail_price() != null && song_price.getRetail_price().getAmount() != null) {
                            retailPriceId = song_price.getRetail_price().getId();
                            currency = song_price.getRetail_price().getCurrency();
                        } else if (subscriptionPricing.getRetail_priceObject().getId() != null) {
                            retailPriceId = subscriptionPricing.getRetail_priceObject().getId();
                        }
                    } else if (subscriptionPricing.getRetail_priceObject().getId() != null) {
                        retailPriceId = subscriptionPricing.getRetail_priceObject().getId();
                    }

                }

            }
            ComboApiPurchaseDto purchaseDto = new ComboApiPurchaseDto(currency,"1","34");
            purchaseDto.setRetailPriceId(retailPriceId);
            purchaseDto.setComboApiBillingInfoDto(billingInfo);
            ComboAPIExtraInfoDto comboAPIExtraInfoDto = null;
            if (parameters.purchaseMode !=null) {
                comboAPIExtraInfoDto =new ComboAPIExtraInfoDto();
                comboAPIExtraInfoDto.setPurchase_mode(parameters.purchaseMode);
                purchaseDto.setComboApiExtraInfoDto(comboAPIExtraInfoDto);
            }

            boolean uds = parameters.udsEnabled;
            // Extra info is created even without a purchase mode, so the store id and the cocp
            // flag are always sent with the purchase.
            if (comboAPIExtraInfoDto == null){
                comboAPIExtraInfoDto =new ComboAPIExtraInfoDto();
            }
            if(uds){
                comboAPIExtraInfoDto.setUdsOption("TRUE");
            }
            if (AppManager.getInstance().getConnector().isOtpFlowEnabled()) {
                comboAPIExtraInfoDto.setOtpId(null);
            }
            comboAPIExtraInfoDto.setStoreid(Configuration.getStoreId());
            UserDetails userDetails = AppManager.getInstance().userDetails;
            boolean isCocpUser = false;
            // Only a user type equal to "cocp", ignoring case, gives "yes"; missing user details
            // or an empty type give "no".
            if (userDetails != null && !TextUtils.isEmpty(userDetails.getUserType())) {
                if (userDetails.getUserType().equalsIgnoreCase("cocp")) {
                    isCocpUser = true;
                } else {
                    isCocpUser = false;
                }

            }
            comboAPIExtraInfoDto.setIsCocp(isCocpUser ? "yes" : "no");
            purchaseDto.setComboApiExtraInfoDto(comboAPIExtraInfoDto);
            pojo.setPurchase(purchaseDto);
        }


        // The call is only created here; resend runs it.
        call = apiService.purchaseCombo(url, headerMap, pojo);

    }

    /**
     * Resolves the catalog subscription id with the same four-stage precedence as the pricing in
     * sendPurchase. It then attaches billing and extra info, and it may read stored
     * payment-gateway data.
     */
    public final ComboApiSubscriptionDto buildSubscription() {
        List subscriptionPricingList = this.subscriptionPricingList;
        List individualPricingList = this.individualPricingList;
        String catalogSubId = null;
        if (individualPricingList != null && !individualPricingList.isEmpty() && subscriptionPricingList == null) {
            PricingIndividualDTO dto = (PricingIndividualDTO) individualPricingList.get(0);
            catalogSubId = dto.getCatalogSubscriptionId();
        }

        // A subscription entry without catalog_subscription_id falls back to its own id.
        if (subscriptionPricingList != null && !subscriptionPricingList.isEmpty()) {
            PricingSubscriptionDTO dto = (PricingSubscriptionDTO) subscriptionPricingList.get(0);
            if (dto.getCatalog_subscription_id() != null) {
                catalogSubId = dto.getCatalog_subscription_id();
            } else {
                catalogSubId = dto.getId();
            }
        }

        PricingIndividualDTO individualPricing = this.individualPricing;
        PricingSubscriptionDTO subscriptionPricing = this.subscriptionPricing;
        // The explicit pricing inputs override the list-derived id; when both are set, the list
        // result stays.
        if (individualPricing != null && subscriptionPricing == null) {
            catalogSubId = individualPricing.getCatalogSubscriptionId();
        }

        if (individualPricing == null && subscriptionPricing != null) {
            if (subscriptionPricing.getCatalog_subscription_id() != null) {
                catalogSubId = subscriptionPricing.getCatalog_subscription_id();
            } else {
                catalogSubId = subscriptionPricing.getId();
            }
        }


        ComboApiSubscriptionDto comboApiSubscriptionDto = new ComboApiSubscriptionDto(null, catalogSubId);
        // Billing info is attached only when it is non-null.
        if (billingInfo != null) comboApiSubscriptionDto.setComboApiBillingInfoDto(billingInfo);
        ComboApiSubscriptionDto.ExtraInfoDto dto = new ComboApiSubscriptionDto.ExtraInfoDto();
        dto.setStoreid(Configuration.getStoreId());
        dto.setPurchase_mode(parameters.purchaseMode);
        if (AppManager.getInstance().getConnector().isOtpFlowEnabled()) {
            dto.setOtpId(null);
        }

        if (AppManager.getInstance().getConnector().isOtpFlowEnabled()) {
            dto.setOtpId(null);
        }

        // This runs only when allowDigitalPaymentMode is "true", ignoring case, which then
        // requires the flag to be non-null. Stored "pg_process_data" must exist and parse, because
        // its order id and amount are read without checks. The purchase mode set earlier is
        // replaced by the digital_pr string resource.
        if (subscriptionPricing !=null && subscriptionPricing.getBehavioralAttributes() !=null && subscriptionPricing.getBehavioralAttributes().getAllowDigitalPaymentMode().equalsIgnoreCase("true")) {
            String success = SharedPrefPg.INSTANCE.getValue("pg_process_data");
            ProcessResponceDTO responceDTO = (ProcessResponceDTO) new Gson().fromJson(success, ProcessResponceDTO.class);
            dto.setOrder_id(responceDTO.getOrderId());
            dto.setOrder_amt(responceDTO.getPayload().getAmount());
            dto.setPurchase_mode(AppManager.getInstance().context.getResources().getString(R.string.digital_pr));
        }

        UserDetails userDetails = AppManager.getInstance().userDetails;
        boolean isCocpUser = false;
        if (userDetails != null && !TextUtils.isEmpty(userDetails.getUserType())) {
            if (userDetails.getUserType().equalsIgnoreCase("cocp")) {
                isCocpUser = true;
            } else {
                isCocpUser = false;
            }
        }
        // Same cocp rule as in sendPurchase: "yes" only for user type "cocp".
        dto.setIsCocp(isCocpUser ? "yes" : "no");
        comboApiSubscriptionDto.setExtraInfoDto(dto);
        return comboApiSubscriptionDto;
    }

}
