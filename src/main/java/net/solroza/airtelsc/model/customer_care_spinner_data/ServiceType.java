/*
 * Gson model for one service-type entry. Each snake_case JSON key is bound to a camelCase field
 * through @SerializedName, and the accessors only read or replace those fields.
 */
package net.solroza.airtelsc.model.customer_care_spinner_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceType {

@SerializedName("area")
@Expose
private String area;
/**
 * Holds the "_links" object as Links, a different type from the Links_ that ServiceTypes uses for
 * its own "_links".
 */
@SerializedName("_links")
@Expose
private Links links;
/**
 * Boxed Boolean, so an absent or null "location" stays null instead of becoming false; callers
 * must check it before unboxing.
 */
@SerializedName("location")
@Expose
private Boolean location;
@SerializedName("service_type")
@Expose
private String serviceType;
@SerializedName("sub_area")
@Expose
private String subArea;
@SerializedName("triplet_id")
@Expose
private String tripletId;

public String getArea() {
return area;
}

public Links getLinks() {
return links;
}

public Boolean getLocation() {
return location;
}

public String getServiceType() {
return serviceType;
}

public String getSubArea() {
return subArea;
}

public String getTripletId() {
return tripletId;
}

public void setArea(String area) {
this.area = area;
}

public void setLinks(Links links) {
this.links = links;
}

public void setLocation(Boolean location) {
this.location = location;
}

public void setServiceType(String serviceType) {
this.serviceType = serviceType;
}

public void setSubArea(String subArea) {
this.subArea = subArea;
}

public void setTripletId(String tripletId) {
this.tripletId = tripletId;
}

}
