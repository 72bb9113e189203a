/*
 * Gson model for the balance object of an SmsPlan; its fields and key bindings match Balance_, but
 * it is a separate type.
 */
package net.solroza.airtelsc.model.data_balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Balance__ {

@SerializedName("amount")
@Expose
private String amount;
@SerializedName("unit")
@Expose
private String unit;
/**
 * The key spelling "vaildity" must match the JSON exactly, or the value stays null.
 */
@SerializedName("vaildity")
@Expose
private String vaildity;

public String getAmount() {
return amount;
}

public String getUnit() {
return unit;
}

public String getVaildity() {
return vaildity;
}

public void setAmount(String amount) {
this.amount = amount;
}

public void setUnit(String unit) {
this.unit = unit;
}

public void setVaildity(String vaildity) {
this.vaildity = vaildity;
}

}
