/*
 * Gson model for the balance object of a VoicePlan, holding amount, unit and validity as raw
 * strings.
 */
package net.solroza.airtelsc.model.data_balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Balance_ {

@SerializedName("amount")
@Expose
private String amount;
@SerializedName("unit")
@Expose
private String unit;
/**
 * Bound to the JSON key exactly as spelled, "vaildity"; changing the annotation string would leave
 * this field null.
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
