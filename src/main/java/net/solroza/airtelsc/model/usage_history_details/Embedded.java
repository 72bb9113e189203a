/*
 * Groups the four usage lists found under the payload's _embedded object: data, others, sms and
 * voice. Gson maps each one from the JSON array with that key.
 */
package net.solroza.airtelsc.model.usage_history_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Embedded {
    public static final int $stable = 8;
    /**
     * A list whose key is absent stays null rather than empty, so each list must be null-checked
     * before it is iterated; an empty JSON array gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data;
    @SerializedName("others")
    @Expose
    private List<Other> others;
    @SerializedName("sms")
    @Expose
    private List<Sms> sms;
    @SerializedName("voice")
    @Expose
    private List<Voice> voice;

    public final List<Data> getData() {
        return this.data;
    }

    public final List<Other> getOthers() {
        return this.others;
    }

    public final List<Sms> getSms() {
        return this.sms;
    }

    public final List<Voice> getVoice() {
        return this.voice;
    }

    public final void setData(List<Data> data) {
        this.data = data;
    }

    public final void setOthers(List<Other> others) {
        this.others = others;
    }

    public final void setSms(List<Sms> sms) {
        this.sms = sms;
    }

    public final void setVoice(List<Voice> voice) {
        this.voice = voice;
    }
}
