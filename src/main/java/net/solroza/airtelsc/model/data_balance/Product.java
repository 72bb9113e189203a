/*
 * Gson model for the product object of a data plan, reached through DataPlan_.getProduct(). All
 * seven fields, including dates and flags, are plain strings with no parsing.
 */
package net.solroza.airtelsc.model.data_balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product {

@SerializedName("act_mode")
@Expose
private String actMode;
/**
 * auto_renew is a string, not a Boolean, so checks must compare its text.
 */
@SerializedName("auto_renew")
@Expose
private String autoRenew;
/**
 * Dates are raw strings with no format enforced here, so any date parsing is left to the caller.
 */
@SerializedName("expiry_date")
@Expose
private String expiryDate;
@SerializedName("id")
@Expose
private String id;
@SerializedName("name")
@Expose
private String name;
/**
 * Precedence is a string, so sorting on it compares text rather than numbers unless it is parsed
 * first.
 */
@SerializedName("precedence")
@Expose
private String precedence;
@SerializedName("start_date")
@Expose
private String startDate;

public String getActMode() {
return actMode;
}

public String getAutoRenew() {
return autoRenew;
}

public String getExpiryDate() {
return expiryDate;
}

public String getId() {
return id;
}

public String getName() {
return name;
}

public String getPrecedence() {
return precedence;
}

public String getStartDate() {
return startDate;
}

public void setActMode(String actMode) {
this.actMode = actMode;
}

public void setAutoRenew(String autoRenew) {
this.autoRenew = autoRenew;
}

public void setExpiryDate(String expiryDate) {
this.expiryDate = expiryDate;
}

public void setId(String id) {
this.id = id;
}

public void setName(String name) {
this.name = name;
}

public void setPrecedence(String precedence) {
this.precedence = precedence;
}

public void setStartDate(String startDate) {
this.startDate = startDate;
}

}
