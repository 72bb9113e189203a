/*
 * Models the purchase object of a combo request. The constructor sets currency, quantity and type,
 * and setters attach the retail price id and the nested billing and extra info objects. Gson
 * writes each field under the key in its annotation, so the snake_case keys, not the field names,
 * form the wire contract.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The purchase part of a combo body: price, billing and extra information.
 */
public class ComboApiPurchaseDto implements Serializable {

    @SerializedName("currency")
    private String currency;
    /**
     * Quantity is a string, so a count of one is sent as the JSON text "1", not the number 1.
     */
    @SerializedName("quantity")
    private String quantity;
    @SerializedName("type")
    private String type;
    @SerializedName("retail_price_id")
    private String retailPriceId;
    @SerializedName("billing_info")
    private ComboApiBillingInfoDto comboApiBillingInfoDto;
    @SerializedName("extra_info")
    private ComboAPIExtraInfoDto comboApiExtraInfoDto;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRetailPriceId() {
        return retailPriceId;
    }

    public void setRetailPriceId(String retailPriceId) {
        this.retailPriceId = retailPriceId;
    }

    public ComboApiBillingInfoDto getComboApiBillingInfoDto() {
        return comboApiBillingInfoDto;
    }

    public void setComboApiBillingInfoDto(ComboApiBillingInfoDto comboApiBillingInfoDto) {
        this.comboApiBillingInfoDto = comboApiBillingInfoDto;
    }

    public ComboAPIExtraInfoDto getComboApiExtraInfoDto() {
        return comboApiExtraInfoDto;
    }

    public void setComboApiExtraInfoDto(ComboAPIExtraInfoDto comboApiExtraInfoDto) {
        this.comboApiExtraInfoDto = comboApiExtraInfoDto;
    }

    /**
     * No no-argument constructor is declared, so callers must supply these three values here;
     * retail price id, billing and extra info stay null until their setters run.
     */
    public ComboApiPurchaseDto(String currency, String quantity, String type) {
        this.currency = currency;
        this.quantity = quantity;
        this.type = type;
    }
}
