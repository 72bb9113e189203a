/*
 * Gson model for the top-level plan listing. It wraps the "_embedded" lists of data, voice and SMS
 * plans together with "_links" and the "count" and "total" integers.
 */
package net.solroza.airtelsc.model.data_balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataPlan {

/**
 * Boxed Integer, so a missing count or total is null rather than zero; unboxing it without a check
 * would throw.
 */
@SerializedName("count")
@Expose
private Integer count;
@SerializedName("_embedded")
@Expose
private Embedded embedded;
@SerializedName("_links")
@Expose
private Links links;
@SerializedName("total")
@Expose
private Integer total;

public Integer getCount() {
return count;
}

public Embedded getEmbedded() {
return embedded;
}

public Links getLinks() {
return links;
}

public Integer getTotal() {
return total;
}

public void setCount(Integer count) {
this.count = count;
}

public void setEmbedded(Embedded embedded) {
this.embedded = embedded;
}

public void setLinks(Links links) {
this.links = links;
}

public void setTotal(Integer total) {
this.total = total;
}

}
