/*
 * Gson model for the "_embedded" object of DataPlan, holding one list per plan kind. DataPlan_
 * entries carry a full Product, while voice and SMS entries use the shorter ProductVoiceSmS.
 */
package net.solroza.airtelsc.model.data_balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Embedded {

/**
 * Lists start null and stay null when their key is absent, so callers must null-check before
 * iterating.
 */
@SerializedName("data_plans")
@Expose
private List<DataPlan_> dataPlans = null;
@SerializedName("voice_plans")
@Expose
private List<VoicePlan> voicePlans = null;

@SerializedName("sms_plans")
@Expose
private List<SmsPlan> smsPlans = null;

public List<DataPlan_> getDataPlans() {
return dataPlans;
}

public List<SmsPlan> getSmsPlans() {
return smsPlans;
}

public List<VoicePlan> getVoicePlans() {
return voicePlans;
}

public void setDataPlans(List<DataPlan_> dataPlans) {
this.dataPlans = dataPlans;
}

public void setSmsPlans(List<SmsPlan> smsPlans) {
this.smsPlans = smsPlans;
}

public void setVoicePlans(List<VoicePlan> voicePlans) {
this.voicePlans = voicePlans;
}

}
