/*
 * Gson model for the top-level service-type listing, pairing the "_embedded" object with the
 * "_links" object; either stays null when its key is absent.
 */
package net.solroza.airtelsc.model.customer_care_spinner_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceTypes {

@SerializedName("_embedded")
@Expose
private Embedded embedded;
@SerializedName("_links")
@Expose
private Links_ links;

public Embedded getEmbedded() {
return embedded;
}

public Links_ getLinks() {
return links;
}

public void setEmbedded(Embedded embedded) {
this.embedded = embedded;
}

public void setLinks(Links_ links) {
this.links = links;
}

}
