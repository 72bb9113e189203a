/*
 * Gson model for the balance object of a data plan, reached through DataPlan_.getBalance(). Every
 * value, numeric or not, is kept as the raw JSON string, with no parsing or unit conversion.
 */
package net.solroza.airtelsc.model.data_balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Balance {

/**
 * Usage and amount fields are strings, so a caller doing arithmetic must parse them and handle
 * null when a key is missing or not numeric.
 */
@SerializedName("actual_usage")
@Expose
private String actualUsage;
@SerializedName("allowed_usage_amount")
@Expose
private String allowedUsageAmount;
@SerializedName("amount")
@Expose
private String amount;
@SerializedName("available_amount")
@Expose
private String availableAmount;
@SerializedName("cost")
@Expose
private String cost;
/**
 * The unit is stored apart from the amounts, and nothing in this class joins or converts them.
 */
@SerializedName("unit")
@Expose
private String unit;

public String getActualUsage() {
return actualUsage;
}

public String getAllowedUsageAmount() {
return allowedUsageAmount;
}

public String getAmount() {
return amount;
}

public String getAvailableAmount() {
return availableAmount;
}

public String getCost() {
return cost;
}

public String getUnit() {
return unit;
}

public void setActualUsage(String actualUsage) {
this.actualUsage = actualUsage;
}

public void setAllowedUsageAmount(String allowedUsageAmount) {
this.allowedUsageAmount = allowedUsageAmount;
}

public void setAmount(String amount) {
this.amount = amount;
}

public void setAvailableAmount(String availableAmount) {
this.availableAmount = availableAmount;
}

public void setCost(String cost) {
this.cost = cost;
}

public void setUnit(String unit) {
this.unit = unit;
}

}
