/*
 * Gson model for a JSON object whose "self" key is read into a Self_ instance, which stays null
 * when the key is absent.
 */
package net.solroza.airtelsc.model.customer_care_spinner_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Links_ {

@SerializedName("self")
@Expose
private Self_ self;

public Self_ getSelf() {
return self;
}

public void setSelf(Self_ self) {
this.self = self;
}

}
