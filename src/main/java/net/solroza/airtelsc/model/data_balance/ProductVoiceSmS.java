/*
 * Gson model for the shorter product object shared by VoicePlan and SmsPlan, keeping only name and
 * expiry_date as strings.
 */
package net.solroza.airtelsc.model.data_balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductVoiceSmS {

/**
 * The field keeps the snake_case JSON key, so its accessors are getExpiry_date and setExpiry_date.
 */
@SerializedName("expiry_date")
@Expose
private String expiry_date;
@SerializedName("name")
@Expose
private String name;

public String getExpiry_date() {
return expiry_date;
}

public String getName() {
return name;
}

public void setExpiry_date(String expiry_date) {
this.expiry_date = expiry_date;
}

public void setName(String name) {
this.name = name;
}

}
